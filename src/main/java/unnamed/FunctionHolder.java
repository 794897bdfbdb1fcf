/*
 * Abstract base that keeps a two-argument Kotlin function in block, with a single shared companion
 * instance.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public abstract class FunctionHolder {
    public static final FunctionHolderCompanion Companion = new FunctionHolderCompanion();
    public final Function2 block;

    public FunctionHolder(Function2 block) {
        this.block = block;
    }
}
