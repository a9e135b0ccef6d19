/*
 * Lists the chapters of a subject in rows built from the maths chapter-list layout, each showing a
 * topic name and an icon. An icon string containing "SVG" is passed to Svgutils.fetchSvg with the
 * stored activity, and any other icon string is loaded by Glide. Tapping a row sends the chapter's
 * objective and subjective practice lists, its topic name and its icon string to the host's
 * ListAdapterListener.
 */
package in.entrar.elearningapp.view.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import in.entrar.elearningapp.R;
import in.entrar.elearningapp.Utils.Svgutils;
import in.entrar.elearningapp.model.subjectlist.ChapterListArray;
import in.entrar.elearningapp.model.subjectlist.PracticeLevelArray;
import in.entrar.elearningapp.model.subjectlist.PracticeLevelSubjectiveArray;

import java.util.ArrayList;
import java.util.List;

public class ChapterMathAdapter extends RecyclerView.Adapter<ChapterMathAdapter.ViewHolder>{

   /**
    * The constructor swaps this empty list for the caller's list, which is then bound as given
    * with no filtering.
    */
   ArrayList<ChapterListArray> announcementmodels = new ArrayList<>();
    Context context;
    private ListAdapterListener mListener;
    /**
     * Both icon paths load through this activity rather than through the parent's context.
     */
    Activity mactivity;
    public ChapterMathAdapter(ArrayList<ChapterListArray> getAnnouncementArrayList, ListAdapterListener listener, Activity  getactivy)  {
        this.announcementmodels = getAnnouncementArrayList;
        this.mListener = listener;
        this. mactivity = getactivy;
        setHasStableIds(true);
    }

    public interface ListAdapterListener {
        /**
         * Called on a row tap with the chapter's objective and subjective practice lists, topic
         * name and icon string.
         */
        void onClickReadMessage( List<PracticeLevelArray> objectivepracticelist, List<PracticeLevelSubjectiveArray> subjectivepracticelist,String topic_name, String chapter_icon);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        View view = layoutInflater.inflate(R.layout.adapter_design_chapterlist_maths, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        context = viewGroup.getContext();

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, int i) {
        final ChapterListArray announcementmodelArr = announcementmodels.get(i);

        // Shown exactly as the row holds it; the case is not changed.
        viewHolder.topic_name.setText(announcementmodelArr.getTopic_name());
        // Null is tested before contains, so a missing icon goes to Glide. The check is
        // case-sensitive and looks for "SVG" in capitals only.
        if ( announcementmodelArr.getChapter_icon() != null&& announcementmodelArr.getChapter_icon().contains("SVG")) {
            Svgutils.fetchSvg(mactivity, announcementmodelArr.getChapter_icon(),viewHolder.img_chapter);
        } else {
            Glide.with(mactivity)
                    .load(announcementmodelArr.getChapter_icon())
                    .into(viewHolder.img_chapter);
        }
        viewHolder.chapterlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's values are read when the tap happens, so the listener gets that
                // object's current contents.
                mListener.onClickReadMessage( announcementmodelArr.getObjectivePracticeList(),announcementmodelArr.getSubjectivePracticeList(),announcementmodelArr.getTopic_name(),announcementmodelArr.getChapter_icon());
            }
        });
    }

    @Override
    public int getItemCount() {
        return announcementmodels.size();
    }


    @Override
    public int getItemViewType(int position) {
        // The position serves as the view type, so each row keeps its own pool and no holder moves
        // between rows.
        return position;
    }

    /**
     * Keeps the topic text, icon and row layout, looked up once per inflated view.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView topic_name;
        ImageView img_chapter;
        LinearLayout chapterlist;

        public ViewHolder(View itemView) {
            super(itemView);

            topic_name = (TextView) itemView.findViewById(R.id.topic_name);
           img_chapter = (ImageView) itemView.findViewById(R.id.img_chapter);
           chapterlist = (LinearLayout) itemView.findViewById(R.id.chapterlist);

        }
    }
}
