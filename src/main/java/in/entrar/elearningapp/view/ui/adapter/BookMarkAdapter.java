/*
 * Shows bookmarked questions in a RecyclerView, one row per bookmark, with the question and the
 * solution rendered either as HTML text or, when they hold an image tag, in a WebView that runs
 * MathJax over the content. Each row can also load a question diagram and a solution diagram
 * through Glide, using the first image URL found in the row's que_img and sol_img fields. A remove
 * tap hands the row's question id to the host's ListAdapterListener, while the view and hide
 * labels only toggle the solution panel inside the row. Filtering swaps the shown list for rows
 * whose subject name matches and keeps the full list in filterList.
 */
package in.entrar.elearningapp.view.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import in.entrar.elearningapp.R;
import in.entrar.elearningapp.model.BookMarksArray;

import java.util.ArrayList;

public class BookMarkAdapter extends RecyclerView.Adapter<BookMarkAdapter.ViewHolder> implements Filterable {

   /**
    * List currently shown; getItemCount and onBindViewHolder read it, and publishResults replaces
    * it with each filter result.
    */
   ArrayList<BookMarksArray> announcementmodels;
   /**
    * Source that every filter pass searches. The constructor points it at the same list object as
    * announcementmodels, so the two share one list until a filter result replaces
    * announcementmodels.
    */
   ArrayList<BookMarksArray> filterList = new ArrayList<>();
    /**
     * Set in onCreateViewHolder from the parent and used by Glide while binding, so it stays null
     * until the first holder is created.
     */
    Context context;
    /**
     * Receives remove taps; it is stored as given, so a null listener makes a remove tap throw
     * NullPointerException.
     */
    private ListAdapterListener mListener;
    Activity mactivity;

    public BookMarkAdapter(ArrayList<BookMarksArray> getAnnouncementArrayList, ListAdapterListener listener)  {
        this.announcementmodels = getAnnouncementArrayList;
        this.mListener = listener;
        filterList = getAnnouncementArrayList;
        mactivity = mactivity;
        setHasStableIds(false);
    }

    /**
     * Implemented by the host to remove a bookmark; it gets only the question id of the tapped
     * row.
     */
    public interface ListAdapterListener {
        void onClickremove(String questionId);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.adapter_view_bookmarks, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // A new holder is always created before it is bound, so Glide has this context by the time
        // onBindViewHolder runs.
        context = parent.getContext();

        return viewHolder;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // getQuestion, getSolution, getQue_img and getSol_img are all dereferenced below with no
        // null check, so each must return a non-null string.
        final BookMarksArray announcementmodelArr = announcementmodels.get(position);
        // A question holding an img tag goes to the WebView so the picture and any math render;
        // any other question is shown as HTML-styled text. Both branches set both visibilities, so
        // a holder bound again never shows the two views at once.
        if(announcementmodelArr.getQuestion().contains("<img src=")){
            holder.webvuewquestion.setVisibility(View.VISIBLE);
            holder.question.setVisibility(View.GONE);
            // The question is wrapped in a page that sets MathJax for TeX and MathML input, with
            // $...$ and \(...\) as inline math delimiters and automatic line breaks, then loads
            // MathJax from the app's assets.
            holder.webvuewquestion.loadDataWithBaseURL("http://bar", "<html><head> <meta name=\"viewport\" content=\"width=device-width, user-scalable=yes\" /></head><body style=\"font-size:18px\" >" + announcementmodelArr.getQuestion() + "</br> " +
                    "<script type=\"text/x-mathjax-config\">  MathJax.Hub.Config({\n" +
                    "  CommonHTML: { linebreaks: { automatic: true },EqnChunk:(MathJax.Hub.Browser.isMobile?10:50) },displayAlign: \"left\",\n" +
                    "  \"HTML-CSS\": { linebreaks: { automatic: true } ,\n" +
                    "    preferredFont: \"STIX\"},extensions: [\"tex2jax.js\"],messageStyle:\"none\",jax: [\"input/TeX\", \"input/MathML\",\"output/HTML-CSS\"],tex2jax: {inlineMath: [['$','$'],['\\\\(','\\\\)']]}});</script>" +
                    "<script type=\"text/javascript\" async src=\"file:///android_asset/MathJax/MathJax.js?config=TeX-AMS-MML_HTMLorMML\"></script></body></html>", "text/html", "utf-8", "");
            // Once the page has loaded, a typeset pass is queued on MathJax so the math in the
            // question is rendered.
            holder.webvuewquestion.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);

                    view.loadUrl("javascript:MathJax.Hub.Queue(['Typeset',MathJax.Hub]);");
                }
            });
        }
        else {
            holder.webvuewquestion.setVisibility(View.GONE);
            holder.question.setVisibility(View.VISIBLE);
            holder.question.setText(Html.fromHtml(announcementmodelArr.getQuestion()));
        }

        // Solutions use the same img test; this branch only makes the WebView visible, and the
        // else branch only sets the TextView's text.
        if(announcementmodelArr.getSolution().contains("<img src=")){
            holder.solutionwebview.setVisibility(View.VISIBLE);



            holder.solutionwebview.loadDataWithBaseURL("http://bar", "<html><head> <meta name=\"viewport\" content=\"width=device-width, user-scalable=yes\" /></head><body style=\"font-size:18px\" >" + announcementmodelArr.getSolution() + "</br> " +
                    "<script type=\"text/x-mathjax-config\">  MathJax.Hub.Config({\n" +
                    "  CommonHTML: { linebreaks: { automatic: true },EqnChunk:(MathJax.Hub.Browser.isMobile?10:50) },displayAlign: \"left\",\n" +
                    "  \"HTML-CSS\": { linebreaks: { automatic: true } ,\n" +
                    "    preferredFont: \"STIX\"},extensions: [\"tex2jax.js\"],messageStyle:\"none\",jax: [\"input/TeX\", \"input/MathML\",\"output/HTML-CSS\"],tex2jax: {inlineMath: [['$','$'],['\\\\(','\\\\)']]}});</script>" +
                    "<script type=\"text/javascript\" async src=\"file:///android_asset/MathJax/MathJax.js?config=TeX-AMS-MML_HTMLorMML\"></script></body></html>", "text/html", "utf-8", "");
            // As for the question, MathJax is told to typeset the solution page after it finishes
            // loading.
            holder.solutionwebview.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);

                    view.loadUrl("javascript:MathJax.Hub.Queue(['Typeset',MathJax.Hub]);");
                }
            });

        }
        else {
            holder.solution.setText(Html.fromHtml(announcementmodelArr.getSolution()));
        }

        // Diagrams come from these fields, apart from the question and solution text.
        String que_image = announcementmodelArr.getQue_img();
        String sol_image = announcementmodelArr.getSol_img();

        // extract the src attribute value of the first <img> tag
        int startpos = que_image.indexOf("<img src=\"")+10;

        // "<img src=\"" is 10 characters long, so startpos lands on the first character of the
        // URL. For <img src="a.png">, startpos is 10, the closing quote is at 15 and quediagram is
        // "a.png". A field without the tag gives an empty quediagram.
        int endpos_que_image = que_image.indexOf("\"", startpos + 1);
        String quediagram = que_image.contains("<img src=\"") ? que_image.substring(startpos, endpos_que_image) : "";

        // A diagram is loaded only when its URL contains "png" anywhere or ".jpg"; the empty
        // string from a field without the tag fails both tests and leaves the ImageView untouched.
        if(quediagram.contains("png") || quediagram.contains(".jpg") ){
            holder.que_img.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(quediagram)
                    .into(holder.que_img);
        }

        // Same extraction for the solution diagram. For <p><img src="s.jpg"></p> the tag starts at
        // 3, so startpos_sol_image is 13, the closing quote is at 18 and soldiagram is "s.jpg".
        int startpos_sol_image = sol_image.indexOf("<img src=\"")+10;
        int endpos_sol_image = sol_image.indexOf("\"", startpos_sol_image + 1);
        String soldiagram = sol_image.contains("<img src=\"") ? sol_image.substring(startpos_sol_image, endpos_sol_image) : "";

        if(soldiagram.contains("png") || soldiagram.contains(".jpg") ){
            holder.sol_img.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(soldiagram)
                    .into(holder.sol_img);
        }

        // Removing the row from the list is up to the listener; the adapter only reports which
        // question was tapped.
        holder.remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onClickremove(announcementmodelArr.getQuestion_id());
            }
        });

        // Opening the solution shows the panel and the hide label and hides this label; the hide
        // listener below reverses all three. The open or closed state lives only in these view
        // visibilities.
        holder.viewsolution.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.hide.setVisibility(View.VISIBLE);
                holder.viewsolution.setVisibility(View.GONE);
                holder.viewsolutionlayout.setVisibility(View.VISIBLE);
            }
        });

        holder.hide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.hide.setVisibility(View.GONE);
                holder.viewsolution.setVisibility(View.VISIBLE);
                holder.viewsolutionlayout.setVisibility(View.GONE);
            }
        });

        holder.subjectname.setText(announcementmodelArr.getTopic_name());


    }

    @Override
    public int getItemCount() {
        return announcementmodels.size();
    }


    /**
     * Returning the position makes each row its own view type, so RecyclerView reuses a holder
     * only for the same position and inflates a new one for every other position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Holds the row's views, found once per inflated layout so that binding does not search the
     * view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder  {
        TextView  question,errormessage,remove,viewsolution,solution,subjectname,hide;
       WebView solutionwebview;
        WebView webvuewquestion;
        LinearLayout viewsolutionlayout;

        ImageView que_img ,sol_img;
        public ViewHolder(View itemView) {
            super(itemView);

            question = (TextView) itemView.findViewById(R.id.question);
            viewsolution = (TextView) itemView.findViewById(R.id.viewsolution);
            solution = (TextView) itemView.findViewById(R.id.solution);
            subjectname = (TextView) itemView.findViewById(R.id.subjectname);
            webvuewquestion = (WebView) itemView.findViewById(R.id.webvuewquestion);

            solutionwebview = (WebView)itemView.findViewById(R.id.webviewsolution);
            viewsolutionlayout = (LinearLayout) itemView.findViewById(R.id.viewsolutionlayout);


            remove = (TextView) itemView.findViewById(R.id.remove);
            hide = (TextView) itemView.findViewById(R.id.hide);

            errormessage = (TextView)itemView.findViewById(R.id.errormessage);
            que_img = (ImageView)itemView.findViewById(R.id.que_img);
            sol_img = (ImageView)itemView.findViewById(R.id.sol_img);
        }


    }

    @Override
    public Filter getFilter() {
        // A new Filter is built on each call; both of its methods read and write the adapter's
        // fields.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // A row is kept when its subject name, upper-cased, contains the constraint as
                // given. Subject "Physics" becomes "PHYSICS", which matches "PHY" but not "phy".
                String charString = constraint.toString();
                ArrayList<BookMarksArray> filteredList = new ArrayList<>();
                if (charString.isEmpty()) {
                    // An empty constraint yields filterList itself, not a copy, so every bookmark
                    // is shown again.
                    filteredList = filterList;
                } else {
                    for (BookMarksArray row : filterList) {
                        if (row.getSubject_name().toUpperCase().contains(charString)) {
                            filteredList.add(row);
                        }
                    }
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The list built in performFiltering becomes the shown data here, on the UI thread;
                // the full list stays in filterList.
                announcementmodels = (ArrayList<BookMarksArray>) results.values;
                notifyDataSetChanged();
            }
        };
    }

}
