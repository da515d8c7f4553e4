/*
 * Provides the ordered writes and compare-and-set operations that TextFormatter declares, each
 * routed through one of five field updaters handed in at construction. The next link and thread
 * writes on a Node use lazySet, while the state, value and node fields of an Owner change only
 * through compare-and-set loops. Each loop returns true once its swap succeeds and returns false
 * only after reading a value that differs from the expected one.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Implements the node and state operations with field updaters. Each updater targets one field of
 * Node or Owner.
 */
public final class AtomicUpdaters extends TextFormatter {
    public final AtomicReferenceFieldUpdater threadUpdater;
    public final AtomicReferenceFieldUpdater nextUpdater;
    public final AtomicReferenceFieldUpdater nodeUpdater;
    public final AtomicReferenceFieldUpdater stateUpdater;
    public final AtomicReferenceFieldUpdater valueUpdater;

    public AtomicUpdaters(AtomicReferenceFieldUpdater threadUpdater, AtomicReferenceFieldUpdater nextUpdater, AtomicReferenceFieldUpdater nodeUpdater, AtomicReferenceFieldUpdater stateUpdater, AtomicReferenceFieldUpdater valueUpdater) {
        this.threadUpdater = threadUpdater;
        this.nextUpdater = nextUpdater;
        this.nodeUpdater = nodeUpdater;
        this.stateUpdater = stateUpdater;
        this.valueUpdater = valueUpdater;
    }

    @Override // unnamed.TextFormatter
    public final void setNext(Node node, Node node2) {
        // lazySet orders this write after earlier writes but does not wait for it to become
        // visible, so another thread may briefly still read the old next link.
        this.nextUpdater.lazySet(node, node2);
    }

    @Override // unnamed.TextFormatter
    public final void setThread(Node node, Thread thread) {
        // This is the same ordered, possibly delayed write as setNext, applied to the node's
        // thread field.
        this.threadUpdater.lazySet(node, thread);
    }

    @Override // unnamed.TextFormatter
    public final boolean casState(Owner owner, Expected expected, Expected expected2) {
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater;
        // Retry while the field still holds the expected value
        do {
            atomicReferenceFieldUpdater = this.stateUpdater;
            if (atomicReferenceFieldUpdater.compareAndSet(owner, expected, expected2)) {
                return true;
            }
        } while (atomicReferenceFieldUpdater.get(owner) == expected);
        // This is reached only after a failed swap and a read that found a different object, since
        // the match is by reference, so an equal but distinct Expected counts as changed.
        return false;
    }

    @Override // unnamed.TextFormatter
    public final boolean casValue(Owner owner, Object obj, Object obj2) {
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater;
        do {
            atomicReferenceFieldUpdater = this.valueUpdater;
            // This uses the same retry pattern as casState, where a null expected value matches
            // only a field that currently holds null.
            if (atomicReferenceFieldUpdater.compareAndSet(owner, obj, obj2)) {
                return true;
            }
        } while (atomicReferenceFieldUpdater.get(owner) == obj);
        return false;
    }

    @Override // unnamed.TextFormatter
    public final boolean casNode(Owner owner, Node node, Node node2) {
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater;
        do {
            atomicReferenceFieldUpdater = this.nodeUpdater;
            if (atomicReferenceFieldUpdater.compareAndSet(owner, node, node2)) {
                return true;
            }
        } while (atomicReferenceFieldUpdater.get(owner) == node);
        return false;
    }
}
