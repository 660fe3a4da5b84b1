/*
 * Share dialog on BaseFragmentDialog that uses the dialog_share layout. It keeps a title string to
 * show in a text view, and its click handler filters out double clicks but handles no view IDs.
 */
package com.tb.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.ralrivik.solitaire.util.DoubleClickUtil;
import com.symenia.game.R;
import com.tb.dialog.base.BaseFragmentDialog;
import com.tb.dialog.base.DialogViewHolder;

/**
 * 分享弹出框
 */
public class ShareAllDialog extends BaseFragmentDialog implements View.OnClickListener {

    private String mTitle;
    private TextView mTextViewTitle;

    public ShareAllDialog() {

    }

    @Override
    public int setUpLayoutId() {
        return R.layout.dialog_share;
    }

    @Override
    public void convertView(DialogViewHolder holder, final BaseFragmentDialog dialog) {
        setTitleText();
    }

    /**
     * Stores the title and calls setTitleText at once. convertView calls it again, so the stored
     * title is tried whether setTitle comes before or after the view is built.
     */
    public void setTitle(String title) {
        mTitle = title;
        setTitleText();
    }

    private void setTitleText() {
        // The title is applied only when the text view exists and the title is non-empty. A null
        // or empty title leaves the text unchanged.
        if (mTextViewTitle != null && !TextUtils.isEmpty(mTitle)) {
            mTextViewTitle.setText(mTitle);
        }
    }
    private boolean isDestroyHint;

    @Override
    public BaseFragmentDialog show(FragmentManager manager) {
        // The flag is cleared on every show, before the base class shows the dialog.
        isDestroyHint = false;
        return super.show(manager);
    }

    @Override
    public void onClick(View v) {
        // A click that doubleClick reports as a repeat is dropped.
        if (DoubleClickUtil.doubleClick()) {
            return;
        }
        switch (v.getId()) {
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
