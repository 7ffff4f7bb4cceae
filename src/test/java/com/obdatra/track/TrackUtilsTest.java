/*
 * Checks that TrackUtils reports its terminal through ICreateTerminalCallback on each call to
 * toCreateTerminal. The callback records the terminal id from getTTInfo on success, or "failed"
 * otherwise. After each call the main looper is idled so that the queued work runs before the list
 * is checked.
 */
package com.obdatra.track;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.obdatra.benben.Backend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The track service's terminal, which the main screen's track restart waits for. */
@RunWith(RobolectricTestRunner.class)
public class TrackUtilsTest {
    /** Starts the track service, the stored ids and the helper afresh. */
    @Rule
    public Backend backend = new Backend();

    @Test
    public void theTerminalIsReportedOnceWhenItExistsAndAgainFromTheStoredId() {
        TrackUtils track = TrackUtils.getInstance();
        track.initTrackClient();
        // A terminal name has to be set before toCreateTerminal is asked for the terminal.
        track.setTerminalName("7");
        List<String> reported = new ArrayList<>();
        ICreateTerminalCallback callback = new ICreateTerminalCallback() {
            @Override
            public void onTerminalSuccess() {
                reported.add(track.getTTInfo().terminalId);
            }

            @Override
            public void onTerminalIdFailed() {
                reported.add("failed");
            }
        };

        track.toCreateTerminal(callback);
        // The callback is run from the main looper, so without idling the list could still be
        // empty here.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("1"), reported);

        track.toCreateTerminal(callback);
        shadowOf(Looper.getMainLooper()).idle();
        // The second call must add a second "1" rather than "failed", so the same terminal id is
        // reported again.
        assertEquals(List.of("1", "1"), reported);
    }
}
