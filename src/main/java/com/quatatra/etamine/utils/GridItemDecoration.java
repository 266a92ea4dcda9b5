/*
 * Sets each grid cell's offsets from its adapter position alone. Each column gets a share of the
 * gap on its left and right, so cells stay equal in width and every inner gap totals spacing.
 */
package com.quatatra.etamine.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps of spacing px between the cells of a grid with spanCount columns; no gap on the outer
 * edges.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private Context context;
    private int spanCount;
    private int spacing;

    public GridItemDecoration(Context context, int spanCount, int spacing) {
        this.context = context;
        this.spanCount = spanCount;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position < 0) {
            return;
        }
        int column = position % spanCount;
        // Example with spanCount 3 and spacing 30: columns get left/right offsets of 0/20, 10/10
        // and 20/0. Each inner gap is then 20 + 10 = 30, and both outer edges are 0.
        outRect.left = column * spacing / spanCount;
        outRect.right = spacing - (column + 1) * spacing / spanCount;
        // Only rows after the first get a top gap, so nothing is added above the first row.
        if (position >= spanCount) {
            outRect.top = spacing;
        }
    }
}
