/*
 * Runs the settings screen, where onClick dispatches each row's click to navigation, a rule fetch,
 * cache clearing, a version check or logout. Rule texts and version data come back through
 * presenter callbacks, and mTitle carries the row's title from the click to getRuleSuccess. Cache
 * size is computed by walking the cache directory, both on start and after clearing. Logout asks
 * for confirmation, clears the registration on the server, then clears the local user and returns
 * to the main screen. The screen also closes when the account is cancelled elsewhere.
 */
package com.obdatra.benben.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.framwork.base.BaseGoto;
import com.example.framwork.base.QuickActivity;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.core.NetSetting;
import com.example.framwork.utils.JSONUtils;
import com.obdatra.benben.R;
import com.obdatra.benben.common.AccountManger;
import com.obdatra.benben.common.BaseRequestInfo;
import com.obdatra.benben.common.BaseTitleActivity;
import com.obdatra.benben.common.FusionType;
import com.obdatra.benben.common.Goto;
import com.obdatra.benben.ui.mine.bean.VersionBean;
import com.obdatra.benben.ui.mine.presenter.CleartRegisterIDPresenter;
import com.obdatra.benben.ui.mine.presenter.GetRulePresenter;
import com.obdatra.benben.ui.mine.presenter.VersionPresenter;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

/**
 * 设置: account, feedback, about, the agreements, the cache, the version check and logging out.
 */
public class SettingActivity extends BaseTitleActivity implements GetRulePresenter.IGetRule,
        VersionPresenter.IVersionView, CleartRegisterIDPresenter.IClearRegisterID {
    TextView tvAccount;
    RelativeLayout rlAccount;
    TextView tvFeedback;
    RelativeLayout rlFeedback;
    TextView tvAboutus;
    RelativeLayout rlAboutus;
    TextView tvAgreement;
    RelativeLayout rlAgreement;
    TextView tvPrivacy;
    RelativeLayout rlPrivacy;
    TextView tvClear;
    ImageView ivClearArrow;
    TextView tvSize;
    RelativeLayout rlClear;
    TextView tvCheckUpdate;
    ImageView ivCheckUpdateArrow;
    TextView tvVersion;
    RelativeLayout rlCheckUpdate;
    TextView tvLoginout;

    private GetRulePresenter mGetRulePresenter;
    /**
     * Title of the rule last requested; a later tap overwrites it before an earlier answer
     * arrives.
     */
    private String mTitle;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_setting;
    }

    @Override
    protected String getActionBarTitle() {
        return "设置";
    }

    @Override
    protected void getIntentData(Intent intent) {
    }

    @Override
    protected void initViewsAndEvents() {
        mGetRulePresenter = new GetRulePresenter(mActivity, this);
        tvVersion.setText("V" + getVersionName(this));
        // Shows the total bytes under the cache directory in the units Formatter picks.
        tvSize.setText(Formatter.formatFileSize(this, size(getCacheDir())));
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_account:
                Goto.goAccount(mActivity);
                break;
            case R.id.rl_feedback:
                Goto.goFeedback(mActivity);
                break;
            case R.id.rl_aboutus:
                Goto.goAboutUs(mActivity);
                break;
            case R.id.rl_agreement:
                mTitle = "用户协议";
                // The rule id selects which text the server returns; the title is set first so the
                // callback can label it.
                mGetRulePresenter.getRule(3);
                break;
            case R.id.rl_privacy:
                mTitle = "隐私政策";
                mGetRulePresenter.getRule(4);
                break;
            case R.id.rl_clear:
                // Deletes the contents but keeps the cache directory itself. The size is then read
                // again rather than set to zero, so files that could not be deleted still count.
                clear(getCacheDir());
                tvSize.setText(Formatter.formatFileSize(this, size(getCacheDir())));
                toast("缓存已清除");
                break;
            case R.id.rl_check_update:
                new VersionPresenter(mActivity, this).getVersion();
                break;
            case R.id.tv_loginout:
                showTwoDialog("", "确定退出登录？", "取消", "退出", new QuickActivity.IDialogListener() {
                    @Override
                    public void rightClick() {
                        // Only the confirm button acts, and the local logout waits for the server
                        // in cleartSuccess.
                        new CleartRegisterIDPresenter(mActivity, SettingActivity.this).clearRegisterID();
                    }

                    @Override
                    public void leftClick() {
                    }
                });
                break;
        }
    }

    /** The versionName of this app as installed. */
    static String getVersionName(Context context) {
        try {
            // Flag 0 asks for no extra package data; an unknown package name gives "".
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Sums file lengths recursively. A directory adds nothing itself, and one whose listFiles
     * returns null counts as 0.
     */
    private static long size(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long sum = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                sum += size(child);
            }
        }
        return sum;
    }

    private static void clear(File dir) {
        // Works depth first, emptying children before deleting them, since a directory deletes
        // only when empty.
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                clear(child);
                child.delete();
            }
        }
    }

    @Override
    public void getRuleSuccess(BaseResponseBean bean) {
        // Shows the response's "content" value in a web view under the title set at click time.
        BaseGoto.toWebView(mActivity, mTitle, JSONUtils.getNoteJson(bean.getData(), "content"), R.color.white, R.mipmap.ic_back_black, false);
    }

    @Override
    public void getVersion(VersionBean versionBean) {
        // A newer server version prompts a store update; a null bean, or an equal or older
        // version, reports up to date.
        if (versionBean != null && compare(versionBean.getVersion(), getVersionName(this)) > 0) {
            showOneBtnDialog("发现新版本 V" + versionBean.getVersion() + "，请前往应用商店更新");
        } else {
            toast("当前已是最新版本");
        }
    }

    /** Compares dotted version numbers part by part; a missing part counts as 0. */
    static int compare(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            // For "1.10" against "1.9", the 1s tie and then 10 beats 9, so the result is positive;
            // "1.2" and "1.2.0" compare equal. Each part must parse as an int.
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i].trim()) : 0, i < y.length ? Integer.parseInt(y[i].trim()) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    @Override
    public void getVersionFailed() {
        toast("检查更新失败");
    }

    @Override
    public void cleartSuccess(BaseResponseBean responseBean) {
        // The local user is cleared and the headers rebuilt before EB_LOGOUT_SUCCESS is posted, so
        // listeners already see the logged-out state.
        AccountManger.getInstance(mActivity).setUserInfo(null);
        NetSetting.getInstance().setHeaders(BaseRequestInfo.getInstance(this).getHeaders(true));
        EventBus.getDefault().post(FusionType.EBKey.EB_LOGOUT_SUCCESS);
        Goto.goMain(mActivity);
        finish();
    }

    @Override
    public void onEventMainThread(String event) {
        // Closes when account cancellation succeeds on another screen.
        if (FusionType.EBKey.EB_CANCEL_ACCOUNT_SUCCESS.equals(event)) {
            finish();
        }
    }
}
