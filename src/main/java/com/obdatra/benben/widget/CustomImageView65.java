package com.obdatra.benben.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image of a card (ID card, driving licence) whose height is 65% of its width.
 */
public class CustomImageView65 extends AppCompatImageView {

    public CustomImageView65(Context context) {
        super(context);
    }

    public CustomImageView65(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        setMeasuredDimension(width, width * 65 / 100);
    }
}
