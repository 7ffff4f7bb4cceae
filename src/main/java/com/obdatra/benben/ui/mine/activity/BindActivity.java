/*
 * Binds a payment collection account for the current user: the user requests an SMS code, picks a
 * QR code image and enters a real name. The "type" extra chooses which account kind the labels and
 * requests use. Unless "isWithdraw" is true, any existing binding of that kind is loaded first to
 * prefill the name and image. Submission runs as a chain of callbacks: submit validates the form,
 * verifyCode checks the SMS code, verifyCodeSuccess either uploads a newly picked local image or
 * reuses the stored remote one, and bind is sent with the resulting path. bindSuccess then closes
 * the screen.
 */
package com.obdatra.benben.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdatra.benben.R;
import com.obdatra.benben.common.AccountManger;
import com.obdatra.benben.common.BaseTitleActivity;
import com.obdatra.benben.ui.home.presenter.UploadImgPresenter;
import com.obdatra.benben.ui.manage.model.UploadImgBean;
import com.obdatra.benben.ui.mine.bean.BindAccountBean;
import com.obdatra.benben.ui.mine.presenter.AccountPresenter;
import com.obdatra.benben.ui.mine.presenter.BindPresenter;
import com.obdatra.benben.utils.TimerUtil;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.JSONUtils;
import com.example.framwork.utils.StringUtils;
import com.example.framwork.widget.selectgvimage.CustomSelectImageView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BindActivity extends BaseTitleActivity implements UploadImgPresenter.IUploadImg, AccountPresenter.IGetVerifyCode, BindPresenter.IBind, BindPresenter.IGetBind, AccountPresenter.IVerifyCode {
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_code_title)
    TextView tvCodeTitle;
    @BindView(R.id.iv_select)
    CustomSelectImageView ivSelect;
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Two AccountPresenter instances, one for each callback interface, each built with the
     * matching cast of this.
     */
    private AccountPresenter mGetVerifyCodePresenter;
    private AccountPresenter mVerifyCodePresenter;
    private int mType;
    private UploadImgPresenter mUploadImgPresenter;
    private BindPresenter mBindPresenter;
    private TimerUtil mTimerUtil;
    private BindPresenter mGetBindPresenter;
    private List<LocalMedia> mSelectList = new ArrayList<>();
    private List<String> mPathList = new ArrayList<>();
    private boolean mIsWithdraw;
    /**
     * Remote QR code path from the existing binding, used as the bind path when no new local image
     * was picked; empty until getBindSuccess sets it.
     */
    private String mQrcode = "";
    /**
     * Refilled from the picker on every submit and read again in verifyCodeSuccess.
     */
    private List<String> mUploadImage = new ArrayList<>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_bind;
    }

    @Override
    protected String getActionBarTitle() {
        return "账号绑定";
    }

    @Override
    protected void getIntentData(Intent intent) {
        // Defaults to 0 when the extra is absent, which matches neither label case in initData.
        mType = getIntent().getIntExtra("type", 0);
        mIsWithdraw = getIntent().getBooleanExtra("isWithdraw", false);
    }

    @Override
    protected void initViewsAndEvents() {
        // Pan mode shifts the window so the focused field stays visible instead of resizing the
        // layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        initData();
        mGetVerifyCodePresenter = new AccountPresenter(mActivity, (AccountPresenter.IGetVerifyCode) this);
        mVerifyCodePresenter = new AccountPresenter(mActivity, (AccountPresenter.IVerifyCode) this);
        mUploadImgPresenter = new UploadImgPresenter(mActivity, this);
        mBindPresenter = new BindPresenter(mActivity, (BindPresenter.IBind) this);
        mGetBindPresenter = new BindPresenter(mActivity, (BindPresenter.IGetBind) this);
        // Coming from withdrawal skips loading the existing binding, so the form starts empty and
        // mQrcode stays "".
        if (!mIsWithdraw) {
            mGetBindPresenter.getBind(mType);
        }
    }

    private void initData() {
        // Only 1 and 2 change the title and step labels; any other value keeps the layout's text.
        switch (mType) {
            case 1:
                actionBar.setCenterText("微信");
                tvCodeTitle.setText("第二步：上传微信收款二维码");
                tvNameTitle.setText("第三步：填写微信真实姓名");
                break;
            case 2:
                actionBar.setCenterText("支付宝");
                tvCodeTitle.setText("第二步：上传支付宝收款二维码");
                tvNameTitle.setText("第三步：填写支付宝真实姓名");
                break;
            default:
                break;
        }
        if (AccountManger.getInstance(mActivity).getUserInfo() != null) {
            tvPhoneNumber.setText(AccountManger.getInstance(mActivity).getUserInfo().getMobile());
        }
        ivSelect.setCamera(false);
        // Request code 101 ties picker results to ivSelect, and onActivityResult forwards every
        // result to it.
        ivSelect.setRequestCode(101);
        // Created only after the views are bound, because it is given tvCode.
        mTimerUtil = new TimerUtil(tvCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ivSelect receives the result first so its image list is current when submit reads it.
        ivSelect.onActivityResult(requestCode, resultCode, data);
        mSelectList = PictureSelector.obtainMultipleResult(data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_code, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                // The 3 here matches the 3 passed to verifyCode in submit; the two calls must
                // agree.
                mGetVerifyCodePresenter.getVerifyCode(AccountManger.getInstance(mActivity).getUserInfo().getMobiles(), 3, "", "");
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    private void submit() {
        // Checks run in the order code, image, name; the first failure shows a toast and returns,
        // so no request is sent.
        mPathList.clear();
        if (StringUtils.isEmpty(edtCode.getText().toString().trim())) {
            toast("请输入验证码");
            return;
        }
        mUploadImage.clear();
        // addAll copies the picker's entries, so this list is what verifyCodeSuccess later
        // inspects.
        mUploadImage.addAll(ivSelect.getSelectsImageList());
        if (mUploadImage == null || mUploadImage.size() == 0) {
            toast("请上传收款二维码");
            return;
        }
        if (StringUtils.isEmpty(edtName.getText().toString().trim())) {
            toast("请输入真实姓名");
            return;
        }
        //验证手机号
        if (AccountManger.getInstance(mActivity).getUserInfo() != null) {
            // The code is verified only when user info exists; otherwise submit ends without any
            // message.
            mVerifyCodePresenter.verifyCode(AccountManger.getInstance(mActivity).getUserInfo().getMobiles(),edtCode.getText().toString().trim(),3);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTimerUtil != null) {
            mTimerUtil.onDestroy();
        }
    }

    @Override
    public void uploadSuccess(List<UploadImgBean> data, int type) {
        if (data != null && data.size() > 0) {
            // Only the first uploaded item's path is bound, since the request carries a single QR
            // code.
            mBindPresenter.bind(getParams(data.get(0).getPath()));
        }
    }

    @Override
    public void getBindError(String msg) {
    }

    @Override
    public void onGetVerifyCodeSuccess(BaseResponseBean bean) {
        // The countdown starts only after the request succeeds, so a failed send never starts it.
        mTimerUtil.timers();
        // If the response data carries a non-empty "code" field, it is filled into the input.
        if (!StringUtils.isEmpty(JSONUtils.getNoteJson(bean.getData(), "code"))) {
            edtCode.setText(JSONUtils.getNoteJson(bean.getData(), "code"));
        }
    }

    @Override
    public void getBindSuccess(BindAccountBean bean) {
        // The account type is compared as a string, so mType 2 matches only when the server
        // returns "2".
        if (bean != null && String.valueOf(mType).equals(bean.getAccount_type())) {
            edtName.setText(bean.getTrue_name());
            if (!StringUtils.isEmpty(bean.getQrcode())) {
                List<String> list = new ArrayList<>();
                list.add(bean.getQrcode());
                ivSelect.setStringList(list);
                mQrcode = bean.getQrcode();
            }
        }
    }

    @Override
    public void bindSuccess(BaseResponseBean bean) {
        finish();
    }

    @Override
    public void verifyCodeSuccess(BaseResponseBean bean) {
        // A path counts as a new upload when it is non-empty and does not start with "http": a
        // local file path is uploaded, while a prefilled remote address is reused through mQrcode.
        boolean isUpload = false;
        if (mUploadImage != null&& mUploadImage.size() > 0) {
            String path = mUploadImage.get(0);
            if (!StringUtils.isEmpty(path)&&!path.startsWith("http")){
                isUpload = true;
            }
        }
        if (!isUpload){
            mBindPresenter.bind(getParams(mQrcode));
        } else {
            if (mUploadImage!= null &&mUploadImage.size()>0){
                // The upload result arrives in uploadSuccess, which then sends the bind.
                mUploadImgPresenter.imgListUpload(mUploadImage, 1);
            }
        }
    }

    /**
     * Builds the bind request body; path is either the uploaded image path or mQrcode.
     */
    private HashMap<String, Object> getParams(String path) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("true_name", edtName.getText().toString().trim());
        params.put("qrcode", path);
        params.put("account_type", mType);
        //0 非默认账号 1默认账号
        params.put("is_default", "0");
        params.put("account_id", "");
        return params;
    }
}
