/*
 * Converts its dp values to pixels once, at construction, then sets offsets per item. Headers and
 * full-span items get none. The first column gets the outer margin on its left and the other
 * column on its right. The gap between the columns is split in half, and every spaced item gets
 * the row space below it.
 */
package com.quatatra.etamine.ui.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Spacing for a two-column staggered grid (values in dp): space between the columns, space
 * between the rows, margin at the outer edges; the first headerCount items (full-span headers) get
 * no spacing.
 */
public class StaggeredItemDecoration extends RecyclerView.ItemDecoration {
    private final int mSpace;
    private final int mRowSpace;
    private final int mEdge;
    private final int mHeaderCount;

    public StaggeredItemDecoration(Context context, int space, int rowSpace, int edge, int headerCount) {
        float density = context.getResources().getDisplayMetrics().density;
        // Rounded to the nearest pixel; for example, space 10 at density 2.75 gives 27.5 + 0.5 =
        // 28 px.
        mSpace = (int) (space * density + 0.5f);
        mRowSpace = (int) (rowSpace * density + 0.5f);
        mEdge = (int) (edge * density + 0.5f);
        mHeaderCount = headerCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // getChildAdapterPosition returns -1 for a view with no adapter position, which is below
        // any non-negative headerCount, so such views also get no offsets.
        if (position < mHeaderCount) {
            return;
        }
        if (!(view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams)) {
            return;
        }
        StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        if (params.isFullSpan()) {
            return;
        }
        if (params.getSpanIndex() == 0) {
            outRect.left = mEdge;
            // Uses integer halves: 28 px gives 14 on each side of the gap, but an odd 27 px gives
            // 13 + 13, a 26 px gap.
            outRect.right = mSpace / 2;
        } else {
            outRect.left = mSpace / 2;
            outRect.right = mEdge;
        }
        outRect.bottom = mRowSpace;
    }
}
