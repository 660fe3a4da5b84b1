/*
 * Bridges ObservableArrayList changes to RecyclerView.Adapter notifications, and each callback
 * forwards its start and count unchanged. With auto change off, changes are dropped rather than
 * queued, so the owner must notify the adapter itself, for example with notifyDataSetChanged.
 */
package com.ralrivik.solitaire.adapter.recycler.list;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Refreshes the adapter's items as its ObservableArrayList changes, while auto change is on.
 */
public class DynamicChangeCallback implements ObservableArrayList.OnListChangedCallback {
    private RecyclerView.Adapter mAdapter;
    /**
     * Starts on, so a new adapter follows its list at once.
     */
    private boolean isAutoChage = true;

    public DynamicChangeCallback(RecyclerView.Adapter adapter) {
        mAdapter = adapter;
    }

    public void setAutoChage(boolean autoChage) {
        isAutoChage = autoChage;
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        if (isAutoChage) mAdapter.notifyItemRangeChanged(positionStart, itemCount);
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        if (isAutoChage) mAdapter.notifyItemRangeInserted(positionStart, itemCount);
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        if (isAutoChage) mAdapter.notifyItemRangeRemoved(positionStart, itemCount);
    }
}
