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

    public AtomicUpdaters(AtomicReferenceFieldUpdater atomicReferenceFieldUpdater, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater2, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater3, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater4, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater5) {
        this.threadUpdater = atomicReferenceFieldUpdater;
        this.nextUpdater = atomicReferenceFieldUpdater2;
        this.nodeUpdater = atomicReferenceFieldUpdater3;
        this.stateUpdater = atomicReferenceFieldUpdater4;
        this.valueUpdater = atomicReferenceFieldUpdater5;
    }

    @Override // unnamed.TextFormatter
    public final void setNext(Node node, Node node2) {
        this.nextUpdater.lazySet(node, node2);
    }

    @Override // unnamed.TextFormatter
    public final void setThread(Node node, Thread thread) {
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
        return false;
    }

    @Override // unnamed.TextFormatter
    public final boolean casValue(Owner owner, Object obj, Object obj2) {
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater;
        do {
            atomicReferenceFieldUpdater = this.valueUpdater;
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
