/*
 * Draws a dashed vertical line down the horizontal centre of the view, from top to bottom, using
 * the grey colour resource.
 */
package com.obdatra.benben.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.obdatra.benben.R;

/**
 * 竖向虚线，连接订单的起点和终点
 */
public class DividerView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DividerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        paint.setColor(ContextCompat.getColor(context, R.color.color_999999));
        // Width and dashes scale with density: at density 3 the line is 3 px wide, with 9 px
        // dashes and 9 px gaps.
        paint.setStrokeWidth(density);
        paint.setPathEffect(new DashPathEffect(new float[]{3 * density, 3 * density}, 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Half of the width as a float keeps the line centred on odd widths, e.g. 7 px gives x =
        // 3.5.
        float x = getWidth() / 2f;
        canvas.drawLine(x, 0, x, getHeight(), paint);
    }
}
