/*
 * Represents a Kotlin reflection type parameter, identified by its name and the container object
 * it belongs to. Equality and hashing both combine these two values, and toString puts the
 * variance keyword before the name. The matching Java GenericDeclaration is resolved lazily and
 * cached behind getJavaContainingDeclaration. javaDeclarationOf returns a declaration only when
 * the container is a JavaDeclarationSource.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.GenericDeclaration;

import kotlin.Lazy;
import kotlin.reflect.KTypeParameter;
import kotlin.reflect.KVariance;

public abstract class ReflectTypeParameter implements KTypeParameter {
    private final Object container;
    private final Lazy javaContainingDeclaration$delegate;

    public ReflectTypeParameter(Object container) {
        // Calling getClass() throws NullPointerException on a null container, so a null container
        // is never stored.
        container.getClass();
        this.container = container;
        // The declaration lookup runs only when first requested, not during construction.
        this.javaContainingDeclaration$delegate = LazyFactory.lazy(LazyMode.PUBLICATION, new DeclarationLookup(this, 11));
    }

    public static GenericDeclaration javaDeclarationOf(ReflectTypeParameter reflectTypeParameter) throws IOException {
        Object container = reflectTypeParameter.container;
        JavaDeclarationSource javaDeclarationSource;
        // A container that cannot supply a Java declaration yields null rather than an error.
        if (container instanceof JavaDeclarationSource) {
            javaDeclarationSource = (JavaDeclarationSource) container;
        } else {
            javaDeclarationSource = null;
        }
        if (javaDeclarationSource != null) {
            return javaDeclarationSource.findJavaDeclaration();
        }
        return null;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ReflectTypeParameter) {
            ReflectTypeParameter reflectTypeParameter = (ReflectTypeParameter) obj;
            if (RuntimeChecks.areEqual(getName(), reflectTypeParameter.getName()) && RuntimeChecks.areEqual(this.container, reflectTypeParameter.container)) {
                return true;
            }
        }
        return false;
    }

    public final Object getContainer$kotlin_stdlib() {
        return this.container;
    }

    public final GenericDeclaration getJavaContainingDeclaration$kotlin_stdlib() {
        return (GenericDeclaration) this.javaContainingDeclaration$delegate.getValue();
    }

    @Override
    public int hashCode() {
        // Uses the same two values as equals, so equal parameters hash alike; for example, a
        // container hash of 2 and a name hash of 5 give 2*31+5 = 67.
        return (this.container.hashCode() * 31) + getName().hashCode();
    }

    @Override
    public String toString() {
        String str;
        KTypeCompanion.Companion.getClass();
        StringBuilder sb = new StringBuilder();
        KVariance variance = getVariance();
        switch (variance) {
            // INVARIANT adds no prefix, so a parameter T prints as T, while OUT prints as out T.
            case INVARIANT:
                str = "";
                break;
            case IN:
                str = "in ";
                break;
            case OUT:
                str = "out ";
                break;
            default:
                ExceptionThrower.throwUnreachable();
                return null;
        }
        sb.append(str);
        sb.append(getName());
        return sb.toString();
    }
}
