/*
 * Abstract base that always passes a null parent to ParentedBase.
 */
package unnamed;

public abstract class NullParentBase extends ParentedBase {
    protected NullParentBase() {
        super(null);
    }
}
