/*
 * Tracks paged loading from scroll events: onScrolled learns that a requested page has arrived
 * when the adapter's item count rises above previousTotal. It then calls onLoadMore for the next
 * page once the last visible item is within VISIBLE_THRESHOLD of the end. The loading flag keeps a
 * single request in flight, and reset, setCurrentPage and pageFailed adjust the same counters from
 * outside.
 */
package com.selmeno.themovieapp.common.views;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page when the list is scrolled near its end. Pages are zero-based and page 0
 * is the one first shown, so the first load reports page 1.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    // Items left below the last visible one when the next page is asked for.
    private static final int VISIBLE_THRESHOLD = 5;

    private final GridLayoutManager layoutManager;
    private int currentPage = 0;
    private int previousTotal = 0;
    /**
     * Starting true means the first items seen are recorded as the page already shown, not taken
     * as a reason to load.
     */
    private boolean loading = true;

    public EndlessScrollListener(GridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        // Only a scroll towards the end loads more, not a layout pass or a short message row.
        if (dy <= 0) {
            return;
        }
        int total = layoutManager.getItemCount();
        // The list was replaced by a shorter one, e.g. a message row.
        if (total < previousTotal) {
            reset();
        }
        // A page is in once the item count grows.
        if (loading && total > previousTotal) {
            loading = false;
            previousTotal = total;
        }
        // E.g. with 20 items and item 15 last visible, 15 + 5 >= 20, so page currentPage + 1 is
        // asked for.
        if (!loading && layoutManager.findLastVisibleItemPosition() + VISIBLE_THRESHOLD >= total) {
            currentPage++;
            loading = true;
            onLoadMore(currentPage, total, view);
        }
    }

    public void reset() {
        currentPage = 0;
        previousTotal = 0;
        loading = true;
    }

    /**
     * page is the last page loaded; the next load asks for the one after it.
     */
    public void setCurrentPage(int page) {
        currentPage = page;
    }

    /**
     * The page last asked for failed and added no items: the next scroll to the end asks again.
     */
    public void pageFailed() {
        // Stepping back one page makes the retry report the same page number again.
        currentPage--;
        loading = false;
    }

    public abstract void onLoadMore(int page, int totalItemsCount, RecyclerView view);
}
