/*
 * A type name formed by adding "Array" to the source's name, computed once in the constructor; for
 * example, "Int" gives "IntArray".
 */
package unnamed;

public final class ArrayTypeName extends TypeNameBase {
    public final String name;

    public ArrayTypeName(TypeSource typeSource) {
        super(typeSource);
        this.name = typeSource.getName() + "Array";
    }

    @Override // unnamed.TypeNameBase
    public final String getName() {
        return this.name;
    }
}
