/*
 * Runnable that performs one of four operations on a MediaView, chosen by action code; code 0
 * switches the view to image display and reports an image fallback.
 */
package unnamed;

import io.bidmachine.nativead.view.MediaView;

public final class MediaViewTask implements Runnable {
    public final int action;
    public final MediaView view;

    public MediaViewTask(MediaView mediaView, int action) {
        this.action = action;
        this.view = mediaView;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                MediaViewCompanion unused = MediaView.Companion;
                // Any exception in this branch goes to ErrorReporter instead of escaping run.
                try {
                    this.view.s = false;
                    this.view.a();
                    this.view.j(MediaType.Image);
                    this.view.stopVideoVisibilityCheckerTimer();
                    this.view.u = true;
                    this.view.t = false;
                    MediaHost client = this.view.c;
                    if (client != null) {
                        // The host is cast to MediaRenderer; with no host or no metadata the
                        // fallback event is not sent.
                        RequestContext metadata = ((MediaRenderer) client).metadata;
                        if (metadata != null) {
                            metadata.notifyEvent(PlaybackEvent.IMAGE_FALLBACK);
                        }
                    }
                    return;
                } catch (Exception e) {
                    ErrorReporter.report(e);
                    return;
                }
            case 1:
                MediaViewCompanion unused2 = MediaView.Companion;
                this.view.a();
                return;
            case 2:
                this.view.e();
                if (this.view.v) {
                    this.view.stopVideoVisibilityCheckerTimer();
                }
                return;
            // Every code other than 0, 1 and 2 ends up here.
            default:
                this.view.g();
                return;
        }
    }
}
