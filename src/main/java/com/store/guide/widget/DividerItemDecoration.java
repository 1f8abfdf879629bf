/*
 * Reserves the divider's height below each row in getItemOffsets, then paints a rectangle into
 * that same space in onDraw, using one shared paint.
 */
package com.store.guide.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Light grey line of the given height in pixels (1 when none is given) under every row but the
 * last.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int height;
    private final Paint paint = new Paint();

    public DividerItemDecoration() {
        this(1);
    }

    public DividerItemDecoration(int height) {
        this.height = height;
        paint.setColor(Color.rgb(0xE0, 0xE0, 0xE0));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Positions run from 0 to getItemCount() - 1. With 5 items, rows 0 to 3 get the gap and
        // row 4, the last, gets none.
        if (parent.getChildAdapterPosition(view) < state.getItemCount() - 1) {
            outRect.set(0, 0, 0, height);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) < state.getItemCount() - 1) {
                // The rectangle runs from the child's bottom edge down by height pixels, which
                // fills exactly the gap reserved in getItemOffsets.
                canvas.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + height, paint);
            }
        }
    }
}
