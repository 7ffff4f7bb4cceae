package com.obdatra.track;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.amap.api.track.AMapTrackClient;
import com.blankj.utilcode.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** The track service's terminal, which the main screen's track restart waits for. */
@RunWith(RobolectricTestRunner.class)
public class TrackUtilsTest {
    @Test
    public void theTerminalIsReportedOnceWhenItExistsAndAgainFromTheStoredId() {
        AMapTrackClient.reset();
        SPUtils.getInstance().remove(TrackUtils.KEY_TERMINAL_ID);
        ReflectionHelpers.setStaticField(TrackUtils.class, "instance", null);
        TrackUtils track = TrackUtils.getInstance();
        track.initTrackClient();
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
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("1"), reported);

        track.toCreateTerminal(callback);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("1", "1"), reported);
    }
}
