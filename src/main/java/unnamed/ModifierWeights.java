/*
 * Adds a layout weight to a modifier chain, rejecting non-positive weights and capping infinite
 * ones.
 */
package unnamed;

import androidx.compose.foundation.layout.LayoutWeightElement;

public interface ModifierWeights {
    public static ModifierElement weight(final ChainedModifier $this$weight, final float weight_) {
        // The negated comparison also rejects NaN, since NaN > 0 is false; for example 0, -1 and
        // NaN all throw.
        if (!(weight_ > 0.0)) {
            String message = "invalid weight " + weight_ + "; must be greater than zero";
            throw new IllegalArgumentException(message.toString());
        }
        // Positive infinity is capped to Float.MAX_VALUE; finite weights pass unchanged.
        LayoutWeightElement element = new LayoutWeightElement((weight_ > Float.MAX_VALUE) ? Float.MAX_VALUE : weight_, true);
        return $this$weight.then(element);
    }
}
