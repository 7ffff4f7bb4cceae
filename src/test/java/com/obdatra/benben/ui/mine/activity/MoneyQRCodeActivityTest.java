/*
 * Follows a WeChat receiving code from the receiving-accounts screen to the upload screen and
 * back. The outer screen starts the upload screen, a picked image is fed to it as the picker's
 * result, and uploading finishes it. The test then checks that the server account holds an uploads
 * address and that only the WeChat status switched to uploaded.
 */
package com.obdatra.benben.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.obdatra.benben.Backend;
import com.obdatra.benben.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import server.Account;

/** Uploading a receiving QR code and seeing it marked as uploaded. */
@RunWith(RobolectricTestRunner.class)
public class MoneyQRCodeActivityTest {
    @Rule
    public Backend backend = new Backend();

    @Test
    public void anUploadedWeChatCodeShowsAsUploaded() throws Exception {
        Account me = backend.signIn("13800000001");
        MoneyOuterActivity outer = Robolectric.buildActivity(MoneyOuterActivity.class).setup().get();
        TextView wechat = outer.findViewById(R.id.tv_wechat_status);
        assertEquals("未上传", wechat.getText().toString());
        outer.findViewById(R.id.rl_wechat).performClick();
        Intent open = shadowOf(outer).getNextStartedActivity();
        // Built from the intent the outer screen started, so that intent's extras reach the upload
        // screen.
        MoneyQRCodeActivity qr = Robolectric.buildActivity(MoneyQRCodeActivity.class, open).setup().get();

        qr.findViewById(R.id.iv_select).performClick();
        // The request the picker was started with; replying to its intent lets the result reach
        // that same request.
        ShadowActivity.IntentForResult picker = shadowOf(qr).getNextStartedActivityForResult();
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "wx.png");
        // The picked path must name a real file for the upload to send.
        Files.write(image.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(image.getPath());
        shadowOf(qr).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(media))));
        // Lets the result handling finish before upload is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        qr.findViewById(R.id.tv_upload).performClick();

        Backend.await(qr::isFinishing);
        assertTrue(me.wxQrcode.startsWith(backend.server.baseUrl() + "uploads/"));
        Backend.await(() -> wechat.getText().toString().equals("已上传"));
        // The Alipay status must stay untouched.
        assertEquals("未上传", ((TextView) outer.findViewById(R.id.tv_ali_status)).getText().toString());
    }
}
