/*
 * Shows objective and subjective practice levels in one list, with all objective rows first and
 * all subjective rows after them. getItemViewType chooses the row kind from the position,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder picks the
 * source list from the holder's class and subtracts the objective count for subjective rows. Both
 * lists are kept by reference, so the item count is their combined current size. Taps on objective
 * rows go to onClickAtOKButtonOBJ and taps on subjective rows go to onClickAtOKButtonSUB.
 */
package in.entrar.elearningapp.view.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.entrar.elearningapp.R;
import in.entrar.elearningapp.model.subjectlist.PracticeLevelArray;
import in.entrar.elearningapp.model.subjectlist.PracticeLevelSubjectiveArray;

import java.util.ArrayList;

public class PracticeLevelsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ArrayList<PracticeLevelSubjectiveArray> announcementmodels = new ArrayList<>();
        ArrayList<PracticeLevelArray> feesdueModelArs = new ArrayList<>();
    Context context;

    private ListAdapterListener mListener;
    /**
     * The view type values only need to be distinct and to agree between getItemViewType and
     * onCreateViewHolder. VIEW_TYPE_IMAGE marks objective rows and VIEW_TYPE_MESSAGE marks
     * subjective rows.
     */
    final int VIEW_TYPE_MESSAGE = 2;

    final int VIEW_TYPE_IMAGE = 0;
    final int VIEW_TYPE_HEADER = 1;

    /**
     * The objective list comes first in both the argument order and the row order.
     */
    public PracticeLevelsAdapter(ArrayList<PracticeLevelArray> feesdueModelArs, ArrayList<PracticeLevelSubjectiveArray> announcementmodels, ListAdapterListener mListener) {
        this.announcementmodels = announcementmodels;
        this.feesdueModelArs = feesdueModelArs;

        this.mListener = mListener;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Objective and subjective rows reuse the standalone row layouts.
        if (viewType == VIEW_TYPE_IMAGE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_design_practive_levels, parent, false);
            RecyclerView.ViewHolder vh = new DueFee(view);
            context = parent.getContext();
            return vh;
        } else if (viewType == VIEW_TYPE_MESSAGE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_design_practive_levels_subjective, parent, false);
            context = parent.getContext();
            return new PaidFee(view);
        } else if (viewType == VIEW_TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_design_practive_levels_heading, parent, false);
            RecyclerView.ViewHolder vh = new Header(view);
            context = parent.getContext();
            return vh;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // DueFee indexes the objective list directly, since objective rows occupy positions 0 to
        // size-1; PaidFee indexes the subjective list from the position after them.
        if (holder instanceof DueFee) {
            ((DueFee) holder).populate(feesdueModelArs.get(position));
        }
        // With 3 objective items, position 4 reads subjective index 4 - 3 = 1.
        if (holder instanceof PaidFee) {
            ((PaidFee) holder).populate(announcementmodels.get(position-feesdueModelArs.size()));
        }
      // Uses the same offset into the subjective list as PaidFee.
      if (holder instanceof Header) {
            ((Header) holder).populate(announcementmodels.get(position-feesdueModelArs.size()));
        }

    }

    @Override
    public int getItemCount() {
        // For example, 3 objective items and 2 subjective items give 5 rows.
        return feesdueModelArs.size()+announcementmodels.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 objective and 2 subjective items, positions 0 to 2 return VIEW_TYPE_IMAGE and
        // positions 3 and 4 return VIEW_TYPE_MESSAGE, because 3 - 3 = 0 and 4 - 3 = 1 are both
        // below 2.
        if (position < feesdueModelArs.size()) {
            return VIEW_TYPE_IMAGE;
        } else
            {
                if (position - feesdueModelArs.size() < announcementmodels.size()) {
                    return VIEW_TYPE_MESSAGE;
                }
            else
                {
                    if (position - feesdueModelArs.size() < announcementmodels.size()) {
                        return VIEW_TYPE_HEADER;
                    }
                }
                return -1;

            }

    }

    /**
     * Holds the name text and the start control of an objective row.
     */
    public class DueFee extends RecyclerView.ViewHolder {
        TextView levelobjective,practicestartobj;


        public DueFee(View v) {
            super(v);
            levelobjective = (TextView) v.findViewById(R.id.levelobjective);
            practicestartobj = (TextView) v.findViewById(R.id.practicestartobj);
        }

        public void populate(PracticeLevelArray chatWrapper) {
            levelobjective.setText(chatWrapper.getTest_name());
        // The listener is set again on every bind, so it captures the item now bound to this
        // recycled holder.
        practicestartobj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onClickAtOKButtonOBJ(chatWrapper.getE_test_id(), chatWrapper.getTest_type());
            }
        });
        }
    }


       /**
        * Looks up only the subjective name text and the start control. The other fields are not
        * assigned here.
        */
       public class PaidFee extends RecyclerView.ViewHolder {
        TextView levelsubjective,practicestartsubjective;
        TextView attachment, readmore,annt_img1;
        LinearLayout scroll,linearlayoutshapecolor;
        TextView annt_img;
        public PaidFee(View v) {
            super(v);
            levelsubjective = (TextView) v.findViewById(R.id.levelsubjective);
            practicestartsubjective = (TextView) v.findViewById(R.id.practicestartsubjective);
        }

        public void populate(PracticeLevelSubjectiveArray chatWrapper) {
            levelsubjective.setText(chatWrapper.getTest_name());
            // The listener is set again on every bind, so it reports the currently bound
            // subjective item.
            practicestartsubjective.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListener.onClickAtOKButtonSUB(chatWrapper.getE_test_id(), chatWrapper.getTest_type());
                }
            });


        }
    }
       /**
        * Holds a heading text from adapter_design_practive_levels_heading.
        */
       public class Header extends RecyclerView.ViewHolder {
        TextView heading,practicestartobj;


        public Header(View v) {
            super(v);
            heading = (TextView) v.findViewById(R.id.heading);
        }

        /**
         * Sets fixed text and does not read the item it is given.
         */
        public void populate(PracticeLevelSubjectiveArray chatWrapper) {
            heading.setText("ABC");


        }
    }
        /**
         * Uses two callbacks so the receiver can tell objective taps (OBJ) from subjective taps
         * (SUB). Each callback receives the test id and the test type.
         */
        public interface ListAdapterListener {

            public void onClickAtOKButtonSUB(String e_test_id, String test_type);
            public void onClickAtOKButtonOBJ(String e_test_id, String test_type);

        }



}
