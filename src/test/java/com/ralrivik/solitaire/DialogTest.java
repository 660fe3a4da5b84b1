/*
 * Robolectric tests that show the project's fragment dialogs in a bare FragmentActivity and check
 * how taps on a dialog's buttons, and on the root around its panel, are handled. Each test opens
 * its dialog through show, which asserts that the dialog is on screen, and taps outside it with
 * tapOutside.
 */
package com.ralrivik.solitaire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.ralrivik.solitaire.base.R;
import com.tb.dialog.ShareAllDialog;
import com.tb.dialog.TBDialog;
import com.tb.dialog.base.BaseFragmentDialog;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

public class DialogTest extends AppTestBase {

    /**
     * This is an instance field, and JUnit makes a new test instance for each test method, so
     * every test gets its own freshly set up host activity.
     */
    private final FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    private <D extends BaseFragmentDialog> D show(D dialog) {
        dialog.show(host.getSupportFragmentManager());
        waitSeconds(0);
        assertTrue(dialog.getDialog().isShowing());
        return dialog;
    }

    /** A tap on the root around the panel (the panel itself is clickable and keeps its taps). */
    private static void tapOutside(BaseFragmentDialog dialog) {
        dialog.getView().performClick();
        waitSeconds(0);
    }

    @Test
    public void exitDialogCallsListenerFromButtonAndStaysOnTapOutside() {
        List<Integer> clicks = new ArrayList<>();
        TBDialog dialog = new TBDialog();
        // The listener records only the position argument, so the assertion below checks that the
        // exit button reports position 0.
        dialog.setOnConfirmListener((view, data, position) -> clicks.add(position));
        show(dialog);
        View exit = dialog.getView().findViewById(R.id.btn_exit);
        assertNotNull(exit);
        exit.performClick();
        assertEquals(List.of(0), clicks);
        // The panel is the root's first child, and it must be clickable: that keeps taps on the
        // panel from reaching the root's tap-outside handling.
        assertTrue(((ViewGroup) dialog.getView()).getChildAt(0).isClickable());
        assertTrue(dialog.getDialog().isShowing());
        // The exit dialog stays open after a tap outside, unlike the share dialog in the next
        // test.
        tapOutside(dialog);
        assertTrue(dialog.getDialog().isShowing());
    }

    @Test
    public void shareDialogShowsItsLayoutAndDismissesOnTapOutside() {
        ShareAllDialog dialog = show(new ShareAllDialog());
        ViewGroup root = (ViewGroup) dialog.getView();
        assertTrue(root instanceof ConstraintLayout);
        assertEquals(1, root.getChildCount());
        tapOutside(dialog);
        // isAdded turns false once the fragment has been removed from its manager, and that is how
        // the dismissal is detected here.
        assertFalse(dialog.isAdded());
    }

    @Test
    public void tapOutsideKeepsDialogThatIsNotCancelable() {
        ShareAllDialog kept = new ShareAllDialog();
        // setCancelable(false) turns off the tap-outside dismissal that the previous test relies
        // on.
        kept.setCancelable(false);
        tapOutside(show(kept));
        assertTrue(kept.getDialog().isShowing());
    }
}
