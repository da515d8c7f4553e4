/*
 * Describes an enum-kind type by name and element count, and builds its element descriptors lazily
 * on first use. Equality goes by kind, name and element names, not by class. Any TypeSource of
 * enum kind with the same name and equal element names therefore counts as equal.
 */
package unnamed;

public final class ClassTypeConstructor extends PluginDescriptor {

    public final ElementKind kind;
    public final LazyValue supertypes;

    public ClassTypeConstructor(String name, int count) {
        super(name, null, count);
        this.kind = ElementKind.ENUM;
        ElementDescriptorsFactory provider = new ElementDescriptorsFactory(count, name, this);
        this.supertypes = new LazyValue(provider);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other != null && (other instanceof TypeSource) && ((TypeSource) other).getKind() == ElementKind.ENUM && this.name.equals(((TypeSource) other).getName())) {
                Object ownNames = DescriptorHelpers.elementNames(this);
                if (RuntimeChecks.areEqual(ownNames, DescriptorHelpers.elementNames((TypeSource) other))) {
                    return true;
                }
                else {
                    return false;
                }
            } else {
                return false;
            }
        }
    }

    @Override
    public final TypeSource getParameter(int index) {
        // The first call forces the lazy array. An index outside that array throws
        // ArrayIndexOutOfBoundsException.
        return ((TypeSource[]) this.supertypes.getValue())[index];
    }

    @Override
    public final DescriptorKind getKind() {
        return this.kind;
    }

    @Override
    public final int hashCode() {
        // This is a list-style hash over the element names, with a null name counting as 0. For
        // example, name hash h with the names ["A"] gives namesHash 31*1+65 = 96 and a result of
        // h*31+96.
        int nameHash = this.name.hashCode();
        ElementNameIterator iterator = new ElementNameIterator(this);
        int namesHash = 1;
        while (iterator.hasNext()) {
            String element = (String) iterator.next();
            namesHash = namesHash * 0x1F + (element != null ? element.hashCode() : 0);
        }

        return nameHash * 0x1F + namesHash;
    }

    @Override
    public final String toString() {
        return CollectionUtils.joinToString(new DescriptorAdapter(this, 3), ", ", this.name.concat("("), ")", null, 56);
    }
}
