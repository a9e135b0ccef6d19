/*
 * Shows a list of subjects as rows with an icon and a name, and reports a tapped row's subject id
 * and name to a ListAdapterListener. onCreateViewHolder inflates a row and records the parent's
 * context. onBindViewHolder then uses that context to load each row's icon with Glide. Each bind
 * picks the icon from the subject name and installs a fresh click listener for that row's item.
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

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import in.entrar.elearningapp.R;
import in.entrar.elearningapp.model.subjectlist.SubjectListArray;

import java.util.ArrayList;

public class SubjectListAdapter extends RecyclerView.Adapter<SubjectListAdapter.ViewHolder> {
    Context context;
    int num=1;
    /**
     * The constructor replaces this empty list with the caller's list itself, so getItemCount and
     * onBindViewHolder read whatever that list holds at the time they run.
     */
    ArrayList<SubjectListArray> announcementmodels = new ArrayList<>( );
    private ListAdapterListener mListener;
    Activity mActivity;
    public SubjectListAdapter(ArrayList<SubjectListArray> announcementmodels, ListAdapterListener mListener, Activity mActivity) {
        this.announcementmodels = announcementmodels;
        this.mListener = mListener;
        this.mActivity = mActivity;
        setHasStableIds(true);
    }

    @Override
    public SubjectListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v =LayoutInflater.from (parent.getContext ()).inflate (R.layout.adapter_design_sublist,parent,false);
        SubjectListAdapter.ViewHolder holder=new SubjectListAdapter.ViewHolder (v);
        // Kept for the Glide calls in onBindViewHolder; RecyclerView creates a holder before it
        // binds one, so the context is set by the time it is read.
        context = parent.getContext ();
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {


        final SubjectListArray announcementmodelArr = announcementmodels.get(position);
        String subject_name = announcementmodelArr.getSubject_name();


   // A new listener is set on every bind, so a recycled row reports the item it now shows and not
   // the one it showed before.
   holder.physicslayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onClickAtOKButton(announcementmodelArr.getE_subject_id(),announcementmodelArr.getSubject_name());


            }
        });





                // equals needs the exact upper-case name, so "Physics" skips the first five
                // branches, while "Quiz" and "EVS" match in any case. A name that matches none of
                // them loads whatever getSubject_icon() returns. subject_name must not be null,
                // because equals is called on it.
                if (subject_name.equals("PHYSICS") && subject_name.equalsIgnoreCase("PHYSICS")) {
                    Glide.with(context).load(R.drawable.phy_icon).into(holder.img_subject);

                } else  if (subject_name.equals("CHEMISTRY") && subject_name.equalsIgnoreCase("CHEMISTRY")) {
                    Glide.with(context).load(R.drawable.che_icon).into(holder.img_subject);

                } else  if (subject_name.equals("BIOLOGY") && subject_name.equalsIgnoreCase("BIOLOGY")) {
                    Glide.with(context).load(R.drawable.bio_icon).into(holder.img_subject);

                } else  if (subject_name.equals("MATHEMATICS") && subject_name.equalsIgnoreCase("MATHEMATICS")) {
                    Glide.with(context).load(R.drawable.maths_icon).into(holder.img_subject);

                } else  if (subject_name.equals("SST") && subject_name.equalsIgnoreCase("SST")) {
                    Glide.with(context).load(R.drawable.sst_icon).into(holder.img_subject);
                }else if(subject_name.equalsIgnoreCase("Quiz")){
                    holder.txt_subname.setText(announcementmodelArr.getSubject_name());
                    Glide.with (context).load (R.drawable.icon_quiz_new1).into (holder.img_subject);
                }else if(subject_name.equalsIgnoreCase("EVS")){
                    holder.txt_subname.setText(announcementmodelArr.getSubject_name());
                    Glide.with (context).load (R.drawable.ic_evs).into (holder.img_subject);
                }else {
                    holder.txt_subname.setText(announcementmodelArr.getSubject_name());
                    Glide.with(context).load(announcementmodelArr.getSubject_icon()).into(holder.img_subject);
                }

                // Runs after every branch, so each row's label is the subject name whichever icon
                // was chosen.
                holder.txt_subname.setText(announcementmodelArr.getSubject_name());


    }

    @Override
    public int getItemCount() {
        return announcementmodels.size();
    }


    /**
     * Implemented by the object passed to the constructor; it receives the tapped subject's id and
     * name from getE_subject_id and getSubject_name.
     */
    public interface ListAdapterListener {

        void onClickAtOKButton(String subject_id, String subject_name);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView img_subject;
TextView txt_subname;
LinearLayout physicslayout;


        public ViewHolder(View itemView) {
            super (itemView);

            img_subject = itemView.findViewById (R.id.img_subject);
            txt_subname=itemView.findViewById (R.id.txt_subname);
            physicslayout=itemView.findViewById (R.id.physicslayout);

        }
    }

    /**
     * Returning the position makes each row its own view type, yet onCreateViewHolder inflates the
     * same layout for every type.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
