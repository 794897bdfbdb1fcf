/*
 * Immutable path segment that stores one end point as posX and posY, with value equality and a
 * readable toString.
 */
package unnamed;

public final class ReflectiveQuadTo extends PathSegment {
    public final float posX;
    public final float posY;

    public ReflectiveQuadTo(final float posX, final float posY) {
        super(1);
        this.posX = posX;
        this.posY = posY;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ReflectiveQuadTo)) {
            return false;
        }
        final ReflectiveQuadTo reflectiveQuadTo = (ReflectiveQuadTo) o;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which matches
        // Float.hashCode, so equal segments hash alike.
        return Float.compare(this.posX, reflectiveQuadTo.posX) == 0 && Float.compare(this.posY, reflectiveQuadTo.posY) == 0;
    }

    @Override
    public final int hashCode() {
        // Combines the hashes as 31 times the x hash plus the y hash.
        return Float.hashCode(this.posY) + Float.hashCode(this.posX) * 31;
    }

    @Override
    public final String toString() {
        return StringBuilders.finish(new StringBuilder("ReflectiveQuadTo(x=").append(this.posX).append(", y="), this.posY, ')');
    }
}
