package unnamed;

import android.media.MediaPlayer;
import android.view.ViewGroup;

import io.bidmachine.iab.vast.activity.VastView;

/**
 * Kind 0 treats the container as a VastView; any other kind treats it as the adform media view.
 */
public final class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {
    public final ViewGroup container;

    public final int kind;

    public VideoSizeListener(ViewGroup container, int i) {
        this.kind = i;
        this.container = container;
    }

    @Override // android.media.MediaPlayer.OnVideoSizeChangedListener
    public final void onVideoSizeChanged(MediaPlayer mediaPlayer, int i, int i2) {
        switch (this.kind) {
            case 0:
                VastView vastView = (VastView) this.container;
                VastLogger.log(vastView.b, "onVideoSizeChanged");
                // Width and height are stored before p() runs, which reads them.
                vastView.D = i;
                vastView.E = i2;
                vastView.p();
                return;
            default:

                ((io.bidmachine.rendering.internal.adform.video.player.media.b) this.container).setVideoAspectRatio(((float) i) / ((float) i2));
                return;
        }
    }
}
