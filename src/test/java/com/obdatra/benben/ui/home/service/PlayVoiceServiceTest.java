/*
 * Checks that the voice service starts its MediaPlayer when the start-work event string is posted
 * to the default EventBus. The player is read from the service's mp field. The main looper is
 * drained so the bus delivery and playback run, and the service is destroyed at the end.
 */
package com.obdatra.benben.ui.home.service;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/** The voice service plays the sound of an event posted on the bus. */
@RunWith(RobolectricTestRunner.class)
public class PlayVoiceServiceTest {
    @Test
    public void goingOnlinePlaysItsSound() {
        // Robolectric's media player needs media info for each data source it prepares; this gives
        // any source a 1000 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ServiceController<PlayVoiceService> controller = Robolectric.buildService(PlayVoiceService.class).create();
        MediaPlayer player = ReflectionHelpers.getField(controller.get(), "mp");

        EventBus.getDefault().post("EVENT_STARTWORK_MESSAGE");
        // Runs the work queued on the main looper so the event is delivered and playback starts
        // before the check.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(player.isPlaying());
        // Runs onDestroy so the service's teardown executes.
        controller.destroy();
    }
}
