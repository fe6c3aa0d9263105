/*
 * Adapter that binds exam items into row_exam views and forwards taps. The owner passes in the
 * list and sets an RvClickListener. RecyclerView calls onCreateViewHolder to inflate rows and
 * onBindViewHolder to fill them from the item at each position. A tap on a row reports that row's
 * current adapter position back through the listener.
 */
package com.valretia.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valretia.R;
import com.valretia.interfaces.RvClickListener;
import com.valretia.pojo.examList.ResultItem;

import java.util.List;

/**
 * One row per exam: title, description and its number of questions. A tap is reported with the
 * adapter position to the listener set through setOnClickListener.
 */
public class AdaExam extends RecyclerView.Adapter<AdaExam.ViewHolder> {

    private Context context;
    private List<ResultItem> list;
    /**
     * Each row tap calls this with no null check, so setOnClickListener must run before rows can
     * be tapped.
     */
    private RvClickListener rvClickListener;

    public AdaExam(Context context, List<ResultItem> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnClickListener(RvClickListener rvClickListener) {
        this.rvClickListener = rvClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_exam, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ResultItem item = list.get(position);
        holder.tvTitle.setText(item.getTitle());
        holder.tvDescription.setText(item.getDescription());
        // Concatenation makes this a string, so setText treats it as text, not as a resource id; a
        // count of 25 shows "Total Questions: 25".
        holder.tvTotalQue.setText("Total Questions: " + item.getTotalquestion());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Not static, because the click handler reads the outer adapter's listener.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle, tvDescription, tvTotalQue;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_exam_title);
            tvDescription = itemView.findViewById(R.id.tv_exam_description);
            tvTotalQue = itemView.findViewById(R.id.tv_exam_total_que);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rvClickListener.onClick(getAdapterPosition());
                }
            });
        }
    }
}
