/*
 * Bank-card binding screen. On start, one BindPresenter fetches the type-3 bound account to
 * prefill the form. A second instance, kept in mBindPresenter, sends the form on submit. A
 * successful bind closes the screen. The two presenters are built with different listener
 * interfaces, which is why the constructor arguments are cast.
 */
package com.obdatra.benben.ui.mine.activity;

import android.content.Intent;
import android.widget.EditText;

import com.obdatra.benben.R;
import com.obdatra.benben.common.BaseTitleActivity;
import com.obdatra.benben.ui.mine.bean.BindAccountBean;
import com.obdatra.benben.ui.mine.presenter.BindPresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.StringUtils;

import java.util.HashMap;

/**
 * The bank card payout account (account_type 3): shows the bound card and binds another. The card
 * number travels as the account's qrcode.
 */
public class BindBankActivity extends BaseTitleActivity implements BindPresenter.IBind, BindPresenter.IGetBind {
    private EditText edtName;
    private EditText edtCard;
    /**
     * Built with the IBind listener and used only to submit the form.
     */
    private BindPresenter mBindPresenter;

    @Override
    protected String getActionBarTitle() {
        return "银行卡";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_bind_bank;
    }

    @Override
    protected void getIntentData(Intent intent) {
    }

    @Override
    protected void initViewsAndEvents() {
        edtName = findViewById(R.id.edt_name);
        edtCard = findViewById(R.id.edt_card);
        findViewById(R.id.tv_submit).setOnClickListener(v -> submit());
        mBindPresenter = new BindPresenter(mActivity, (BindPresenter.IBind) this);
        // The cast selects the IGetBind constructor, so this instance reports only through
        // getBindSuccess and getBindError.
        new BindPresenter(mActivity, (BindPresenter.IGetBind) this).getBind(3);
    }

    private void submit() {
        if (StringUtils.isEmpty(edtName.getText().toString().trim())) {
            toast("请输入持卡人姓名");
            return;
        }
        if (StringUtils.isEmpty(edtCard.getText().toString().trim())) {
            toast("请输入银行卡号");
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("true_name", edtName.getText().toString().trim());
        params.put("qrcode", edtCard.getText().toString().trim());
        params.put("account_type", 3);
        // Every bind sent from here is marked non-default and carries an empty account_id.
        params.put("is_default", "0");
        params.put("account_id", "");
        mBindPresenter.bind(params);
    }

    @Override
    public void getBindSuccess(BindAccountBean bean) {
        // The answer is used only when its account_type is "3". A null answer or one of another
        // type leaves both fields empty.
        if (bean != null && "3".equals(bean.getAccount_type())) {
            edtName.setText(bean.getTrue_name());
            edtCard.setText(bean.getQrcode());
        }
    }

    @Override
    public void getBindError(String message) {
    }

    @Override
    public void bindSuccess(BaseResponseBean bean) {
        finish();
    }
}
