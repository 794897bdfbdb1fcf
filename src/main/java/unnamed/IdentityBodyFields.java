/*
 * An immutable value holding a tracking state and five optional identifier fields. It provides
 * field-by-field equality, a matching hash and a readable string.
 */
package unnamed;

public final class IdentityBodyFields {
    public final int trackingState;
    public final String identifiers;
    public final String uuid;
    public final String gaid;
    public final String setId;
    public final Integer setIdScope;

    public IdentityBodyFields(int trackingState, String str, String str2, String str3, String str4, Integer num) {
        // A tracking state of 0 is rejected by throwing NullPointerException; any nonzero value is
        // accepted.
        if (trackingState == 0) throw null;
        this.trackingState = trackingState;
        this.identifiers = str;
        this.uuid = str2;
        this.gaid = str3;
        this.setId = str4;
        this.setIdScope = num;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IdentityBodyFields)) {
            return false;
        }
        IdentityBodyFields identityBodyFields = (IdentityBodyFields) obj;
        // All six fields must match. The string and Integer fields are compared with
        // ObjectChecks.areEqual, so two nulls count as equal.
        return this.trackingState == identityBodyFields.trackingState && ObjectChecks.areEqual(this.identifiers, identityBodyFields.identifiers) && ObjectChecks.areEqual(this.uuid, identityBodyFields.uuid) && ObjectChecks.areEqual(this.gaid, identityBodyFields.gaid) && ObjectChecks.areEqual(this.setId, identityBodyFields.setId) && ObjectChecks.areEqual(this.setIdScope, identityBodyFields.setIdScope);
    }

    public final int hashCode() {
        // The fields are combined in declaration order with multiplier 31, and each null field
        // adds 0, so objects that are equal by equals also hash equally.
        int u = Ordinal.of(this.trackingState) * 31;
        String str = this.identifiers;
        int hashCode = (u + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.uuid;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.gaid;
        int hashCode3 = (hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.setId;
        int hashCode4 = (hashCode3 + (str4 == null ? 0 : str4.hashCode())) * 31;
        Integer num = this.setIdScope;
        return hashCode4 + (num != null ? num.hashCode() : 0);
    }

    public final String toString() {
        return "IdentityBodyFields(trackingState=" + Encoder2.toName(this.trackingState) + ", identifiers=" + this.identifiers + ", uuid=" + this.uuid + ", gaid=" + this.gaid + ", setId=" + this.setId + ", setIdScope=" + this.setIdScope + ')';
    }
}
