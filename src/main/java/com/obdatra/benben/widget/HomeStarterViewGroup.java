/*
 * A horizontal row built in code rather than from a layout: with widths of 0 and weights 2 and 1,
 * the start/stop button gets two thirds of the space left after the margin and the order button
 * one third. currentState drives the first button's text and background, setUnReadNum the second's
 * label. The host screen supplies the click actions as Runnables.
 */
package com.obdatra.benben.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.obdatra.benben.R;

/**
 * 首页底部的出车控件：上班/下班按钮（状态 1 离线，2 在线）和带未读数的订单中心入口
 */
public class HomeStarterViewGroup extends LinearLayout {
    private final TextView starterButton;
    private final TextView orderButton;
    private int currentState = 1;

    public HomeStarterViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        // 12 dp in pixels, truncated, e.g. 36 px at density 3. It is used as each button's inner
        // padding and as the gap before the order button.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        starterButton = button(padding);
        orderButton = button(padding);
        orderButton.setBackgroundResource(R.drawable.shape_14radiu_818b94);
        addView(starterButton, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 2));
        LayoutParams orderParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        orderParams.leftMargin = padding;
        addView(orderButton, orderParams);
        // The constructor sets the initial text and backgrounds through the public setters, so a
        // fresh view already shows the offline button and a plain order label.
        setCurrentState(1);
        setUnReadNum(0);
    }

    private TextView button(int padding) {
        TextView button = new TextView(getContext());
        button.setGravity(Gravity.CENTER);
        button.setPadding(padding, padding, padding, padding);
        button.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        button.setTextSize(16);
        return button;
    }

    /** 点击上班/下班按钮 */
    public void setStarterButtonListener(Runnable listener) {
        // Each call replaces the previous click listener. A null Runnable would throw only when
        // the button is clicked.
        starterButton.setOnClickListener(v -> listener.run());
    }

    /** 点击订单中心 */
    public void setOrderListener(Runnable listener) {
        orderButton.setOnClickListener(v -> listener.run());
    }

    public int getCurrentState() {
        return currentState;
    }

    /** 1 离线：按钮为“上班”；2 在线：按钮为“下班” */
    public void setCurrentState(int state) {
        currentState = state;
        // Any state but 2 gets the offline text and background, yet currentState keeps the raw
        // value, e.g. 0 is stored as 0.
        starterButton.setText(state == 2 ? "下班" : "上班");
        starterButton.setBackgroundResource(state == 2 ? R.drawable.shape_22radius_solid_ff924e : R.drawable.shape_theme_radius25);
    }

    /** 在线与离线之间切换 */
    public void goNextState() {
        // Every value other than 2 moves to 2, so a stored 0 or 3 also goes online.
        setCurrentState(currentState == 2 ? 1 : 2);
    }

    /** 订单中心的未读数，0 时不显示 */
    public void setUnReadNum(int num) {
        orderButton.setText(num > 0 ? "订单中心(" + num + ")" : "订单中心");
    }
}
