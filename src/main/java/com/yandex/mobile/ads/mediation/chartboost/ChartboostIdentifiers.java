/*
 * Value holder for the app id, app signature and optional location resolved from request
 * parameters. Equality, hash and text form all cover the three fields. Only location may be null:
 * hashCode calls hashCode on appId directly, so it relies on appId being non-null, which
 * getIdentifiers ensures before building one. A null location adds zero to the hash, and toString
 * prints the fields in the form ChartboostIdentifiers(appId=..., appSignature=..., location=...).
 */
package com.yandex.mobile.ads.mediation.chartboost;

import unnamed.DataClassHelper;
import unnamed.Intrinsics;
import unnamed.ToStringHelper;

public final class ChartboostIdentifiers {
    public final String appId;
    public final String appSignature;
    public final String location;

    public ChartboostIdentifiers(String appId, String appSignature, String location) {
        this.appId = appId;
        this.appSignature = appSignature;
        this.location = location;
    }

    public final String getAppId() {
        return this.appId;
    }

    public final String getAppSignature() {
        return this.appSignature;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChartboostIdentifiers)) {
            return false;
        }
        ChartboostIdentifiers chartboostIdentifiers = (ChartboostIdentifiers) obj;
        return Intrinsics.areEqual(this.appId, chartboostIdentifiers.appId) && Intrinsics.areEqual(this.appSignature, chartboostIdentifiers.appSignature) && Intrinsics.areEqual(this.location, chartboostIdentifiers.location);
    }

    @Override
    public int hashCode() {
        int result = DataClassHelper.addHash(this.appId.hashCode() * 31, 31, this.appSignature);
        String location = this.location;
        return result + (location == null ? 0 : location.hashCode());
    }

    @Override
    public String toString() {
        return ToStringHelper.endToString(DataClassHelper.beginToString("ChartboostIdentifiers(appId=", this.appId, ", appSignature=", this.appSignature, ", location="), this.location, ")");
    }
}
