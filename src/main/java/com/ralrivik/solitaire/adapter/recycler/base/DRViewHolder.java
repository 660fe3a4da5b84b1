/*
 * ViewHolder whose item root also serves as the convert view that delegates bind into.
 * createViewHolder builds one from a layout id, and getConvertView hands that same root back for
 * findViewById lookups.
 */
package com.ralrivik.solitaire.adapter.recycler.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class DRViewHolder extends RecyclerView.ViewHolder {
    private View mConvertView;

    public DRViewHolder(View itemView) {
        super(itemView);
        mConvertView = itemView;
    }

    /**
     * Inflates the item layout with the parent's layout params, not attached to it.
     */
    public static DRViewHolder createViewHolder(Context context, ViewGroup parent, int layoutId) {
        // Passing parent with false gives the view the parent's layout params without adding it to
        // the parent; RecyclerView attaches item views itself.
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new DRViewHolder(itemView);
    }

    public View getConvertView() {
        return mConvertView;
    }
}
