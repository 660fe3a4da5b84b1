/*
 * Drives GeneralAdapter and MultiItemTypeAdapter through a real RecyclerView under Robolectric,
 * reading rows back after a manual measure and layout. It checks that added items appear in order
 * and that removed drops a row with no notify call. It also checks that a click reports the item's
 * current position and that a list given to the constructor is served. Finally, with auto change
 * off, the rows stay stale until notifyDataSetChanged.
 */
package com.ralrivik.solitaire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrivik.solitaire.adapter.recycler.GeneralAdapter;
import com.ralrivik.solitaire.adapter.recycler.MultiItemTypeAdapter;
import com.ralrivik.solitaire.adapter.recycler.base.DRViewHolder;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

public class AdapterTest extends AppTestBase {

    /**
     * JUnit makes a new test instance for each test method, so each test gets its own
     * RecyclerView.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final RecyclerView list = new RecyclerView(context);

    /**
     * simple_list_item_1's root is the text1 TextView, which convert fills and which shown() casts
     * each child to.
     */
    private static class TextAdapter extends GeneralAdapter<String> {
        TextAdapter(Context context) {
            super(context, android.R.layout.simple_list_item_1);
        }

        @Override
        public void convert(DRViewHolder holder, String item, int position, List<Object> payloads) {
            ((TextView) holder.getConvertView().findViewById(android.R.id.text1)).setText(item);
        }
    }

    private TextAdapter adapter() {
        TextAdapter adapter = new TextAdapter(context);
        // Without a layout manager the RecyclerView lays out no children, and shown() would read
        // none.
        list.setLayoutManager(new LinearLayoutManager(context));
        // Without animations a removed row leaves at the next layout.
        list.setItemAnimator(null);
        list.setAdapter(adapter);
        return adapter;
    }

    /** Lays the list out as a frame would and returns the texts shown. */
    private List<String> shown() {
        // Nothing draws frames in the test, so measuring at exactly 480 by 800 and then laying out
        // is what creates and binds the row views.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    @Test
    public void listShowsAddedItemsDropsRemovedOneAndReportsClickPosition() {
        TextAdapter adapter = adapter();
        List<String> clicks = new ArrayList<>();
        adapter.setOnItemListener(new MultiItemTypeAdapter.IOnItemListener<String>() {
            @Override
            public void onItemClick(View view, String data, int position) {
                clicks.add(data + "@" + position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }

            @Override
            public void onItemSelect(View view, RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public void onFocusChange(View view, boolean focused, int position) {
            }
        });
        // addData and then addDatas append in order, giving ace, king, queen.
        adapter.addData("ace");
        adapter.addDatas(List.of("king", "queen"));
        assertEquals(List.of("ace", "king", "queen"), shown());
        // No notify call: the ObservableArrayList refreshes the list itself.
        adapter.removed(1);
        assertEquals(List.of("ace", "queen"), shown());
        // Row 1 now holds queen, which was at position 2 before the removal, so the listener
        // receives the current position: queen@1.
        list.getChildAt(1).performClick();
        assertEquals(List.of("queen@1"), clicks);
    }

    @Test
    public void listGivenToConstructorIsKept() {
        // Built from an immutable List.of, the adapter serves those items: a count of two, with
        // king at index 1.
        MultiItemTypeAdapter<String> adapter = new MultiItemTypeAdapter<>(context, List.of("ace", "king"));
        assertEquals(2, adapter.getItemCount());
        assertEquals("king", adapter.getBean(1));
    }

    @Test
    public void autoChangeOffLeavesListUntilNotified() {
        TextAdapter adapter = adapter();
        adapter.addData("ace");
        assertEquals(List.of("ace"), shown());
        adapter.setAutoChage(false);
        // The list becomes ace, king, and then removed(0) leaves only king, yet no notify reaches
        // the RecyclerView.
        adapter.addData("king");
        adapter.removed(0);
        // No layout was requested, so the next layout keeps the bound rows and still shows ace.
        assertFalse(list.isLayoutRequested());
        assertEquals(List.of("ace"), shown());
        // notifyDataSetChanged requests a layout, and that layout rebinds the rows from the
        // current data, showing only king.
        adapter.notifyDataSetChanged();
        assertTrue(list.isLayoutRequested());
        assertEquals(List.of("king"), shown());
    }
}
