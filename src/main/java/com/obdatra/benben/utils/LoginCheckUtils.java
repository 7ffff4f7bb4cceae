/*
 * Gates features behind login. noLogin reads the stored account, and the two show methods open a
 * two-button dialog on the given activity. The right button opens the login screen and then closes
 * the dialog; the left button only closes it. The two dialogs differ only in their message, one
 * for not being logged in and one for an expired login.
 */
package com.obdatra.benben.utils;

import android.app.Activity;
import android.content.Context;

import com.obdatra.benben.common.AccountManger;
import com.obdatra.benben.common.BaseActivity;
import com.obdatra.benben.common.Goto;
import com.obdatra.benben.model.UserInfo;
import com.example.framwork.base.QuickActivity;
import com.example.framwork.utils.StringUtils;

public class LoginCheckUtils {
    public static void showLogin(Activity mActivity) {
        // The activity must be a BaseActivity; the cast throws ClassCastException for any other
        // Activity.
        BaseActivity mBaseActivity = (BaseActivity) mActivity;
        mBaseActivity.showTwoDialog("", "您还没有登录，请先登录", "取消", "登录", new QuickActivity.IDialogListener() {
            @Override
            public void rightClick() {
                // Navigation to login starts first, then the dialog is dismissed from the same
                // activity.
                Goto.goLogin(mActivity);
                mBaseActivity.dismissQuickDialog();
            }

            @Override
            public void leftClick() {
                mBaseActivity.dismissQuickDialog();
            }
        });
    }

    public static void showTokenLogin(Activity mActivity) {
        BaseActivity mBaseActivity = (BaseActivity) mActivity;
        mBaseActivity.showTwoDialog("", "您的登录已过期，请重新登录", "取消", "登录", new QuickActivity.IDialogListener() {
            @Override
            public void rightClick() {
                Goto.goLogin(mActivity);
                mBaseActivity.dismissQuickDialog();
            }

            @Override
            public void leftClick() {
                mBaseActivity.dismissQuickDialog();
            }
        });
    }

    public static boolean noLogin(Context context) {
        UserInfo localUserBaseInfo = AccountManger.getInstance(context).getUserInfo();
        // A missing account and an account with an empty id both count as logged out, so either
        // returns true.
        if (localUserBaseInfo == null || StringUtils.isEmpty(localUserBaseInfo.id)) {
            return true;
        }
        return false;
    }
}
