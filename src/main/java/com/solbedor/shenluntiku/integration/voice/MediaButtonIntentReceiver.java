/*
 * Turns media-button broadcasts into VoicePlayer commands, acting only on key release. The
 * dedicated play/pause, next and previous keys map straight to the player. The headset hook key
 * goes through MediaClickCounter: one press toggles play, two play the next item, and three or
 * more play the previous one.
 */
package com.solbedor.shenluntiku.integration.voice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

public class MediaButtonIntentReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String intentAction = intent.getAction();
        KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);

        if (Intent.ACTION_MEDIA_BUTTON.equals(intentAction) && event != null) {
            int keyCode = event.getKeyCode();
            switch (event.getAction()) {
                // ACTION_DOWN is ignored so that each physical press is handled once, on
                // ACTION_UP.
                case KeyEvent.ACTION_DOWN:
                    break;
                case KeyEvent.ACTION_UP:
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_HEADSETHOOK:
                            // The counter's listener is replaced on every hook press before the
                            // press is counted. The first press toggles at once; next or previous
                            // is decided when the counter's 600 ms window ends.
                            MediaClickCounter.getInstance().setListener(new MediaClickCounter.ClickListener() {
                                @Override
                                public void onFirstClick() {
                                    VoicePlayer.getInstance().togglePlayPause();
                                }

                                @Override
                                public void onDoubleClick() {
                                    VoicePlayer.getInstance().playNext();
                                }

                                @Override
                                public void onMultiClick() {
                                    VoicePlayer.getInstance().playPrevious();
                                }
                            });

                            MediaClickCounter.getInstance().onClick();
                            break;
                        case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                            VoicePlayer.getInstance().togglePlayPause();
                            break;
                        case KeyEvent.KEYCODE_MEDIA_NEXT:
                            VoicePlayer.getInstance().playNext();
                            break;
                        case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                            VoicePlayer.getInstance().playPrevious();
                            break;
                    }
                    break;
            }
        }
    }
}
