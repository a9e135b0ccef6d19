/*
 * Shows a scored test as a scrolling list of result cards, one per question, in a RecyclerView.
 * Each card renders the question, up to four options and the solution as HTML typeset by MathJax
 * in WebViews, and loads images with Glide from the src attributes of img tags. Two lists are read
 * side by side by position: the question models and the user's selections. At each position the
 * selection is compared with the question's right answer to tint the chosen option card, and then
 * the right option is tinted as well. The Context used for drawables and Glide is captured in
 * onCreateViewHolder, so binding depends on a holder having been created first.
 */
package in.entrar.elearningapp.view.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import in.entrar.elearningapp.OptionSelectedRight;
import in.entrar.elearningapp.R;
import in.entrar.elearningapp.Utils.MathJaxView;
import in.entrar.elearningapp.model.OptionQuestion;
import in.entrar.elearningapp.model.QuestionModelArrayNew;
import in.entrar.elearningapp.model.subjectlist.ChapterListArray;
import in.entrar.elearningapp.model.subjectlist.PracticeLevelArray;
import in.entrar.elearningapp.model.subjectlist.PracticeLevelSubjectiveArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter whose rows are built from two parallel lists passed in by the caller. Views are looked
 * up once per holder, and all content and colors are applied in onBindViewHolder.
 */
public class ViewResultAdapter extends RecyclerView.Adapter<ViewResultAdapter.ViewHolder> {

    /**
     * Set on every onCreateViewHolder from the parent's context and read in onBindViewHolder for
     * ContextCompat drawables and Glide requests.
     */
    Context context;
    int qid=1;
    Activity mactivity;
    ArrayList<OptionQuestion> optionQuestionArrayList = new ArrayList<>();
    /**
     * Question models. Its size is the item count, and position i indexes it directly.
     */
    ArrayList<QuestionModelArrayNew> announcementmodels = new ArrayList<>();
    /**
     * User selections, indexed by the same position as announcementmodels. It must hold at least
     * as many entries as there are questions, or get(i) in onBindViewHolder throws
     * IndexOutOfBoundsException.
     */
    ArrayList<OptionSelectedRight> optionSelectedRights = new ArrayList<>();

    private ListAdapterListener mListener; //Variable to store listener




    /**
     * Keeps the caller's list references, not copies, so later changes to those lists show up on
     * the next bind. The listener is stored for callers of the ListAdapterListener contract.
     */
    public ViewResultAdapter(ArrayList<QuestionModelArrayNew> androidVersions, ArrayList<OptionSelectedRight> optionSelectedRights, ListAdapterListener listener) {
        this.announcementmodels = androidVersions;
        this.mListener = listener;
        this.mactivity = mactivity;
        this.optionSelectedRights = optionSelectedRights;
        setHasStableIds(true);
    }

    /**
     * Inflates one result card without attaching it, since RecyclerView attaches the returned
     * holder itself. Because getItemViewType returns the position, this runs for each position
     * that has no pooled holder of its own type.
     */
    @Override
    public ViewResultAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_view_result,viewGroup,false);
        ViewResultAdapter.ViewHolder viewHolder = new ViewResultAdapter.ViewHolder(view);
        context = viewGroup.getContext();


        return viewHolder;
    }

    /**
     * Binds one question in a fixed order: WebView settings, question HTML, option HTML with card
     * visibility, images, solution HTML, answer tints, then the question number. Later steps can
     * override earlier ones; an option image, for example, re-shows a card hidden for empty text.
     */
    @Override
    public void onBindViewHolder(final ViewResultAdapter.ViewHolder viewHolder, final int i) {

        final QuestionModelArrayNew qman = announcementmodels.get(i);



        // The user's choice for this row, compared below against "ans1" to "ans4". It must be
        // non-null, because equals is called on it directly.
        String ans1 = optionSelectedRights.get(i).getAns1();




        // JavaScript is needed on all six views because each page loads MathJax and later receives
        // a javascript: URL that queues typesetting.
        viewHolder.webviewquestion.getSettings().setJavaScriptEnabled(true);
        viewHolder.webviewquestion.getSettings().setLoadWithOverviewMode(true);
        viewHolder.option1webview.getSettings().setJavaScriptEnabled(true);
        viewHolder.option1webview.getSettings().setLoadWithOverviewMode(true);
        viewHolder.option2webview.getSettings().setJavaScriptEnabled(true);
        viewHolder.option2webview.getSettings().setLoadWithOverviewMode(true);
        viewHolder.option3webview.getSettings().setJavaScriptEnabled(true);
        viewHolder.option3webview.getSettings().setLoadWithOverviewMode(true);
        viewHolder.option4webview.getSettings().setJavaScriptEnabled(true);
        viewHolder.option4webview.getSettings().setLoadWithOverviewMode(true);
        viewHolder.solutionwebview.getSettings().setJavaScriptEnabled(true);
        viewHolder.solutionwebview.getSettings().setLoadWithOverviewMode(true);
        // The question view gets a wider block of settings. The same block is repeated below for
        // each option view and for the solution view.
        WebSettings webSettings = viewHolder.webviewquestion.getSettings();
        webSettings.setJavaScriptEnabled(true);
        viewHolder.webviewquestion.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // LOAD_CACHE_ELSE_NETWORK uses a cached copy of a resource whenever one exists, even an
        // expired one, and goes to the network only on a miss.
        viewHolder.webviewquestion.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        viewHolder.webviewquestion.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // DOM storage gives the page's scripts access to localStorage and sessionStorage.
        webSettings.setDomStorageEnabled(true);
        webSettings.setSavePassword(true);
        webSettings.setSaveFormData(true);

        WebSettings webSettings1 = viewHolder.option1webview.getSettings();
        webSettings1.setJavaScriptEnabled(true);
        viewHolder.option1webview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        viewHolder.option1webview.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        viewHolder.option1webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webSettings1.setDomStorageEnabled(true);
        webSettings1.setSavePassword(true);
        webSettings1.setSaveFormData(true);


        WebSettings webSettings2 = viewHolder.option2webview.getSettings();
        webSettings2.setJavaScriptEnabled(true);
        viewHolder.option2webview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        viewHolder.option2webview.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        viewHolder.option2webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webSettings2.setDomStorageEnabled(true);
        webSettings2.setSavePassword(true);
        webSettings2.setSaveFormData(true);

        WebSettings webSettings3 = viewHolder.option3webview.getSettings();
        webSettings3.setJavaScriptEnabled(true);
        viewHolder.option3webview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        viewHolder.option3webview.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        viewHolder.option3webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webSettings3.setDomStorageEnabled(true);
        webSettings3.setSavePassword(true);
        webSettings3.setSaveFormData(true);

        WebSettings webSettings4 = viewHolder.option4webview.getSettings();
        webSettings4.setJavaScriptEnabled(true);
        viewHolder.option4webview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        viewHolder.option4webview.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        viewHolder.option4webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webSettings4.setDomStorageEnabled(true);
        webSettings4.setSavePassword(true);
        webSettings4.setSaveFormData(true);


        // The solution view is configured the same way as the question and option views.
        WebSettings webSettings5 = viewHolder.solutionwebview.getSettings();
        webSettings5.setJavaScriptEnabled(true);
        viewHolder.solutionwebview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        viewHolder.solutionwebview.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        viewHolder.solutionwebview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webSettings5.setDomStorageEnabled(true);
        webSettings5.setSavePassword(true);
        webSettings5.setSaveFormData(true);



        // Hardware layers are used from KitKat onwards and software layers on older releases. The
        // same branch is repeated for every WebView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            viewHolder.webviewquestion.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            viewHolder.webviewquestion.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            viewHolder.option1webview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            viewHolder.option1webview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            viewHolder.option2webview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            viewHolder.option2webview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            viewHolder.option3webview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            viewHolder.option3webview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            viewHolder.option4webview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            viewHolder.option4webview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            viewHolder.solutionwebview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            viewHolder.solutionwebview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }





        // The question text is inserted raw into the body, so its markup and TeX are interpreted
        // as written. The page configures MathJax inline with $...$ and \(...\) as inline math
        // delimiters, then loads MathJax.js from the app's assets folder. The last argument, an
        // empty string, is the history URL.
        viewHolder.webviewquestion.loadDataWithBaseURL("http://bar", "<html><head> <meta name=\"viewport\" content=\"width=device-width, user-scalable=yes\" /></head><body style=\"font-size:18px\" >" + qman.getQuestion() +
                "</br> <script type=\"text/x-mathjax-config\">  MathJax.Hub.Config({\n" +
                "  CommonHTML: { linebreaks: { automatic: true },EqnChunk:(MathJax.Hub.Browser.isMobile?10:50) },displayAlign: \"left\",\n" +
                "  \"HTML-CSS\": { linebreaks: { automatic: true } ,\n" +
                "    preferredFont: \"STIX\"},extensions: [\"tex2jax.js\"],messageStyle:\"none\",jax: [\"input/TeX\", \"input/MathML\",\"output/HTML-CSS\"],tex2jax: {inlineMath: [['$','$'],['\\\\(','\\\\)']]}});" +
                "</script><script type=\"text/javascript\" async src=\"file:///android_asset/MathJax/MathJax.js?config=TeX-AMS-MML_HTMLorMML\"></script></body></html>", "text/html", "utf-8", "");
        // Once the page has loaded, a Typeset call is queued on MathJax so that math in the body
        // is rendered.
        viewHolder.webviewquestion.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                viewHolder.webviewquestion.loadUrl("javascript:MathJax.Hub.Queue(['Typeset',MathJax.Hub]);");
            }
        });

        // Option 1 is skipped only when null, so an empty string still loads an empty page. There
        // is no else branch, so its visibility stays as the layout or an earlier bind left it.
        if(qman.getOptions().getAns1() != null) {
            viewHolder.option1webview.setVisibility(View.VISIBLE);
            viewHolder.option1webview.loadDataWithBaseURL("http://bar", "<html><head> <meta name=\"viewport\" content=\"width=device-width, user-scalable=yes\" /></head><body style=\"font-size:18px\" >" + qman.getOptions().getAns1() +
                    "</br> <script type=\"text/x-mathjax-config\">  MathJax.Hub.Config({\n" +
                    "  CommonHTML: { linebreaks: { automatic: true },EqnChunk:(MathJax.Hub.Browser.isMobile?10:50) },displayAlign: \"left\",\n" +
                    "  \"HTML-CSS\": { linebreaks: { automatic: true } ,\n" +
                    "    preferredFont: \"STIX\"},extensions: [\"tex2jax.js\"],messageStyle:\"none\",jax: [\"input/TeX\", \"input/MathML\",\"output/HTML-CSS\"],tex2jax: {inlineMath: [['$','$'],['\\\\(','\\\\)']]}});" +
                    "</script><script type=\"text/javascript\" async src=\"file:///android_asset/MathJax/MathJax.js?config=TeX-AMS-MML_HTMLorMML\"></script></body></html>", "text/html", "utf-8", "");

            viewHolder.option1webview.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Debug log written each time option 1 finishes loading.
                    Log.d("abc","!!!! here 1 !!!!");
                    // Uses the callback's view argument, which is the same WebView this client was
                    // set on.
                    view.loadUrl("javascript:MathJax.Hub.Queue(['Typeset',MathJax.Hub]);");

                }
            });

        }


        // Option 2 loads only for non-empty text, and this block never changes its visibility or
        // card.
        if(qman.getOptions().getAns2() != null && !qman.getOptions().getAns2().isEmpty()) {
            viewHolder.option2webview.loadDataWithBaseURL("http://bar", "<html><head> <meta name=\"viewport\" content=\"width=device-width, user-scalable=yes\" /></head><body style=\"font-size:18px\" >" + qman.getOptions().getAns2() +
                    "</br> <script type=\"text/x-mathjax-config\">  MathJax.Hub.Config({\n" +
                    "  CommonHTML: { linebreaks: { automatic: true },EqnChunk:(MathJax.Hub.Browser.isMobile?10:50) },displayAlign: \"left\",\n" +
                    "  \"HTML-CSS\": { linebreaks: { automatic: true } ,\n" +
                    "    preferredFont: \"STIX\"},extensions: [\"tex2jax.js\"],messageStyle:\"none\",jax: [\"input/TeX\", \"input/MathML\",\"output/HTML-CSS\"],tex2jax: {inlineMath: [['$','$'],['\\\\(','\\\\)']]}});" +
                    "</script><script type=\"text/javascript\" async src=\"file:///android_asset/MathJax/MathJax.js?config=TeX-AMS-MML_HTMLorMML\"></script></body></html>", "text/html", "utf-8", "");
            viewHolder.option2webview.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    viewHolder.option2webview.loadUrl("javascript:MathJax.Hub.Queue(['Typeset',MathJax.Hub]);");
                }
            });
        }


        // Option 3's whole card is shown when it has text. The GONE below can be reversed later if
        // an option 3 image exists.
        if(qman.getOptions().getAns3() != null && !qman.getOptions().getAns3().isEmpty()) {
            viewHolder.option3cardview.setVisibility(View.VISIBLE);
            viewHolder.option3webview.loadDataWithBaseURL("http://bar", "<html><head> <meta name=\"viewport\" content=\"width=device-width, user-scalable=yes\" /></head><body style=\"font-size:18px\" >" + qman.getOptions().getAns3() +
                    "</br> <script type=\"text/x-mathjax-config\">  MathJax.Hub.Config({\n" +
                    "  CommonHTML: { linebreaks: { automatic: true },EqnChunk:(MathJax.Hub.Browser.isMobile?10:50) },displayAlign: \"left\",\n" +
                    "  \"HTML-CSS\": { linebreaks: { automatic: true } ,\n" +
                    "    preferredFont: \"STIX\"},extensions: [\"tex2jax.js\"],messageStyle:\"none\",jax: [\"input/TeX\", \"input/MathML\",\"output/HTML-CSS\"],tex2jax: {inlineMath: [['$','$'],['\\\\(','\\\\)']]}});" +
                    "</script><script type=\"text/javascript\" async src=\"file:///android_asset/MathJax/MathJax.js?config=TeX-AMS-MML_HTMLorMML\"></script></body></html>", "text/html", "utf-8", "");
            viewHolder.option3webview.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    viewHolder.option3webview.loadUrl("javascript:MathJax.Hub.Queue(['Typeset',MathJax.Hub]);");
                }
            });
        }
        else {
            viewHolder.option3cardview.setVisibility(View.GONE);
        }

        // Precondition for this and every later src extraction: the field must be non-null; one
        // without <img src=" gives an empty src, so no image. The +10 skips the 10 characters of
        // <img src=". With "<img src=\"a.png\">" the start is 10 and the closing quote is at 15,
        // giving "a.png".
        String que_img = qman.getQue_img();

        // Take the src attribute out of the <img> tag
        String question_img = que_img.contains("<img src=\"") ? que_img.substring(que_img.indexOf("<img src=\"") + 10, que_img.indexOf("\"", que_img.indexOf("<img src=\"") + 10 + 1)) : "";
        // A src is loaded only if it contains "png" anywhere or ".jpg". For example, "x.png"
        // loads, but "x.jpeg" and "x.gif" are skipped and the ImageView keeps its layout
        // visibility.
        if(question_img.contains("png") || question_img.contains(".jpg"))
        {
            viewHolder.img_question.setVisibility(View.VISIBLE);

            // Glide fetches the URL asynchronously and sets the image on the view when the load
            // finishes.
            Glide.with(context)
                    .load(question_img)
                    .into(viewHolder.img_question);

        }

        String solu_img = qman.getSol_img();

        // Same img src extraction as for the question, applied to the solution image field.
        String sol_img = solu_img.contains("<img src=\"") ? solu_img.substring(solu_img.indexOf("<img src=\"") + 10, solu_img.indexOf("\"", solu_img.indexOf("<img src=\"") + 10 + 1)) : "";
        if(sol_img.contains("png") || sol_img.contains(".jpg"))
        {
            viewHolder.sloution_img.setVisibility(View.VISIBLE);

            Glide.with(context)
                    .load(sol_img)
                    .into(viewHolder.sloution_img);

        }

        // Option 4 follows the same rule as option 3: its card is visible only with non-empty
        // text, unless an option 4 image re-shows it below.
        if(qman.getOptions().getAns4() != null && !qman.getOptions().getAns4().isEmpty()) {
            viewHolder.option4cardview.setVisibility(View.VISIBLE);
            viewHolder.option4webview.loadDataWithBaseURL("http://bar", "<html><head> <meta name=\"viewport\" content=\"width=device-width, user-scalable=yes\" /></head><body style=\"font-size:18px\" >" + qman.getOptions().getAns4() +
                    "</br> <script type=\"text/x-mathjax-config\">  MathJax.Hub.Config({\n" +
                    "  CommonHTML: { linebreaks: { automatic: true },EqnChunk:(MathJax.Hub.Browser.isMobile?10:50) },displayAlign: \"left\",\n" +
                    "  \"HTML-CSS\": { linebreaks: { automatic: true } ,\n" +
                    "    preferredFont: \"STIX\"},extensions: [\"tex2jax.js\"],messageStyle:\"none\",jax: [\"input/TeX\", \"input/MathML\",\"output/HTML-CSS\"],tex2jax: {inlineMath: [['$','$'],['\\\\(','\\\\)']]}});" +
                    "</script><script type=\"text/javascript\" async src=\"file:///android_asset/MathJax/MathJax.js?config=TeX-AMS-MML_HTMLorMML\"></script></body></html>", "text/html", "utf-8", "");
            viewHolder.option4webview.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    viewHolder.option4webview.loadUrl("javascript:MathJax.Hub.Queue(['Typeset',MathJax.Hub]);");
                }
            });
        } else {
            viewHolder.option4cardview.setVisibility(View.GONE);
        }


        // All four image fields are parsed whether or not the matching option has text, so each
        // must satisfy the same non-null precondition as the question image.
        String ans1_img = qman.getOptions().getAns1_img();
        String ans2_img = qman.getOptions().getAns2_img();
        String ans3_img = qman.getOptions().getAns3_img();
        String ans4_img = qman.getOptions().getAns4_img();
        String imageans1 = ans1_img.contains("<img src=\"") ? ans1_img.substring(ans1_img.indexOf("<img src=\"")+10, ans1_img.indexOf("\"", ans1_img.indexOf("<img src=\"")+10+1)) : "";

        // The option 1 image only shows its own ImageView and leaves option1cardview alone, unlike
        // options 3 and 4.
        if (imageans1.contains("png") || imageans1.contains(".jpg")) {
            viewHolder.imageView1.setVisibility(View.VISIBLE);

            Glide.with(context)
                    .load(imageans1)
                    .into(viewHolder.imageView1);

        }

        String imageans2 = ans2_img.contains("<img src=\"") ? ans2_img.substring(ans2_img.indexOf("<img src=\"")+10, ans2_img.indexOf("\"", ans2_img.indexOf("<img src=\"")+10+1)) : "";

        // The option 2 image likewise changes only imageView2, not option2cardview.
        if (imageans2.contains("png") || imageans2.contains(".jpg")) {
            viewHolder.imageView2.setVisibility(View.VISIBLE);

            Glide.with(context)
                    .load(imageans2)
                    .into(viewHolder.imageView2);

        }

        String imageans3 = ans3_img.contains("<img src=\"") ? ans3_img.substring(ans3_img.indexOf("<img src=\"")+10, ans3_img.indexOf("\"", ans3_img.indexOf("<img src=\"")+10+1)) : "";

        if (imageans3.contains("png") || imageans3.contains(".jpg")) {
            viewHolder.imageView3.setVisibility(View.VISIBLE);
            // Re-shows card 3 even if its text was empty and the card was hidden above, so an
            // option that has only an image still appears.
            viewHolder.option3cardview.setVisibility(View.VISIBLE);

            Glide.with(context)
                    .load(imageans3)
                    .into(viewHolder.imageView3);

        }


        String imageans4 = ans4_img.contains("<img src=\"") ? ans4_img.substring(ans4_img.indexOf("<img src=\"")+10, ans4_img.indexOf("\"", ans4_img.indexOf("<img src=\"")+10+1)) : "";

        if (imageans4.contains("png") || imageans4.contains(".jpg")) {
            viewHolder.imageView4.setVisibility(View.VISIBLE);
            // Same override for option 4: an image-only option keeps its card visible.
            viewHolder.option4cardview.setVisibility(View.VISIBLE);

            Glide.with(context)
                    .load(imageans4)
                    .into(viewHolder.imageView4);

        }



        // The solution page is always loaded. A null solution would be concatenated into the body
        // as the text "null", following Java string concatenation.
        viewHolder.solutionwebview.loadDataWithBaseURL("http://bar", "<html><head> <meta name=\"viewport\" content=\"width=device-width, user-scalable=yes\" /></head><body style=\"font-size:18px\" >" + qman.getSolution() +
                "</br> <script type=\"text/x-mathjax-config\">  MathJax.Hub.Config({\n" +
                "  CommonHTML: { linebreaks: { automatic: true },EqnChunk:(MathJax.Hub.Browser.isMobile?10:50) },displayAlign: \"left\",\n" +
                "  \"HTML-CSS\": { linebreaks: { automatic: true } ,\n" +
                "    preferredFont: \"STIX\"},extensions: [\"tex2jax.js\"],messageStyle:\"none\",jax: [\"input/TeX\", \"input/MathML\",\"output/HTML-CSS\"],tex2jax: {inlineMath: [['$','$'],['\\\\(','\\\\)']]}});" +
                "</script><script type=\"text/javascript\" async src=\"file:///android_asset/MathJax/MathJax.js?config=TeX-AMS-MML_HTMLorMML\"></script></body></html>", "text/html", "utf-8", "");
        // Queues MathJax typesetting after the solution page loads, the same as for the question
        // and options.
        viewHolder.solutionwebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                viewHolder.solutionwebview.loadUrl("javascript:MathJax.Hub.Queue(['Typeset',MathJax.Hub]);");
            }
        });


        // Tints only the option the user picked: the normal card drawable with the light tint when
        // it equals the right answer, and the red drawable with the other tint when it does not. A
        // selection outside "ans1" to "ans4" tints nothing here. getRight_ans must be non-null.
        if (ans1.equals("ans1")) {
            if (qman.getRight_ans().equals(ans1)) {
                viewHolder.option1cardview.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_cardview_question));
                viewHolder.option1webview.setBackgroundColor(Color.parseColor("#EDFEFF"));
            }else {
                viewHolder.option1cardview.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_cardview_question_red));
                viewHolder.option1webview.setBackgroundColor(Color.parseColor("#FFEFEF"));
            }

        } else if (ans1.equals("ans2")) {
            if (qman.getRight_ans().equals(ans1)) {
                viewHolder.option2cardview.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_cardview_question));
                viewHolder.option2webview.setBackgroundColor(Color.parseColor("#EDFEFF"));
            }else {
                viewHolder.option2cardview.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_cardview_question_red));
                viewHolder.option2webview.setBackgroundColor(Color.parseColor("#FFEFEF"));
            }

        } else if (ans1.equals("ans3")) {
            if (qman.getRight_ans().equals(ans1)) {
                viewHolder.option3cardview.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_cardview_question));
                viewHolder.option3webview.setBackgroundColor(Color.parseColor("#EDFEFF"));

            }else {
                viewHolder.option3cardview.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_cardview_question_red));
                viewHolder.option3webview.setBackgroundColor(Color.parseColor("#FFEFEF"));

            }
        } else if (ans1.equals("ans4")) {
            if (qman.getRight_ans().equals(ans1)) {
                viewHolder.option4cardview.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_cardview_question));
                viewHolder.option4webview.setBackgroundColor(Color.parseColor("#EDFEFF"));

            }else {
                viewHolder.option4cardview.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_cardview_question_red));
                viewHolder.option4webview.setBackgroundColor(Color.parseColor("#FFEFEF"));
            }
        }


        // Runs after the selection tint, so the right option always ends up in the correct style.
        // For example, with selection "ans2" and right answer "ans3", card 2 turns red and card 3
        // gets the correct style. When the user was right, the same card is painted twice with the
        // same style.
        if (qman.getRight_ans().equals("ans1")) {
            viewHolder.option1cardview.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_cardview_question));
            viewHolder.option1webview.setBackgroundColor(Color.parseColor("#EDFEFF"));

        } else if (qman.getRight_ans().equals("ans2")) {
            viewHolder.option2cardview.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_cardview_question));
            viewHolder.option2webview.setBackgroundColor(Color.parseColor("#EDFEFF"));

        } else if (qman.getRight_ans().equals("ans3")) {
            viewHolder.option3cardview.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_cardview_question));
            viewHolder.option3webview.setBackgroundColor(Color.parseColor("#EDFEFF"));

        } else if (qman.getRight_ans().equals("ans4")) {
            viewHolder.option4cardview.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_cardview_question));
            viewHolder.option4webview.setBackgroundColor(Color.parseColor("#EDFEFF"));

        }


        // Displays the 1-based number, so position 0 shows "1".
        viewHolder.questionno.setText(String.valueOf(i+1));
        qid++;

    }

    /**
     * Counts questions only, and optionSelectedRights is indexed with the same positions, so it
     * has to match this length or be longer.
     */
    @Override
    public int getItemCount() {
        return announcementmodels.size();
    }

    /**
     * Returning the position gives every row its own view type. RecyclerView pools holders per
     * type, so a holder is reused only for the position it was first created for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    /**
     * Holds the card's views, found once by id, so binding does not repeat the lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        WebView webviewquestion;
        WebView option1webview;
        WebView option2webview;
        WebView option3webview;
        WebView option4webview;
        WebView solutionwebview;
        TextView option1textview,option2textview,option3textview,option4textview;
        TextView questionno;
        CardView option1cardview,option2cardview,option3cardview,option4cardview;
        ImageView img_question,imageView1,imageView2,imageView3,imageView4,sloution_img;
        MathJaxView view;


        public ViewHolder(View itemView) {
            super(itemView);

            webviewquestion = itemView.findViewById(R.id.webviewquestion);
            option1webview =  itemView.findViewById(R.id.option1webview);
            option2webview =  itemView.findViewById(R.id.option2webview);
            option3webview =  itemView.findViewById(R.id.option3webview);
            option4webview =  itemView.findViewById(R.id.option4webview);
            solutionwebview = itemView.findViewById(R.id.solutionwebview);
            option1cardview = itemView.findViewById(R.id.option1cardview);
            option2cardview = itemView.findViewById(R.id.option2cardview);
            option3cardview = itemView.findViewById(R.id.option3cardview);
            option4cardview =  itemView.findViewById(R.id.option4cardview);
            img_question =  itemView.findViewById(R.id.img_question);
            imageView1 =  itemView.findViewById(R.id.imageView1);
            imageView2 =  itemView.findViewById(R.id.imageView2);
            imageView3 =  itemView.findViewById(R.id.imageView3);
            imageView4 =  itemView.findViewById(R.id.imageView4);
            sloution_img =  itemView.findViewById(R.id.sloution_img);

            // MathJaxView looked up by the id formula2; onBindViewHolder does not touch it.
            view = itemView.findViewById(R.id.formula2);
            questionno = itemView.findViewById(R.id.questionno);
        }
    }


    /**
     * Callback contract stored by the constructor. An implementer receives two practice level
     * lists, a test type string and a chapter entry.
     */
    public interface ListAdapterListener {
        void onClickReadMessage(List<PracticeLevelArray> practiceLevel, List<PracticeLevelSubjectiveArray> practiceLevelSubjectiveArrays, String test_type, ChapterListArray chaptername);

    }

}
