/*
 * Shows a movie's videos in a RecyclerView. Each row loads a YouTube thumbnail built from the
 * video key, shows the video name and, on tap, opens the video's watch page through an ACTION_VIEW
 * intent. setVideos replaces the whole list and redraws every row, and until a list is set the
 * adapter shows no rows.
 */
package com.selmeno.themovieapp.movieDetails;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.selmeno.themovieapp.R;
import com.selmeno.themovieapp.common.ImageLoader;
import com.selmeno.themovieapp.common.beans.VideoItem;

import java.util.List;

public class VideosAdapter extends RecyclerView.Adapter<VideosAdapter.VideoItemHolder> {


  /**
   * Built once per adapter and reused for every thumbnail, center-cropping each image to the
   * view's bounds.
   */
  private final RequestOptions requestOptions =
      new RequestOptions().transform(new CenterCrop());

  private List<VideoItem> videos;

  @Override
  public void onBindViewHolder(final VideoItemHolder holder, int position) {
    VideoItem video = videos.get(position);
    //https://img.youtube.com/vi/<insert-youtube-video-id-here>/hqdefault.jpg

    ImageLoader.with(holder.itemView).load(Uri.parse(String.format(
        "https://img.youtube.com/vi/%s/hqdefault.jpg", video.key)))
        .placeholder(R.drawable.ic_videocam_24dp)
        .apply(requestOptions)
        .into(holder.thumbnail);

    holder.title.setText(video.name);

    // Set on each bind, replacing the earlier listener, so a recycled row opens the video it
    // currently shows.
    holder.itemView.setOnClickListener(v -> {
      Context context = v.getContext();
      Intent intent = new Intent(Intent.ACTION_VIEW);
      intent.setData(Uri.parse(String.format("https://www.youtube.com/watch?v=%s", video.key)));
      // Throws ActivityNotFoundException when no installed activity handles the intent.
      context.startActivity(intent);
    });
  }

  @Override
  public VideoItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // attachToRoot is false because the RecyclerView attaches the row itself.
    View itemView =
        LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_video, parent, false);
    return new VideoItemHolder(itemView);
  }

  public void setVideos(List<VideoItem> videos) {
    this.videos = videos;
    // Redraws every row, with no diff between old and new lists.
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    // No list yet means zero rows.
    if (videos == null) return 0;
    return videos.size();
  }

  static class VideoItemHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_thumbnail)
    ImageView thumbnail;

    @BindView(R.id.tv_videoname)
    TextView title;

    VideoItemHolder(View itemView) {
      super(itemView);
      // Fills thumbnail and title through the generated binding class.
      ButterKnife.bind(this, itemView);
    }
  }
}
