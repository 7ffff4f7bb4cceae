/*
 * Opens the order-confirmation screen for an order placed to the signed-in driver, and checks that
 * tapping confirm closes the screen and leaves the stored order at status 1. The open helper
 * builds the screen and returns only after its details have loaded.
 */
package com.obdatra.benben.ui.home.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.obdatra.benben.Backend;
import com.obdatra.benben.R;
import com.obdatra.benben.ui.home.Passenger;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Confirming an order dispatched to the driver (refusing it: HomeFragmentTest). */
@RunWith(RobolectricTestRunner.class)
public class ConfirmOrderActivityTest {
    @Rule
    public Backend backend = new Backend();

    /**
     * Builds the screen for the given order number and waits until the start field shows the
     * placed order's start address, so callers never tap before the details request has answered.
     */
    private ConfirmOrderActivity open(String sn) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderActivity.class).putExtra("order_sn", sn);
        ConfirmOrderActivity activity = Robolectric.buildActivity(ConfirmOrderActivity.class, intent).setup().get();
        TextView start = activity.findViewById(R.id.tv_detail_start);
        Backend.await(() -> "人民广场".equals(start.getText().toString()));
        return activity;
    }

    @Test
    public void confirmingMakesTheDispatchedOrderAccepted() {
        backend.signIn("13800000001");
        String sn = Passenger.place(backend.server, 31.231, 121.471, "driver", "13800000001");
        ConfirmOrderActivity activity = open(sn);

        activity.findViewById(R.id.tv_confirm).performClick();

        // Finishing is the visible sign that the confirm request returned, so the status is read
        // only afterwards.
        Backend.await(activity::isFinishing);
        assertEquals(1, backend.server.store().orders.get(sn).status);
    }
}
