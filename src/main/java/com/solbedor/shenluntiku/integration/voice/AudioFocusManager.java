/*
 * Coordinates pausing across registered players. A singleton keeps a list of FocusCallback objects
 * and calls onPause on all of them when audio focus is lost, a call rings or goes off-hook, an
 * outgoing call starts, or audio becomes noisy. init registers the focus, phone and noisy
 * listeners once per start, and requestFocus and abandonFocus act only after init has set the
 * AudioManager. release pauses everyone, undoes the registrations and drops the singleton.
 * pauseOthers lets one player tell the rest that it has started.
 */
package com.solbedor.shenluntiku.integration.voice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AudioFocusManager {
    private static AudioFocusManager instance;

    private Context context;
    private AudioManager audioManager;
    private AudioManager.OnAudioFocusChangeListener focusListener;
    private PhoneCallListener phoneListener;
    private TelephonyManager telephonyManager;

    private boolean started;
    private boolean receiverRegistered = false;

    /**
     * A copy-on-write list lets callbacks add or remove themselves while pauseAll or pauseOthers
     * iterates, without a ConcurrentModificationException.
     */
    private List<FocusCallback> listeners;

    private AudioFocusManager() {
        listeners = new CopyOnWriteArrayList<>();
    }

    public void addListener(FocusCallback focusCallback) {
        // Duplicate adds are ignored, so each callback is notified at most once per event.
        if (listeners != null && !listeners.contains(focusCallback)) {
            listeners.add(focusCallback);
        }
    }

    public void removeListener(FocusCallback focusCallback) {
        if (listeners != null && listeners.contains(focusCallback)) {
            listeners.remove(focusCallback);
        }
    }

    /**
     * Creates the shared instance lazily. release() nulls it, so a later call returns a fresh,
     * unstarted manager with an empty listener list.
     */
    public static AudioFocusManager getInstance() {
        if (instance == null) {
            instance = new AudioFocusManager();
        }

        return instance;
    }

    public void init(Context context) {
        // The started flag turns repeat init calls into no-ops until release() clears it, so the
        // receiver and phone listener are registered once per start.
        if (!started) {
            started = true;

            this.context = context;
            this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            this.focusListener = focusChange -> {
                Log.d("tag", "onAudioFocusChangeListener = " + focusChange);
                // Only permanent and transient loss pause playback. Duck-able loss and focus gain
                // are ignored, and nothing is resumed on gain.
                if (focusChange == AudioManager.AUDIOFOCUS_LOSS || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                    pauseAll();
                }
            };

            registerPhoneListener();
            registerNoisyReceiver();
        }
    }

    public void pauseOthers(FocusCallback current) {
        if (listeners != null) {
            for (FocusCallback listener : listeners) {
                // This is an identity comparison: every callback except the caller gets
                // onOtherStart, so starting one player can stop the others.
                if (current != listener) {
                    listener.onOtherStart();
                }
            }
        }
    }

    public void pauseAll() {
        if (listeners != null) {
            for (FocusCallback listener : listeners) {
                listener.onPause();
            }
        }
    }

    public void abandonFocus() {
        if (audioManager != null) {
            audioManager.abandonAudioFocus(focusListener);
        }
    }

    public void requestFocus() {
        if (audioManager != null) {
            audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
    }

    public void release() {
        if (started) {
            started = false;
            pauseAll();

            // Focus is abandoned before focusListener is nulled, because abandonAudioFocus needs
            // the same listener object that requestFocus passed.
            if (audioManager != null) {
                audioManager.abandonAudioFocus(focusListener);
                focusListener = null;
            }

            if (noisyReceiver != null) {
                noisyReceiver.clearAbortBroadcast();
                // The flag guards unregisterReceiver, which throws IllegalArgumentException for a
                // receiver that is not registered.
                if (receiverRegistered)
                    context.unregisterReceiver(noisyReceiver);
                receiverRegistered = false;
                noisyReceiver = null;
            }

            if (telephonyManager != null) {
                // LISTEN_NONE stops call-state callbacks to this listener.
                telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_NONE);
                phoneListener = null;
                telephonyManager = null;
            }

            instance = null;
        }
    }

    private void registerPhoneListener() {
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        phoneListener = new PhoneCallListener();
        telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    private void registerNoisyReceiver() {
        IntentFilter noisyFilter = new IntentFilter();
        noisyFilter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        noisyFilter.addAction(Intent.ACTION_NEW_OUTGOING_CALL);

        context.registerReceiver(noisyReceiver, noisyFilter);
        receiverRegistered = true;
    }

    private BroadcastReceiver noisyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action != null) {
                if (action.equals(Intent.ACTION_NEW_OUTGOING_CALL)) {
                    pauseAll();
                } else if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(action)) {
                    pauseAll();
                }
            }
        }
    };

    private class PhoneCallListener extends PhoneStateListener {

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            switch (state) {

                case TelephonyManager.CALL_STATE_RINGING:
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    pauseAll();
                    break;
            }
        }
    }

    public interface FocusCallback {
        void onOtherStart();

        void onPause();
    }
}
