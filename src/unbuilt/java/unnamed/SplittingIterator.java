/*
 * Lazily splits a character sequence at each character matched by the CharPredicate in the
 * splitter, giving one string per piece. hasNext computes a piece into nextToken, and next hands
 * it out so the next hasNext computes again; currentIndex marks where scanning resumes. Example
 * with a comma predicate: "a,b,,c" gives "a", "b", "", "c", and "a," gives "a" then "".
 */
package unnamed;

import java.util.Iterator;

public final class SplittingIterator implements Iterator {
    public final CharSequence input;
    /**
     * At 1, the next piece runs to the end of the input and ends iteration; otherwise each piece
     * lowers it by one.
     */
    public int limit;
    public final TypedHolder splitter;

    /**
     * Set to 4 while a piece is being computed, 3 once input is used up, 1 when a piece waits and
     * 2 after next takes it.
     */
    public int state = 2;

    public SplittingIterator(TypedHolder typedHolder, CallContext callContext, CharSequence charSequence) {
        this.splitter = typedHolder;
        this.limit = Integer.MAX_VALUE;
        this.input = charSequence;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        int i = this.state;
        // Re-entry while state is 4 goes to StateFailures.illegalState. Otherwise the
        // Ordinals.toIndex result decides: 0 answers true at once, 2 answers false, anything else
        // computes a piece.
        if (i != 4) {
            int index = Ordinals.toIndex(i);
            if (index != 0) {
                if (index != 2) {
                    this.state = 4;
                    int start = this.currentIndex;
                    String str;
                    while (true) {
                        int end = this.currentIndex;
                        // A currentIndex of -1 means the last piece is already out, so the
                        // iterator is exhausted.
                        if (end == -1) {
                            this.state = 3;
                            str = null;
                            break;
                        }
                        CharPredicate separator = (CharPredicate) this.splitter.target;
                        CharSequence input = this.input;
                        int length = input.length();
                        Checks.checkPositionIndex(end, length);
                        while (true) {
                            if (end >= length) {
                                end = -1;
                                break;
                            }
                            if (separator.test(input.charAt(end))) {
                                break;
                            }
                            end++;
                        }
                        int next;
                        // Without a separator the piece runs to the end and currentIndex becomes
                        // -1; with one, scanning resumes just past it. An empty input yields one
                        // empty string.
                        if (end == -1) {
                            end = input.length();
                            this.currentIndex = -1;
                            next = -1;
                        } else {
                            next = end + 1;
                            this.currentIndex = next;
                        }
                        if (next == start) {
                            next++;
                            this.currentIndex = next;
                            if (next > input.length()) {
                                this.currentIndex = -1;
                            }
                            continue;
                        }
                        if (start < end) {
                            input.charAt(start);
                        }
                        if (end > start) {
                            input.charAt(end - 1);
                        }
                        int remaining = this.limit;
                        if (remaining == 1) {
                            end = input.length();
                            this.currentIndex = -1;
                            if (end > start) {
                                input.charAt(end - 1);
                            }
                        } else {
                            this.limit = remaining - 1;
                        }
                        str = input.subSequence(start, end).toString();
                        break;
                    }
                    this.nextToken = str;
                    if (this.state != 3) {
                        this.state = 1;
                        return true;
                    }
                    return false;
                }
                return false;
            }
            return true;
        }
        StateFailures.illegalState();
        return false;
    }

    public String nextToken;
    public int currentIndex = 0;

    @Override // java.util.Iterator
    public final Object next() {
        // Lets hasNext fill nextToken, then clears it and sets state 2; with nothing left
        // Failures.noSuchElement is called.
        if (hasNext()) {
            this.state = 2;
            String object = this.nextToken;
            this.nextToken = null;
            return object;
        }
        Failures.noSuchElement();
        return null;
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
