/*
 * Adapter that shows a list of Result objects in the platform's two-line row, putting the year in
 * text1 and the percentage in text2 during onBindViewHolder; rows have no click handling.
 */
package com.valretia.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valretia.Models.Result;

import java.util.ArrayList;

/**
 * One two-line row per result of a section: the year above its percentage. Uses the platform's
 * simple_list_item_2 row, whose lines are text1 and text2.
 */
public class ResultAdapter extends RecyclerView.Adapter<ResultAdapter.ViewHolder> {

    private Context context;
    /**
     * The caller's list itself is kept, and getItemCount reads its current size on each call.
     */
    private ArrayList<Result> results;

    public ResultAdapter(Context context, ArrayList<Result> results) {
        this.context = context;
        this.results = results;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This is a framework layout, so the row ids are android.R.id.text1 and text2 rather than
        // app ids.
        View view = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Result result = results.get(position);
        holder.tvYear.setText(result.year);
        holder.tvPercentage.setText(result.percentage);
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    /**
     * Static, since a holder only keeps its two text views and needs nothing from the adapter.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvYear, tvPercentage;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvYear = itemView.findViewById(android.R.id.text1);
            tvPercentage = itemView.findViewById(android.R.id.text2);
        }
    }
}
