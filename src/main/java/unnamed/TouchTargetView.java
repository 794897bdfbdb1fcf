/*
 * Declares no members, inheriting all behavior from BaseTargetView.
 */
package unnamed;

public final class TouchTargetView extends BaseTargetView {
}
