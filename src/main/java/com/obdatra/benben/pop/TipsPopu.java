/*
 * Shows a confirm dialog built from the pop_tips layout: callers chain the setters for the title,
 * content and button texts, register a listener, and the confirm button closes the popup and then
 * runs that listener, while cancel only closes it.
 */
package com.obdatra.benben.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.obdatra.benben.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 提示确认弹窗：标题、内容、取消和确定按钮，确定时回调 OnConfirmListener
 */
public class TipsPopu extends BasePopupWindow {
    private OnConfirmListener onConfirmListener;

    public interface OnConfirmListener {
        void onConfirm();
    }

    public TipsPopu(Context context) {
        super(context);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        // The popup is dismissed before the listener runs, and with no listener set the confirm
        // button just closes it.
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            dismiss();
            if (onConfirmListener != null) {
                onConfirmListener.onConfirm();
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_tips);
    }

    /**
     * Each setter returns this so the calls can be chained before the popup is shown.
     */
    public TipsPopu setTitle(String title) {
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        return this;
    }

    public TipsPopu setContent(String content) {
        ((TextView) findViewById(R.id.tv_content)).setText(content);
        return this;
    }

    public TipsPopu setNagtive(String text) {
        ((TextView) findViewById(R.id.tv_cancel)).setText(text);
        return this;
    }

    public TipsPopu setPositive(String text) {
        ((TextView) findViewById(R.id.tv_confirm)).setText(text);
        return this;
    }

    public TipsPopu setOnConfirmListener(OnConfirmListener listener) {
        onConfirmListener = listener;
        return this;
    }
}
