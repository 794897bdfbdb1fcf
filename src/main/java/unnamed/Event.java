/*
 * Value object pairing a required payload with optional product data. The priority is always
 * Priority.DEFAULT, so it adds the same term to every equality check, hash and string. The
 * constructor rejects a null payload through NullErrors.raise, and the following throw null
 * ensures construction fails even if raise returns.
 */
package unnamed;

public final class Event {
    public final Object payload;
    public final ProductData productData;

    public Event(Object payload, ProductData productData) {
        if (payload == null) {
            NullErrors.raise("Null payload");
            throw null;
        } else {
            this.payload = payload;
            this.productData = productData;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else {
            if (o instanceof Event) {
                Event other = (Event) o;
                // The priority check compares Priority.DEFAULT with itself, so payload and
                // productData decide whether two events differ.
                if (this.payload.equals(other.payload) && Priority.DEFAULT.equals(Priority.DEFAULT)) {
                    ProductData otherData = other.productData;
                    ProductData data = this.productData;
                    boolean dataEqual;
                    // A null productData matches only another null; otherwise data.equals decides,
                    // including when otherData is null.
                    if (data == null) {
                        if (otherData == null) {
                            dataEqual = true;
                        } else {
                            dataEqual = false;
                        }
                    } else {
                        dataEqual = data.equals(otherData);
                    }

                    if (dataEqual) {
                        return true;
                    }
                }
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        int payloadHash = this.payload.hashCode();
        int priorityHash = Priority.DEFAULT.hashCode();
        ProductData data = this.productData;
        int dataHash;
        if (data == null) {
            dataHash = 0;
        } else {
            dataHash = data.hashCode();
        }

        // Each step multiplies by 1000003 in int arithmetic, which wraps on overflow, then XORs in
        // the next field; a null productData contributes 0.
        return ((1000003 * 1000003 ^ payloadHash) * 1000003 ^ priorityHash) * 1000003 ^ dataHash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Event{code=");
        // Appending a null Object writes the text "null", so the output always begins
        // "Event{code=null, payload=".
        builder.append((Object) null);
        builder.append(", payload=");
        builder.append(this.payload);
        builder.append(", priority=");
        builder.append((Object) Priority.DEFAULT);
        builder.append(", productData=");
        builder.append(this.productData);
        builder.append("}");
        return builder.toString();
    }
}
