/*
 * Lets the user pick or view one payment QR code image and saves its URL to the profile as either
 * the WeChat or the Alipay code. With no starting URL the screen works as an uploader; with one it
 * shows the image and offers a save-to-gallery button. Upload either sends a newly picked image
 * through UploadImgPresenter and then writes the returned path, or writes the existing URL
 * directly. Both paths end in mMinePresenter.editInfo; on success the EB_MODIFY_MINEINFO event is
 * posted and the screen closes.
 */
package com.obdatra.benben.ui.mine.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.obdatra.benben.R;
import com.obdatra.benben.api.Constants;
import com.obdatra.benben.common.BaseTitleActivity;
import com.obdatra.benben.common.FusionType;
import com.obdatra.benben.ui.home.presenter.UploadImgPresenter;
import com.obdatra.benben.ui.manage.model.UploadImgBean;
import com.obdatra.benben.ui.mine.presenter.MinePresenter;
import com.obdatra.benben.utils.BitmapUtils;
import com.obdatra.benben.widget.PhotoUtils;
import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.StringUtils;
import com.example.framwork.utils.permission.PermissionUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MoneyQRCodeActivity extends BaseTitleActivity implements MinePresenter.IEditInfo, UploadImgPresenter.IUploadImg {
    @BindView(R.id.iv_select)
    RoundedImageView ivSelect;
    @BindView(R.id.tv_upload)
    TextView tvUpload;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    private MinePresenter mMinePresenter;
    private UploadImgPresenter mUploadImgPresenter;

    /**
     * Starts as the intent URL and is overwritten with the server path once an image upload
     * succeeds.
     */
    private String mUrl;
    private int mType;
    private List<LocalMedia> mSelectList = new ArrayList<>();
    /**
     * Holds at most one local path, because it is cleared before each new pick is added; only the
     * latest pick is uploaded.
     */
    private final List<String> uploadImage = new ArrayList<>();
    /**
     * 1 selects the wx_qrcode field and any other value selects qrcode; a missing extra counts as
     * 1.
     */
    private int from;

    @Override
    protected String getActionBarTitle() {
        return "";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_money_qrcode;
    }

    @Override
    protected void getIntentData(Intent intent) {
        mUrl = intent.getStringExtra("url");
        from = intent.getIntExtra("from", 1);
    }

    @Override
    protected void initViewsAndEvents() {
        mMinePresenter = new MinePresenter(mActivity, this);
        mUploadImgPresenter = new UploadImgPresenter(mActivity, this);

        if (StringUtils.isEmpty(mUrl)) {
            // With no URL the screen is in uploader mode, so the gallery save button is hidden.
            actionBar.setCenterText("上传收款码");
            tvSave.setVisibility(View.GONE);
        } else {
            // With a URL the screen is in viewer mode: the hint is hidden and the existing image
            // is loaded.
            actionBar.setCenterText("收款二维码");
            tvHint.setVisibility(View.GONE);
            if (!StringUtils.isEmpty(mUrl)) {
                ImageLoaderUtils.display(this, ivSelect, mUrl, R.mipmap.ic_default_wide);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @SuppressLint("CheckResult")
    @OnClick({R.id.iv_select, R.id.tv_upload, R.id.tv_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_select:
                // 100 is the request code that onActivityResult checks to recognise the picked
                // image.
                PhotoUtils.selectSinglePhoto(mActivity, mSelectList, false, 100);
                break;
            case R.id.tv_upload:
                upload();
                break;
            case R.id.tv_save:
                PermissionUtil.getInstance().requestPermission(mActivity,
                        granted -> {
                            if (!StringUtils.isEmpty(mUrl)) {
                                // The millisecond timestamp gives each save its own file name, so
                                // a second save does not overwrite the first.
                                String imgPath = Constants.ROOTPATH + "/DCIM/Camera/" + System.currentTimeMillis() + ".png";
                                // The bitmap is taken from the displayed view, not downloaded
                                // again from mUrl.
                                BitmapUtils.saveBitmap(MyQRCodeActivity.loadBitmapFromView(ivSelect), imgPath);
                                toast("保存成功");
                                // The media-scan broadcast makes the new file show up in the
                                // device gallery.
                                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(imgPath))));
                            }
                        }, FusionType.PERMISSION_SAVE);
                break;
        }
    }

    private void upload() {
        // Stops only when there is neither a saved URL nor a picked image.
        if (StringUtils.isEmpty(mUrl) && (null == uploadImage || uploadImage.size() == 0)) {
            toast("请选择图片");
            return;
        }
        // A picked image takes precedence over an existing URL, so picking again replaces the
        // stored code.
        if (null != uploadImage && uploadImage.size() > 0) {
            mUploadImgPresenter.imgListUpload(uploadImage, 1);
        } else {
            // With no new pick, the current URL is written as it is, for example when re-saving an
            // existing code.
            HashMap<String, Object> map = new HashMap<>();
            if (from == 1) {
                map.put("wx_qrcode", mUrl);
            } else {
                map.put("qrcode", mUrl);
            }
            mMinePresenter.editInfo(map);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                // Only the first selected item is displayed and queued for upload.
                mSelectList = PictureSelector.obtainMultipleResult(data);
                if (null != mSelectList && mSelectList.size() > 0) {
                    ImageLoaderUtils.display(this, ivSelect,
                            PhotoUtils.selectPhotoShow(mSelectList.get(0)), R.mipmap.ic_default_wide);
                    uploadImage.clear();
                    uploadImage.add(PhotoUtils.selectPhotoShow(mSelectList.get(0)));
                }

            }
        }
    }

    @Override
    public void editInfoSuccess(BaseResponseBean bean) {
        ToastUtils.showShort("上传成功");
        // Posted before finish so MoneyOuterActivity reloads and updates its labels.
        EventBus.getDefault().post("EB_MODIFY_MINEINFO");
        finish();
    }

    @Override
    public void uploadSuccess(List<UploadImgBean> data, int type) {
        if (null != data && data.size() > 0) {
            // Only the first returned path is kept. A null or empty list leaves mUrl and the
            // profile unchanged and shows no message.
            mUrl = data.get(0).getPath();
            HashMap<String, Object> map = new HashMap<>();
            if (from == 1) {
                map.put("wx_qrcode", mUrl);
            } else {
                map.put("qrcode", mUrl);
            }
            mMinePresenter.editInfo(map);
        }
    }
}
