/*
 * Adds gaps between grid cells in a RecyclerView. Cells below the first row get half the spacing
 * on top, and cells get half the spacing on the left and right except at the outer columns. Row
 * and column come from the adapter position and the span count, assuming each item takes one span.
 * Items spanning the whole row get no offsets. For any layout manager other than
 * GridLayoutManager, both the span count and the span size are 1, so no item gets offsets.
 */
package com.hd.wallpapergallery.b;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;

    public GridSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect,
                               View view,
                               RecyclerView parent,
                               RecyclerView.State state) {
        int itemPosition = parent.getChildAdapterPosition(view);
        int spanCount = getSpanCount(parent);

        // Items spanning the full row get no offsets
        int spanSize = getSpanSize(parent, itemPosition);
        if (spanCount == spanSize) {
            return;
        }

        // spacing / 2 is integer division, so a spacing of 15 gives 7. Example with 3 spans and
        // spacing 16: position 4 has 4 >= 3 and 4 % 3 = 1, so top and left are 8. Because 5 % 3 !=
        // 0, its right is also 8. Position 5 has 6 % 3 == 0, so its right is 0.
        outRect.top = isFirstRow(itemPosition, spanCount) ? 0 : spacing / 2;
        outRect.left = isFirstColumn(itemPosition, spanCount) ? 0 : spacing / 2;
        outRect.right = isLastColumn(itemPosition, spanCount) ? 0 : spacing / 2;
        // Bottom stays 0, so the gap between rows is only the next row's top offset (spacing / 2).
        // The gap between neighbouring columns is the sum of both sides (spacing).
        outRect.bottom = 0;
    }

    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        int spanCount;

        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else {
            // Assume single column.
            spanCount = 1;
        }

        return spanCount;
    }

    private int getSpanSize(RecyclerView parent, int position) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        int spanSize = 1;

        if (layoutManager instanceof GridLayoutManager) {
            spanSize = ((GridLayoutManager) layoutManager).getSpanSizeLookup().getSpanSize(position);
        }

        return spanSize;
    }


    private boolean isFirstRow(int position, int spanCount) {
        return position < spanCount;
    }

    private boolean isFirstColumn(int position, int spanCount) {
        return position % spanCount == 0;
    }

    /**
     * A position is in the last column when the next position starts a new row. With 3 spans,
     * positions 2 and 5 qualify because 3 % 3 and 6 % 3 are 0.
     */
    private boolean isLastColumn(int position, int spanCount) {
        return isFirstColumn(position + 1, spanCount);
    }

}
