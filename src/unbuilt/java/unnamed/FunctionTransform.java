/*
 * Maps invoke to one of nine static calls chosen by the index fixed at construction; indexes 0 to
 * 7 each pick one call and any other index, negative included, takes the last. Callers must pass
 * the type that call casts to, String for 0, 2 and 7, or a ClassCastException follows.
 */
package unnamed;

public final class FunctionTransform implements ContinuationInvoker {
    public final int index;

    public FunctionTransform(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                return yads.z31.a((String) obj);
            case 1:
                return yads.z42.d((yads.k52) obj);
            case 2:
                return yads.zf1.a((String) obj);
            case 3:
                return yads.zj1.a(obj);
            case 4:
                return yads.zj1.b(obj);
            case 5:
                return yads.zj1.c(obj);
            case 6:
                return yads.zm0.a(obj);
            case 7:
                return yads.zw0.a((String) obj);
            default:
                return yads.zw2.a((ProtoValue) obj);
        }
    }
}
