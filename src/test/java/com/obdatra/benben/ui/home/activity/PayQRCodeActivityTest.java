/*
 * Covers the collect-by-code step. The signed-in driver gets a WeChat receiving-code URL, an order
 * placed to them is put at status 6, and the payment screen is opened for it. A tap on tv_sure
 * yields an AlertDialog only after the code has loaded, so the test keeps tapping until one
 * appears. It then presses the positive button and expects the screen to finish and the order to
 * reach status 7.
 */
package com.obdatra.benben.ui.home.activity;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.obdatra.benben.Backend;
import com.obdatra.benben.R;
import com.obdatra.benben.ui.home.Passenger;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.Account;
import server.Order;

/** Collecting by the driver's WeChat receiving code, then marking the order paid. */
@RunWith(RobolectricTestRunner.class)
public class PayQRCodeActivityTest {
    @Rule
    public Backend backend = new Backend();

    @Test
    public void markingPaidAfterTheCodeShowedCompletesTheOrder() {
        Account me = backend.signIn("13800000001");
        // The code image URL points into the test server's uploads path, so the screen can load it
        // from there.
        me.wxQrcode = backend.server.baseUrl() + "uploads/wx.png";
        String sn = Passenger.place(backend.server, 31.231, 121.471, "driver", "13800000001");
        Order order = backend.server.store().orders.get(sn);
        order.status = 6;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayQRCodeActivity.class).putExtra("order_sn", sn);
        PayQRCodeActivity activity = Robolectric.buildActivity(PayQRCodeActivity.class, intent).setup().get();

        // the confirmation only opens once the code arrived and shows
        Backend.await(() -> {
            // The tap is repeated on every poll, because a tap made before the code arrived opens
            // nothing; the wait ends at the first AlertDialog.
            activity.findViewById(R.id.tv_sure).performClick();
            return ShadowDialog.getLatestDialog() instanceof AlertDialog;
        });
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Backend.await(activity::isFinishing);
        // Status 7 is what the accepted dialog leaves on the order, after it started at 6.
        assertEquals(7, order.status);
    }
}
