/*
 * Interface that exposes its companion singleton as the Companion constant.
 */
package unnamed;

public interface ComposerScope {
    ComposerScopeCompanion Companion = ComposerScopeCompanion.INSTANCE;
}
