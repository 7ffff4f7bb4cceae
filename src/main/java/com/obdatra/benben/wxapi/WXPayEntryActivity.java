package com.obdatra.benben.wxapi;

import com.obdatra.benben.utils.PayListenerUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

/**
 * The screen WeChat answers a WeChat payment with (no layout): it tells the screens waiting in
 * PayListenerUtils the outcome and closes.
 */
public class WXPayEntryActivity extends WXAnswerActivity {
    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof PayResp) {
            PayListenerUtils.getInstance(this).payResult(resp.errCode);
        }
        finish();
    }
}
