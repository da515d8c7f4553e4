/*
 * Listener that does not handle player events on the calling thread but posts each event with its
 * MediaPlayer to the main thread in a DelayedRunnable.
 */
package unnamed;

import android.media.MediaPlayer;

public final class PlayerEventDispatcher implements PlayerEventListener {

    public final PlayerEventListener delegate;

    public PlayerEventDispatcher(PlayerEventListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onPlayerEvent(PlayerEvent event, MediaPlayer mediaPlayer) {
        // The runnable receives this dispatcher, so delegate is reachable from the main-thread
        // task.
        MainThreadPoster.post(new DelayedRunnable(this, event, mediaPlayer, 15));
    }
}
