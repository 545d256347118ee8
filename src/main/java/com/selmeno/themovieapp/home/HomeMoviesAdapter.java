/*
 * Feeds the home grid from one flat list in which every section takes five consecutive rows: a
 * HomeSection header followed by four movies, while a String in the list is an error row.
 * getItemViewType picks a row kind from the object's class and, for movies, from the position
 * within the group. onCreateViewHolder inflates a layout for that kind, and onBindViewHolder fills
 * it and reports clicks to the ItemClickListener. HomeFragment's span sizes and
 * GridSpacingDecoration depend on the same five-row grouping.
 */
package com.selmeno.themovieapp.home;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.selmeno.themovieapp.R;
import com.selmeno.themovieapp.common.beans.HomeSection;
import com.selmeno.themovieapp.common.beans.Movie;
import com.selmeno.themovieapp.common.ImageLoader;
import com.selmeno.themovieapp.common.views.ErrorViewHolder;
import com.selmeno.themovieapp.common.views.GradientTransformation;

import java.util.ArrayList;
import java.util.List;

public class HomeMoviesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null until the first call to addItems or showMessage, and getItemCount reports 0 in that
     * state. Holds HomeSection, Movie and String objects.
     */
    private List<Object> items;
    private ItemClickListener listener;

    /**
     * Built once: a center crop followed by the gradient overlay, used for every image load except
     * posters in layouts without a name view.
     */
    private final RequestOptions requestOptions;
    private ErrorViewHolder.RetryListener errorListener;

    interface ItemClickListener {
        void onMovieClick(Movie movie, View backdrop);

        void onSectionClick(int index);
    }

    static class SectionViewHolder extends RecyclerView.ViewHolder {

        TextView title;

        SectionViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView;
        }
    }

    static class MovieItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.thumbnail)
        ImageView thumbnail;

        @BindView(R.id.btn_view_all)
        Button viewAll;

        @BindView(R.id.btn_background)
        View btnBackground;

        @BindView(R.id.name)
        TextView name;

        MovieItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * When false, the first movie of each group is bound as a wide backdrop with its title; when
     * true, it is bound like the other posters.
     */
    private boolean landscape;

    HomeMoviesAdapter(ItemClickListener listener, ErrorViewHolder.RetryListener errorListener, boolean landscape) {
        this.listener = listener;
        this.errorListener = errorListener;
        this.landscape = landscape;

        requestOptions = new RequestOptions()
                .transform(new CenterCrop(), new GradientTransformation());
    }

    /**
     * Merges one batch into the list. If its first element, normally the section header, is
     * already present by equals, the batch overwrites the rows from that index on. For example, a
     * header found at index 5 with a five-item batch rewrites indices 5 to 9 and notifies them as
     * changed, so those rows must already exist. Otherwise the batch is appended and the new range
     * is notified as inserted.
     */
    void addItems(ArrayList<Object> items) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        if (items.isEmpty()) {
            return;
        }
        // A lone error row stays until the retry reloads; sections after it would break the grouping.
        if (this.items.size() == 1 && this.items.get(0) instanceof String) {
            return;
        }
        int count = items.size();
        if (this.items.contains(items.get(0))) {
            int firstIndex = this.items.indexOf(items.get(0));
            for (int i = 0; i < count; i++) {
                this.items.set(i + firstIndex, items.get(i));
            }
            notifyItemRangeChanged(firstIndex, count);
        } else {
            this.items.addAll(items);
            notifyItemRangeInserted(this.items.size() - count, count);
        }
    }

    /**
     * Does nothing before the first load, while the list is still null.
     */
    public void clearItems() {
        if (items != null) {
            items.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Row kinds are 0 for a section header and 99 for an error message. A movie's kind depends on
     * position % 5: remainder 1 gives kind 1 (the first movie, in the backdrop slot), remainder 4
     * gives kind 3 (the last movie, which carries the view-all button), and remainders 2 and 3
     * give kind 2. Position 9, for instance, is 9 % 5 = 4, so it is kind 3.
     */
    @Override
    public int getItemViewType(int position) {
        int viewType = 0;

        if (items.get(position) instanceof HomeSection) {
            viewType = 0;
        } else if (items.get(position) instanceof String) {
            viewType = 99;
        } else {
            switch (position % 5) {
                case 1:
                    viewType = 1;
                    break;
                case 4:
                    viewType = 3;
                    break;
                default:
                    viewType = 2;
                    break;
            }
        }
        return viewType;
    }

    /**
     * Drops every row and shows only the message, as a kind 99 row, until the list is cleared.
     */
    public void showMessage(String message) {
        if (items == null) {
            items = new ArrayList<>();
        }
        items.clear();
        items.add(message);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ErrorViewHolder) {
            ((ErrorViewHolder) holder).error.setText(items.get(position).toString());
        }

        if (holder instanceof SectionViewHolder) {
            HomeSection section = (HomeSection) items.get(position);
            bindSection(((SectionViewHolder) holder), section);
        }

        // The portrait backdrop case is checked first, and every other movie row goes to
        // bindPoster. The last movie of a group reads its section from four rows back, which is
        // the group's header; for example, position 9 uses the header at 5.
        if (holder instanceof MovieItemHolder && position % 5 == 1 && !landscape) {
            bindMovie(((MovieItemHolder) holder), (Movie) items.get(position));
        } else if (holder instanceof MovieItemHolder) {
            boolean showHeader = position % 5 == 4;
            HomeSection section = null;
            if (showHeader) {
                section = (HomeSection) items.get(position - 4);
            }
            bindPoster(((MovieItemHolder) holder), (Movie) items.get(position), showHeader, section);
        }
    }

    private void bindSection(SectionViewHolder holder, HomeSection section) {
        holder.title.setText(section.name);
        holder.itemView.setOnClickListener((v) -> onSectionClicked(section, v));
    }

    /**
     * The thumbnail gets a transition name unique to the movie id, and on click the thumbnail, not
     * the whole item, is passed on as the shared view.
     */
    private void bindMovie(MovieItemHolder holder, Movie movie) {
        ImageLoader.with(holder.itemView)
                .load(Uri.parse("https://image.tmdb.org/t/p/w780" + movie.backdropPath))
                .placeholder(R.drawable.no_backdrop)
                .apply(requestOptions)
                .into(holder.thumbnail);
        holder.name.setText(movie.title);

        holder.thumbnail.setTransitionName("movie_backdrop_" + movie.id);
        holder.itemView.setOnClickListener((v) -> onMovieBackdropClicked(movie, holder, v));
    }


    /**
     * The poster loads in one of three ways: the view-all slot and layouts with a title view use
     * requestOptions, while layouts without a name view get a plain center crop. Because holders
     * are recycled, the view-all button and its background are hidden again on rows that don't
     * show them, when the layout has those views.
     */
    private void bindPoster(MovieItemHolder holder, Movie movie, boolean showAll, HomeSection section) {
        if (showAll) {
            ImageLoader.with(holder.itemView)
                    .load(Uri.parse("https://image.tmdb.org/t/p/w342" + movie.posterPath))
                    .placeholder(R.drawable.poster)
                    .apply(requestOptions)
                    .into(holder.thumbnail);
        } else {
            if (holder.name != null) {
                holder.name.setText(movie.title);
                ImageLoader.with(holder.itemView)
                        .load(Uri.parse("https://image.tmdb.org/t/p/w342" + movie.posterPath))
                        .placeholder(R.drawable.poster)
                        .apply(requestOptions)
                        .into(holder.thumbnail);
            } else {
                ImageLoader.with(holder.itemView)
                        .load(Uri.parse("https://image.tmdb.org/t/p/w342" + movie.posterPath))
                        .placeholder(R.drawable.poster)
                        .centerCrop()
                        .into(holder.thumbnail);
            }
        }

        holder.thumbnail.setTransitionName("movie_poster_" + movie.id);
        if (showAll) {
            holder.btnBackground.setVisibility(View.VISIBLE);
            holder.viewAll.setVisibility(View.VISIBLE);
            holder.viewAll.setOnClickListener((v) -> onViewAllClicked(section, v));
        } else if (holder.btnBackground != null && holder.viewAll != null) {
            holder.btnBackground.setVisibility(View.GONE);
            holder.viewAll.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener((v) -> onMoviePosterClicked(movie, holder, v));
    }

    private void onSectionClicked(HomeSection section, View v) {
        listener.onSectionClick(section.id);
    }

    private void onMovieBackdropClicked(Movie movie, MovieItemHolder holder, View v) {
        listener.onMovieClick(movie, holder.thumbnail);
    }

    private void onViewAllClicked(HomeSection section, View v) {
        listener.onSectionClick(section.id);
    }

    private void onMoviePosterClicked(Movie movie, MovieItemHolder holder, View v) {
        listener.onMovieClick(movie, holder.thumbnail);
    }

    /**
     * isTablet comes from a boolean resource. Kind 1 uses the backdrop layout on tablets or in
     * portrait, and item_movie on landscape phones. Kind 3 always uses item_movie, and kind 99
     * uses the error layout wired to the retry listener. Kind 2 takes the default branch: the
     * backdrop layout on tablets, item_movie otherwise.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;

        boolean isTablet = parent.getContext().getResources().getBoolean(R.bool.isTablet);
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case 0:
                View sectionView = inflater.inflate(R.layout.view_home_section,
                        parent, false);
                viewHolder = new SectionViewHolder(sectionView);
                break;
            case 1:
                boolean backdrop = isTablet || !landscape;
                View backdropHeader = inflater.inflate(backdrop ? R.layout.view_custom_backdrop : R.layout.item_movie,
                        parent, false);
                viewHolder = new MovieItemHolder(backdropHeader);
                break;
            case 3:
                View viewAllItemView = inflater.inflate(R.layout.item_movie,
                        parent, false);
                viewHolder = new MovieItemHolder(viewAllItemView);
                break;
            case 99:
                View errorView = inflater.inflate(R.layout.item_error,
                        parent, false);
                viewHolder = new ErrorViewHolder(errorView, errorListener);
                break;
            default:
                View movieItemView = inflater.inflate(isTablet ? R.layout.view_custom_backdrop : R.layout.item_movie,
                        parent, false);
                viewHolder = new MovieItemHolder(movieItemView);
        }

        return viewHolder;
    }
}
