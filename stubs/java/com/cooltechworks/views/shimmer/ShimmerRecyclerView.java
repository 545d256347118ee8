/*
 * Stand-in for the ShimmerRecyclerView library (com.cooltechworks.views.shimmer), which the registry does not serve:
 * a RecyclerView that, while loading, shows placeholder rows of a demo layout, then its real adapter and layout
 * manager again. Only the members the app calls.
 */
package com.cooltechworks.views.shimmer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ShimmerRecyclerView extends RecyclerView {

    public enum LayoutMangerType {
        LINEAR_VERTICAL, GRID
    }

    private Adapter actualAdapter;
    private LayoutManager actualLayoutManager;
    private boolean shimmerShown;
    private int demoLayoutReference;
    private int demoChildCount = 10;
    private int gridChildCount = 2;
    private LayoutMangerType demoLayoutManagerType = LayoutMangerType.LINEAR_VERTICAL;

    public ShimmerRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDemoLayoutReference(int layoutReference) {
        demoLayoutReference = layoutReference;
    }

    public void setDemoChildCount(int count) {
        demoChildCount = count;
    }

    public void setGridChildCount(int count) {
        gridChildCount = count;
    }

    public void setDemoLayoutManager(LayoutMangerType type) {
        demoLayoutManagerType = type;
    }

    public void showShimmerAdapter() {
        if (!shimmerShown) {
            actualAdapter = getAdapter();
            actualLayoutManager = getLayoutManager();
            shimmerShown = true;
        }
        super.setLayoutManager(demoLayoutManagerType == LayoutMangerType.GRID
                ? new GridLayoutManager(getContext(), gridChildCount)
                : new LinearLayoutManager(getContext()));
        super.setAdapter(new DemoAdapter());
    }

    public void hideShimmerAdapter() {
        if (!shimmerShown) {
            return;
        }
        shimmerShown = false;
        super.setLayoutManager(actualLayoutManager);
        super.setAdapter(actualAdapter);
    }

    // While the placeholders show, the real adapter and layout manager are kept until hideShimmerAdapter.
    @Override
    public void setAdapter(Adapter adapter) {
        if (shimmerShown) {
            actualAdapter = adapter;
        } else {
            super.setAdapter(adapter);
        }
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        if (shimmerShown) {
            actualLayoutManager = layout;
        } else {
            super.setLayoutManager(layout);
        }
    }

    /**
     * Rows are bound to nothing and stay still, with no moving shimmer effect, unlike the library,
     * whose placeholders play a shimmer animation.
     */
    private class DemoAdapter extends Adapter<ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            if (demoLayoutReference != 0) {
                view = LayoutInflater.from(parent.getContext()).inflate(demoLayoutReference, parent, false);
            } else {
                // no demo layout: a plain grey block
                view = new View(parent.getContext());
                float density = getResources().getDisplayMetrics().density;
                LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, (int) (120 * density));
                params.setMargins(0, 0, 0, (int) (8 * density));
                view.setLayoutParams(params);
                view.setBackgroundColor(0xFFE0E0E0);
            }
            return new ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return demoChildCount;
        }
    }
}
