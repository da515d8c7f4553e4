/*
 * Shows a MediaPlayer's video in a centered AspectRatioTextureView that fills this frame and keeps
 * the video's width-to-height ratio. Texture surface events go to a VideoSurfaceListener, and the
 * static storeSurface and applySurface helpers let outside code record a Surface and hand it to
 * the player. setMediaPlayer moves the stored surface from the old player to the new one and
 * watches size changes through a VideoSizeListener.
 */
package io.bidmachine.rendering.internal.adform.video.player.media;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.Surface;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import io.bidmachine.rendering.internal.view.AspectRatioTextureView;

import unnamed.CallResult;
import unnamed.VideoPlayerViewListener;
import unnamed.VideoSizeListener;
import unnamed.VideoSurfaceListener;

public final class VideoPlayerView extends FrameLayout {

  public VideoPlayerViewListener listener;
  public final AspectRatioTextureView textureView;

  public Surface surface;
  public MediaPlayer mediaPlayer;

  public VideoPlayerView(Context context) {
    super(context);
    textureView = new AspectRatioTextureView(context);
    textureView.setSurfaceTextureListener(new VideoSurfaceListener(this, 1));
    addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
  }

  public void setVideoAspectRatio(float aspectRatio) {
    textureView.setVideoAspectRatio(aspectRatio);
  }

  @Nullable
  public VideoPlayerViewListener getListener() {
    return listener;
  }

  public void setListener(@Nullable VideoPlayerViewListener listener) {
    this.listener = listener;
  }

  public void setMediaPlayer(@Nullable MediaPlayer mediaPlayer) {
    // Runs while mediaPlayer is still the old player, so the surface is detached from it before it
    // is replaced.
    setSurfaceOnPlayer(null);
    this.mediaPlayer = mediaPlayer;

    if (mediaPlayer != null) {
      float width = mediaPlayer.getVideoWidth();
      float height = mediaPlayer.getVideoHeight();
      // A video whose size is not yet known gives 0/0 = NaN, which setVideoAspectRatio ignores, so
      // the previous ratio stays.
      setVideoAspectRatio(width / height);
      mediaPlayer.setOnVideoSizeChangedListener(new VideoSizeListener(this, 1));
    }
    setSurfaceOnPlayer(surface);
  }

  /**
   * Detaches and releases the surface and stops texture events; the player itself is only dropped
   * here, not released.
   */
  public void release() {
    setSurfaceOnPlayer(null);
    if (surface != null) {
      surface.release();
    }
    surface = null;
    mediaPlayer = null;
    textureView.setSurfaceTextureListener(null);
  }

  public static CallResult applySurface(VideoPlayerView view, Surface surface) {
    return view.setSurfaceOnPlayer(surface);
  }

  public static void storeSurface(VideoPlayerView view, Surface surface) {
    view.surface = surface;
  }

  /**
   * Returns CallResult.INSTANCE only when a player exists and setSurface did not throw; otherwise
   * it returns null.
   */
  public CallResult setSurfaceOnPlayer(@Nullable Surface surface) {
    try {
      if (mediaPlayer != null) {
        mediaPlayer.setSurface(surface);
        return CallResult.INSTANCE;
      }
    } catch (Throwable ex) {
      /* we ignore errors here */
    }
    return null;
  }
}
