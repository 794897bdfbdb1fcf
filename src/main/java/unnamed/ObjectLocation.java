/*
 * Immutable value that pairs a group number with an optional data offset, compared on both fields.
 */
package unnamed;

public final class ObjectLocation {
    public final Integer dataOffset;
    public final int group;

    public ObjectLocation(int group, Integer dataOffset) {
        this.group = group;
        this.dataOffset = dataOffset;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null || !(other instanceof ObjectLocation)) {
            return false;
        } else {
            ObjectLocation otherLocation = (ObjectLocation) other;
            // The offsets are compared with Equality.areEqual, so two null offsets count as equal.
            return group == otherLocation.group && Equality.areEqual(dataOffset, otherLocation.dataOffset);
        }
    }

    public final int hashCode() {
        int hashCode = Integer.hashCode(this.group);
        Integer num = this.dataOffset;
        // The hash is group times 31 plus the offset's hash, with 0 for null; for example, group 2
        // with offset 5 gives 67.
        return (num == null ? 0 : num.hashCode()) + hashCode * 31;
    }

    public final String toString() {
        return "ObjectLocation(group=" + this.group + ", dataOffset=" + this.dataOffset + ')';
    }
}
