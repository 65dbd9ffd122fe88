package com.lormevio.watermarkpunchcamera.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Even spacing for a staggered grid: the same gap at both outer edges, between the columns,
 * above the first row and below every item.
 */
public class StaggeredDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;
    private final int spanCount;

    /**
     * spacingDp is the gap in dp; spanCount the number of columns.
     */
    public StaggeredDividerItemDecoration(Context context, int spacingDp, int spanCount) {
        this.spacing = Math.round(spacingDp * context.getResources().getDisplayMetrics().density);
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        int position = parent.getChildAdapterPosition(view);
        int column = params.getSpanIndex();
        // Each column gives up the same width: with 2 columns and 10dp, 10 + 5 and 5 + 10.
        outRect.left = spacing - column * spacing / spanCount;
        outRect.right = (column + 1) * spacing / spanCount;
        outRect.top = position >= 0 && position < spanCount ? spacing : 0;
        outRect.bottom = spacing;
    }
}
