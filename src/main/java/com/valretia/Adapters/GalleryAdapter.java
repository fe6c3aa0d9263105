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
import com.valretia.Models.Gallery;
import com.valretia.R;

import java.util.ArrayList;

/**
 * One cell per gallery item: the picture loaded from Gallery.image and the event name under it.
 */
public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder> {

    private Context context;
    private ArrayList<Gallery> galleries;

    public GalleryAdapter(Context context, ArrayList<Gallery> galleries) {
        this.context = context;
        this.galleries = galleries;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_gallery, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Gallery gallery = galleries.get(position);
        holder.tvEventName.setText(gallery.eventName);
        // Glide fetches and caches the image off the main thread and cancels the old request
        // when a recycled cell is bound again.
        Glide.with(context).load(gallery.image).into(holder.ivImage);
    }

    @Override
    public int getItemCount() {
        return galleries.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;
        TextView tvEventName;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.iv_gallery);
            tvEventName = itemView.findViewById(R.id.tv_event_name);
        }
    }
}
