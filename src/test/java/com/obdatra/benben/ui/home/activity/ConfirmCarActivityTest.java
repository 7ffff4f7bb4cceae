/*
 * Checks the boarding-confirmation flow. The screen is reached through the intent
 * Goto.goConfirmCar builds rather than one made by hand. A photo comes back from the picker as a
 * PictureSelector result. After submit, the order must hold exactly one car image whose URL lies
 * under the server's uploads path.
 */
package com.obdatra.benben.ui.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.obdatra.benben.Backend;
import com.obdatra.benben.R;
import com.obdatra.benben.common.Goto;
import com.obdatra.benben.ui.home.Passenger;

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

import server.Order;

/** Confirming that the customer boarded, with a photo that is uploaded first. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmCarActivityTest {
    @Rule
    public Backend backend = new Backend();

    @Test
    public void theUploadedPhotoIsKeptOnTheOrder() throws Exception {
        backend.signIn("13800000001");
        String sn = Passenger.place(backend.server, 31.231, 121.471, "driver", "13800000001");
        Order order = backend.server.store().orders.get(sn);
        order.status = 2;
        // A bare activity serves only as the launcher, so the intent that Goto starts can be
        // captured and replayed.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle bundle = new Bundle();
        bundle.putString("order_sn", sn);
        // The screen starts from an empty image list, so the photo picked here is the only one it
        // can submit.
        bundle.putStringArrayList("images", new ArrayList<>());
        Goto.goConfirmCar(from, bundle);
        ConfirmCarActivity activity = Robolectric.buildActivity(ConfirmCarActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();

        ((ViewGroup) activity.findViewById(R.id.iv_select)).getChildAt(0).performClick();
        // Clicking the first child of iv_select opens the picker for a result; its request is kept
        // so the reply below answers that same intent.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "car.png");
        // Only a PNG signature and a few bytes are written; the upload just needs a real file with
        // some content on disk.
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        // Replays the picker's answer as if the user had chosen this single file.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(media))));
        // Lets the result handling posted to the main looper finish before submit is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.tv_submit).performClick();

        Backend.await(activity::isFinishing);
        assertEquals(1, order.carImages.size());
        // The stored entry must be an absolute URL under the server's uploads path, so the local
        // file path was replaced by the uploaded copy.
        assertTrue(order.carImages.get(0).startsWith(backend.server.baseUrl() + "uploads/"));
    }
}
