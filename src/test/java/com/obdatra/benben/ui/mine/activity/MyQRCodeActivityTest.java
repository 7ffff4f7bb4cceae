/*
 * Checks the two invite cards that the profile hub opens, and the image behind the driver card.
 * The card tests start from the hub, wait for its invite code, click an entry, and build the card
 * from the intent the hub started. The last test asks the presenter for the driver invite
 * directly, downloads the returned image, and decodes it with ZXing to compare the link inside
 * with the server's invite address.
 */
package com.obdatra.benben.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.obdatra.benben.Backend;
import com.obdatra.benben.R;
import com.obdatra.benben.api.Constants;
import com.obdatra.benben.ui.mine.bean.InviteCodeBean;
import com.obdatra.benben.ui.mine.presenter.MinePresenter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.atomic.AtomicReference;

import javax.imageio.ImageIO;

import server.Account;

/** The invite QR codes opened from the profile hub. */
@RunWith(RobolectricTestRunner.class)
public class MyQRCodeActivityTest {
    @Rule
    public Backend backend = new Backend();

    @Test
    public void theUserInviteCardShowsAndSaves() {
        Account me = backend.signIn("13800000001");
        // Storage permissions are granted up front so that saving the card writes the file instead
        // of asking for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity hub = Robolectric.buildActivity(IndividualCenterActivity.class).setup().get();
        // The hub's code text filling in marks the end of its load, before any entry is clicked.
        Backend.await(() -> ((TextView) hub.findViewById(R.id.tv_code)).length() > 0);
        hub.findViewById(R.id.tv_material_friend).performClick();
        Intent open = shadowOf(hub).getNextStartedActivity();
        MyQRCodeActivity card = Robolectric.buildActivity(MyQRCodeActivity.class, open).setup().get();

        TextView name = card.findViewById(R.id.tv_name);
        // The card's name filling in marks the end of its load.
        Backend.await(() -> name.getText().toString().equals("zy00001"));
        assertEquals("邀请用户好友", ((TextView) card.findViewById(R.id.title_center)).getText().toString());
        assertEquals("邀请码：" + me.inviteCode, ((TextView) card.findViewById(R.id.tv_code)).getText().toString());

        card.findViewById(R.id.tv_save).performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Exactly one file in the camera folder shows that the save wrote a single image.
        File[] saved = new File(Constants.ROOTPATH + "/DCIM/Camera").listFiles();
        assertNotNull(saved);
        assertEquals(1, saved.length);
    }

    @Test
    public void theDriverInviteCardOpensFromTheHub() {
        Account me = backend.signIn("13800000001");
        Activity hub = Robolectric.buildActivity(IndividualCenterActivity.class).setup().get();
        Backend.await(() -> ((TextView) hub.findViewById(R.id.tv_code)).length() > 0);
        // The driver card has its own entry on the hub and its own activity class.
        hub.findViewById(R.id.tv_material).performClick();
        Intent open = shadowOf(hub).getNextStartedActivity();
        MyQRCodeDriverActivity card = Robolectric.buildActivity(MyQRCodeDriverActivity.class, open).setup().get();

        TextView name = card.findViewById(R.id.tv_name);
        Backend.await(() -> name.getText().toString().equals("zy00001"));
        assertEquals("邀请司机", ((TextView) card.findViewById(R.id.title_center)).getText().toString());
        assertEquals("邀请码：" + me.inviteCode, ((TextView) card.findViewById(R.id.tv_code)).getText().toString());
    }

    @Test
    public void theDriverInviteImageIsAQrCodeOfTheInviteLink() throws Exception {
        Account me = backend.signIn("13800000001");
        // Holds the presenter's answer so that the waiting check can read what the callback
        // stored.
        AtomicReference<InviteCodeBean> answer = new AtomicReference<>();
        // Asked with 1; the link expected at the end names the driver kind.
        new MinePresenter(RuntimeEnvironment.getApplication(), (MinePresenter.ICodeInfo) answer::set).getInviteCode(1);
        Backend.await(() -> answer.get() != null);

        BufferedImage image;
        // The image address points at the test server, so the image is fetched through a plain URL
        // stream.
        try (InputStream in = new URL(answer.get().getQrcode_url()).openStream()) {
            image = ImageIO.read(in);
        }
        int w = image.getWidth();
        int h = image.getHeight();
        // The pixels come back row by row with scan width w, so a 300 by 300 image gives 90000
        // packed RGB ints, the layout RGBLuminanceSource takes.
        int[] pixels = image.getRGB(0, 0, w, h, null, 0, w);
        // HybridBinarizer turns the luminance into black and white before QRCodeReader finds and
        // decodes the code.
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(w, h, pixels)))).getText();
        // The decoded text must be the server's invite register address for this account's code.
        assertEquals(backend.server.baseUrl() + "invite/register?kind=driver&code=" + me.inviteCode, link);
    }
}
