package com.obdatra.benben.wxapi;

import com.example.framwork.noHttp.core.Transport;
import com.example.framwork.utils.JSONUtils;
import com.example.framwork.utils.ToastUtil;
import com.obdatra.benben.common.AppConfig;
import com.obdatra.benben.common.FusionType;
import com.obdatra.benben.ui.manage.model.WeChatLoginInfo;
import com.obdatra.benben.utils.MessageEvent;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * The screen WeChat answers a WeChat login with (no layout). An authorisation's code is exchanged
 * at WeChat's OAuth web API for the user's unionid and openid, which the login screens receive as
 * EVENT_TYPE_WECHAT_LOGIN.
 */
public class WXEntryActivity extends WXAnswerActivity {
    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            exchange(((SendAuth.Resp) resp).code);
            return;
        }
        if (resp.errCode == BaseResp.ErrCode.ERR_AUTH_DENIED) {
            ToastUtil.show(this, "您拒绝了微信授权");
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            ToastUtil.show(this, "您取消了微信授权");
        } else {
            ToastUtil.show(this, "微信授权失败");
        }
        finish();
    }

    private void exchange(String code) {
        Map<String, Object> params = new HashMap<>();
        params.put("appid", "YOUR_WECHAT_APP_ID");
        params.put("secret", "YOUR_WECHAT_APP_SECRET");
        params.put("code", code);
        params.put("grant_type", "authorization_code");
        Transport.enqueue(this, true, "登录中...", "GET", AppConfig.weChatApiUrl + "sns/oauth2/access_token",
                new HashMap<>(), params, false, (body, bean, error) -> {
                    // WeChat answers a plain JSON object; a refused code comes back without ids.
                    String unionid = JSONUtils.getNoteJson(body, "unionid");
                    if (unionid != null) {
                        EventBus.getDefault().post(new MessageEvent<>(FusionType.EBKey.EVENT_TYPE_WECHAT_LOGIN,
                                new WeChatLoginInfo(unionid, JSONUtils.getNoteJson(body, "openid"))));
                    } else {
                        ToastUtil.show(this, "微信登录失败");
                    }
                    finish();
                });
    }
}
