/*
 * Lookup from view type to ItemViewDelegate, kept in a SparseArray. addDelegate returns this so
 * registrations can chain, and a second delegate for the same view type replaces the first.
 */
package com.ralrivik.solitaire.adapter.recycler.base;

import android.util.SparseArray;

import java.util.List;

/**
 * The item types of an adapter, by view type.
 */
public class ItemViewDelegateManager<T> {
    private SparseArray<ItemViewDelegate<T>> mDelegates = new SparseArray<>();

    public ItemViewDelegateManager<T> addDelegate(int viewType, ItemViewDelegate<T> delegate) {
        mDelegates.put(viewType, delegate);
        return this;
    }

    public ItemViewDelegate<T> getItemViewDelegate(int viewType) {
        return mDelegates.get(viewType);
    }

    public void convert(int viewType, DRViewHolder holder, T item, int position, List<Object> payloads) {
        // An unregistered view type yields null from the SparseArray, so this call throws
        // NullPointerException.
        mDelegates.get(viewType).convert(holder, item, position, payloads);
    }
}
