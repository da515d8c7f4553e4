/*
 * Turns Android audio focus changes into focus states on the shared AudioFocusManager. When a
 * player is attached, it also sends message 33 to the player's handler, with arg1 set to 1 on
 * gain, 0 on a transient pause and -1 on permanent loss. Permanent loss also abandons focus, and
 * unknown change types are only logged.
 */
package unnamed;

import android.media.AudioManager;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final AudioFocusManager focusManager;

    public AudioFocusListener(AudioFocusManager focusManager) {
        super();
        this.focusManager = focusManager;
    }

    @Override
    public final void onAudioFocusChange(int type) {
        String message;
        AudioFocusManager manager = this.focusManager;
        // Both transient losses go to the else branch. A permanent loss skips the switch and falls
        // through to the loss handling after it.
        if (type != AudioManager.AUDIOFOCUS_LOSS_TRANSIENT && type != AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
            if (type != AudioManager.AUDIOFOCUS_LOSS) {
                switch (type) {
                    case AudioManager.AUDIOFOCUS_GAIN:
                        manager.setFocusState(2);
                        PlayerInternal player = manager.player;
                        if (player != null) {
                            MessageHandler engine = player.messageHandler;
                            PendingMessage notifyMessage = MessageHandler.obtainMessage();
                            notifyMessage.message = engine.handler.obtainMessage(33, 1, 0);
                            notifyMessage.sendToTarget();
                        }
                        return;
                    default:
                        message = "Unknown focus change type: ";
                        SharedUtils.logWithValue(type, message, "AudioFocusManager");
                        return;
                }
            }
            // Reached only for AUDIOFOCUS_LOSS. The player is sent arg1 -1, then focus is
            // abandoned before the state becomes 1.
            PlayerInternal player = manager.player;
            if (player != null) {
                MessageHandler engine = player.messageHandler;
                PendingMessage notifyMessage = MessageHandler.obtainMessage();
                notifyMessage.message = engine.handler.obtainMessage(33, -1, 0);
                notifyMessage.sendToTarget();
            }
            manager.abandonFocus();
            manager.setFocusState(1);
            return;
        } else {
            // A duck request with no attributes, or whose contentType is not 1, only sets state 4
            // and sends no message. With contentType 1 it is handled like a transient loss and
            // sets state 3.
            if (type == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
                PlaybackAttributes request = manager.audioAttributes;
                if (request == null || request.contentType != 1) {
                    manager.setFocusState(4);
                    return;
                }
            }
            PlayerInternal player = manager.player;
            if (player != null) {
                MessageHandler engine = player.messageHandler;
                PendingMessage notifyMessage = MessageHandler.obtainMessage();
                notifyMessage.message = engine.handler.obtainMessage(33, 0, 0);
                notifyMessage.sendToTarget();
            }
            manager.setFocusState(3);
            return;
        }
    }
}
