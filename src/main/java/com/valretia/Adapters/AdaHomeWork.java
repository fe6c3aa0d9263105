/*
 * Adapter that binds homework items into row_home_work views and forwards taps. The owner supplies
 * the list and an RvClickListener. RecyclerView inflates rows in onCreateViewHolder, and
 * onBindViewHolder fills in the title and description. Each row's click reports its current
 * adapter position, so the owner can look the item up in its own list.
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
import com.valretia.pojo.homeWork.ResultItem;

import java.util.List;

/**
 * One row per homework material: title and description. A tap is reported with the adapter
 * position to the listener set through setOnClickListener.
 */
public class AdaHomeWork extends RecyclerView.Adapter<AdaHomeWork.ViewHolder> {

    private Context context;
    private List<ResultItem> list;
    /**
     * Each row tap calls this with no null check, so it must be set through setOnClickListener
     * before rows can be tapped.
     */
    private RvClickListener rvClickListener;

    public AdaHomeWork(Context context, List<ResultItem> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnClickListener(RvClickListener rvClickListener) {
        this.rvClickListener = rvClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent supplies the layout params, but the row is not attached, since RecyclerView
        // attaches it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.row_home_work, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvTitle.setText(list.get(position).getTitle());
        holder.tvDescription.setText(list.get(position).getDescription());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Inner, not static, so the click handler can reach the adapter's listener.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle, tvDescription;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_hw_title);
            tvDescription = itemView.findViewById(R.id.tv_hw_description);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rvClickListener.onClick(getAdapterPosition());
                }
            });
        }
    }
}
