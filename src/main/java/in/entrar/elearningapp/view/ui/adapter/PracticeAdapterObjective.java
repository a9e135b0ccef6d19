/*
 * Lists objective practice levels, each row showing a test name and a start control. Tapping the
 * start control passes that row's test id and test type to the ListAdapterListener given to the
 * constructor. The caller's list is kept by reference, so the item count and each bound row follow
 * its current contents. onCreateViewHolder stores the parent's context in the context field
 * whenever it creates a holder.
 */
package in.entrar.elearningapp.view.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.entrar.elearningapp.R;
import in.entrar.elearningapp.model.subjectlist.PracticeLevelArray;

import java.util.ArrayList;

public class PracticeAdapterObjective extends RecyclerView.Adapter<PracticeAdapterObjective.ViewHolder>  {
    /**
     * The constructor replaces this empty list with the caller's list, so rows come from that
     * list.
     */
    ArrayList<PracticeLevelArray> announcementmodels = new ArrayList<>();
    private ListAdapterListener mListener;
    Context context;

    public PracticeAdapterObjective(ArrayList<PracticeLevelArray> announcementmodels, ListAdapterListener mListener) {
        this.announcementmodels = announcementmodels;
        this.mListener = mListener;
        this.context = context;
        this.setHasStableIds(true);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_design_practive_levels, parent, false);
        ViewHolder vh = new ViewHolder(v);
        context = parent.getContext();
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Row data is read by adapter position, which getItemCount bounds to the list size.
        PracticeLevelArray questionModelArray = announcementmodels.get(position);

        holder.levelobjective.setText(questionModelArray.getTest_name());
        // A new listener is set on every bind, replacing the one left from the holder's previous
        // row, so a recycled row reports the item it now shows.
        holder.practicestartobj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onClickAtOBJECTIVE(questionModelArray.getE_test_id(), questionModelArray.getTest_type());
            }
        });


    }

    @Override
    public int getItemCount() {
        return announcementmodels.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, for example types 0 and 1 for positions 0 and 1,
        // so holders are reused only for the same position.
        return position;
    }

    /**
     * Holds the name text and the start control from adapter_design_practive_levels.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView levelobjective,practicestartobj;

        public ViewHolder(View v) {
            super(v);
            levelobjective = (TextView) v.findViewById(R.id.levelobjective);
            practicestartobj = (TextView) v.findViewById(R.id.practicestartobj);

        }
    }


    /**
     * Receives each tap with the tapped row's test id and test type as strings.
     */
    public interface ListAdapterListener {

        public void onClickAtOBJECTIVE(String e_test_id, String test_type);

    }

}
