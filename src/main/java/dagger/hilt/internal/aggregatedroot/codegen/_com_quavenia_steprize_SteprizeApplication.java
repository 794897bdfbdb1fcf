package dagger.hilt.internal.aggregatedroot.codegen;

import dagger.hilt.android.HiltAndroidApp;
import dagger.hilt.internal.aggregatedroot.AggregatedRoot;

/**
 * The aggregated root of SteprizeApplication that SteprizeApplication_ComponentTreeDeps names, in the form
 * Hilt's processor generates it. Only the processor reads it.
 */
@AggregatedRoot(
    root = "com.quavenia.steprize.SteprizeApplication",
    rootPackage = "com.quavenia.steprize",
    originatingRoot = "com.quavenia.steprize.SteprizeApplication",
    originatingRootPackage = "com.quavenia.steprize",
    rootAnnotation = HiltAndroidApp.class,
    rootSimpleNames = "SteprizeApplication",
    originatingRootSimpleNames = "SteprizeApplication"
)
public class _com_quavenia_steprize_SteprizeApplication {
}
