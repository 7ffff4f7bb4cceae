/*
 * Draws the stars itself as paths. onMeasure asks for 16dp per star, and onDraw fits the five
 * stars into the space it gets. setStar stores a clamped rating and calls invalidate, so the next
 * onDraw shows it. Each star is painted in the off colour first and then, under a clip rectangle,
 * in the on colour for its filled share.
 */
package com.obdatra.benben.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.obdatra.benben.R;

/**
 * A row of five stars that shows a rating, on the theme-coloured header of the mine hub: whole
 * stars filled in white, the part of a star past the rating in dark grey.
 */
public class CustomRatingBar extends View {
    private static final int COUNT = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    /**
     * mStar stays within 0 to 5 and starts at 0, so every star shows off until setStar is called.
     */
    private float mStar;

    public CustomRatingBar(Context context) {
        this(context, null);
    }

    public CustomRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The rating, 0 to 5; a half star shows half filled. */
    public void setStar(float star) {
        // setStar(7) stores 5 and setStar(-2) stores 0.
        mStar = Math.max(0, Math.min(COUNT, star));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 2 a star is 32 px, so the wanted size is 160 by 32 px plus padding;
        // resolveSize lets the parent's spec cap or override it.
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * COUNT + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The smaller of a fifth of the inner width and the inner height keeps stars square: with
        // 200 by 30 px inside, size is 30 and the row ends 150 px from the left padding.
        float size = Math.min((getWidth() - getPaddingLeft() - getPaddingRight()) / (float) COUNT,
                getHeight() - getPaddingTop() - getPaddingBottom());
        // Padding as large as the view leaves size zero or negative, so nothing is drawn.
        if (size <= 0) {
            return;
        }
        int on = ContextCompat.getColor(getContext(), R.color.white);
        int off = ContextCompat.getColor(getContext(), R.color.color_4B5269);
        for (int i = 0; i < COUNT; i++) {
            float left = getPaddingLeft() + i * size;
            starPath(left, getPaddingTop(), size);
            paint.setColor(off);
            canvas.drawPath(star, paint);
            // For a rating of 3.5, stars 0 to 2 get fill 1, star 3 gets 0.5 and is half filled,
            // and star 4 gets -0.5 and stays off.
            float fill = Math.min(1, mStar - i);
            if (fill > 0) {
                // save and restore keep the clip to this star; without restore, every later fill
                // would be cut to this rectangle.
                canvas.save();
                canvas.clipRect(left, getPaddingTop(), left + size * fill, getPaddingTop() + size);
                paint.setColor(on);
                canvas.drawPath(star, paint);
                canvas.restore();
            }
        }
    }

    private void starPath(float left, float top, float size) {
        // The one Path is rebuilt for each star, so reset clears the previous star's points first.
        star.reset();
        // Outer points sit at 0.45 of size from the centre, leaving a margin, and inner points at
        // 0.4 of that, which is 0.18 of size.
        float cx = left + size / 2, cy = top + size / 2, outer = size * 0.45f, inner = outer * 0.4f;
        for (int p = 0; p < 10; p++) {
            // Ten points step 36 degrees apart, starting straight up at -90 degrees; even p takes
            // the outer radius, giving the five tips.
            double angle = Math.PI / 5 * p - Math.PI / 2;
            float r = p % 2 == 0 ? outer : inner;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (p == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }
}
