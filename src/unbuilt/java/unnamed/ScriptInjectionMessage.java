/*
 * Lazily builds a log line naming an injected script: type 0 reports that a document-start script
 * was skipped as unsupported, and any other type reports that it was injected.
 */
package unnamed;

public final class ScriptInjectionMessage extends FunctionBase implements ValueProducer {
    public final int type;
    public final InjectedScript script;

    public ScriptInjectionMessage(InjectedScript script, int type) {
        super(0);
        this.type = type;
        this.script = script;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0: return "DOCUMENT_START_SCRIPT not supported, skipping: ".concat(this.script.name);
            default: return "injected document-start script: ".concat(this.script.name);
        }
    }
}
