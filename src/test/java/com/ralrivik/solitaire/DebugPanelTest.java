/*
 * Checks the debug panel that TestTB adds to the activity. The panel is the decor view's last
 * child and holds layout_test's own button plus one test view each from the ad and GMS modules.
 * The ad view's buttons show and hide the banner. The GMS view's buttons throw, send a message to
 * Unity's OnThrowExceptionFromJava, or start Google sign-in. The panel's own button hides the
 * panel.
 */
package com.ralrivik.solitaire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import com.mivenix.maxad.TestViewAd;
import com.symenia.game.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.util.List;

public class DebugPanelTest extends AppTestBase {

    @Test
    public void panelHoldsEachModuleTestViewWhoseButtonsWork() throws Exception {
        start(6);
        new TestTB(activity);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // TestTB adds the panel last, so it is the decor view's last child.
        ViewGroup panel = (ViewGroup) decor.getChildAt(decor.getChildCount() - 1);
        // layout_test's own button, then one test view from each module (ad, GMS).
        assertEquals(3, panel.getChildCount());
        // The test does not rely on the order of the two module views: if the ad view is at 1, the
        // GMS view is at 3 - 1 = 2, and the reverse holds too.
        int adAt = panel.getChildAt(1) instanceof TestViewAd ? 1 : 2;
        View ad = panel.getChildAt(adAt);
        View gms = panel.getChildAt(3 - adAt);
        assertTrue(ad instanceof TestViewAd);

        ViewGroup banner = activity.findViewById(R.id.frame_layout_banner);
        // The banner frame stays empty until btn_1 is tapped.
        assertEquals(0, banner.getChildCount());
        ad.findViewById(R.id.btn_1).performClick();
        waitSeconds(0);
        assertEquals(View.VISIBLE, banner.getChildAt(0).getVisibility());
        ad.findViewById(R.id.btn_2).performClick();
        waitSeconds(0);
        assertEquals(View.INVISIBLE, banner.getChildAt(0).getVisibility());

        // The exception comes straight out of performClick, carrying the message set in the GMS
        // view.
        NullPointerException crash = assertThrows(NullPointerException.class,
                () -> gms.findViewById(R.id.btn).performClick());
        assertEquals("测试异常", crash.getMessage());
        gms.findViewById(R.id.btn_1).performClick();
        // btn_1 sends one OnThrowExceptionFromJava message with empty text to Unity.
        assertEquals(List.of(""), unity("OnThrowExceptionFromJava"));
        // Nothing has been started yet, so the next started activity can come only from btn_2.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        gms.findViewById(R.id.btn_2).performClick();
        IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(signIn);
        // btn_2 starts the sign-in account chooser for a result.
        assertEquals("com.google.android.gms.auth.api.signin.AccountChooser",
                signIn.intent.getComponent().getClassName());

        // The panel's own btn sets the panel to GONE.
        panel.findViewById(R.id.btn).performClick();
        assertEquals(View.GONE, panel.getVisibility());
    }
}
