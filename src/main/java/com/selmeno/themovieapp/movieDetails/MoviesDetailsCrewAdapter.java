/*
 * Feeds a RecyclerView with one text-only row per crew member. setCrewMembers replaces the list
 * and redraws all rows, and the count stays 0 while no list is set. Each bound row shows the name
 * and job and tags the name view with a transition name. A click passes the member and that name
 * view to the listener given at construction.
 */
package com.selmeno.themovieapp.movieDetails;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selmeno.themovieapp.R;
import com.selmeno.themovieapp.common.beans.CrewMember;

import java.util.List;

public class MoviesDetailsCrewAdapter extends RecyclerView.Adapter<MoviesDetailsCrewAdapter.CrewItemHolder> {

    /**
     * This field is null until setCrewMembers runs, and getItemCount returns 0 in that case.
     */
    private List<CrewMember> crewMembers;
    private OnCrewItemClickListener clickListener;

    MoviesDetailsCrewAdapter(OnCrewItemClickListener clickListener){
        this.clickListener = clickListener;
    }

    @Override
    public CrewItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_crew, parent, false);
        return new CrewItemHolder(view);
    }

    @Override
    public void onBindViewHolder(CrewItemHolder holder, int position) {

        CrewMember crewMember = crewMembers.get(position);

        holder.name.setText(crewMember.name);
        holder.job.setText(crewMember.job);
        // The name view, not an image, carries the transition here, so crew member Ana gets
        // person_name_Ana.
        holder.name.setTransitionName("person_name_" + crewMember.name);
        // The listener is rebound on each bind so a recycled holder reports the member it now
        // shows.
        holder.itemView.setOnClickListener(v -> {
            onCrewItemClicked(crewMember, holder, v);
        });

    }

    private void onCrewItemClicked(CrewMember crewMember, MoviesDetailsCrewAdapter.CrewItemHolder holder, View v){
        clickListener.onCrewItemClick(crewMember, holder.name);
    }

    void setCrewMembers(List<CrewMember> crewMembers) {
        this.crewMembers = crewMembers;
        // Every row is redrawn, even if only part of the list changed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return crewMembers == null ? 0 : crewMembers.size();
    }

    interface OnCrewItemClickListener {
        void onCrewItemClick(CrewMember crewMember, View transitionView);
    }

    static
    class CrewItemHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_person_name)
        TextView name;
        @BindView(R.id.caption_job)
        TextView job;
        
        CrewItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
