package com.ralrivik.solitaire.adapter.recycler.base;

import java.util.List;

/**
 * One item type of a MultiItemTypeAdapter: its layout and how an item is bound to it.
 */
public interface ItemViewDelegate<T> {
    int getItemViewLayoutId();

    void convert(DRViewHolder holder, T item, int position, List<Object> payloads);
}
