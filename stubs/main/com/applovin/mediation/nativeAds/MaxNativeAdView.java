/** Stand-in for AppLovin MAX's MaxNativeAdView (the real SDK is not served here): the binder's layout and its ad views. */
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class MaxNativeAdView extends FrameLayout {
    private static final String TAG = "MaxNativeAdView";

    private TextView titleTextView;
    private TextView bodyTextView;
    private TextView advertiserTextView;
    private Button callToActionButton;
    private ImageView iconImageView;
    private ViewGroup optionsContentViewGroup;
    private ViewGroup mediaContentViewGroup;

    /** Inflates the binder's layout into this view; ids that are 0 or absent give null views. */
    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        // Each view logs its creation under this tag, a line the AppLovin SDK does not write.
        Log.i(TAG, "create: layout=" + binder.layoutResourceId);
        if (binder.layoutResourceId != 0) {
            LayoutInflater.from(context).inflate(binder.layoutResourceId, this, true);
        }
        titleTextView = find(binder.titleTextViewId);
        bodyTextView = find(binder.bodyTextViewId);
        advertiserTextView = find(binder.advertiserTextViewId);
        callToActionButton = find(binder.callToActionButtonId);
        iconImageView = find(binder.iconImageViewId);
        optionsContentViewGroup = find(binder.optionsContentViewGroupId);
        mediaContentViewGroup = find(binder.mediaContentViewGroupId);
    }

    /** The plain view of a template ad: only a title. */
    MaxNativeAdView(Context context) {
        super(context);
        Log.i(TAG, "create: template");
        titleTextView = new TextView(context);
        addView(titleTextView);
    }

    private <T extends View> T find(int id) {
        return id == 0 ? null : findViewById(id);
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public TextView getBodyTextView() {
        return bodyTextView;
    }

    public TextView getAdvertiserTextView() {
        return advertiserTextView;
    }

    public Button getCallToActionButton() {
        return callToActionButton;
    }

    public ImageView getIconImageView() {
        return iconImageView;
    }

    public ViewGroup getOptionsContentViewGroup() {
        return optionsContentViewGroup;
    }

    public ViewGroup getMediaContentViewGroup() {
        return mediaContentViewGroup;
    }
}
