/*
 * Shows the signed-in driver's profile page: identity, rating, role, earnings, insurance amount,
 * work status and shortcuts to wallet, orders, QR codes and support. Three MinePresenter instances
 * are each bound to one callback interface: profile info, profile edit and service phones. Profile
 * info is fetched on creation, on pull-to-refresh, when the fragment is shown again, after login,
 * after a work-status edit, and on certain EventBus messages. getInfoSuccess caches the bean that
 * most click handlers read, fills the views, saves QR code URLs to preferences and updates the
 * stored account. Tapping the work switch sends the flipped start_work value; success posts a
 * toggle event and reloads the profile.
 */
package com.obdatra.benben.ui.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.obdatra.benben.R;
import com.obdatra.benben.common.AccountManger;
import com.obdatra.benben.common.BaseFragment;
import com.obdatra.benben.common.FusionType;
import com.obdatra.benben.common.Goto;
import com.obdatra.benben.ui.mine.bean.MineInfoBean;
import com.obdatra.benben.ui.mine.bean.ServicePhoneBean;
import com.obdatra.benben.ui.mine.popup.ContactPolicePopup;
import com.obdatra.benben.ui.mine.presenter.MinePresenter;
import com.obdatra.benben.utils.CustomRatingBar;
import com.obdatra.benben.utils.LoginCheckUtils;
import com.obdatra.benben.utils.MessageEvent;
import com.obdatra.benben.utils.StatusBarManager;
import com.example.framwork.base.BaseGoto;
import com.example.framwork.base.QuickActivity;
import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.ArithUtils;
import com.example.framwork.utils.CommonUtil;
import com.example.framwork.utils.SPUtils;
import com.example.framwork.widget.CustomSelectTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment implements MinePresenter.IMemberInfo, MinePresenter.IEditInfo,MinePresenter.IGetService {
    @BindView(R.id.iv_cus_header)
    CircleImageView ivCusHeader;
    @BindView(R.id.rl_mineinfo)
    LinearLayout rlMineinfo;
    @BindView(R.id.tv_setting)
    CustomSelectTextView tvSetting;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.tv_today_coin)
    TextView tv_today_coin;
    @BindView(R.id.lin_material)
    LinearLayout lin_material;

    /**
     * Also serves every later profile reload (refresh, events, login), so it must exist before any
     * of those run.
     */
    private MinePresenter mMinePresenter;
    private MinePresenter mEditPresenter;
    private MinePresenter mGetServicePresenter;

    @BindView(R.id.vi)
    View vi;

    /**
     * Stays null until the first getInfoSuccess with a non-null bean; click cases that need it do
     * nothing before then.
     */
    private MineInfoBean mMineInfoBean;
    /**
     * Set only by getServiceSuccess; the police and customer-service taps do nothing while it is
     * null.
     */
    private ServicePhoneBean mServicePhoneBean;
    @BindView(R.id.tv_commition_num)
    CustomSelectTextView tvCommitionNum;
    @BindView(R.id.tv_order_num)
    CustomSelectTextView tvOrderNum;
    @BindView(R.id.tv_insurance_title)
    TextView tvInsuranceTitle;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_upload_qrcode)
    CustomSelectTextView tvUploadQrcode;
    @BindView(R.id.tv_police)
    CustomSelectTextView tvPolice;
    @BindView(R.id.tv_service)
    CustomSelectTextView tvService;
    @BindView(R.id.tv_my_order)
    CustomSelectTextView tvMyOrder;
    @BindView(R.id.tv_work_time_title)
    TextView tvWorkTimeTitle;
    @BindView(R.id.tv_work)
    TextView tvWork;
    @BindView(R.id.iv_wortime_check)
    ImageView ivWortimeCheck;
    @BindView(R.id.ratingBar)
    CustomRatingBar ratingBar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_material)
    CustomSelectTextView tvMaterial;
    @BindView(R.id.ll_vip)
    LinearLayout mLLVip;
    @BindView(R.id.tv_vip)
    TextView mtvVip;
    @BindView(R.id.tv_order_percent)
    TextView mTvOrderPercent;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    public static MineFragment getInstance() {
        return new MineFragment();
    }

    @Override
    protected int getContentViewLayoutID() {
        StatusBarManager.setTranslucentStatus(getActivity());
        StatusBarManager.setStatusBarDarkTheme(getActivity(), false);
        // The status bar is fully transparent so the header can sit under it; vi is later padded
        // by the bar height.
        StatusBarManager.setStatusBarColor(getActivity(), Color.parseColor("#00000000"));
        return R.layout.fragment_mine;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.e("chimu;a;;a", "onHiddenChanged: " + hidden);
        // Reload only when the fragment becomes visible again; hiding it triggers no request.
        if (!hidden) {
            mMinePresenter.getInfo();
        }
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {

        StatusBarManager.setPaddingSmart(getActivity(), vi);
        // The cast picks which MinePresenter constructor runs, and so which callback interface
        // this presenter reports to.
        mMinePresenter = new MinePresenter(mActivity, (MinePresenter.IMemberInfo) this);
        mEditPresenter = new MinePresenter(mActivity, (MinePresenter.IEditInfo) this);
        mMinePresenter.getInfo();
        mGetServicePresenter = new MinePresenter(mActivity, (MinePresenter.IGetService) this);
        // Service phones are fetched only here, so mServicePhoneBean is never refreshed during the
        // fragment's life.
        mGetServicePresenter.getService();

        // Pull-to-refresh only; the spinner is stopped by finishRefresh in getInfoSuccess or
        // getInfoFail.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> mMinePresenter.getInfo());

        // The rating bar only displays the order score and should not take input.
        ratingBar.setClickable(false);
    }

    @Override
    protected boolean isUseEventBus() {
        // Enables EventBus for this fragment, which the @Subscribe method MessageEventBus needs in
        // order to receive posted strings.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("chimulall111", "onResume: " );
    }

    @OnClick({R.id.iv_wortime_check, R.id.tv_commition_num, R.id.tv_order_num, R.id.tv_upload_qrcode,R.id.tv_police,
            R.id.tv_service, R.id.tv_my_order, R.id.tv_material,R.id.rl_back, R.id.rl_mineinfo, R.id.tv_contribution, R.id.tv_setting, R.id.ll_money_2, R.id.tv_material_friend, R.id.lin_code,R.id.cstv_online_time,R.id.ll_money})
    public void onClick(View view) {
        // ll_money_2 and ll_money fall through to the same insurance screen.
        switch (view.getId()) {
            case R.id.rl_mineinfo://个人信息
                Goto.goMineInfo(getActivity());
                break;
            case R.id.tv_setting://设置
                Goto.goSetting(getActivity());
                break;
            case R.id.tv_contribution://贡献
                Goto.goContribution(mActivity,"");
                break;

            case R.id.lin_code://复制邀请码
                if (mMineInfoBean != null) {
                    CommonUtil.copy(getActivity(), mMineInfoBean.getInvite_code());
                }
                break;
            case R.id.tv_material_friend://分享二维码
                if (mMineInfoBean != null) {
                    // Shares the invite code under type "2", while tv_material passes the same
                    // code under type "1".
                    Goto.goMyQRCode(mActivity,"2",mMineInfoBean.getInvite_code());
                }
                break;
            case R.id.ll_money_2:
            case R.id.ll_money://保险
                Goto.goInsurance(mActivity);
                break;

            case R.id.tv_commition_num://我的钱包
                Goto.goWallet(mActivity);
                break;
            case R.id.tv_order_num://我的订单汇总
                Goto.goMyOrderSum(mActivity);
                break;
            case R.id.tv_upload_qrcode://收款二维码
                if (mMineInfoBean != null) {
                    Goto.goMoneyOutQRCode(mActivity, mMineInfoBean.getWx_qrcode(), mMineInfoBean.getQrcode());
                }
                break;

            case R.id.tv_my_order://我的订单
                Goto.goMyOrders(mActivity);
                break;

            case R.id.tv_police://报案
                if (mServicePhoneBean != null) {
                    List<String> lists =mServicePhoneBean.getReport_phone();
                    // The popup opens only for a non-empty report phone list; an empty or null
                    // list makes the tap do nothing.
                    if(mServicePhoneBean.getReport_phone()!=null && lists!= null && lists.size()>0 ){
                        showSelectListPopup(mServicePhoneBean.getReport_phone());
                    }
                }
                break;

            case R.id.tv_service://联系客服
                if (mServicePhoneBean != null) {
                    twoBtnDialog = null;
                    showTwoBtnDialog("", mServicePhoneBean.getWeb_service_phone(), "取消", "呼叫", R.color.color_999999, R.color.theme, 0, 0, 0, R.color.color_4B5269, false, new QuickActivity.IDialogListener() {

                        @Override
                        public void rightClick() {
                            // Dialing waits for the runtime phone permission check instead of
                            // dialing straight from the dialog.
                            requestPermisionBeforeDial();
                        }

                        @Override
                        public void leftClick() {

                        }
                    }, null);
                }
                break;
            //物流二维码
            case R.id.tv_material:
                if (mMineInfoBean != null) {
                  Goto.goMyQRCodeDriver(mActivity,"1",mMineInfoBean.getInvite_code());
                }
            break;

            case R.id.rl_back:
                getActivity().finish();
                break;
            case R.id.iv_wortime_check:
                if (mMineInfoBean != null) {
                    HashMap<String, Object> submitData = new HashMap<>();
                    // Flips the cached status: start_work 1 sends "0", and any other value, e.g.
                    // 0, sends "1".
                    submitData.put("start_work", mMineInfoBean.getStart_work() == 1?"0":"1");
                    mEditPresenter.editInfo(submitData);
                }
                break;
            case R.id.cstv_online_time:
                Goto.goOnlineTime(getActivity());
                break;
        }
    }

    /**
     * 打电话前先判断权限
     */
    private void requestPermisionBeforeDial() {
        // Denial only shows a toast. When granted, the web service phone is dialed;
        // mServicePhoneBean is non-null here because the only caller checks it.
        AndPermission.with(requireActivity()).runtime().permission(FusionType.PHONE_PERMISSION)
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        ToastUtils.showShort("权限被拒绝不可以拨打电话");
                    }
                })
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permission) {
                        BaseGoto.toDialMobile(mActivity, mServicePhoneBean.getWeb_service_phone());
                    }
                })
                .start();
    }

    @Override
    public void logoutRefreshView() {
        super.logoutRefreshView();
    }

    @Override
    public void loginRefreshView() {
        initPUserInfo();
        // Reload only when logged in and after initViewsAndEvents has created the presenter, since
        // this can run before the view is set up.
        if (!LoginCheckUtils.noLogin(mApplication)) {
            if (null != mMinePresenter) {
                mMinePresenter.getInfo();
            }
        }
    }

    /**
     * 弹出报警联系电话列表
     */
    private void showSelectListPopup(List<String> listStr){
        // Tapping row N dials the Nth number of the same list shown in the popup.
        ContactPolicePopup contactPolicePopup = new ContactPolicePopup(mActivity,listStr, position -> BaseGoto.toDialMobile(getContext(),listStr.get(position)));
        contactPolicePopup.setPopupGravity(Gravity.BOTTOM);
        contactPolicePopup.showPopupWindow();
    }

    @Override
    public void getInfoSuccess(MineInfoBean bean) {

        Log.e("chimufwewe", "getInfoSuccess: "+bean);

        // Stops the refresh spinner before the null check, so a null bean still ends the refresh.
        refreshLayout.finishRefresh();
        if (bean != null) {
            mMineInfoBean = bean;

            tv_code.setText("邀请码："+mMineInfoBean.getInvite_code());

            tv_today_coin.setText(mMineInfoBean.getToday_earn());

            ratingBar.setStar(mMineInfoBean.getOrder_score());
            // userInfo is the inherited account object; it is changed here and further below, then
            // saved once at the end.
            userInfo.setMobiles(mMineInfoBean.getMobiles());
            tvName.setText(bean.getUser_nickname());
            tvPhone.setText(bean.getMobile());
            ImageLoaderUtils.display(mActivity, ivCusHeader, bean.getHead_img(), R.mipmap.ic_logo, R.mipmap.ic_logo);
            tvMoney.setText(ArithUtils.saveSecond(bean.getSafe_money()));
            //角色身份：1司机 2队长 3总队长
            if(bean.getDriver_role() == 0){
                mLLVip.setVisibility(View.GONE);
            }else if(bean.getDriver_role() == 1){
                mtvVip.setText("司机");
            }else if(bean.getDriver_role() == 2){
                mtvVip.setText("队长");
            }else if(bean.getDriver_role() == 3){
                mtvVip.setText("总队长");
            }
            //1开始接单，0结束接单
            if (1 == mMineInfoBean.getStart_work()) {
                tvWork.setText("空闲");
                ivWortimeCheck.setImageResource(R.mipmap.ic_checkbutton_yes);
            } else {
                tvWork.setText("忙碌");
                ivWortimeCheck.setImageResource(R.mipmap.ic_checkbutton_no);
            }

            // These URLs are saved under fixed preference keys so other screens can read them
            // without this bean.
            SPUtils.getInstance().put(mActivity, "qrcode_url", mMineInfoBean.getQrcode());
            SPUtils.getInstance().put(mActivity, "wx_code", mMineInfoBean.getWx_qrcode());

            // The returned user info is discarded; the update works through the inherited userInfo
            // passed to setUserInfo below.
            AccountManger.getInstance(mActivity).getUserInfo();
            userInfo.setCertified(mMineInfoBean.getCertified());
            userInfo.setUser_nickname(mMineInfoBean.getUser_nickname());
            userInfo.setHead_img(mMineInfoBean.getHead_img());
            AccountManger.getInstance(mActivity).setUserInfo(userInfo);
            // The receiving rate is shown as given, with a percent sign appended.
            mTvOrderPercent.setText(mMineInfoBean.getOrder_receiving_rate() + "%");

        }
    }

    @Override
    public void getInfoFail(String message) {

        // A failure only stops the spinner; the cached bean and the views keep their previous
        // contents.
        refreshLayout.finishRefresh();
    }

    @Override
    public void editInfoSuccess(BaseResponseBean bean) {
        // mMineInfoBean still holds the value from before the edit, so the event carries the new
        // status: old 1 posts 0, old 0 posts 1.
        if (1 == mMineInfoBean.getStart_work()) {
            // A MessageEvent object is posted here, so the String subscriber MessageEventBus is
            // not triggered by it.
            EventBus.getDefault().post(new MessageEvent<>("toggle_work_status", 0));

        } else {

            EventBus.getDefault().post(new MessageEvent<>("toggle_work_status", 1));
        }
        // Reload so the cached bean and the work switch show the status the server now holds.
        mMinePresenter.getInfo();
    }

    @Override
    public void onEventMainThread(String msg) {
        super.onEventMainThread(msg);
        // Any of these five messages reloads the profile, since each can change the shown info or
        // balances.
        if ("EB_MODIFY_MINEINFO".equals(msg) ||
                "EB_CHARGE_SUCCESS".equals(msg) ||
                "EB_WITHDRAW_SUCCESS".equals(msg) ||
                "EVENT_ORDER_PAY_SUCCESS".equals(msg) ||
                "EB_BUY_SERVICE_SUCCESS".equals(msg)) {
            mMinePresenter.getInfo();
        }
    }

    @Override
    public void getServiceSuccess(ServicePhoneBean bean) {
        // A null result is ignored, keeping any earlier phone data.
        if (bean != null) {
            mServicePhoneBean = bean;
        }
    }



    //接收事件总线
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEventBus(String json) {
        // Reloads when a plain "toggle_work_status" string is posted on the main thread.
        if (json.equals("toggle_work_status")){
            mMinePresenter.getInfo();
        }
    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {

    }
}
