/*
 * Checks the banner's show and hide paths after start. ShowAD puts one visible MaxAdView into
 * frame_layout_banner along with a visible close button. Tapping close, calling closeAd and
 * calling DestroyAD each leave the banner INVISIBLE, and a later ShowAD makes the same view
 * visible again.
 */
package com.ralrivik.solitaire;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import com.applovin.mediation.ads.MaxAdView;
import com.ralrivik.solitaire.maxad.R;
import com.unity3d.player.NativeADBanner;

import org.junit.Test;

public class BannerTest extends AppTestBase {

    @Test
    public void showPutsTheBannerInItsFrameAndCloseOrDestroyHideIt() throws Exception {
        start(6);
        ViewGroup frame = activity.findViewById(R.id.frame_layout_banner);
        View close = activity.findViewById(R.id.image_view_close_banner);
        NativeADBanner.ShowAD();
        waitSeconds(0);
        assertEquals(1, frame.getChildCount());
        View banner = frame.getChildAt(0);
        assertEquals(MaxAdView.class, banner.getClass());
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(View.VISIBLE, close.getVisibility());

        // Close hides both the banner and its button as INVISIBLE but keeps the view in the frame,
        // so the banner reference stays valid.
        close.performClick();
        waitSeconds(0);
        assertEquals(View.INVISIBLE, banner.getVisibility());
        assertEquals(View.INVISIBLE, close.getVisibility());

        NativeADBanner.ShowAD();
        waitSeconds(0);
        assertEquals(View.VISIBLE, banner.getVisibility());
        NativeADBanner.closeAd();
        waitSeconds(0);
        assertEquals(View.INVISIBLE, banner.getVisibility());
        // No looper run comes between ShowAD and DestroyAD, and the banner still ends invisible.
        NativeADBanner.ShowAD();
        NativeADBanner.DestroyAD();
        waitSeconds(0);
        assertEquals(View.INVISIBLE, banner.getVisibility());
    }
}
