/*
 * Marker object whose only behavior is printing itself as IN_PROGRESS.
 */
package unnamed;

public final class InProgressState {
	@Override
	public final String toString() {
		return "IN_PROGRESS";
	}
}
