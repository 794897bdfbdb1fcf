/*
 * Wraps the two maps passed to a load call and reads typed values from them. Local params supply
 * the age flag, user consent and SDK version, and server params supply the app identifiers. Each
 * local getter returns null unless the stored value has the expected type, so callers cannot tell
 * a missing key from a wrongly typed value. getIdentifiers prefers separate app_id and
 * app_signature entries and falls back to composite_id only when either of them is null or blank.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import java.util.Map;

import unnamed.Text;

public final class AdRequestParams {
    public final Map<String, ?> localParams;
    public final Map<String, String> serverParams;

    public AdRequestParams(Map<String, ?> localParams, Map<String, String> serverParams) {
        this.localParams = localParams;
        this.serverParams = serverParams;
    }

    public final Boolean getAgeRestricted() {
        Object obj = this.localParams.get("age_restricted_user");
        if (obj instanceof Boolean) {
            return (Boolean) obj;
        }
        return null;
    }

    /**
     * Returns null unless both app id and signature end up non-blank; location may stay null.
     * Example: with no app_id and composite_id "a/b", the result has appId "a", appSignature "b"
     * and the location read from the location key.
     */
    public final ChartboostIdentifiers getIdentifiers() {
        String appId = this.serverParams.get("app_id");
        String appSignature = this.serverParams.get("app_signature");
        String location = this.serverParams.get("location");
        if (appId == null || Text.isBlank(appId) || appSignature == null || Text.isBlank(appSignature)) {
            String compositeId = this.serverParams.get("composite_id");
            if (compositeId != null) {
                // composite_id has the form "appId/appSignature[/location]"
                String[] parts = (String[]) Text.split(compositeId, new String[]{"/"}, 0, 6).toArray(new String[0]);
                if (parts.length >= 2) {
                    String first = parts[0];
                    // A blank segment becomes null, so it fails the final check and no identifiers
                    // are returned.
                    appId = first == null || Text.isBlank(first) ? null : first;
                    String second = parts[1];
                    appSignature = second == null || Text.isBlank(second) ? null : second;
                }
                // A third segment replaces the location key's value, and a blank third segment
                // sets location to null.
                if (parts.length >= 3) {
                    String third = parts[2];
                    location = third == null || Text.isBlank(third) ? null : third;
                }
            }
        }
        if (appId == null || appSignature == null) {
            return null;
        }
        return new ChartboostIdentifiers(appId, appSignature, location);
    }

    public final String getSdkVersion() {
        Object obj = this.localParams.get("sdk_version");
        if (obj instanceof String) {
            return (String) obj;
        }
        return null;
    }

    public final Boolean getUserConsent() {
        Object obj = this.localParams.get("user_consent");
        if (obj instanceof Boolean) {
            return (Boolean) obj;
        }
        return null;
    }
}
