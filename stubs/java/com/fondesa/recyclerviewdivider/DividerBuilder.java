// Stand-in for recycler-view-divider (not served here): builds a divider decoration for a vertical list.
package com.fondesa.recyclerviewdivider;

import android.content.Context;
import android.graphics.Color;

/**
 * Builds a {@link Divider}: a line of the given size and colour between the rows of a vertical list,
 * shortened by the insets at its start and end.
 */
public class DividerBuilder {
    private int size;
    private int color = Color.LTGRAY;
    private int insetStart;
    private int insetEnd;

    public DividerBuilder(Context context) {
        size = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
    }

    /** Thickness in px. */
    public DividerBuilder size(int size) {
        this.size = size;
        return this;
    }

    public DividerBuilder color(int color) {
        this.color = color;
        return this;
    }

    /** Space in px left free before and after the line. */
    public DividerBuilder insets(int start, int end) {
        this.insetStart = start;
        this.insetEnd = end;
        return this;
    }

    public Divider build() {
        return new Divider(size, color, insetStart, insetEnd);
    }
}
