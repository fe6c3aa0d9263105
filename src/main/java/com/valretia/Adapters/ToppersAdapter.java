/*
 * Adapter that binds Profile objects into row_topper views for the toppers screen, which builds a
 * new one with a department's profiles each time the spinner selection changes. onCreateViewHolder
 * inflates a row, and its ViewHolder caches the views. onBindViewHolder fills in stdName, stdRank,
 * stdsem and stdYear and has Glide load imageURL.
 */
package com.valretia.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.valretia.Models.Profile;
import com.valretia.R;

import java.util.ArrayList;

/**
 * One row per topper: photo from imageURL, then name, rank, semester and year.
 */
public class ToppersAdapter extends RecyclerView.Adapter<ToppersAdapter.ViewHolder> {

    private Context context;
    /**
     * The list given by the caller is kept as is, and its size is the item count.
     */
    private ArrayList<Profile> profiles;

    public ToppersAdapter(Context context, ArrayList<Profile> profiles) {
        this.context = context;
        this.profiles = profiles;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_topper, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Profile profile = profiles.get(position);
        holder.tvName.setText(profile.stdName);
        holder.tvRank.setText(profile.stdRank);
        holder.tvSem.setText(profile.stdsem);
        holder.tvYear.setText(profile.stdYear);
        // The photo request follows the lifecycle of the adapter's context, here the activity that
        // built it.
        Glide.with(context).load(profile.imageURL).into(holder.ivTopper);
    }

    @Override
    public int getItemCount() {
        return profiles.size();
    }

    /**
     * Static, as the holder needs nothing from the adapter beyond its own views.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivTopper;
        TextView tvName, tvRank, tvSem, tvYear;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivTopper = itemView.findViewById(R.id.iv_topper);
            tvName = itemView.findViewById(R.id.tv_topper_name);
            tvRank = itemView.findViewById(R.id.tv_topper_rank);
            tvSem = itemView.findViewById(R.id.tv_topper_sem);
            tvYear = itemView.findViewById(R.id.tv_topper_year);
        }
    }
}
