/*
 * Keeps a node registered with its parent's registry while attached. Attaching unregisters and
 * then registers it again, and detaching unregisters it; both do nothing when parent is null.
 */
package unnamed;

public final class ParentLinkedItem extends AttachableNode {
    public ParentLink parent;

    @Override
    public final boolean supportsAutoFocus() { return false; }

    @Override
    public final void attachListeners() {
        ParentLink p = parent;
        // Unregistering first means a repeated attach does not depend on how the registry treats a
        // node it already holds.
        if (p != null) p.registry.unregister(this);
        if (p != null) p.registry.register(this);
        parent = p;
    }

    @Override
    public final void detachListeners() {
        ParentLink p = parent;
        if (p != null) p.registry.unregister(this);
    }
}
