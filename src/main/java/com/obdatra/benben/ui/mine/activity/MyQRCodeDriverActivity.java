/*
 * Shows an invite screen whose title and invite-code request are both chosen by the "type" intent
 * extra. initViewsAndEvents asks MinePresenter for the invite data and shows the invite code
 * passed in the intent, which can be copied with a tap. The presenter answers through
 * getCodeInfoSuccess, which loads the QR image and, for a logged-in user, the name and logo. The
 * save button asks for permission, renders the llQrcode layout into a bitmap, writes it as a PNG
 * and tells the media scanner about the file.
 */
package com.obdatra.benben.ui.mine.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdatra.benben.R;
import com.obdatra.benben.api.Constants;
import com.obdatra.benben.common.AccountManger;
import com.obdatra.benben.common.BaseTitleActivity;
import com.obdatra.benben.common.FusionType;
import com.obdatra.benben.ui.mine.bean.InviteCodeBean;
import com.obdatra.benben.ui.mine.presenter.MinePresenter;
import com.obdatra.benben.utils.BitmapUtils;
import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.utils.CommonUtil;
import com.example.framwork.utils.StringUtils;
import com.example.framwork.utils.permission.PermissionUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;

public class MyQRCodeDriverActivity extends BaseTitleActivity implements MinePresenter.ICodeInfo {

    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.iv_header)
    RoundedImageView ivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_qrcode)
    RelativeLayout llQrcode;
    /**
     * Stays null until getCodeInfoSuccess runs, so a save tap before the QR URL arrives writes
     * nothing.
     */
    private String mUrl;

    @Override
    protected String getActionBarTitle() {
        String type = getIntent().getStringExtra("type");
        // "1" gives the driver-invite title; any other value gives the user-friend title.
        if (type.equals("1")) {
            return "邀请司机";
        } else {
            return "邀请用户好友";
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_qrcode_driver;
    }


    @Override
    protected void getIntentData(Intent intent) {

    }

    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.lin_code)
    LinearLayout lin_code;

    @Override
    protected void initViewsAndEvents() {
        String type = getIntent().getStringExtra("type");
        MinePresenter presenter = new MinePresenter(mActivity, this);
        // The type string is parsed to an int for the request, e.g. "1" becomes 1, and the result
        // comes back later through getCodeInfoSuccess.
        presenter.getInviteCode(Integer.parseInt(type));
        // The code shown here comes from the intent, not from the presenter response; the label is
        // prefixed only for display.
        String invite_code = getIntent().getStringExtra("invite_code");
        tv_code.setText("邀请码：" + invite_code);
        lin_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies the bare code, without the label prefix.
                CommonUtil.copy(MyQRCodeDriverActivity.this, invite_code);
            }
        });
    }

    @Override
    public void getCodeInfoSuccess(InviteCodeBean inviteCodeBean) {
        mUrl = inviteCodeBean.getQrcode_url();
        ImageLoaderUtils.display(mApplication, ivQrcode, mUrl, R.mipmap.ic_default_wide);
        // The name and header are filled only when stored user info exists; otherwise they keep
        // their layout defaults.
        if (AccountManger.getInstance(mActivity).getUserInfo() != null) {
            String mobile = AccountManger.getInstance(mActivity).getUserInfo().getMobiles();
            // Keeps the characters from index 6 onward, so an 11-character mobile leaves its last
            // 5 characters after the "zy" prefix.
            tvName.setText("zy" + mobile.substring(6));
            ImageLoaderUtils.display(mApplication, ivHeader, R.mipmap.ic_logo, R.mipmap.ic_logo);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_save)
    public void onClick() {
        PermissionUtil.getInstance().requestPermission(mActivity, granted -> {
            if (!StringUtils.isEmpty(mUrl)) {
                // The millisecond timestamp in the file name gives each save its own file under
                // the camera folder.
                String imagePath = Constants.ROOTPATH + "/DCIM/Camera/" + System.currentTimeMillis() + ".png";
                // Renders the whole llQrcode layout, so the saved image holds the QR code together
                // with the header and name as drawn on screen.
                BitmapUtils.saveBitmap(loadBitmapFromView(llQrcode), imagePath);
                toast("保存成功");
                // The scan broadcast makes the new file visible to gallery apps without waiting
                // for a rescan.
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(imagePath)));
                sendBroadcast(intent);
            }
        }, FusionType.PERMISSION_SAVE);
    }

    /**
     * Returns null for a null view; otherwise the bitmap matches the view's laid-out width and
     * height, so the view must already be measured.
     */
    public static Bitmap loadBitmapFromView(View v) {
        if (v == null) {
            return null;
        }
        Bitmap screenshot;
        screenshot = Bitmap.createBitmap(v.getWidth(), v
                .getHeight(), Bitmap.Config.ARGB_4444);
        Canvas c = new Canvas(screenshot);
        // Shifting by the negative scroll offset puts the visible content at the bitmap origin;
        // ARGB_4444 stores 2 bytes per pixel.
        c.translate(-v.getScrollX(), -v.getScrollY());
        v.draw(c);
        return screenshot;
    }

}
