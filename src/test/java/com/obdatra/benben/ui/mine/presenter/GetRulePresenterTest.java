/*
 * Sends two requests through the presenter layer to the backend set up by the Backend rule and
 * checks what comes back. The first test builds a GetRulePresenter with a lambda view and calls
 * getRule(3). It then waits for the answer and checks that the callback ran on the main looper and
 * that the data holds the agreement's title and HTML content. The second test builds an anonymous
 * BasePresenter that posts its own request for an unknown category and checks that requestFailed
 * gets the server's code and message. AtomicReferences carry results from the callbacks to the
 * test thread.
 */
package com.obdatra.benben.ui.mine.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;

import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;
import com.obdatra.benben.Backend;
import com.obdatra.benben.common.BaseRequestInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

/** The agreement request through BasePresenter to the replacement server and back. */
@RunWith(RobolectricTestRunner.class)
public class GetRulePresenterTest {
    @Rule
    public Backend backend = new Backend();

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void userAgreementReachesTheViewOnTheMainThread() {
        AtomicReference<BaseResponseBean> answer = new AtomicReference<>();
        AtomicReference<Looper> thread = new AtomicReference<>();
        new GetRulePresenter(context, bean -> {
            // The looper is captured inside the callback, because only there does it show which
            // thread delivered the answer.
            thread.set(Looper.myLooper());
            answer.set(bean);
        }).getRule(3);

        // The answer arrives asynchronously, so the asserts below must wait until the view has
        // been called.
        Backend.await(() -> answer.get() != null);
        assertSame(Looper.getMainLooper(), thread.get());
        assertEquals("用户协议", JSONUtils.getNoteJson(answer.get().getData(), "title"));
        assertTrue(JSONUtils.getNoteJson(answer.get().getData(), "content").contains("<p>"));
    }

    @Test
    public void anErrorCodeReachesRequestFailedWithTheServersMessage() {
        AtomicReference<String> failure = new AtomicReference<>();
        new BasePresenter(context) {
            void ask() {
                // The request is put in the inherited requestInfo field before post runs, because
                // post sends what that field holds.
                requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/5d63befcb25d9", false);
                // Category 99 has no rule on the server, so the reply carries an error code
                // instead of data.
                requestInfo.put("category_id", 99);
                post(true, new OnInterfaceRespListener<BaseResponseBean>() {
                    @Override
                    public void requestSuccess(BaseResponseBean result) {
                        // An unexpected success still sets a value, so the wait ends and the
                        // assertion fails on "success" instead of hanging.
                        failure.set("success");
                    }

                    @Override
                    public void requestFailed(int code, BaseResponseBean bean, Exception e, String msg) {
                        failure.set(code + " " + msg);
                    }
                });
            }
        }.ask();

        Backend.await(() -> failure.get() != null);
        // requestFailed is expected to get code 0 and the server's own message, joined by a space.
        assertEquals("0 没有该分类的规则", failure.get());
    }
}
