package com.obdatra.benben.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.example.framwork.base.QuickActivity;
import com.obdatra.benben.model.UserInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's fragments. The view is inflated from getContentViewLayoutID() and bound with
 * ButterKnife (unbound when the view goes), the stored user is loaded, then initViewsAndEvents
 * runs; lazyInit follows on the first resume of each view. Login and logout events reach
 * loginRefreshView / logoutRefreshView.
 */
public abstract class BaseFragment extends Fragment {
    protected Activity mActivity;
    protected Context mApplication;
    protected UserInfo userInfo;
    /** The dialog of showOneBtnDialog; reused while not null. */
    protected Dialog oneBtnDialog;
    /** The dialog of showTwoBtnDialog; reused while not null. */
    protected Dialog twoBtnDialog;
    private Unbinder unbinder;
    private Bundle viewState;
    private boolean lazyDone;

    /** The button of showOneBtnDialog. */
    public interface OnOneBtnClickListener {
        void onClick();
    }

    protected abstract int getContentViewLayoutID();

    protected abstract void initViewsAndEvents(View view, Bundle savedInstanceState);

    /** Runs once per view, when it is first resumed. */
    public abstract void lazyInit(View view, Bundle savedInstanceState);

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
        mApplication = context.getApplicationContext();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isUseEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getContentViewLayoutID(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        viewState = savedInstanceState;
        lazyDone = false;
        initPUserInfo();
        initViewsAndEvents(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!lazyDone && getView() != null) {
            lazyDone = true;
            lazyInit(getView(), viewState);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /** Reloads userInfo from AccountManger (null when nobody is logged in). */
    protected void initPUserInfo() {
        userInfo = AccountManger.getInstance(mActivity).getUserInfo();
    }

    /** Registers this fragment on EventBus; true by default, as for BaseActivity. */
    protected boolean isUseEventBus() {
        return true;
    }

    /** Every String event; login and logout go on to loginRefreshView / logoutRefreshView. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String msg) {
        if (FusionType.EBKey.EB_LOGIN_SUCCESS.equals(msg)) {
            loginRefreshView();
        } else if (FusionType.EBKey.EB_LOGOUT_SUCCESS.equals(msg)) {
            logoutRefreshView();
        }
    }

    public void loginRefreshView() {
        initPUserInfo();
    }

    public void logoutRefreshView() {
        initPUserInfo();
    }

    protected void setDrawableRight(int drawableRes, TextView textView) {
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableRes, 0);
    }

    /**
     * Shows oneBtnDialog, building it first when the field is null. A colour of 0 keeps the
     * default.
     */
    protected void showOneBtnDialog(String title, String msg, String btnText, int btnBgColor, int btnTextColor,
                                    int titleColor, int msgColor, boolean cancelable, boolean cancelOnTouchOutside,
                                    OnOneBtnClickListener listener) {
        if (oneBtnDialog == null) {
            AlertDialog dialog = new AlertDialog.Builder(mActivity)
                    .setTitle(colored(title, titleColor))
                    .setMessage(colored(msg, msgColor))
                    .setPositiveButton(btnText, (d, which) -> listener.onClick())
                    .create();
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
            dialog.setOnShowListener(d -> colorButton(dialog.getButton(DialogInterface.BUTTON_POSITIVE), btnTextColor, btnBgColor));
            oneBtnDialog = dialog;
        }
        oneBtnDialog.show();
    }

    /**
     * Shows twoBtnDialog, building it first when the field is null; the right button confirms and
     * either button closes it. A colour of 0 keeps the default; onDismiss may be null.
     */
    protected void showTwoBtnDialog(String title, String msg, String leftBtn, String rightBtn, int leftTextColor,
                                    int rightTextColor, int leftBgColor, int rightBgColor, int titleColor, int msgColor,
                                    boolean cancelable, QuickActivity.IDialogListener listener,
                                    DialogInterface.OnDismissListener onDismiss) {
        if (twoBtnDialog == null) {
            AlertDialog dialog = new AlertDialog.Builder(mActivity)
                    .setTitle(colored(title, titleColor))
                    .setMessage(colored(msg, msgColor))
                    .setNegativeButton(leftBtn, (d, which) -> listener.leftClick())
                    .setPositiveButton(rightBtn, (d, which) -> listener.rightClick())
                    .setOnDismissListener(onDismiss)
                    .create();
            dialog.setCancelable(cancelable);
            dialog.setOnShowListener(d -> {
                colorButton(dialog.getButton(DialogInterface.BUTTON_NEGATIVE), leftTextColor, leftBgColor);
                colorButton(dialog.getButton(DialogInterface.BUTTON_POSITIVE), rightTextColor, rightBgColor);
            });
            twoBtnDialog = dialog;
        }
        twoBtnDialog.show();
    }

    private CharSequence colored(String text, int colorRes) {
        if (colorRes == 0 || TextUtils.isEmpty(text)) {
            return text;
        }
        SpannableString span = new SpannableString(text);
        span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mActivity, colorRes)), 0, text.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    private void colorButton(Button button, int textColor, int bgColor) {
        if (textColor != 0) {
            button.setTextColor(ContextCompat.getColor(mActivity, textColor));
        }
        if (bgColor != 0) {
            button.setBackgroundColor(ContextCompat.getColor(mActivity, bgColor));
        }
    }
}
