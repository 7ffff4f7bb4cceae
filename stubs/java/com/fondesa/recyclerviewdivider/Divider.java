// Stand-in for recycler-view-divider (not served here): the decoration a DividerBuilder makes.
package com.fondesa.recyclerviewdivider;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a line below every row but the last of a vertical RecyclerView, and makes room for it.
 */
public class Divider extends RecyclerView.ItemDecoration {
    private final int size;
    private final int insetStart;
    private final int insetEnd;
    private final Paint paint = new Paint();

    Divider(int size, int color, int insetStart, int insetEnd) {
        this.size = size;
        this.insetStart = insetStart;
        this.insetEnd = insetEnd;
        paint.setColor(color);
    }

    /** Adds this divider to the list. */
    public void addTo(RecyclerView recyclerView) {
        recyclerView.addItemDecoration(this);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, isLast(view, parent, state) ? 0 : size);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft() + insetStart;
        int right = parent.getWidth() - parent.getPaddingRight() - insetEnd;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!isLast(child, parent, state)) {
                int top = child.getBottom() + (int) child.getTranslationY();
                canvas.drawRect(left, top, right, top + size, paint);
            }
        }
    }

    private static boolean isLast(View view, RecyclerView parent, RecyclerView.State state) {
        return parent.getChildAdapterPosition(view) == state.getItemCount() - 1;
    }
}
