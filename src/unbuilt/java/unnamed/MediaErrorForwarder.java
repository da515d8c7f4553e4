/*
 * Forwards a media player error by posting an ErrorDispatchTask, carrying this forwarder and the
 * error arguments, through MainThreadPoster.
 */
package unnamed;

import android.media.MediaPlayer;

public final class MediaErrorForwarder implements MediaErrorListener {

    public final MediaErrorListener delegate;

    public MediaErrorForwarder(MediaErrorListener delegate) {
        this.delegate = delegate;
    }

    /** Пересылает ошибку проигрывателя через {@link MainThreadPoster}. */
    @Override
    public final boolean onError(MediaSession session, MediaPlayer mediaPlayer, int what, int extra) {
        MainThreadPoster.post(new ErrorDispatchTask(this, session, mediaPlayer, what, extra));
        // Returns false at once, before the posted task can run.
        return false;
    }
}
