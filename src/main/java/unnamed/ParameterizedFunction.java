/*
 * Base for a named function that declares its argument types and an optional flag. Subclasses
 * compute a result from a list of argument values.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public abstract class ParameterizedFunction {
    public final List arguments;
    public final boolean optional;
    public final String name;

    public ParameterizedFunction(String name, List argumentTypes, boolean optional_) {
        this.name = name;
        // Callers get a read-only view, but later changes to the list that was passed in still
        // show through it.
        this.arguments = Collections.unmodifiableList(argumentTypes);
        this.optional = optional_;
    }

    public abstract Object compute(List argumentValues);
}
