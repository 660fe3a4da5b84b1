/*
 * Dialog built from layout_dialog_comment, with setOutCancel(false) applied when it is
 * constructed. Its btn_exit button forwards the click to the item listener.
 */
package com.tb.dialog;

import android.view.View;

import com.ralrivik.solitaire.base.R;
import com.tb.dialog.base.BaseFragmentDialog;
import com.tb.dialog.base.DialogViewHolder;

/**
 * 退出游戏dialog
 */
public class TBDialog extends BaseFragmentDialog {

    public TBDialog() {
        setOutCancel(false);
    }

    @Override
    public int setUpLayoutId() {
        return R.layout.layout_dialog_comment;
    }

    @Override
    public void convertView(DialogViewHolder holder, final BaseFragmentDialog dialog) {
        holder.getView(R.id.btn_exit).setOnClickListener(v -> {
            // Without a listener, the button does nothing. With one, it gets null data and
            // position 0.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, null, 0);
            }
        });
    }
}
