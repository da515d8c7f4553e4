package unnamed;

public final class EmptyEmitter implements Emitter {
    public static final EmptyEmitter INSTANCE = new EmptyEmitter();

    public Object emit(Object value, EmitContext context) {
        return gv2.a;
    }
}
