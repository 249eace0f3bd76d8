/*
 * Lays out a real RecyclerView with a three-column GridLayoutManager and seven 100-pixel items,
 * where item 6 spans all columns. It then asks GridSpacingDecoration for each child's offsets. The
 * expected Rects fix the decoration's rule. The first row gets no top offset. The first column
 * gets no left offset and the last column no right offset. A full-width item gets none at all.
 */
package com.hd.wallpapergallery;

import static org.junit.Assert.assertEquals;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.hd.wallpapergallery.b.GridSpacingDecoration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GridSpacingDecorationTest {

    /** Offsets of the first row, the first and last column and a full-span item. */
    @Test
    public void offsetsFollowRowsColumnsAndSpans() {
        RecyclerView grid = new RecyclerView(RuntimeEnvironment.getApplication());
        GridLayoutManager layout = new GridLayoutManager(grid.getContext(), 3);
        layout.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Only position 6 fills all three columns; every other item takes one.
                return position == 6 ? 3 : 1;
            }
        });
        grid.setLayoutManager(layout);
        grid.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = new View(parent.getContext());
                view.setLayoutParams(new RecyclerView.LayoutParams(100, 100));
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 7;
            }
        });
        // At 300 × 1000, three rows of 100-pixel items fit easily, so all seven children exist and
        // getChildAt(position) matches the adapter position.
        grid.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 300, 1000);

        // left, top, right, bottom for positions 0, 1, 2, 3 and the full-span 6
        assertEquals(new Rect(0, 0, 4, 0), offsets(grid, 0));
        // Position 1 is a middle column, so it gets 4 on both sides, half of the 8 passed in, and
        // neighbouring tiles end up 8 apart.
        assertEquals(new Rect(4, 0, 4, 0), offsets(grid, 1));
        // Position 2 is the last column, so it gets no right offset.
        assertEquals(new Rect(4, 0, 0, 0), offsets(grid, 2));
        // Position 3 starts the second row: it is in the first column, so it gets no left offset,
        // and it gets 4 on top.
        assertEquals(new Rect(0, 4, 4, 0), offsets(grid, 3));
        // Position 6 spans all three columns, so it gets no side offsets, and although it opens
        // the third row it also gets no top.
        assertEquals(new Rect(0, 0, 0, 0), offsets(grid, 6));
    }

    private static Rect offsets(RecyclerView grid, int position) {
        Rect out = new Rect();
        // A null State is passed; the offsets are worked out from the laid-out child and the grid
        // alone.
        new GridSpacingDecoration(8).getItemOffsets(out, grid.getChildAt(position), grid, null);
        return out;
    }
}
