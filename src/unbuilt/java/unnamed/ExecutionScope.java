/*
 * Models a chain of variable scopes linked through parent, each holding its own variables, pending
 * statements and visited set. Lookups and assignments walk outward from the current scope, while
 * statement counting climbs only as long as the parent has the same owner. A scope shares
 * rootScope with its parent unless it is isolated, and takes context from its function scope, or
 * otherwise from its parent.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public final class ExecutionScope {

    public final ExecutionScope parent;
    public final ExecutionScope rootScope;
    public ScopeOwner owner;
    public ExecutionScope functionScope;
    public final HashMap variables;
    public ArrayList pending = new ArrayList();
    public final HashSet visited = new HashSet();
    public int counter = 0;
    public PermissionManager context;

    public ExecutionScope(HashMap parentVariables, ExecutionScope parent, ScopeOwner owner,
            ExecutionScope functionScope, boolean isolated) {
        if (parentVariables != null) {
            // The parent map is copied, so later puts in this scope do not reach it.
            variables = new HashMap(parentVariables);
        } else {
            variables = new HashMap();
        }
        this.parent = parent;
        if (!isolated && parent != null) {
            rootScope = parent.rootScope;
        } else {
            rootScope = this;
        }
        this.owner = owner;
        this.functionScope = functionScope;
        context = functionScope != null ? functionScope.context : (parent != null ? parent.context : null);
    }

    public final int countStatements() {
        int count = 0;

        ArrayList statements = pending;
        int size = statements.size();
        for (int index = 0; index < size; index++) {
            Statement statement = (Statement) statements.get(index);
            count += statement.count(this);
        }

        // Recursion stops at the first ancestor with a different owner, so counts never cross into
        // another owner's scopes.
        if (parent != null && parent.owner == owner) {
            count += parent.countStatements();
        }

        return count;
    }

    public final Object lookup(String name) {
        ExecutionScope scope;
        for (scope = this; scope != null; scope = scope.parent) {
            if (scope.variables.containsKey(VariableKeys.key(name))) {
                return scope.variables.get(VariableKeys.key(name));
            }
        }

        StringBuilder builder = new StringBuilder();
        LogFormatter.format("", "", name, builder);
        Logger.warn(StringBuilderUtil.finish(builder, "", ""));

        // A missing name logs a warning and yields null, the same result as a name bound to null.
        return null;
    }

    public final void assign(Object value, String name) {
        ExecutionScope target;
        for (target = this; target != null; target = target.parent) {
            if (target.variables.containsKey(VariableKeys.key(name))) {
                target.variables.put(VariableKeys.key(name), value);
                return;
            }
        }
        // No scope in the chain holds the name, so the new binding goes into this scope, not the
        // root.
        variables.put(VariableKeys.key(name), value);
    }

    public final void remove(Statement statement) {
        visited.remove(statement);
        int lastIdx = pending.lastIndexOf(statement);
        if (lastIdx < 0) return;

        // Truncates at the last occurrence, dropping it and everything after it: pending [a, b, c,
        // b, d] with b removed becomes [a, b, c]. A new list replaces the old one rather than
        // editing it.
        pending = new ArrayList(pending.subList(0, lastIdx));
    }

    public ExecutionScope(HashMap parentScope, ExecutionScope parent, boolean isolated) {
        this(parentScope, parent, parent != null ? parent.owner : null,
                parent != null ? parent.functionScope : null, isolated);
    }

    /**
     * Leaves rootScope, owner, functionScope and context null.
     */
    public ExecutionScope() {
        super();
        variables = new HashMap();
        parent = null;
        rootScope = null;
    }
}
