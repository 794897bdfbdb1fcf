/*
 * Holds an id string and an int state, and derives equality, hashing and text from both.
 */
package unnamed;

public final class IdAndState {

    public String id;

    public int state;

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof IdAndState) {
                final IdAndState idAndState = (IdAndState) o;
                if (KotlinChecks.areEqual(this.id, idAndState.id) && this.state == idAndState.state) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A null id throws NullPointerException here. The result is 31 times the id's hash plus
        // the state's hash from EnumHashing.
        return this.id.hashCode() * 31 + EnumHashing.hashOf(this.state);
    }

    @Override
    public String toString() {
        return "IdAndState(id=" + this.id + ", state=" + WorkStateNames.nameOf(this.state) + ')';
    }
}
