/*
 * Adapter that binds video items into row_video views and opens a video when its row is tapped.
 * RecyclerView inflates rows in onCreateViewHolder and fills them in onBindViewHolder, with Glide
 * loading the thumbnail from getImage. The row click looks up the item at its current adapter
 * position and hands it to play, which builds a view intent from the item's links.
 */
package com.valretia.Adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.valretia.R;
import com.valretia.pojo.videoListPojo.ResultItem;

import java.util.List;

/**
 * One row per video: thumbnail, title and duration. A tap plays it in whichever app handles the
 * link, the YouTube one when the video has it, else its own video URL.
 */
public class AdaVideos extends RecyclerView.Adapter<AdaVideos.ViewHolder> {

    private Context context;
    private List<ResultItem> list;

    public AdaVideos(Context context, List<ResultItem> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_video, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ResultItem item = list.get(position);
        holder.tvTitle.setText(item.getTitle());
        holder.tvDuration.setText(item.getDuration());
        // The request follows the lifecycle of the context given to the adapter.
        Glide.with(context).load(item.getImage()).into(holder.ivVideo);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    private void play(ResultItem item) {
        // TextUtils.isEmpty is true for null as well as "", so an item whose YouTube link is
        // missing or empty falls back to getVideo.
        String url = TextUtils.isEmpty(item.getYoutubeUrl()) ? item.getVideo() : item.getYoutubeUrl();
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Inner, not static, so the click handler can use the adapter's list and play.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivVideo;
        TextView tvTitle, tvDuration;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivVideo = itemView.findViewById(R.id.iv_video);
            tvTitle = itemView.findViewById(R.id.tv_video_title);
            tvDuration = itemView.findViewById(R.id.tv_video_duration);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    play(list.get(getAdapterPosition()));
                }
            });
        }
    }
}
