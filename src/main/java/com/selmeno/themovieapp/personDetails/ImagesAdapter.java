/*
 * Feeds a RecyclerView with a person's images, loading each one from a remote path into a view
 * sized to its aspect ratio. The list is empty until setImages supplies one. A tap on any item
 * hands the image and its view to the OnImageClickListener given at construction.
 */
package com.selmeno.themovieapp.personDetails;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selmeno.themovieapp.R;
import com.selmeno.themovieapp.common.DimenUtils;
import com.selmeno.themovieapp.common.ImageLoader;
import com.selmeno.themovieapp.common.beans.Image;

import java.util.List;

public class ImagesAdapter extends RecyclerView.Adapter<ImagesAdapter.ImageItemHolder> {
    private List<Image> images;
    private OnImageClickListener listener;

    public ImagesAdapter(OnImageClickListener listener) {
        this.listener = listener;
    }

    private void onItemClick(Image image, ImageItemHolder holder, View view) {
        this.listener.onImageClick(image, holder.image);
    }

    @Override
    public void onBindViewHolder(ImageItemHolder holder, int position) {
        Image image = images.get(position);
        // Width follows the aspect ratio on a fixed base of 200 dp: an aspectRatio of 0.5 gives
        // 100 dp, which DimenUtils.dpToPx turns into pixels.
        holder.image.getLayoutParams().width = (int) DimenUtils.dpToPx(200 * image.aspectRatio);
        ImageLoader.with(holder.itemView)
                .load(Uri.parse("https://image.tmdb.org/t/p/h632" + image.filePath))
                .placeholder(R.drawable.ic_noimage)
                .into(holder.image);
        // The name is unique per image id, so a shared-element transition can find this view after
        // the click.
        holder.image.setTransitionName("person_image_" + image.id);
        holder.itemView.setOnClickListener((v) -> onItemClick(image, holder, v));
    }

    @Override
    public ImageItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View item = inflater.inflate(R.layout.item_image, parent, false);
        return new ImageItemHolder(item);
    }

    void setImages(List<Image> images) {
        this.images = images;
        // Redraws every row, since no diff is computed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Zero before setImages is first called, while images is still null.
        return images == null ? 0 : images.size();
    }

    static class ImageItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        ImageView image;

        ImageItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnImageClickListener {
        void onImageClick(Image image, View imageView);
    }
}
