/*
 * Stands in for six functions in one class. invoke passes its argument and the four stored objects
 * to a static method of yads.rh1, chosen by index. Index 0 goes to e, 1 to f, 2 to d, 3 to a and 4
 * to c. Any other index, including a negative one, goes to b.
 */
package unnamed;

public final class SwitchingFunction implements ContinuationInvoker {

    public final int index;
    public final yads.rh1 first;
    public final yads.xh1 second;
    public final yads.ty1 third;
    public final yads.b21 fourth;

    public SwitchingFunction(yads.rh1 first, yads.xh1 second, yads.ty1 third, yads.b21 fourth, int index) {
        this.index = index;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override // unnamed.ContinuationInvoker
    public final Object invoke(Object obj) {
        switch (index) {
            case 0:
                return yads.rh1.e(first, second, third, fourth, obj);
            case 1:
                return yads.rh1.f(first, second, third, fourth, obj);
            case 2:
                return yads.rh1.d(first, second, third, fourth, obj);
            case 3:
                return yads.rh1.a(first, second, third, fourth, obj);
            case 4:
                return yads.rh1.c(first, second, third, fourth, obj);
            default:
                return yads.rh1.b(first, second, third, fourth, obj);
        }
    }
}
