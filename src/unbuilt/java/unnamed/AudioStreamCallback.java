/*
 * Forwards AudioTrack stream events to the AudioPlayer held in owner.third, ignoring events from
 * any track other than that player's current audioTrack. Data requests and tear-downs both reach
 * the AdPlayer's eventListener through the player's listener adapter, only while callbacksEnabled
 * is set and both listener links are non-null. Presentation end only sets the player's
 * presentationEnded flag.
 */
package unnamed;

import android.media.AudioTrack;

public final class AudioStreamCallback extends AudioTrack.StreamEventCallback {
    public final FlexibleHolder owner;

    public AudioStreamCallback(FlexibleHolder flexibleHolder) {
        this.owner = flexibleHolder;
    }

    @Override // android.media.AudioTrack.StreamEventCallback
    public final void onDataRequest(AudioTrack audioTrack, int i) {
        // owner.third is read again on each call, so swapping the player or its track after
        // registration changes which events pass this check.
        if (audioTrack.equals(((AudioPlayer) this.owner.third).audioTrack)) {
            AudioPlayer audioPlayer = (AudioPlayer) this.owner.third;
            ListenerAdapter listenerAdapter = audioPlayer.listener;
            if (listenerAdapter != null && audioPlayer.callbacksEnabled) {
                EventListener eventListener = ((AdPlayer) listenerAdapter.target).eventListener;
                if (eventListener != null) {
                    eventListener.notifyEvent();
                }
            }
        }
    }

    @Override // android.media.AudioTrack.StreamEventCallback
    public final void onPresentationEnded(AudioTrack audioTrack) {
        if (audioTrack.equals(((AudioPlayer) this.owner.third).audioTrack)) {
            ((AudioPlayer) this.owner.third).presentationEnded = true;
        }
    }

    @Override // android.media.AudioTrack.StreamEventCallback
    public final void onTearDown(AudioTrack audioTrack) {
        if (audioTrack.equals(((AudioPlayer) this.owner.third).audioTrack)) {
            AudioPlayer audioPlayer = (AudioPlayer) this.owner.third;
            ListenerAdapter listenerAdapter = audioPlayer.listener;
            if (listenerAdapter != null && audioPlayer.callbacksEnabled) {
                EventListener eventListener = ((AdPlayer) listenerAdapter.target).eventListener;
                if (eventListener != null) {
                    eventListener.notifyEvent();
                }
            }
        }
    }
}
