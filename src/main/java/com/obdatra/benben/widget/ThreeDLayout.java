/*
 * Flips in by starting edge-on at 90 degrees of rotationY and animating back to 0. While touchable
 * is true, it consumes every touch and flips once on each finger lift. The short-circuit then
 * skips super.onTouchEvent, so the layout's own click listener does not run.
 */
package com.obdatra.benben.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * 可绕竖轴翻转的布局：订单状态变化时翻转一次；可触摸时点击自身也会翻转
 */
public class ThreeDLayout extends FrameLayout {
    private boolean touchable;

    public ThreeDLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touchable && event.getAction() == MotionEvent.ACTION_UP) {
            startHorizontalAnimate(300);
        }
        return touchable || super.onTouchEvent(event);
    }

    /** 水平翻转一次，duration 毫秒 */
    public void startHorizontalAnimate(long duration) {
        setRotationY(90);
        animate().rotationY(0).setDuration(duration).start();
    }
}
