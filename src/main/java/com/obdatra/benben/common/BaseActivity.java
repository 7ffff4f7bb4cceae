package com.obdatra.benben.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.example.framwork.base.QuickActivity;
import com.example.framwork.utils.StatusBarUtil;
import com.example.framwork.utils.ToastUtil;
import com.obdatra.benben.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;

/**
 * Base of the app's screens. onCreate sets the content, colours the status bar, binds the views,
 * registers on EventBus, reads the intent and then lets the screen set itself up.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Activity mActivity;
    protected Context mApplication;
    private Dialog quickDialog;

    protected abstract int getContentViewLayoutID();

    protected abstract void getIntentData(Intent intent);

    protected abstract void initViewsAndEvents();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mApplication = getApplicationContext();
        setContentView(getContentViewLayoutID());
        StatusBarUtil.setStatusBarColor(this, getStatusBarColor());
        ButterKnife.bind(this);
        if (isUseEventBus()) {
            EventBus.getDefault().register(this);
        }
        getIntentData(getIntent());
        onIntentDataRead();
        initViewsAndEvents();
    }

    /** Runs between getIntentData and initViewsAndEvents. */
    protected void onIntentDataRead() {
    }

    /** A colour resource. */
    protected int getStatusBarColor() {
        return R.color.theme;
    }

    /**
     * Registers this screen on EventBus. True by default: screens that override
     * onEventMainThread or declare other subscriber methods rely on it.
     */
    protected boolean isUseEventBus() {
        return true;
    }

    /** Every String event posted while this screen exists. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String event) {
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    public void toast(String msg) {
        ToastUtil.show(this, msg);
    }

    /** Shows a dialog with a left and a right (confirm) button; either button closes it. */
    public void showTwoDialog(String title, String msg, String leftBtn, String rightBtn, QuickActivity.IDialogListener listener) {
        dismissQuickDialog();
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setMessage(msg)
                .setNegativeButton(leftBtn, (dialog, which) -> listener.leftClick())
                .setPositiveButton(rightBtn, (dialog, which) -> listener.rightClick());
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        quickDialog = builder.show();
    }

    /** Shows a message with a single button that closes it. */
    public void showOneBtnDialog(String msg) {
        dismissQuickDialog();
        quickDialog = new AlertDialog.Builder(this)
                .setMessage(msg)
                .setPositiveButton("确定", null)
                .show();
    }

    /** Closes the dialog of showTwoDialog / showOneBtnDialog if it is showing. */
    public void dismissQuickDialog() {
        if (quickDialog != null && quickDialog.isShowing()) {
            quickDialog.dismiss();
        }
    }

    public void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
