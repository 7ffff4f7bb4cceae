/*
 * An EditText that draws boxes instead of text. The input is numeric password type, capped at six
 * characters by a length filter, with the cursor hidden. onDraw does not call super, so the
 * characters themselves never appear: it splits the width into six equal cells, outlines each with
 * a grey stroke and puts a dark dot in as many cells as there are characters. A TextWatcher
 * reports the text each time it is six long.
 */
package com.obdatra.benben.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A six-digit password input drawn as six boxes, with a dot in each box that holds a digit.
 */
public class PasswordInputView extends AppCompatEditText {
    private static final int LENGTH = 6;
    private final Paint mBorder = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDot = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // Because the filter caps the text at six, afterTextChanged never sees a longer string.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        setCursorVisible(false);
        setBackgroundColor(Color.WHITE);
        mBorder.setStyle(Paint.Style.STROKE);
        mBorder.setStrokeWidth(2);
        mBorder.setColor(Color.parseColor("#BFBFBF"));
        mDot.setColor(Color.parseColor("#333333"));
    }

    /** Told the password once all six digits are typed. */
    public interface OnInputFinishListener {
        void onInputFinish(String password);
    }

    /**
     * This adds another watcher rather than replacing the last one, so calling it twice reports
     * each finished password twice.
     */
    public void setOnInputFinishListener(OnInputFinishListener listener) {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This fires on every change that leaves six characters, e.g. replacing one digit
                // of a full field reports again.
                if (s.length() == LENGTH) {
                    listener.onInputFinish(s.toString());
                }
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A float cell width, e.g. a 300 px wide view gives 50 px cells.
        float cell = (float) getWidth() / LENGTH;
        int typed = getText() == null ? 0 : getText().length();
        for (int i = 0; i < LENGTH; i++) {
            // The 1 px inset keeps the 2 px stroke, which is centred on the edge, inside the view
            // and inside each cell.
            canvas.drawRect(i * cell + 1, 1, (i + 1) * cell - 1, getHeight() - 1, mBorder);
            if (i < typed) {
                // The dot radius is an eighth of the smaller of cell width and height, e.g. 50 px
                // cells in a 60 px tall view give 6.25 px.
                canvas.drawCircle(i * cell + cell / 2, getHeight() / 2f, Math.min(cell, getHeight()) / 8, mDot);
            }
        }
    }
}
