/*
 * Handles MediaPlayer video size changes for one of two kinds of container. Kind 0 treats the
 * container as a VastView: it logs the event, stores width and height in its D and E fields, then
 * calls p. Any other kind gives the container's setVideoAspectRatio the width divided by the
 * height.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.ViewGroup;

import io.bidmachine.iab.vast.activity.VastView;

public final class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {
    public final ViewGroup container;

    public final int kind;

    public VideoSizeListener(ViewGroup container, int kind) {
        this.kind = kind;
        this.container = container;
    }

    @Override // android.media.MediaPlayer.OnVideoSizeChangedListener
    public final void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
        switch (this.kind) {
            case 0:
                VastView vastView = (VastView) this.container;
                VastLogger.log(vastView.b, "onVideoSizeChanged");
                vastView.D = width;
                vastView.E = height;
                vastView.p();
                return;
            default:

                ((io.bidmachine.rendering.internal.adform.video.player.media.b) this.container).setVideoAspectRatio(((float) width) / ((float) height));
                return;
        }
    }
}
