/*
 * Feeds a RecyclerView with one row per cast member. The list is null until setCastMembers, so the
 * count is 0 until then. Each call replaces the list and redraws every row. onCreateViewHolder
 * inflates item_cast, and the holder binds its three views. onBindViewHolder fills a row with the
 * photo, name and character, then sets a click handler that passes the member and its photo view
 * to the listener given at construction.
 */
package com.selmeno.themovieapp.movieDetails;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selmeno.themovieapp.R.drawable;
import com.selmeno.themovieapp.R.id;
import com.selmeno.themovieapp.R.layout;
import com.selmeno.themovieapp.common.ImageLoader;
import com.selmeno.themovieapp.common.beans.CastMember;

import java.util.List;

public class MoviesDetailsCastAdapter extends RecyclerView.Adapter<MoviesDetailsCastAdapter.CastItemHolder> {

    /**
     * This field is null until setCastMembers runs, and getItemCount treats null as an empty list.
     */
    private List<CastMember> castMembers;
    private OnCastItemClickListener clickListener;

    MoviesDetailsCastAdapter(OnCastItemClickListener clickListener){
        this.clickListener = clickListener;
    }

    @Override
    public MoviesDetailsCastAdapter.CastItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; parent only
        // supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(layout.item_cast, parent, false);
        return new CastItemHolder(view);
    }

    @Override
    public void onBindViewHolder(MoviesDetailsCastAdapter.CastItemHolder holder, int position) {

        CastMember castMember = castMembers.get(position);

        // The photo URL is a fixed base followed by the member's profilePath, and the image is
        // center-cropped into the profile view.
        ImageLoader.with(holder.itemView)
                .load(Uri.parse("https://image.tmdb.org/t/p/h632" + castMember.profilePath))
                .placeholder(drawable.splash_icon_mod)
                .centerCrop()
                .into(holder.profile);

        holder.name.setText(castMember.name);
        holder.character.setText(castMember.character);

        // The transition name is keyed by the member's name, so a member called Ana gets
        // person_profile_Ana, and the next screen can match the photo as a shared element.
        holder.profile.setTransitionName("person_profile_" + castMember.name);

        // The listener is reset on every bind and its lambda captures this position's member, so a
        // recycled holder reports the member it currently shows.
        holder.itemView.setOnClickListener(v -> {
            onCastItemClicked(castMember, holder, v);
        });

    }

    private void onCastItemClicked(CastMember castMember, MoviesDetailsCastAdapter.CastItemHolder holder, View v){
        // The profile image is passed as transitionView, the view carrying the transition name set
        // during binding.
        clickListener.onCastItemClick(castMember, holder.profile);
    }

    void setCastMembers(List<CastMember> castMembers) {
        this.castMembers = castMembers;
        // notifyDataSetChanged redraws all rows, with no diffing of old and new lists.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return castMembers == null ? 0 : castMembers.size();
    }

    interface OnCastItemClickListener{

        void onCastItemClick(CastMember castMember, View transitionView);

    }
    
    /**
     * Because the holder is static, it keeps no reference to the adapter.
     */
    static
    class CastItemHolder extends RecyclerView.ViewHolder{
        @BindView(id.iv_person_photo)
        ImageView profile;
        @BindView(id.tv_person_name)
        TextView name;
        @BindView(id.caption_character)
        TextView character;
        
        CastItemHolder(View itemView) {
            super(itemView);
            // bind fills the three @BindView fields from itemView, throwing if any id is missing
            // from item_cast.
            ButterKnife.bind(this, itemView);
        }
    }
}
