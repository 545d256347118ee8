/*
 * Binds the message row: the constructor looks up the error text view for the adapter to fill and
 * wires the retry button to RetryListener.onRetry, so each click calls the listener given at
 * construction.
 */
package com.selmeno.themovieapp.common.views;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmeno.themovieapp.R;

/**
 * A message row (R.layout.item_error) whose retry button calls the listener.
 */
public class ErrorViewHolder extends RecyclerView.ViewHolder {

    public TextView error;

    public ErrorViewHolder(View itemView, RetryListener listener) {
        super(itemView);
        error = itemView.findViewById(R.id.error);
        itemView.findViewById(R.id.retry).setOnClickListener(v -> listener.onRetry());
    }

    public interface RetryListener {
        void onRetry();
    }
}
