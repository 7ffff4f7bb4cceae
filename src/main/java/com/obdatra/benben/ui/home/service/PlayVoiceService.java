/*
 * Plays spoken prompts from raw resources when string events arrive over the default EventBus,
 * using one MediaPlayer shared by all events. onCreate builds the player and registers for events,
 * and onDestroy releases the player and unregisters; the isRegistered checks stop a second
 * register or unregister call. Each event picks a clip and reuses the player by resetting it,
 * setting the source and preparing asynchronously, and playback starts once preparation finishes.
 * The confirm-order event differs: its clip loops until a later event stops or replaces it.
 */
package com.obdatra.benben.ui.home.service;

import android.app.Service;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.IBinder;

import com.obdatra.benben.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 用来发通知语音播放
 */
public class PlayVoiceService extends Service {

    /**
     * Shared by every event, so each new clip's reset interrupts whatever is playing, including
     * the looping clip.
     */
    private MediaPlayer mp;

    /**
     * The service is meant to be started, not bound; returning null refuses binding.
     */
    @Override
    public IBinder onBind(Intent intent) {
        //返回null
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mp = new MediaPlayer();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        stopAndReleaseMediaPlayer();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Called from onDestroy; stop and then release frees the native player.
     */
    public void stopAndReleaseMediaPlayer() {
        if(mp!=null) {
            mp.stop();
            mp.release();
        }
    }

    /**
     * Event IDs are matched exactly, and an unknown string leaves voice at 0, so nothing plays.
     */
    @Subscribe
    public void onEventMainThread(String received_event_id) {
        // 0 means no clip was chosen, since resource IDs from R are never 0.
        int voice=0;
        if (received_event_id.equals("EVENT_ORDERCENTER_MESSAGE")) {
            voice=R.raw.voice_order_center_had_order;
        } else if (received_event_id.equals("EVENT_WAIT_START")) {
            // The start prompt is dropped rather than cutting off audio that is already playing.
            if(mp!=null&&mp.isPlaying()){
                return;
            }
            voice=R.raw.voice_start;
        } else if (received_event_id.equals("EVENT_CANCEL_ORDER_MESSAGE")) {
            // Stopping without a reset leaves the player stopped; the reset before the next clip
            // makes it usable again.
            if(mp!=null){
                mp.stop();
            }
        } else if (received_event_id.equals("EVENT_CONFIRM_ORDER_MESSAGE")) {
            //开始循环播放新订单声音
            try {
                if (mp == null) {
                    mp = new MediaPlayer();
                } else {
                    // If any clip is already playing this event is ignored, so repeated confirm
                    // events do not restart the loop.
                    if (mp.isPlaying()) {
                        return;
                    }
                }
                mp.reset();
                mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
                AssetFileDescriptor afd = getResources().openRawResourceFd(R.raw.voice_new_order_1);
                mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                // The descriptor can be closed once setDataSource has taken it.
                afd.close();
                mp.setLooping(true);
                mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mp.start();
                    }
                });
                // prepareAsync returns at once and the listener starts playback when it is ready,
                // so the posting thread is not blocked.
                mp.prepareAsync();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Returns early so the single-play block below does not reset the looping clip it just
            // set up.
            return;
        } else if (received_event_id.equals("EVENT_ARRIVE_MESSAGE")) {
            voice=R.raw.voice_order_end;
        } else if (received_event_id.equals("EVENT_STARTTRIP_MESSAGE")) {
            voice=R.raw.voice_start_traveling;
        } else if (received_event_id.equals("EVENT_WAITTRIP_MESSAGE")) {
            voice=R.raw.voice_watting;
        }  else if(received_event_id.equals("EVENT_STARTWORK_MESSAGE")){
            voice=R.raw.voice_on_line;
        }  else if(received_event_id.equals("EVENT_STOPWORK_MESSAGE")){
            voice=R.raw.voice_offline;
        }  else if(received_event_id.equals("EVENT_CONTITUED_TRIP_MESSAGE")){
            voice=R.raw.voice_continue_traval;
        }
        else if(received_event_id.equals("EVENT_WAIT_CUSTOMER_IN_MESSAGE")){
            voice=R.raw.voice_wait_customer;
        }
        else if(received_event_id.equals("EVENT_ACCEPT_ORDER_MESSAGE")){
            voice=R.raw.voice_accept_order_to_get_customer;
        }else if(received_event_id.equals("EVENT_WAITING_IN_TRIP")){
            voice=R.raw.voice_watting_in_trip_status;
        }
        if(voice!=0){
            try {
                if (mp == null) {
                    mp = new MediaPlayer();
                }
                // The reset cuts off any clip in progress, so a later event always takes over,
                // even from the looping order sound.
                mp.reset();
                mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
                AssetFileDescriptor afd = getResources().openRawResourceFd(voice);
                mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                afd.close();
                mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mp.start();
                    }
                });
                mp.prepareAsync();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
