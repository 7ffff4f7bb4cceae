/*
 * One flow covering a certification record: the signed-in driver posts the form straight to the
 * server, the server's admin route rejects it, and the detail screen then shows the record and the
 * reason. Its update button opens AuthActivity in edit mode with that reason; resubmitting puts
 * the record back under review, and a final admin post approves it. post bypasses the app and
 * asserts success by the answer's prefix.
 */
package com.obdatra.benben.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.obdatra.benben.ui.login.LoginNewActivityTest.click;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obdatra.benben.Backend;
import com.obdatra.benben.R;
import com.obdatra.benben.ui.login.AuthActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import server.Account;

/** The submitted certification, its review by the back office and its update. */
@RunWith(RobolectricTestRunner.class)
public class AuthDetailActivityTest {
    private static final String PHONE = "13800000006";

    @Rule
    public Backend backend = new Backend();

    /** Posts a form to the replacement server and checks that it succeeded. */
    private void post(String path, String token, String form) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.server.baseUrl() + path).openConnection();
        // With output enabled, writing the body makes HttpURLConnection send a POST.
        c.setDoOutput(true);
        if (token != null) {
            // The app's requests carry the session in this header; the admin posts send none.
            c.setRequestProperty("token", token);
        }
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        String body = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // The body is used as the failure message, so a refused post shows the server's answer.
        assertTrue(body, body.startsWith("{\"code\":1"));
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void aRejectedRecordShowsWithItsReasonAndItsUpdateGoesBackToReview() throws IOException {
        Account account = backend.signIn(PHONE);
        // All five photo fields point to this one uploaded file on the server.
        String photo = backend.server.baseUrl() + "uploads/1.png";
        post("v1/62303b8c6c29c", account.token, "name=张三&sex=1&city=广东省-深圳市-南山区&idcard_no=440305199003071234"
                + "&idcard_time=2030.3.5&driver_no=440305199003071234&driver_time=2031.1.1&linkman=父母"
                + "&linkman_mobile=13700000000&addr_detail=科技园&idcard_front=" + photo + "&idcard_reverse=" + photo
                + "&driver_license=" + photo + "&driver_license_reverse=" + photo + "&now_head_img=" + photo);
        // status 2 with a reason rejects the record; the reason comes back in the screens' toast
        // and label.
        post("admin/certification/review", null, "mobile=" + PHONE + "&status=2&reason=照片模糊");

        AuthDetailActivity detail = Robolectric.buildActivity(AuthDetailActivity.class).setup().get();
        Backend.await(() -> "张三".equals(text(detail, R.id.tv_name)));
        assertEquals("男", text(detail, R.id.tv_sex));
        // The city is posted as dash-separated parts and shown joined without the dashes.
        assertEquals("广东省深圳市南山区", text(detail, R.id.tv_area));
        assertEquals("2031.1.1", text(detail, R.id.tv_card_time2));
        assertEquals("13700000000", text(detail, R.id.tv_phone));
        assertEquals("认证被拒原因:照片模糊", ShadowToast.getTextOfLatestToast());
        assertEquals("更新资料", text(detail, R.id.right_txt));

        click(detail.findViewById(R.id.right_txt));
        Intent edit = shadowOf(detail).getNextStartedActivity();
        assertTrue(edit.getBooleanExtra("isEdit", false));
        assertEquals(2, edit.getIntExtra("type", 0));
        // Built with the edit intent, so isEdit, type and reason reach the screen.
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class, edit).setup().get();
        assertEquals("驳回原因：照片模糊", text(auth, R.id.tv_refuse_reason));
        click(auth.findViewById(R.id.tv_apply));
        // tv_apply reveals the lin_start panel.
        assertEquals(View.VISIBLE, auth.findViewById(R.id.lin_start).getVisibility());
        Backend.await(() -> "张三".equals(((EditText) auth.findViewById(R.id.et_name)).getText().toString()));
        // Submitting only after the fields are filled from the server's record, so the update
        // resends that data.
        Backend.await(() -> ((TextView) auth.findViewById(R.id.tv_phone_name)).length() > 0);
        click(auth.findViewById(R.id.tv_submit));
        // The submit button's text reads 确定 again when the request is finished.
        Backend.await(() -> "确定".equals(text(auth, R.id.tv_submit)));
        // A resubmitted record goes back to review, which is status 0.
        assertEquals(0, account.certified);

        // The detail screen reloaded on the update: its next edit opens the review panel.
        Backend.await(() -> {
            // Each try consumes one intent; the loop ends once the reloaded record opens the
            // editor with type 0.
            click(detail.findViewById(R.id.right_txt));
            Intent next = shadowOf(detail).getNextStartedActivity();
            return next.getIntExtra("type", -1) == 0;
        });

        post("admin/certification/review", null, "mobile=" + PHONE + "&status=1");
        // status 1 approves the record.
        assertEquals(1, account.certified);
    }
}
