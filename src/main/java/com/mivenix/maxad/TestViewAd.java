/*
 * Debug panel with two buttons that show and destroy the native banner through its static calls.
 */
package com.mivenix.maxad;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ralrivik.solitaire.maxad.R;
import com.unity3d.player.NativeADBanner;

/**
 * 测试用 view
 */
public class TestViewAd extends LinearLayout {
    public TestViewAd(Context context) {
        super(context);
        // Only this constructor inflates the panel. The attribute-set constructors leave it empty.
        init();
    }

    public TestViewAd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TestViewAd(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void init() {
        // The layout is inflated with this view as root, so it is attached here and view is this
        // panel itself.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_test_ad, this);
        if (null != view) {
            view.findViewById(R.id.btn_1).setOnClickListener(v -> {
                NativeADBanner.ShowAD();
            });

            view.findViewById(R.id.btn_2).setOnClickListener(v -> {
                NativeADBanner.DestroyAD();
            });
        }

    }
}
