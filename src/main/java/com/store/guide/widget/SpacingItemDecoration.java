/*
 * Gives every tile the same inset on all four sides: 4 dp, converted to pixels once for the
 * activity's screen.
 */
package com.store.guide.widget;

import android.app.Activity;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.store.guide.util.AppUtils;

/**
 * Even gaps around the tiles of a grid.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpacingItemDecoration(Activity activity) {
        space = AppUtils.dpToPx(activity, 4);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Neighbouring tiles each add their own inset, so tiles end up 8 dp apart and 4 dp from
        // the list's edge.
        outRect.set(space, space, space, space);
    }
}
