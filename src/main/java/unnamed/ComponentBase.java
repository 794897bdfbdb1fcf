/*
 * Abstract base holding a context and state; subclasses supply a description.
 */
package unnamed;

public abstract class ComponentBase {
    public ContextHolder2 context;
    public ComponentState m_vm;

    public abstract String getDescription();
}
