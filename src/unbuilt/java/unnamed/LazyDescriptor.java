/*
 * Stands in for a descriptor built on demand: the LazyValue runs the initializer on first use, and
 * every name, count, element and kind query forwards to that result. Nullability, inline status
 * and the descriptor's own annotations are answered here with constants, so calling them never
 * forces creation.
 */
package unnamed;

import java.util.List;

/**
 * A delegating wrapper around a descriptor whose creation is delayed until its
 * members are actually needed.
 */
public final class LazyDescriptor implements TypeSource {
    public final LazyValue delegate;

    public LazyDescriptor(ValueInitializer initializer) {
        delegate = new LazyValue(initializer);
    }

    /**
     * Each call goes through the lazy value, so the cast fails if the initializer yields something
     * other than a TypeSource.
     */
    public final TypeSource getOriginal() {
        return (TypeSource) delegate.getValue();
    }

    @Override
    public final boolean isNullable() {
        return false;
    }

    @Override
    public final int getElementIndex(String name) {
        // Fails fast with NullPointerException on a null name, before the delegate is built.
        name.getClass();
        return getOriginal().getElementIndex(name);
    }

    @Override
    public final int getPeekSize() {
        return getOriginal().getPeekSize();
    }

    @Override
    public final String getElementName(int peekIndex) {
        return getOriginal().getElementName(peekIndex);
    }

    @Override
    public final List getElementAnnotations(int peekIndex) {
        return getOriginal().getElementAnnotations(peekIndex);
    }

    @Override
    public final TypeSource getElementDescriptor(int peekIndex) {
        return getOriginal().getElementDescriptor(peekIndex);
    }

    @Override
    public final List getAnnotations() {
        return EmptyItems.LIST;
    }

    @Override
    public final DescriptorKind getKind() {
        return getOriginal().getKind();
    }

    @Override
    public final String getSerialName() {
        return getOriginal().getSerialName();
    }

    @Override
    public final boolean isElementOptional(int peekIndex) {
        return getOriginal().isElementOptional(peekIndex);
    }

    @Override
    public final boolean isInline() {
        return false;
    }
}
