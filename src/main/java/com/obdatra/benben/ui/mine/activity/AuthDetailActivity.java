/*
 * Shows the user's identity-verification record read-only and lets them jump to the editing
 * screen. initViewsAndEvents builds an AuthPresenter and asks for the status. The presenter calls
 * back into onGetAuthDetailSuccess, which stores the status and reason in fields and fills the
 * views. Both the action-bar text and the update button pass those stored fields to Goto.goAuth,
 * so what they forward depends on the latest successful response. An "EB_UPDATE_AUTH" event sends
 * the same request again to refresh the screen.
 */
package com.obdatra.benben.ui.mine.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdatra.benben.R;
import com.obdatra.benben.common.BaseTitleActivity;
import com.obdatra.benben.common.Goto;
import com.obdatra.benben.ui.home.presenter.AuthPresenter;
import com.obdatra.benben.ui.manage.model.AuthDetailBean;
import com.obdatra.benben.widget.CustomImageView65;
import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.utils.StringUtils;

public class AuthDetailActivity extends BaseTitleActivity implements AuthPresenter.IGetAuthDetail {


    @BindView(R.id.iv_car)
    CustomImageView65 ivCar;
    @BindView(R.id.iv_coutry)
    CustomImageView65 ivCoutry;
    @BindView(R.id.iv_person)
    CustomImageView65 ivPerson;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_card_number)
    TextView tvCardNumber;
    @BindView(R.id.tv_card_number2)
    TextView tvCardNumber2;
    @BindView(R.id.tv_card_time)
    TextView tvCardTime;
    @BindView(R.id.tv_card_time2)
    TextView tvCardTime2;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_type2)
    TextView tvType2;
    @BindView(R.id.tv_update)
    TextView tvUpdate;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_phone_name)
    TextView tv_phone_name;
    @BindView(R.id.tv_address)
    TextView tv_address;
    private AuthPresenter mAuthDetailPresenter;
    /**
     * Last status from the server, forwarded to the editing screen; it stays 0 until the first
     * response arrives.
     */
    private int mType;
    private String mReason;
    /**
     * Set in onGetAuthDetailSuccess: false only when the status is -1, true for any other status.
     */
    private boolean auth;//是否修改信息

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_auth_detail;
    }

    @Override
    protected String getActionBarTitle() {
        return "实名认证";
    }

    @Override
    protected void initViewsAndEvents() {
        // The presenter is built before authStatus so the callback target exists; the event
        // handler reuses this same instance.
        mAuthDetailPresenter = new AuthPresenter(mActivity, this);
        mAuthDetailPresenter.authStatus();
        actionBar.setRightText("更新资料");
        actionBar.setRightTextColor(R.color.theme);
    }

    @OnClick({R.id.tv_update, R.id.right_txt})
    public void onClick(View view) {
        // Both ids lead to the same call, so the action-bar text and the in-page button behave
        // identically.
        switch (view.getId()) {
            case R.id.right_txt:
                Goto.goAuth(mActivity, auth, mType, mReason);
                break;
            case R.id.tv_update:
                Goto.goAuth(mActivity, auth, mType, mReason);
                break;
            default:
                break;
        }

    }

    @Override
    public void onEventMainThread(String action) {
        super.onEventMainThread(action);
        // Only this action triggers a refresh; any other string is handled by the base class
        // alone.
        if ("EB_UPDATE_AUTH".equals(action)) {
            mAuthDetailPresenter.authStatus();
        }
    }

    @Override
    public void onGetAuthDetailSuccess(AuthDetailBean bean) {
        Log.e("chimusdfs", "onGetAuthDetailSuccess: " + bean.toString());
        // Status and reason are stored before the id check, so even a record without an id updates
        // what the update buttons forward.
        mType = bean.getStatus();
        mReason = bean.getReason();
        if (bean.getStatus() == -1) {
            auth = false;
        } else {
            auth = true;
        }
        if (bean != null) {
            // A record without an id ends here and leaves the views as they were, which is the
            // empty layout on first load.
            if (bean.getId() == null) return;
            // The rejection reason is shown only when the status is 2 and the reason is non-empty;
            // for example, status 1 with a reason set shows nothing.
            if (!StringUtils.isEmpty(bean.getReason()) && 2 == bean.getStatus()) {
                toast("认证被拒原因:" + bean.getReason());
            }
            // The last argument is the placeholder resource handed to the image loader for each
            // card image.
            ImageLoaderUtils.display(mActivity, this.ivCoutry, bean.getIdcard_front(), R.mipmap.ic_card_coutry);
            ImageLoaderUtils.display(mActivity, this.ivPerson, bean.getIdcard_reverse(), R.mipmap.ic_card_person);
            ImageLoaderUtils.display(mActivity, this.ivCar, bean.getDriver_license(), R.mipmap.ic_card_person);

            this.tvName.setText(bean.getName());
            // Sex 1 and 2 map to the two labels; any other value, including 0, shows the
            // undisclosed label.
            if (1 == bean.getSex()) {
                this.tvSex.setText("男");
            } else if (2 == bean.getSex()) {
                this.tvSex.setText("女");
            } else {
                this.tvSex.setText("保密");
            }
            // The three region parts are joined with no separator, so province "A", city "B" and
            // area "C" display as "ABC".
            this.tvArea.setText(bean.getProvince() + bean.getCity() + bean.getArea());
            // Appending "" turns each value into a String for setText; a null value displays as
            // the text "null".
            this.tvCardNumber.setText(bean.getIdcard_no() + "");
            this.tvCardTime.setText(bean.getIdcard_time() + "");
            this.tvCardNumber2.setText(bean.getDriver_no() + "");
            this.tvCardTime2.setText(bean.getDriver_time() + "");
            this.tv_phone_name.setText(bean.getLinkman() + "");
            this.tv_phone.setText(bean.getLinkman_mobile() + "");
            this.tv_address.setText(bean.getAddr_detail() + "");
        }
    }

    /**
     * A failure leaves the screen and the stored status, reason and flag untouched.
     */
    @Override
    public void onGetAuthDetailfail() {

    }
}
