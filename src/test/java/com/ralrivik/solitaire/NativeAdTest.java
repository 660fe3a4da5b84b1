package com.ralrivik.solitaire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralrivik.solitaire.maxad.R;
import com.unity3d.player.NativeADLeft;
import com.unity3d.player.NativeADRight;

import org.junit.Test;

public class NativeAdTest extends AppTestBase {

    @Test
    public void rightAndLeftNativeAdsShowRenderedInTheirContainersAndGoOnDestroy() throws Exception {
        start(6);
        ViewGroup right = activity.findViewById(R.id.native_ad_container_right);
        ViewGroup left = activity.findViewById(R.id.native_ad_container_left);
        View close = activity.findViewById(R.id.image_view_close_right);
        NativeADRight.ShowAD();
        waitSeconds(0);
        assertEquals(1, right.getChildCount());
        assertEquals("Stand-in ad", ((TextView) right.getChildAt(0).findViewById(R.id.title_text_view)).getText().toString());
        assertEquals(View.VISIBLE, close.getVisibility());
        // A second show puts the new ad in place of the one shown.
        NativeADRight.ShowAD();
        waitSeconds(0);
        assertEquals(1, right.getChildCount());
        NativeADRight.DestroyAD();
        assertEquals(0, right.getChildCount());
        assertEquals(View.GONE, close.getVisibility());

        NativeADLeft.ShowAD();
        waitSeconds(0);
        assertEquals(1, left.getChildCount());
        assertEquals(0, right.getChildCount());
        // The close button removes the ad that it was shown with.
        close.performClick();
        assertEquals(0, left.getChildCount());
        NativeADLeft.ShowAD();
        waitSeconds(0);
        NativeADLeft.DestroyAD();
        assertEquals(0, left.getChildCount());
        // Only the left container is emptied: the banner's frame stays in the overlay.
        assertNotNull(activity.findViewById(R.id.frame_layout_banner));
        // The used view is replaced by a new load, so the ad shows again.
        NativeADRight.ShowAD();
        waitSeconds(0);
        assertEquals(1, right.getChildCount());
    }
}
