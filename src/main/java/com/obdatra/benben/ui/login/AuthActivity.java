/*
 * Runs an identity and driving-licence verification screen: it shows a status panel picked by the
 * launch extras, collects six photos and a set of text fields, and posts them as one request
 * through AuthPresenter. Each photo pick leaves onClick with a request code from 101 to 106 and
 * returns through onActivityResult, which uploads it at once with a flag from 1 to 6.
 * uploadSuccess turns that flag back into the remote-path field that submit later checks and
 * sends. In edit mode a stored record fills the form and its paths, so it can be sent again
 * without new uploads. A successful submit swaps the form for the state panel, posts an update
 * event and turns the submit button into a close button.
 */
package com.obdatra.benben.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.obdatra.benben.R;
import com.obdatra.benben.common.AccountManger;
import com.obdatra.benben.common.BaseTitleActivity;
import com.obdatra.benben.ui.home.presenter.AuthPresenter;
import com.obdatra.benben.ui.home.presenter.UploadImgPresenter;
import com.obdatra.benben.ui.manage.model.AreaBean;
import com.obdatra.benben.ui.manage.model.AuthDetailBean;
import com.obdatra.benben.ui.manage.model.AuthPhoneBean;
import com.obdatra.benben.ui.manage.model.UploadImgBean;
import com.obdatra.benben.ui.mine.popup.AreaPop;
import com.obdatra.benben.ui.mine.popup.SelectListPopup;
import com.obdatra.benben.utils.InputCheckUtil;
import com.obdatra.benben.utils.Util;
import com.obdatra.benben.widget.CustomImageView65;
import com.obdatra.benben.widget.PhotoUtils;
import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.JSONUtils;
import com.example.framwork.utils.PickerUtil;
import com.example.framwork.utils.StringUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import razerdp.util.KeyboardUtils;

/*
 *
 *认证
 *
 * */
public class AuthActivity extends BaseTitleActivity implements AuthPresenter.IAuth, UploadImgPresenter.IUploadImg, AuthPresenter.IGetAuthDetail {


    /**
     * Refusal text, made visible only when the "type" extra is 2.
     */
    @BindView(R.id.tv_refuse_reason)
    TextView tv_refuse_reason;
    @BindView(R.id.iv_face)
    ImageView iv_face;
    /**
     * Preview of the emblem side of the ID card; its pick uses request code 101 and upload flag 1.
     */
    @BindView(R.id.iv_coutry)
    CustomImageView65 ivCoutry;
    /**
     * Preview of the portrait side of the ID card; request code 102, upload flag 2.
     */
    @BindView(R.id.iv_person)
    CustomImageView65 ivPerson;
    /**
     * Preview of the driving licence; request code 103, upload flag 3.
     */
    @BindView(R.id.iv_car)
    CustomImageView65 ivCar;
    /**
     * Preview of the licence's second page; request code 104, upload flag 4.
     */
    @BindView(R.id.iv_cars)
    CustomImageView65 ivCars;
    @BindView(R.id.et_phone)
    EditText et_phone;
    /**
     * Preview of the optional job picture; request code 106, upload flag 6.
     */
    @BindView(R.id.iv_class)
    ImageView iv_class;

    /**
     * Holds the emergency contact name chosen in showPhone or loaded from a stored record; submit
     * requires it to be non-empty.
     */
    @BindView(R.id.tv_phone_name)
    TextView tv_phone_name;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_class_name)
    EditText et_class_name;
    @BindView(R.id.ll_sex)
    LinearLayout llSex;
    @BindView(R.id.et_sex)
    EditText etSex;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.ll_area)
    LinearLayout llArea;
    @BindView(R.id.et_area)
    EditText etArea;
    @BindView(R.id.et_card_type)
    EditText etCardType;
    @BindView(R.id.et_card_number)
    EditText etCardNumber;
    @BindView(R.id.ll_card_time)
    LinearLayout llCardTime;
    @BindView(R.id.et_card_time)
    EditText etCardTime;
    @BindView(R.id.et_card_type2)
    EditText etCardType2;
    @BindView(R.id.et_card_number2)
    EditText etCardNumber2;
    @BindView(R.id.ll_card_time2)
    LinearLayout llCardTime2;
    @BindView(R.id.et_card_time2)
    EditText etCardTime2;
    /**
     * Button whose label decides what a tap does: "提交" submits, any other label (authSuccess sets
     * "确定") closes the screen.
     */
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Scrollable form, hidden by authSuccess once the request succeeds.
     */
    @BindView(R.id.lin_info)
    NestedScrollView lin_info;

    @BindView(R.id.lin_state)
    LinearLayout lin_state;
    /**
     * Status panels picked by mType: -1 start, 0 under review, 1 success, 2 refused.
     */
    @BindView(R.id.lin_start)
    LinearLayout lin_start;

    @BindView(R.id.lin_refuse)
    LinearLayout lin_refuse;
    @BindView(R.id.lin_examine)
    LinearLayout lin_examine;
    @BindView(R.id.lin_success)
    LinearLayout lin_success;


    /**
     * Two instances of the same presenter: mAuthPresenter reports submit results, and
     * mAuthDetailPresenter loads the contacts and the stored status.
     */
    private AuthPresenter mAuthPresenter, mAuthDetailPresenter;
    private UploadImgPresenter mUploadImgPresenter;

    /**
     * Local picks for each photo slot. Each is handed to the picker as the current selection and
     * replaced with the picker's result in onActivityResult.
     */
    private List<LocalMedia> mSelectPerson = new ArrayList<>();//身份证人像面
    private List<LocalMedia> mSelectCountry = new ArrayList<>();//身份证国徽面
    private List<LocalMedia> mSelectPhoto = new ArrayList<>();//驾驶证照片
    private List<LocalMedia> mSelectPhotos = new ArrayList<>();//驾驶证副页照片
    private List<LocalMedia> mFaceList = new ArrayList<>();//人脸照片
    private List<LocalMedia> mClassList = new ArrayList<>();//职业图片
    /**
     * Remote paths of the uploaded images, set by uploadSuccess or taken from a stored record.
     * submit requires the five ID, licence and face paths; mClass is optional.
     */
    private String mIdPerson;
    private String mIdCountry;
    private String mDriverLicense;
    private String mDriverLicenseReverse;
    private String mFace;
    private String mClass;//职业图片链接

    /**
     * Trimmed copies of the form fields, read again at the start of each submit.
     */
    private String mName;
    private String mSex;
    private String mArea;
    private String mCardType;
    private String mCardNumber;
    private String mCardTime;
    private String mLicenseType;
    private String mLicenseNumber;
    private String mLicenseTime;


    /**
     * Area popup, built on first use and shown again on later taps.
     */
    private AreaPop areaPop;
    /**
     * Province, city and district tree parsed from bundled JSON; when it is null or empty the area
     * picker does not open.
     */
    private List<AreaBean> areaList;
    /**
     * Contact list. It stays null until onGetAuthPhone gets a non-null list, and showPhone does
     * nothing while it is null.
     */
    private List<AuthPhoneBean> mPhoneList;
    /**
     * Names of the last chosen area. submit sends the etArea text as "city", not these three
     * fields.
     */
    private String province;
    private String city;
    private String district;

    /**
     * Set from the "isEdit" extra, default false. When true, the stored status is requested and
     * submit adds is_reset=1.
     */
    private boolean mIsEdit;
    /**
     * From the "type" extra, default 0, so a launch without it shows the under-review panel.
     */
    private int mType;
    private String mReason;

    @Override
    protected void getIntentData(Intent intent) {
        // Missing extras fall back to false, 0 and null.
        mIsEdit = intent.getBooleanExtra("isEdit", false);
        mType = intent.getIntExtra("type", 0);
        mReason = intent.getStringExtra("reason");
    }

    @Override
    protected void initViewsAndEvents() {
        // The casts pick the constructor for each callback interface. This activity implements
        // both, so a bare "this" would match either overload.
        mAuthPresenter = new AuthPresenter(mActivity, (AuthPresenter.IAuth) this);
        mAuthDetailPresenter = new AuthPresenter(mActivity, (AuthPresenter.IGetAuthDetail) this);
        mUploadImgPresenter = new UploadImgPresenter(mActivity, this);
        // The contact fetch always starts here, so the list is usually loaded before the user taps
        // the contact row.
        mAuthDetailPresenter.getAuthPhone();
        if (mIsEdit) {
            mAuthDetailPresenter.authStatus();
        } else {
            lin_start.setVisibility(View.VISIBLE);
        }
        // Exactly one of the four panels is visible for a type from -1 to 2, and any other value
        // hides all four. For example, 2 shows the refused panel and the reason and hides the
        // rest.
        lin_start.setVisibility(mType == -1 ? View.VISIBLE : View.GONE);
        lin_examine.setVisibility(mType == 0 ? View.VISIBLE : View.GONE);
        lin_success.setVisibility(mType == 1 ? View.VISIBLE : View.GONE);
        lin_refuse.setVisibility(mType == 2 ? View.VISIBLE : View.GONE);
        tv_refuse_reason.setVisibility(mType == 2 ? View.VISIBLE : View.GONE);
        tv_refuse_reason.setText("驳回原因：" + mReason);
        Log.e("chimusfdsfd", "initViewsAndEvents: " + mIsEdit);
        // Loaded once here. Both showPop and MyOnSelectListener index into this list.
        areaList = JSONUtils.jsonString2Beans(Util.getJson(mActivity), AreaBean.class);
    }

    /**
     * Keeps the previous list when the result is null, so an earlier null stays null.
     */
    @Override
    public void onGetAuthPhone(List<AuthPhoneBean> list) {
        if (list == null) {
            return;
        }
        mPhoneList = list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_auth;
    }

    @Override
    protected String getActionBarTitle() {
        return "认证";
    }


    /**
     * One handler serves every bound view. A field and the row around it share a case, so tapping
     * either opens the same picker.
     */
    @OnClick({R.id.tv_fail_sure, R.id.tv_apply, R.id.lin_select, R.id.tv_sure, R.id.et_sex, R.id.ll_sex, R.id.iv_face, R.id.tv_success_sure, R.id.et_area, R.id.ll_area, R.id.iv_coutry, R.id.iv_person, R.id.iv_car, R.id.iv_cars, R.id.iv_class, R.id.et_card_time, R.id.ll_card_time, R.id.et_card_time2, R.id.ll_card_time2, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            // All three confirm buttons on the status panels just close the screen.
            case R.id.tv_fail_sure://已知晓
            case R.id.tv_success_sure://成功
            case R.id.tv_sure:
                finish();
                break;
            // Re-apply from the refused panel: hides it and shows the start panel, leaving the
            // form panel's visibility unchanged.
            case R.id.tv_apply:
                lin_refuse.setVisibility(View.GONE);
                lin_start.setVisibility(View.VISIBLE);
                break;
            case R.id.et_sex:
            case R.id.ll_sex://性别
                // The soft keyboard is closed first so the bottom popup is not shown under it.
                KeyboardUtils.close(this);
                showSelectListPopup();
                break;
            // Request codes 101 to 104 pair with upload flags 1 to 4 in onActivityResult; for
            // example, 101 becomes flag 1 and ends in mIdCountry.
            case R.id.iv_coutry://身份证国徽面
                PhotoUtils.selectSinglePhoto(mActivity, mSelectCountry, false, 101);
                break;
            case R.id.iv_person://身份证人像面
                PhotoUtils.selectSinglePhoto(mActivity, mSelectPerson, false, 102);
                break;
            case R.id.iv_car://驾驶证照片
                PhotoUtils.selectSinglePhoto(mActivity, mSelectPhoto, false, 103);
                break;
            case R.id.iv_cars://驾驶证副页照片
                PhotoUtils.selectSinglePhoto(mActivity, mSelectPhotos, false, 104);
                break;
            case R.id.et_area:
            case R.id.ll_area://地区
                KeyboardUtils.close(this);
                showPop();
                break;
            case R.id.et_card_time:
            case R.id.ll_card_time://身份证有效期
                KeyboardUtils.close(this);
                setTime(etCardTime);
                break;
            case R.id.et_card_time2:
            case R.id.ll_card_time2://驾驶证有效期
                KeyboardUtils.close(this);
                setTime(etCardTime2);
                break;
            case R.id.tv_submit://提交
                // After a successful submit the label reads "确定", so the same button then closes
                // the screen instead of submitting again.
                if (tvSubmit.getText().toString().equals("提交")) {
                    submit();
                } else {
                    finish();
                }
                break;
            case R.id.iv_face:
                // The face photo is taken with the camera rather than picked from the gallery; the
                // result comes back as request code 105.
                PhotoUtils.cameraPhoto(mActivity, false, 105);
                break;
            case R.id.iv_class://职业图片
                PhotoUtils.selectSinglePhoto(mActivity, mClassList, false, 106);
                break;
            case R.id.lin_select://选择紧急联系人
                showPhone();
                break;
        }
    }

    /**
     * Returns without a popup when the area data is empty; otherwise it builds the popup once,
     * bottom-aligned and adjusting for the input method, and reuses it.
     */
    private void showPop() {
        if (Util.isEmpty(areaList)) {
            return;
        }
        if (areaPop == null) {
            areaPop = new AreaPop(mActivity, areaList, new MyOnSelectListener());
            areaPop.setPopupGravity(Gravity.BOTTOM);
            areaPop.setAdjustInputMethod(true);
        }
        areaPop.showPopupWindow();
    }

    /**
     * Builds the names in mPhoneList order, so a popup position is also an index into mPhoneList.
     * Only the name is written back; the phone number is typed into et_phone separately.
     */
    public void showPhone() {
        // contact list may not have been loaded yet
        if (mPhoneList == null) {
            return;
        }
        List<String> phoneName = new ArrayList<>();
        for (int i = 0; i < mPhoneList.size(); i++) {
            phoneName.add(mPhoneList.get(i).getName());
        }
        SelectListPopup popup = new SelectListPopup("选择紧急联系人", mActivity, phoneName, new SelectListPopup.OnSelectValueListener() {
            @Override
            public void onSelect(String title, int position) {
                tv_phone_name.setText(phoneName.get(position));
            }
        });
        popup.setPopupGravity(Gravity.BOTTOM);
        popup.showPopupWindow();
    }

    /**
     * Position 0 sets "男" and position 1 sets "女", the two strings submit maps to sex codes 1 and
     * 2.
     */
    private void showSelectListPopup() {
        List<String> list = new ArrayList<>();
        list.add("男");
        list.add("女");
        SelectListPopup popup = new SelectListPopup("选择性别", mActivity, list, new SelectListPopup.OnSelectValueListener() {
            @Override
            public void onSelect(String title, int position) {
                etSex.setText(position == 0 ? "男" : "女");
            }
        });
        popup.setPopupGravity(Gravity.BOTTOM);
        popup.showPopupWindow();
    }


    /**
     * 时间
     *
     * @param et
     */
    private void setTime(EditText et) {
        // Writes the chosen date into the given field. getYear() counts from 1900 and getMonth()
        // from 0, so both are corrected, and nothing is zero-padded: month index 0 and day 9 give
        // text ending in ".1.9".
        PickerUtil.getInstance().initTimePicker3(this, 1, R.color.color_4B5269, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                int day = date.getDate();
                int month = date.getMonth() + 1;
                String str = (date.getYear() + 1900) + "." + month + "." + day;
                et.setText(str);
            }
        }).show();
    }


    /**
     * Reads the fields, then runs the checks in a fixed order: photos first, then personal data,
     * ID card, licence and contact. The first failure shows a toast and stops, so the user sees
     * one message at a time and nothing is sent.
     */
    private void submit() {
        mName = etName.getText().toString().trim();
        mSex = etSex.getText().toString().trim();
        mCardType = etCardType.getText().toString().trim();
        mCardNumber = etCardNumber.getText().toString().trim();
        mCardTime = etCardTime.getText().toString().trim();
        mLicenseType = etCardType2.getText().toString().trim();
        mLicenseNumber = etCardNumber2.getText().toString().trim();
        mLicenseTime = etCardTime2.getText().toString().trim();
        mArea = etArea.getText().toString().trim();


        // These paths are set only after an upload finishes, so a photo picked but still uploading
        // fails this check or uses the path that was there before.
        if (StringUtils.isEmpty(mFace)) {
            toast("请上传人脸照片");
            return;
        }
        if (StringUtils.isEmpty(mIdPerson)) {
            toast("请上传身份证人像面");
            return;
        }
        if (StringUtils.isEmpty(mIdCountry)) {
            toast("请上传身份证国徽面");
            return;
        }
        if (StringUtils.isEmpty(mDriverLicense)) {
            toast("请上传驾驶证照片");
            return;
        }
        if (StringUtils.isEmpty(mDriverLicenseReverse)) {
            toast("请上传驾驶证副面照片");
            return;
        }

        if (StringUtils.isEmpty(mName)) {
            toast("请输入真实姓名");
            return;
        }
        if (StringUtils.isEmpty(mSex)) {
            toast("请输入性别");
            return;
        }
        if (StringUtils.isEmpty(mArea)) {
            toast("请选择地区");
            return;
        }
        if (StringUtils.isEmpty(et_address.getText().toString())) {
            toast("请输入详细地址");
            return;
        }
        if (StringUtils.isEmpty(mCardType)) {
            toast("请输入证件类型");
            return;
        }
        if (StringUtils.isEmpty(mCardNumber)) {
            toast("请输入身份证号码");
            return;
        }
        // Beyond being non-empty, the ID number must pass InputCheckUtil.checkIdCard.
        if (!InputCheckUtil.checkIdCard(mCardNumber)) {
            toast("请输入正确的身份证号码");
            return;
        }
        if (StringUtils.isEmpty(mCardTime)) {
            toast("请输入身份证有效期");
            return;
        }
        if (StringUtils.isEmpty(mLicenseType)) {
            toast("请输入证件类型");
            return;
        }
        if (StringUtils.isEmpty(mLicenseNumber)) {
            toast("请输入证件号码");
            return;
        }
        // The licence number goes through the same checkIdCard check as the ID number.
        if (!InputCheckUtil.checkIdCard(mLicenseNumber)) {
            toast("请输入正确的证件号码");
            return;
        }
        if (StringUtils.isEmpty(mLicenseTime)) {
            toast("请输入证件有效期");
            return;
        }


        // The contact name is checked here and the phone number just below, so both must be filled
        // before anything is sent.
        if (StringUtils.isEmpty(tv_phone_name.getText().toString())) {
            toast("请选择紧急联系人");
            return;
        }

        if (StringUtils.isEmpty(et_phone.getText().toString())) {
            toast("输入紧急联系人电话");
            return;
        }


        HashMap<String, Object> params = new HashMap<>();
        // The emblem-side path goes out as "idcard_front" and the portrait side as
        // "idcard_reverse". onGetAuthDetailSuccess reads them back into the same fields, so the
        // pairing holds both ways.
        params.put("idcard_no", mCardNumber);
        params.put("name", mName);
        params.put("idcard_front", mIdCountry);
        params.put("idcard_reverse", mIdPerson);
        // Only edit mode adds is_reset; a first submit leaves the key out.
        if (mIsEdit) {
            params.put("is_reset", 1);
        }
        params.put("idcard_time", mCardTime);
        // "男" is sent as 1 and "女" as 2. Any other text, such as "保密" from a stored record with
        // another sex value, is sent as 0.
        if ("男".equals(mSex)) {
            params.put("sex", 1);
        } else if ("女".equals(mSex)) {
            params.put("sex", 2);
        } else {
            params.put("sex", 0);
        }
        // Sends the area text as shown: "-"-joined names from the popup, or unseparated names
        // loaded from a stored record.
        params.put("city", etArea.getText().toString());
        params.put("driver_no", mLicenseNumber);
        params.put("driver_license", mDriverLicense);
        params.put("driver_license_reverse", mDriverLicenseReverse);
        params.put("now_head_img", mFace);

        params.put("driver_time", mLicenseTime);
        params.put("linkman", tv_phone_name.getText().toString());
        params.put("linkman_mobile", et_phone.getText().toString());
        params.put("addr_detail", et_address.getText().toString());
        // The job name and job picture are optional and are added only when non-empty.
        if (!TextUtils.isEmpty(et_class_name.getText().toString()))
            params.put("job_name", et_class_name.getText().toString());
        if (!TextUtils.isEmpty(mClass))
            params.put("job_img", mClass);
        // The empty-string concatenation makes the value a String whatever type getMobiles
        // returns.
        params.put("mobile", AccountManger.getInstance(mActivity).getUserInfo().getMobiles() + "");


        // A successful request comes back in authSuccess.
        mAuthPresenter.auth(params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored, leaving the previous preview and uploaded path in place.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Each case follows the same pattern. It replaces the slot's list, previews the
                // first item, and uploads that item's path with the slot's flag when the path is
                // non-empty; extra items are ignored.
                case 101:// 图片选择结果回调
                    mSelectCountry = PictureSelector.obtainMultipleResult(data);
                    if (mSelectCountry != null && mSelectCountry.size() > 0) {
                        ImageLoaderUtils.display(mActivity, ivCoutry, PhotoUtils.selectPhotoShow(mSelectCountry.get(0)));
                        if (!StringUtils.isEmpty(PhotoUtils.selectPhotoShow(mSelectCountry.get(0)))) {
                            List<String> list = new ArrayList<>();
                            list.add(PhotoUtils.selectPhotoShow(mSelectCountry.get(0)));
                            mUploadImgPresenter.imgListUpload(list, 1);
                        }
                    }
                    break;
                case 102:// 图片选择结果回调
                    mSelectPerson = PictureSelector.obtainMultipleResult(data);
                    if (mSelectPerson != null && mSelectPerson.size() > 0) {
                        ImageLoaderUtils.display(mActivity, ivPerson, PhotoUtils.selectPhotoShow(mSelectPerson.get(0)));
                        if (!StringUtils.isEmpty(PhotoUtils.selectPhotoShow(mSelectPerson.get(0)))) {
                            List<String> list = new ArrayList<>();
                            list.add(PhotoUtils.selectPhotoShow(mSelectPerson.get(0)));
                            mUploadImgPresenter.imgListUpload(list, 2);
                        }
                    }
                    break;
                case 103: // 图片选择结果回调
                    mSelectPhoto = PictureSelector.obtainMultipleResult(data);
                    if (mSelectPhoto != null && mSelectPhoto.size() > 0) {
                        ImageLoaderUtils.display(mActivity, ivCar, PhotoUtils.selectPhotoShow(mSelectPhoto.get(0)));
                        if (!StringUtils.isEmpty(PhotoUtils.selectPhotoShow(mSelectPhoto.get(0)))) {
                            List<String> list = new ArrayList<>();
                            list.add(PhotoUtils.selectPhotoShow(mSelectPhoto.get(0)));
                            mUploadImgPresenter.imgListUpload(list, 3);
                        }
                    }
                    break;
                case 104:// 图片选择结果回调
                    mSelectPhotos = PictureSelector.obtainMultipleResult(data);
                    if (mSelectPhotos != null && mSelectPhotos.size() > 0) {
                        ImageLoaderUtils.display(mActivity, ivCars, PhotoUtils.selectPhotoShow(mSelectPhotos.get(0)));
                        if (!StringUtils.isEmpty(PhotoUtils.selectPhotoShow(mSelectPhotos.get(0)))) {
                            List<String> list = new ArrayList<>();
                            list.add(PhotoUtils.selectPhotoShow(mSelectPhotos.get(0)));
                            mUploadImgPresenter.imgListUpload(list, 4);
                        }
                    }
                    break;
                case 105:// 图片选择结果回调
                    // The camera result is read with the same picker call as the gallery picks and
                    // uploads with flag 5.
                    mFaceList = PictureSelector.obtainMultipleResult(data);
                    if (mFaceList != null && mFaceList.size() > 0) {
                        ImageLoaderUtils.display(mActivity, iv_face, PhotoUtils.selectPhotoShow(mFaceList.get(0)));
                        if (!StringUtils.isEmpty(PhotoUtils.selectPhotoShow(mFaceList.get(0)))) {
                            List<String> list = new ArrayList<>();
                            list.add(PhotoUtils.selectPhotoShow(mFaceList.get(0)));
                            mUploadImgPresenter.imgListUpload(list, 5);
                        }
                    }
                    break;
                case 106:// 图片选择结果回调
                    // The job picture uploads with flag 6 and fills mClass, which submit sends
                    // only when it is non-empty.
                    mClassList = PictureSelector.obtainMultipleResult(data);
                    if (mClassList != null && mClassList.size() > 0) {
                        ImageLoaderUtils.display(mActivity, iv_class, PhotoUtils.selectPhotoShow(mClassList.get(0)));
                        if (!StringUtils.isEmpty(PhotoUtils.selectPhotoShow(mClassList.get(0)))) {
                            List<String> list = new ArrayList<>();
                            list.add(PhotoUtils.selectPhotoShow(mClassList.get(0)));
                            mUploadImgPresenter.imgListUpload(list, 6);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Posts the one-button dialog to the UI thread, so it can be called from any thread.
     */
    private void alertText(String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showOneBtnDialog(text);
            }
        });
    }

    /**
     * Turns the three positions chosen in AreaPop into names from areaList. It acts only when the
     * province has cities and the chosen city has districts; otherwise the pick is ignored.
     */
    private class MyOnSelectListener implements AreaPop.OnSelectListener {
        @Override
        public void onSelect(int provincePosition, int cityPosition, int districtPosition) {
            if (Util.noEmpty(areaList) && Util.noEmpty(areaList.get(provincePosition).getChild()) && Util.noEmpty(areaList.get(provincePosition).getChild().get(cityPosition).getChild())) {
                province = areaList.get(provincePosition).getCategoryname();
                city = areaList.get(provincePosition).getChild().get(cityPosition).getCategoryname();
                district = areaList.get(provincePosition).getChild().get(cityPosition).getChild().get(districtPosition).getCategoryname();
                // Displays "province-city-district"; for example, positions (0, 2, 1) show the
                // first province's third city and that city's second district, joined with "-".
                etArea.setText(areaList.get(provincePosition).getCategoryname() + "-" + areaList.get(provincePosition).getChild().get(cityPosition).getCategoryname() + "-" + areaList.get(provincePosition).getChild().get(cityPosition).getChild().get(districtPosition).getCategoryname());
                Log.e("chimudsfdsfdsf", "onSelect: " + province);
                Log.e("chimudsfdsfdsf", "onSelect: " + city);
                Log.e("chimudsfdsfdsf", "onSelect: " + district);
            }
        }
    }

    /**
     * Marks the form as sent. It posts the "EB_UPDATE_AUTH" string on EventBus for any subscriber,
     * hides the form and relabels the button so its next tap closes the screen.
     */
    @Override
    public void authSuccess(BaseResponseBean info) {
        toast("上传成功");
        EventBus.getDefault().post("EB_UPDATE_AUTH");
        lin_info.setVisibility(View.GONE);
        lin_state.setVisibility(View.VISIBLE);
        tvSubmit.setText("确定");
    }

    /**
     * Stores the first returned path in the field for the flag given to imgListUpload. An empty or
     * null list, or a flag outside 1 to 6, changes nothing.
     */
    @Override
    public void uploadSuccess(List<UploadImgBean> list, int flag) {
        if (list != null && list.size() > 0) {
            Log.e("chimufweww", "uploadSuccess: " + list.get(0).getPath());
            switch (flag) {
                case 1:
                    mIdCountry = list.get(0).getPath();
                    break;
                case 2:
                    mIdPerson = list.get(0).getPath();
                    break;
                case 3:
                    mDriverLicense = list.get(0).getPath();
                    break;
                case 4:
                    mDriverLicenseReverse = list.get(0).getPath();
                    break;
                case 5:
                    mFace = list.get(0).getPath();
                    break;
                case 6:
                    mClass = list.get(0).getPath();
                    break;
            }
        }


        Log.e("chifmuwr3r3", "uploadSuccess: 正面" + mIdCountry);

        Log.e("chifmuwr3r3", "uploadSuccess: 反面" + mIdPerson);

        Log.e("chifmuwr3r3", "uploadSuccess: 驾驶证" + mDriverLicense);
    }

    /**
     * A null record or one with a null id leaves the form blank. Otherwise it shows each stored
     * image with a placeholder, copies the remote paths so submit passes without new uploads, and
     * fills the text fields.
     */
    @Override
    public void onGetAuthDetailSuccess(AuthDetailBean info) {
        if (info == null) {
            return;
        } else {

            if (info.getId() == null) {
                return;
            }

            ImageLoaderUtils.display(mActivity, ivCoutry, info.getIdcard_front(), R.mipmap.ic_default_wide);
            ImageLoaderUtils.display(mActivity, ivPerson, info.getIdcard_reverse(), R.mipmap.ic_default_wide);
            ImageLoaderUtils.display(mActivity, ivCar, info.getDriver_license(), R.mipmap.ic_default_wide);
            ImageLoaderUtils.display(mActivity, iv_face, info.getNow_head_img(), R.mipmap.ic_default_wide);
            ImageLoaderUtils.display(mActivity, ivCars, info.getDriver_license_reverse(), R.mipmap.ic_default_wide);
            ImageLoaderUtils.display(mActivity, iv_class, info.getJob_img(), R.mipmap.ic_upload_class);


            mIdCountry = info.getIdcard_front();
            mIdPerson = info.getIdcard_reverse();
            mDriverLicense = info.getDriver_license();
            mDriverLicenseReverse = info.getDriver_license_reverse();
            mFace = info.getNow_head_img();
            mClass = info.getJob_img();
            etName.setText(info.getName());
            // The reverse of submit's mapping: 1 shows "男", 2 shows "女", and any other value shows
            // "保密", which submit sends back as 0.
            if (1 == info.getSex()) {
                etSex.setText("男");
            } else if (2 == info.getSex()) {
                etSex.setText("女");
            } else {
                etSex.setText("保密");
            }


            // Joins province, city and area with no separator, unlike the "-" used by the area
            // popup.
            etArea.setText(info.getProvince() + info.getCity() + info.getArea());
            // The empty-string prefix turns each value into text whatever its type.
            etCardNumber.setText("" + info.getIdcard_no());
            etCardTime.setText("" + info.getIdcard_time());
            etCardNumber2.setText("" + info.getDriver_no());
            etCardTime2.setText("" + info.getDriver_time());
            tv_phone_name.setText(info.getLinkman());
            et_phone.setText(info.getLinkman_mobile());
            et_address.setText(info.getAddr_detail());
            // The job name is written only when the record has one, so an empty value does not
            // clear what is already in the field.
            if (!TextUtils.isEmpty(info.getJob_name()))
                et_class_name.setText(info.getJob_name());
        }
    }

    /**
     * Turns compact yyyyMMdd text into the dotted form setTime produces, without zero padding, so
     * input ending in 0109 gives a result ending in ".1.9". A ParseException is caught and gives
     * an empty string.
     */
    private String parseDate(String time) {
        String reTime = "";
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        try {
            Date d = format.parse(time);
            reTime = (d.getYear() + 1900) + "." + (d.getMonth() + 1) + "." + d.getDate();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return reTime;
    }

    /**
     * Failure to load the stored record leaves the form as it is.
     */
    @Override
    public void onGetAuthDetailfail() {

    }
}
