/*
 * Adapter that binds StaffMember objects into row_staff_member views. RecyclerView inflates each
 * row once in onCreateViewHolder, and its ViewHolder caches the photo and four text views.
 * onBindViewHolder then refills those views from the member at each position, with Glide loading
 * the photo from imageURL. Rows have no click handling.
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
import com.valretia.Models.StaffMember;
import com.valretia.R;

import java.util.ArrayList;

/**
 * One row per staff member: photo from imageURL, then name, designation, qualification and
 * experience.
 */
public class StaffMembersAdapter extends RecyclerView.Adapter<StaffMembersAdapter.ViewHolder> {

    private Context context;
    /**
     * The caller's list itself is kept; getItemCount reports its size at each call.
     */
    private ArrayList<StaffMember> staffMembers;

    public StaffMembersAdapter(Context context, ArrayList<StaffMember> staffMembers) {
        this.context = context;
        this.staffMembers = staffMembers;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_staff_member, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Every field is set on each bind, so a reused row shows no data from the member it held
        // before.
        StaffMember staffMember = staffMembers.get(position);
        holder.tvName.setText(staffMember.name);
        holder.tvDesignation.setText(staffMember.designation);
        holder.tvQualification.setText(staffMember.qualification);
        holder.tvExperience.setText(staffMember.experience);
        // Glide's request follows the lifecycle of the adapter's context.
        Glide.with(context).load(staffMember.imageURL).into(holder.ivStaff);
    }

    @Override
    public int getItemCount() {
        return staffMembers.size();
    }

    /**
     * Static, since the holder only caches views found once per row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivStaff;
        TextView tvName, tvDesignation, tvQualification, tvExperience;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivStaff = itemView.findViewById(R.id.iv_staff);
            tvName = itemView.findViewById(R.id.tv_name);
            tvDesignation = itemView.findViewById(R.id.tv_designation);
            tvQualification = itemView.findViewById(R.id.tv_qualification);
            tvExperience = itemView.findViewById(R.id.tv_experience);
        }
    }
}
