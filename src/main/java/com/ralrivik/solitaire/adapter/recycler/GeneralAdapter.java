/*
 * Adapter for lists with a single layout. It registers itself as the delegate for view type 0, so
 * subclasses supply the binding through the ItemViewDelegate methods. Removal by position wraps
 * through getCurrentPosition, and removal by value uses list equality. Both edit the list returned
 * by getDatas.
 */
package com.ralrivik.solitaire.adapter.recycler;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.LogUtils;
import com.ralrivik.solitaire.adapter.recycler.base.ItemViewDelegate;

/**
 * 描述：  对MultiItemTypeAdapter的的扩展
 */

public abstract class GeneralAdapter<T> extends MultiItemTypeAdapter<T> implements ItemViewDelegate<T> {

    private int mLayoutId;

    public GeneralAdapter(Context context, int layoutId) {
        super(context);
        this.mLayoutId = layoutId;
        addItemViewDelegate(0, this);
    }

    @Override
    public int getItemViewLayoutId() {
        return mLayoutId;
    }

    /**
     * Compares the raw position without wrapping, so with 5 items position 4 is last but position
     * 9 is not.
     */
    protected boolean isLastPosition(int position) {
        return getDatas() != null && getDatas().size() - 1 == position;
    }

    private static final String TAG = "GeneralAdapter";

    /**
     * 根据position根除某个item
     *
     * @param position
     */
    public void removed(int position) {
        LogUtils.i(TAG, "removed: " + position);
        // getBean returns null for an empty list or a null item. Otherwise the wrapped index is
        // removed, e.g. position 7 with 5 items removes index 2.
        if (getBean(position) != null) {
            getDatas().remove(getCurrentPosition(position));
        }
    }

    public void removed(T data) {
        LogUtils.i(TAG, "removed: " + data);
        if (data != null) {
            // Removes only the first element equal to data.
            getDatas().remove(data);
        }
    }

    /**
     * The view must already have layout params. The floats are truncated toward zero, so 120.9
     * becomes 120.
     */
    public void setRootViewLayoutPara(View view, float width, float height) {
        if (view != null) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.width = (int) width;
            params.height = (int) height;
            view.setLayoutParams(params);
        }
    }
}
