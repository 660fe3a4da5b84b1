/*
 * Checks the generated view bindings for the act_main, dialog_share and layout_test layouts.
 * inflate attaches the root to the parent only when attachToParent is true. The one-argument form
 * builds a standalone tree whose btn says Hide, and bind rejects a view that lacks btn.
 */
package com.ralrivik.solitaire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.symenia.game.databinding.ActMainBinding;
import com.symenia.game.databinding.DialogShareBinding;
import com.symenia.game.databinding.LayoutTestBinding;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class BindingTest extends AppTestBase {

    private final Context context = RuntimeEnvironment.getApplication();
    private final LayoutInflater inflater = LayoutInflater.from(context);

    @Test
    public void bindingsInflateTheirLayoutsAndAttachOnlyWhenAsked() {
        FrameLayout parent = new FrameLayout(context);
        // With attachToParent false, the tree is built but the parent is left empty.
        ActMainBinding main = ActMainBinding.inflate(inflater, parent, false);
        assertEquals(0, parent.getChildCount());
        DialogShareBinding share = DialogShareBinding.inflate(inflater, parent, true);
        // With true, the share root becomes the parent's only child.
        assertSame(share.getRoot(), parent.getChildAt(0));
        // Counts the direct children of each layout's root: none in act_main, one in dialog_share.
        assertEquals(0, main.getRoot().getChildCount());
        assertEquals(1, share.getRoot().getChildCount());
        LayoutTestBinding test = LayoutTestBinding.inflate(inflater);
        // btn sits directly under the layout_test root.
        assertSame(test.getRoot(), test.btn.getParent());
        assertEquals("Hide", test.btn.getText().toString());
    }

    @Test
    public void bindNamesMissingButton() {
        // A bare LinearLayout has no btn, and the message names the missing id as package:id/btn.
        NullPointerException e = assertThrows(NullPointerException.class,
                () -> LayoutTestBinding.bind(new LinearLayout(context)));
        assertEquals("Missing required view with ID: " + context.getPackageName() + ":id/btn", e.getMessage());
    }
}
