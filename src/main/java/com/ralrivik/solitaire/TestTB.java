/*
 * Inflates a test layout and appends it on top of the activity's decor view. Tapping its button
 * hides the overlay, and the overlay is also registered with TBActivityManager.
 */
package com.ralrivik.solitaire;

import android.view.View;
import android.view.ViewGroup;

import com.ralrivik.solitaire.base.TBActivityManager;
import com.symenia.game.R;

public class TestTB {

    private static final String TAG = "TestTB";
    private MainActivity mActivity;

    public TestTB(MainActivity activity) {
        mActivity = activity;
        init();
    }

    protected void init() {
        // With a null parent, the root layout's layout_* attributes are ignored, and addView gives
        // it default parameters.
        ViewGroup view = (ViewGroup) mActivity.getLayoutInflater().inflate(R.layout.layout_test, null);
        View rootView = mActivity.getWindow().getDecorView();
        // Inserting at index getChildCount places the overlay after all existing children, so it
        // draws above them.
        if (rootView instanceof ViewGroup) {
            ((ViewGroup) rootView).addView(view, ((ViewGroup) rootView).getChildCount());
        }
        view.findViewById(R.id.btn).setOnClickListener(v -> view.setVisibility(View.GONE));
        TBActivityManager.getInstance().addTestView(view);
    }


}
