/*
 * Profile editing screen. It loads the member info through one MinePresenter, fills the views, and
 * keeps the certification status for routing taps on the name. Choosing an avatar from the camera
 * or gallery shows it at once and uploads it through UploadImgPresenter; the returned path is kept
 * in mHeadID. Sex and birthday are chosen in popups that write only to their text views, and
 * save() reads those texts back. save() sends the fields through a second MinePresenter; on
 * success it posts "EB_MODIFY_MINEINFO" and closes, and an "EB_UPDATE_AUTH" event reloads the
 * info.
 */
package com.obdatra.benben.ui.mine.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.obdatra.benben.R;
import com.obdatra.benben.common.BaseTitleActivity;
import com.obdatra.benben.common.Goto;
import com.obdatra.benben.ui.home.presenter.UploadImgPresenter;
import com.obdatra.benben.ui.manage.model.UploadImgBean;
import com.obdatra.benben.ui.mine.bean.MineInfoBean;
import com.obdatra.benben.ui.mine.popup.SelectListPopup;
import com.obdatra.benben.ui.mine.popup.SelectPhotoPopup;
import com.obdatra.benben.ui.mine.presenter.MinePresenter;
import com.obdatra.benben.widget.PhotoUtils;
import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.PickerUtil;
import com.example.framwork.utils.StringUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import razerdp.util.KeyboardUtils;

public class MineInfoActivity extends BaseTitleActivity implements MinePresenter.IMemberInfo, MinePresenter.IEditInfo, UploadImgPresenter.IUploadImg {
    @BindView(R.id.rlyt_header)
    RelativeLayout rlytHeader;
    @BindView(R.id.iv_header)
    RoundedImageView ivHeader;

    @BindView(R.id.tv_id)
    TextView tvId;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.et_nick_name)
    EditText etNickName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_save)
    TextView tvSave;

    private MinePresenter mMinePresenter;
    private MinePresenter mEditPresenter;
    private UploadImgPresenter mUploadImgPresenter;

    /**
     * Certification status from the last info load; -1 sends a tap on the name to the auth flow,
     * and any other value sends it to the auth detail screen.
     */
    private int mAuthStatus;

    /**
     * mHeadID is set only by a successful avatar upload; while it is empty, save() leaves head_img
     * out of the request.
     */
    private String mName, mBirthday, mHeadID;
    @BindView(R.id.tv_contact_phone)
    TextView mTvContactPhone;
    /**
     * Sex code sent by save(): 1 for "男", 2 for "女". For any other text, such as "保密", it keeps
     * its previous value, which is 0 if it was never set.
     */
    private int mSex;
    @BindView(R.id.tv_contact)
    TextView tv_contact;
    @BindView(R.id.tv_platform)
    TextView tv_platform;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mine_info;
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void initViewsAndEvents() {
        // Each presenter gets the activity cast to one of the callback interfaces it implements,
        // so the info loader and the editor are separate instances.
        mMinePresenter = new MinePresenter(mActivity, (MinePresenter.IMemberInfo) this);
        mMinePresenter.getInfo();
        mEditPresenter = new MinePresenter(mActivity, (MinePresenter.IEditInfo) this);
        mUploadImgPresenter = new UploadImgPresenter(mActivity, this);
    }

    /**
     * The current selection is handed to the gallery picker, and it is replaced by each picker
     * result.
     */
    private List<LocalMedia> mSelectList = new ArrayList<>();

    private void showSelectPhotoPop() {
        // Index 0 opens the camera with request code 101, and any other index opens the gallery
        // with 102; onActivityResult treats both codes the same way.
        SelectPhotoPopup popup = new SelectPhotoPopup(this, index -> {
            if (0 == index) {
                PhotoUtils.cameraPhoto(MineInfoActivity.this, true,
                        101);
            } else {
                PhotoUtils.selectSinglePhoto(MineInfoActivity.this, mSelectList,  true, 102);
            }
        });
        popup.setPopupGravity(Gravity.CENTER_VERTICAL | Gravity.BOTTOM);
        popup.showPopupWindow();
    }

    private void showSelectListPopup() {
            List<String> stringList = new ArrayList<>();
            stringList.add("男");
            stringList.add("女");
            SelectListPopup popup = new SelectListPopup("选择性别", mActivity, stringList, (value, index) -> {
                // Only the label is stored in the view; save() maps it back to a numeric code.
                tvSex.setText(index == 0 ? "男" : "女");
            });
            popup.setPopupGravity(Gravity.CENTER_VERTICAL | Gravity.BOTTOM);
            popup.showPopupWindow();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picker results are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101://选择相机返回
                case 102://选择图库返回
                    // The first picked item is shown as the avatar immediately and uploaded with
                    // request code 1, which uploadSuccess matches; the preview does not wait for
                    // the upload.
                    mSelectList = PictureSelector.obtainMultipleResult(data);
                    if (null != mSelectList && mSelectList.size() > 0) {
                        ImageLoaderUtils.display(this, ivHeader, PhotoUtils.selectPhotoShow(mSelectList.get(0)),R.mipmap.ic_logo);
                        List<String> stringList = new ArrayList<>();
                        stringList.add(PhotoUtils.selectPhotoShow(mSelectList.get(0)));
                        mUploadImgPresenter.imgListUpload(stringList, 1);
                    }
                    break;
            }
        }
    }

    @OnClick({R.id.tv_name, R.id.tv_sex, R.id.tv_birthday, R.id.tv_save,R.id.rlyt_header,R.id.rl_contact_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_contact_phone:
                Goto.goModifyPhoneFirst(mActivity);
                break;
            case R.id.rlyt_header:
                KeyboardUtils.close(this);
                showSelectPhotoPop();
                break;
            case R.id.tv_name:
                if (-1 == mAuthStatus) {
                    Goto.goAuth(mActivity, false, -1, "");
                } else {
                    Goto.goAuthDetail(mActivity);
                }
                break;
            case R.id.tv_sex:
                KeyboardUtils.close(this);
                showSelectListPopup();
                break;
            case R.id.tv_birthday:
                KeyboardUtils.close(this);
                PickerUtil.getInstance().initTimePicker(this,1, R.color.theme, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The Date getters use a zero-based month and years counted from 1900. For
                        // example, 5 March 2001 becomes "2001-3-5", with no zero padding.
                        int day = date.getDate();
                        int month = date.getMonth() + 1;
                        int year = date.getYear() + 1900;
                        String time = year + "-" + month + "-" + day;
                        tvBirthday.setText(time);
                    }
                }).show();
                break;
            case R.id.tv_save:
                save();
                break;
        }
    }

    @Override
    public void onEventMainThread(String message) {
        super.onEventMainThread(message);
        if ("EB_UPDATE_AUTH".equals(message)) {
            mMinePresenter.getInfo();
        }
    }

    private void save() {
        mName = tvName.getText().toString().trim();
        String sex = tvSex.getText().toString().trim();
        mBirthday = tvBirthday.getText().toString().trim();
        String nickName = etNickName.getText().toString().trim();
        // Only the nickname is checked; sex and birthday are sent as they are shown, even when
        // empty.
        if (StringUtils.isEmpty(nickName)) {
            toast("昵称不能为空");
            return;
        }
        if ("男".equals(sex)) {
            mSex = 1;
        } else if("女".equals(sex)) {
            mSex = 2;
        }
        // head_img is added only when an upload has produced a path, so saving without a new
        // avatar does not send that key.
        HashMap<String, Object> hashMap = new HashMap<>();
        if (!StringUtils.isEmpty(mHeadID)) {
            hashMap.put("head_img", mHeadID);
        }
        hashMap.put("user_nickname", nickName);
        hashMap.put("sex", mSex);
        hashMap.put("birthday", mBirthday);
        mEditPresenter.editInfo(hashMap);
    }

    @Override
    public void getInfoSuccess(MineInfoBean bean) {
        if (null != bean) {
            ImageLoaderUtils.display(mActivity, ivHeader, bean.getHead_img(),R.mipmap.ic_logo);
            tvId.setText("" + bean.getId());
            tvName.setText(bean.getReal_name());
            etNickName.setText(bean.getUser_nickname());
            // The sex codes are 1 and 2; any other value is shown as "保密", which save() does not
            // map to a code.
            if (1 == bean.getSex()) {
                tvSex.setText("男");
            } else if (2 == bean.getSex()) {
                tvSex.setText("女");
            } else {
                tvSex.setText("保密");
            }
            tvBirthday.setText(bean.getBirthday());
            // Kept for the name-tap routing in onClick.
            mAuthStatus = bean.getCertified();
            mTvContactPhone.setText(bean.getMobiles());
            tv_contact.setText(bean.getLinkman()+" "+bean.getLinkman_mobile());
            // An empty job name is shown as the placeholder "暂未输入".
            if(TextUtils.isEmpty(bean.getJob_name())){
                tv_platform.setText("暂未输入");
            }else {
                tv_platform.setText(bean.getJob_name());
            }
        }
    }

    @Override
    public void getInfoFail(String error) {

    }

    @Override
    public void uploadSuccess(List<UploadImgBean> imgUrl, int requestCode) {
        // Request code 1 is the avatar upload started in onActivityResult; only the first returned
        // path is kept.
        switch (requestCode) {
            case 1:
                if (null != imgUrl && imgUrl.size() > 0) {
                    mHeadID = imgUrl.get(0).getPath();
                }
                break;
        }
    }

    @Override
    public void editInfoSuccess(BaseResponseBean data) {
        // The event is posted before finishing so that other screens can reload the edited
        // profile.
        EventBus.getDefault().post("EB_MODIFY_MINEINFO");
        finish();
    }

    @Override
    protected String getActionBarTitle() {
        return "我的资料";
    }
}
