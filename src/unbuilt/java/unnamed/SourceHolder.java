/*
 * Holder that only keeps the DataSource it was given.
 */
package unnamed;

public final class SourceHolder implements Holder {
	public final DataSource source;

	public SourceHolder(final DataSource source) {
		super();
		this.source = source;
	}
}
