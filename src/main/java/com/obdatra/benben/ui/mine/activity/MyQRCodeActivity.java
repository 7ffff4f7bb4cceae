/*
 * Shows an invite QR code and invite code, and saves the QR panel as an image. The type intent
 * extra, parsed as an integer, picks which invite code MinePresenter fetches and which title is
 * shown. The result arrives in getCodeInfoSuccess, which stores the image URL in mUrl and loads
 * it. Tapping the code row copies the code. Once permission is granted, the save button draws the
 * llQrcode layout into a bitmap and writes it to a PNG file, but only if mUrl is set.
 */
package com.obdatra.benben.ui.mine.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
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

public class MyQRCodeActivity extends BaseTitleActivity implements MinePresenter.ICodeInfo {


    @BindView(R.id.iv_header)
    RoundedImageView ivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.ll_qrcode)
    RelativeLayout llQrcode;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.lin_code)
    LinearLayout lin_code;

    /**
     * Set only in getCodeInfoSuccess; while it is empty, the save action does nothing.
     */
    private String mUrl;

    @Override
    protected void getIntentData(Intent mIntent) {

    }

    @Override
    protected String getActionBarTitle() {

        // A type of "1" gives the first title; any other value gives the second.
        if (getIntent().getStringExtra("type").equals("1")) {
            return "邀请司机";
        } else {
            return "邀请用户好友";
        }

    }

    @Override
    protected void initViewsAndEvents() {

        String type = getIntent().getStringExtra("type");


        new MinePresenter(mActivity, this).getInviteCode(Integer.parseInt(type));

        // The invite code comes from the intent, not from the presenter. The label is set only
        // when the code is non-empty, but the copy listener is attached either way.
        String invite_code = getIntent().getStringExtra("invite_code");

        if (!TextUtils.isEmpty(invite_code)) {
            tv_code.setText("邀请码：" + invite_code);
        }

        lin_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtil.copy(MyQRCodeActivity.this, invite_code);
            }
        });


    }

    @Override
    public void getCodeInfoSuccess(InviteCodeBean inviteCodeBean) {

        mUrl = inviteCodeBean.getQrcode_url();
        ImageLoaderUtils.display(mApplication, ivQrcode, mUrl, R.mipmap.ic_default_wide);

        if (AccountManger.getInstance(mActivity).getUserInfo() != null) {
            // The name is "zy" followed by the mobile string from its seventh character on; for
            // example, 13800001234 gives zy01234.
            tvName.setText("zy" + AccountManger.getInstance(mActivity).getUserInfo().getMobiles().substring(6));
            ImageLoaderUtils.display(mApplication, ivHeader, R.mipmap.ic_logo, R.mipmap.ic_logo);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_myqrcode;
    }


    @OnClick(R.id.tv_save)
    public void onClick() {

        PermissionUtil.getInstance().requestPermission(mActivity, granted -> {

            if (!StringUtils.isEmpty(mUrl)) {

                // Each save gets a new name from the current time in milliseconds, under
                // DCIM/Camera below Constants.ROOTPATH.
                String url = Constants.ROOTPATH + "/DCIM/Camera/" + System.currentTimeMillis() + ".png";
                BitmapUtils.saveBitmap(loadBitmapFromView(llQrcode), url);
                toast("保存成功");
                // Asks the media scanner to index the new file so other apps can see it.
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(url))));
            }
        }, FusionType.PERMISSION_SAVE);


    }

    public static Bitmap loadBitmapFromView(View v) {
        if (v == null) {
            return null;
        }
        Bitmap screenshot;
        // Draws the view at its laid-out size into an ARGB_4444 bitmap, 16 bits per pixel.
        // Shifting by the negative scroll offsets captures the visible part rather than the
        // content at the scroll origin.
        screenshot = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_4444);
        Canvas c = new Canvas(screenshot);
        c.translate(-v.getScrollX(), -v.getScrollY());
        v.draw(c);
        return screenshot;
    }

}
