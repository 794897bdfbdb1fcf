/*
 * Describes an object with a settable id and feature-name sets grouped as supported, required and
 * optional, with an add method taking a HashSet for each group.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public interface FeatureRegistry {
    void addSupportedFeatures(HashSet supportedFeatures);

    void addRequiredFeatures(HashSet requiredFeatures);

    void addOptionalFeatures(HashSet optionalFeatures);

    void addFeatures(HashSet addedFeatures);

    String getId();

    Set getFeatureNames();

    Set getSupportedFeatures();

    Set getRequiredFeatures();

    Set getOptionalFeatures();

    void setId(final String id);
}
