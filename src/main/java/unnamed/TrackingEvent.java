/*
 * Enumerates video tracking events, from playback quartiles to player and creative actions.
 */
package unnamed;

public enum TrackingEvent {

    creativeView,
    start,
    firstQuartile,
    midpoint,
    thirdQuartile,
    complete,
    mute,
    unmute,
    skip, pause, rewind, resume, fullscreen,
    expand, collapse, acceptInvitation, close;

    TrackingEvent() {
    }

}
