/*
 * Fires one media event on the owner's media session and logs it, with kind picking the event: 0
 * firstQuartile, 1 resume, 2 pause, 3 thirdQuartile, 4 midpoint, 5 complete and any other value
 * skipped. Each case does nothing when the owner has no session wrapper. Otherwise it fires the
 * named event with null data and logs a matching entry under the owner's tag. Any Throwable goes
 * to ErrorReporter.logError instead of escaping run.
 */
package unnamed;

public final class VideoEventRunnable implements Runnable {
	public final VideoTask owner;
	public final int kind;

	public VideoEventRunnable(VideoTask owner, int kind) {
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public final void run() {
		switch(this.kind) {
			case 0:
				try {
					Wrapper v = this.owner.session;
					// A missing wrapper quietly skips both the event and the log entry, but a
					// wrapper holding null fails checkNotNull and is reported as an error.
					if (v != null) {
						MediaSession r = (MediaSession) v.value;
						Preconditions.checkNotNull(r);
						r.events.fire("firstQuartile", null);
						ErrorReporter.logEvent(this.owner.tag, "onMediaFirstQuartile");
					}
				} catch (Throwable t) {
					ErrorReporter.logError(t);
				}
				break;
			case 1:
				try {
					Wrapper v = this.owner.session;
					if (v != null) {
						MediaSession r = (MediaSession) v.value;
						Preconditions.checkNotNull(r);
						r.events.fire("resume", null);
						ErrorReporter.logEvent(this.owner.tag, "onMediaResumed");
					}
				} catch (Throwable t) {
					ErrorReporter.logError(t);
				}
				break;
			case 2:
				try {
					Wrapper v = this.owner.session;
					if (v != null) {
						MediaSession r = (MediaSession) v.value;
						Preconditions.checkNotNull(r);
						r.events.fire("pause", null);
						ErrorReporter.logEvent(this.owner.tag, "onMediaPaused");
					}
				} catch (Throwable t) {
					ErrorReporter.logError(t);
				}
				break;
			case 3:
				try {
					Wrapper v = this.owner.session;
					if (v != null) {
						MediaSession r = (MediaSession) v.value;
						Preconditions.checkNotNull(r);
						r.events.fire("thirdQuartile", null);
						ErrorReporter.logEvent(this.owner.tag, "onMediaThirdQuartile");
					}
				} catch (Throwable t) {
					ErrorReporter.logError(t);
				}
				break;
			case 4:
				try {
					Wrapper v = this.owner.session;
					if (v != null) {
						MediaSession r = (MediaSession) v.value;
						Preconditions.checkNotNull(r);
						r.events.fire("midpoint", null);
						ErrorReporter.logEvent(this.owner.tag, "onMediaMidpoint");
					}
				} catch (Throwable t) {
					ErrorReporter.logError(t);
				}
				break;
			case 5:
				try {
					// Completion first tells the owner that playback finished, even with no
					// session; if that call throws, complete is not fired.
					this.owner.finishPlayback();
					Wrapper v = this.owner.session;
					if (v != null) {
						MediaSession r = (MediaSession) v.value;
						Preconditions.checkNotNull(r);
						r.events.fire("complete", null);
						ErrorReporter.logEvent(this.owner.tag, "onMediaCompleted");
					}
				} catch (Throwable t) {
					ErrorReporter.logError(t);
				}
				break;
			// Kinds 6 and above, and negative kinds, all fire skipped.
			default:
				try {
					Wrapper v = this.owner.session;
					if (v != null) {
						MediaSession r = (MediaSession) v.value;
						Preconditions.checkNotNull(r);
						r.events.fire("skipped", null);
						ErrorReporter.logEvent(this.owner.tag, "onMediaSkipped");
					}
				} catch (Throwable t) {
					ErrorReporter.logError(t);
				}
				break;
		}
	}
}
