/*
 * Drives the cancel screen end to end against the test server. A signed-in driver's placed order
 * is put at status 2, the screen loads its reason list, one reason is picked and a note typed, and
 * submitting must close the order with status -1. It must also store the reason label joined to
 * the note, start CancelSuccessActivity and attach no images.
 */
package com.obdatra.benben.ui.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.obdatra.benben.Backend;
import com.obdatra.benben.R;
import com.obdatra.benben.ui.home.Passenger;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.Order;

@RunWith(RobolectricTestRunner.class)
public class CancelOrderActivityTest {
    @Rule
    public Backend backend = new Backend();

    @Test
    public void cancellingWithAReasonClosesTheOrder() {
        backend.signIn("13800000001");
        String sn = Passenger.place(backend.server, 31.231, 121.471, "driver", "13800000001");
        Order order = backend.server.store().orders.get(sn);
        // The order object in the store is changed in place, so the later asserts on it see what
        // the server wrote.
        order.status = 2;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CancelOrderActivity.class).putExtra("order_sn", sn);
        CancelOrderActivity activity = Robolectric.buildActivity(CancelOrderActivity.class, intent).setup().get();
        RecyclerView reasons = activity.findViewById(R.id.rv_type);
        // The reasons arrive from a request, so all four rows must be loaded before any view
        // holder can be looked up.
        Backend.await(() -> reasons.getAdapter().getItemCount() == 4);
        // A RecyclerView creates no child views until it is measured and laid out, so
        // findViewHolderForAdapterPosition would return null without these two calls.
        reasons.measure(0, 0);
        reasons.layout(0, 0, 1080, 1920);
        reasons.findViewHolderForAdapterPosition(1).itemView.performClick();
        ((EditText) activity.findViewById(R.id.edt_reason)).setText("乘客临时有事");
        // Runs pending main-looper work so the row click and the typed text reach the activity
        // before submit is pressed.
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.tv_submit).performClick();

        Backend.await(activity::isFinishing);
        assertEquals(-1, order.status);
        // The expected reason is the label of row 1, a full-width colon, then the typed note.
        assertEquals("乘客要求取消：乘客临时有事", order.cancelReason);
        assertEquals(CancelSuccessActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(order.cancelImages.isEmpty());
    }
}
