/*
 * Interface that exposes its companion singleton through the Companion constant.
 */
package unnamed;

public interface DefaultsHolder {
    DefaultsHolderCompanion Companion = DefaultsHolderCompanion.INSTANCE;
}
