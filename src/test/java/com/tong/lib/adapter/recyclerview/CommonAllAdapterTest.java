/*
 * Checks CommonAllAdapter with one header: item positions passed to convert and to the click
 * listener count the header, and once the items are cleared the empty view is shown after the
 * header in their place.
 */
package com.tong.lib.adapter.recyclerview;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tong.lib.R;
import com.tong.lib.adapter.recyclerview.base.ViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommonAllAdapterTest {

    @Test
    public void headersComeFirstPositionsCountThemAndTheEmptyViewStandsForNoItems() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> items = new ArrayList<>(Arrays.asList("a", "b"));
        List<String> bound = new ArrayList<>();
        List<Integer> clicked = new ArrayList<>();
        CommonAllAdapter<String> adapter = new CommonAllAdapter<String>(activity, items) {
            @Override
            protected int getLayoutId() {
                return R.layout.rlv_normal_bottom_list;
            }

            @Override
            protected void convert(ViewHolder holder, String s, int position) {
                holder.setText(R.id.tv_content, s);
                // Records each item with the position it was bound at, so the expected a1 and b2
                // show that the header took position 0.
                bound.add(s + position);
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                clicked.add(position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        RecyclerView rlv = new RecyclerView(activity);
        rlv.setLayoutManager(new LinearLayoutManager(activity));
        adapter.addHeaderView(new TextView(activity));
        rlv.setAdapter(adapter);
        activity.setContentView(rlv);
        // Measured and laid out by hand because nothing draws under Robolectric, and a
        // RecyclerView creates no rows until laid out.
        layOut(rlv);

        assertEquals(Arrays.asList("a1", "b2"), bound);
        // Child 2 is item b, below the header and item a; the listener gets position 2, counting
        // the header.
        rlv.getChildAt(2).performClick();
        assertEquals(Arrays.asList(2), clicked);

        TextView empty = new TextView(activity);
        adapter.setEmptyView(empty);
        items.clear();
        // With the list now emptied, notifyDataSetChanged and a new layout make the adapter show
        // the empty view instead of rows.
        adapter.notifyDataSetChanged();
        layOut(rlv);
        // Two children: the header, still first, and the empty view after it; no item rows remain.
        assertEquals(2, rlv.getChildCount());
        assertEquals(empty, rlv.getChildAt(1));
    }

    private static void layOut(RecyclerView rlv) {
        // A fixed 1000 by 2000 exact size, large enough for every row to be created.
        rlv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rlv.layout(0, 0, 1000, 2000);
    }
}
