/*
 * Opens the city picker through Goto.goSelectCity and replays the captured intent to build it.
 * Once its list holds twelve rows, the test lays the list out and checks the first city after the
 * hot ones. It then taps the next row and expects RESULT_OK with that city name in the city extra.
 */
package com.obdatra.benben.ui.home.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obdatra.benben.Backend;
import com.obdatra.benben.R;
import com.obdatra.benben.common.Goto;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The city picker: hot cities, then all by letter; the pick answers request code 100. */
@RunWith(RobolectricTestRunner.class)
public class SelectCityActivityTest {
    @Rule
    public Backend backend = new Backend();

    @Test
    public void thePickedCityGoesBackToTheCaller() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Goto.goSelectCity(from);
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        // The caller must see request code 100 so its result can be matched.
        assertEquals(100, request.requestCode);
        SelectCityActivity activity = Robolectric.buildActivity(SelectCityActivity.class, request.intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        // four hot cities, then the eight of the letter groups
        Backend.await(() -> list.getAdapter().getItemCount() == 12);
        // Measuring and laying out the list creates its view holders; without this,
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Positions 0 to 3 hold the hot cities, so position 4 is the first row of the lettered
        // part.
        assertEquals("北京市", ((TextView) list.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.tv_title)).getText().toString());

        // Row 5 is the city after 北京市, and picking it must set the result at once, with no wait.
        list.findViewHolderForAdapterPosition(5).itemView.performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("成都市", result.getStringExtra("city"));
    }
}
