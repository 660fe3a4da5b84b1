/*
 * Callback for a click on a list item, with the item's data and position.
 */
package com.ralrivik.solitaire.listener;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, Object data, int position);
}
