/*
 * Shows one button per StandardArray entry, labelled with the entry's grade id, and reports that
 * grade id to the ListAdapterListener when the button is tapped. The caller's list is kept by
 * reference, so the count and labels follow its current contents. onCreateViewHolder stores the
 * parent's context in the context field each time it builds a holder.
 */
package in.entrar.elearningapp.view.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import in.entrar.elearningapp.R;
import in.entrar.elearningapp.model.StandardArray;

import java.util.ArrayList;

public class StandardAdapter extends RecyclerView.Adapter<StandardAdapter.ViewHolder>  {
    /**
     * The constructor replaces this empty list with the caller's list.
     */
    ArrayList<StandardArray> announcementmodels = new ArrayList<>();
    private ListAdapterListener mListener;
    Context context;
int num=1;

    public StandardAdapter(ArrayList<StandardArray> announcementmodels, ListAdapterListener mListener) {
        this.announcementmodels = announcementmodels;
        this.mListener = mListener;
        this.setHasStableIds(true);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_design_standard, parent, false);
        ViewHolder vh = new ViewHolder(v);
        context = parent.getContext();
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        StandardArray announcementmodelArr = announcementmodels.get(position);

        // Appends "th" to the grade id as it is, so grade id "9" gives the label "9th".
        holder.btn_standard.setText(announcementmodelArr.getGrade_id()+"th");
        // The listener is replaced on every bind, so a recycled button reports the grade of the
        // row it now shows.
        holder.btn_standard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onClickReadMessage(announcementmodelArr.getGrade_id());
            }
        });

    }

    @Override
    public int getItemCount() {
        return announcementmodels.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position has its own view type, so position 2 gets type 2 and holders are reused
        // only for that position.
        return position;
    }

    /**
     * Wraps the single button from adapter_design_standard.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private Button btn_standard;

        public ViewHolder(View v) {
            super(v);
            btn_standard = (Button) v.findViewById(R.id.btn_standard);


        }
    }


    /**
     * Receives the tapped button's grade id string, without the "th" suffix.
     */
    public interface ListAdapterListener {

        public void onClickReadMessage(String standard);

    }

}
