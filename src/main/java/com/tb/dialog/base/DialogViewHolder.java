/*
 * Wraps an inflated dialog root and caches findViewById lookups by id, so repeated binding calls
 * in convertView search the view tree once per found view. The setters are shortcuts that fetch a
 * view and set one property.
 */
package com.tb.dialog.base;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

public class DialogViewHolder {
    private View convertView;
    private SparseArray<View> views;

    private DialogViewHolder(View convertView) {
        this.convertView = convertView;
        views = new SparseArray<>();
    }

    public static DialogViewHolder create(View view) {
        return new DialogViewHolder(view);
    }

    /**
     * A null lookup is stored too, but SparseArray.get returns null for it, so a missing id is
     * searched again on each call. The cast is unchecked: asking for the wrong view type fails
     * with ClassCastException at the caller's assignment, as in setText.
     */
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public void setBackgroundColor(int viewId, int backgroundColor) {
        getView(viewId).setBackgroundColor(backgroundColor);
    }

    public void setBackgroundResource(int viewId, int backgroundRes) {
        getView(viewId).setBackgroundResource(backgroundRes);
    }

    public void setOnClickListener(int viewId, View.OnClickListener clickListener) {
        getView(viewId).setOnClickListener(clickListener);
    }

    public void setText(int viewId, String text) {
        TextView textView = getView(viewId);
        textView.setText(text);
    }

    public void setTextColor(int viewID, int textColor) {
        TextView textView = getView(viewID);
        textView.setTextColor(textColor);
    }

}
