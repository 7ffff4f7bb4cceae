package com.example.framwork.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A clickable menu entry: a label, with whatever compound drawables the layout gives it.
 */
public class CustomSelectTextView extends TextView {

    public CustomSelectTextView(Context context) {
        this(context, null);
    }

    public CustomSelectTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }
}
