/*
 * Two composable functions written in the Compose compiler's calling shape. Each opens a restart
 * group and skips its body when the changed bits report unchanged inputs and the composer allows
 * skipping; otherwise it fills in defaults and renders. Each then hands the group a restarter that
 * repeats the call with the resolved arguments. showOverlay keeps a remembered visibility state,
 * so its popup stays composed while either the current or the target state is visible; it
 * remembers a transform pivot and a position provider and shows the content through PopupHost.
 * showThemedOverlay resolves colors from the theme, caching them on the theme object, and renders
 * through DropdownItems.render.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class Overlays {
    /**
     * Padding used whenever showOverlay computes its defaults.
     */
    public static final OverlayConfig defaultSpacing = new OverlayConfig(14);

    public static final void showOverlay(boolean visible, Function0 onDismiss, UiModifier modifier, long color,
            ShapeSpec shape, OverlayConfig padding, ElevationSpec elevation, long tonalElevation, float scrimColor,
            ComposableBlock content, ComposerScope composer, int changed) {
        ComposerScopeImpl composerImpl = (ComposerScopeImpl) composer;
        // The key identifies this function's restart group, and endRestartGroup below closes it on
        // every path.
        composerImpl.startRestartGroup(1431928300);
        UiModifier resolvedModifier;
        ShapeSpec resolvedShape;
        OverlayConfig resolvedPadding;
        ElevationSpec resolvedElevation;
        // The visible argument adds 4 to the changed bits when the composer sees a change, and 2
        // when it does not. The merged bits are masked and compared with a fixed pattern, and only
        // an exact match together with getSkipping skips the whole body.
        if (((changed | (composerImpl.changedFlag(visible) ? 4 : 2) | 0x364b2d80) & 0x12492493) == 306783378
                && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            // A skipped call keeps the caller's values, so the restarter below still receives
            // arguments.
            resolvedModifier = modifier;
            resolvedShape = shape;
            resolvedPadding = padding;
            resolvedElevation = elevation;
        } else {
            composerImpl.startDefaults();
            // When bit 1 of changed is set and the defaults are still valid, the defaults group is
            // skipped and the passed arguments stand.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                resolvedModifier = modifier;
                resolvedShape = shape;
                resolvedPadding = padding;
                resolvedElevation = elevation;
            } else {
                // The default path overwrites the color, tonalElevation and scrimColor parameters
                // as well as the resolved locals. The restarter captures these overwritten values.
                UiModifierCompanion defaultModifier = UiModifier.Companion;
                // two 0.0f halves packed into one long
                color = (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(0.0F) & 0xffffffffL;
                resolvedShape = CommonUtils.defaultShape(composerImpl);
                DefaultMenuProperties defaultProperties = MenuDefaults.properties;
                resolvedElevation = ElevationDefaults.defaultElevation(composerImpl, 3);
                tonalElevation = ColorSchemes.colorFromTheme(composerImpl, 37);
                resolvedPadding = defaultSpacing;
                resolvedModifier = defaultModifier;
                scrimColor = 3.0F;
            }
            // endDefaults closes the group opened by startDefaults on both branches, before any
            // remembered slot is read.
            composerImpl.endDefaults();
            // Remembered slots are positional, so the reads below must stay in the same order in
            // every composition: visibility state, then pivot, then positioner. EMPTY marks a slot
            // never written, and the first composition stores a TransitionVisibility whose initial
            // state is false.
            Object remembered = composerImpl.rememberedValue();
            EmptyMarker empty = ComposerScopeCompanion.EMPTY;
            if (remembered == empty) {
                remembered = new TransitionVisibility(Boolean.FALSE);
                composerImpl.updateRememberedValue(remembered);
            }
            TransitionVisibility visibilityState = (TransitionVisibility) remembered;
            // The target state is rewritten from visible on every composition.
            Boolean target = visible;
            ((MutableValueState) visibilityState.targetState).setValue(target);
            // stays composed while either the current or the target state is visible
            if ((Boolean) ((MutableValueState) visibilityState.currentState).getValue()
                    || (Boolean) ((MutableValueState) visibilityState.targetState).getValue()) {
                Object pivot = composerImpl.rememberedValue();
                // The pivot state is created once and taken from its slot afterwards.
                if (pivot == empty) {
                    long defaultPivot = TransformPivot.DEFAULT;
                    pivot = androidx.compose.runtime.d.i(new TransformPivot(defaultPivot));
                    composerImpl.updateRememberedValue(pivot);
                }
                ObservableState pivotState = (ObservableState) pivot;
                ScreenDensity density = (ScreenDensity) composerImpl.consume(CompositionLocals.localDensity);
                // The non-short-circuit | makes both changed calls run every time. Each call uses
                // its own slot, so skipping the second call would shift the later slots.
                boolean densityChanged = composerImpl.changed(density) | composerImpl.changed(color);
                Object positioner = composerImpl.rememberedValue();
                // The positioner is rebuilt on the first pass or when density or color changed. It
                // gets a StateCallback bound to the pivot state.
                if (densityChanged || positioner == empty) {
                    positioner = new OverlayPositionProvider(color, density, new StateCallback(pivotState, 1));
                    composerImpl.updateRememberedValue(positioner);
                }
                // The content is wrapped in a remembered composable lambda under a constant key.
                // The lambda captures the resolved modifier, shape and elevation, the colors, and
                // the caller's content.
                PopupHost.show((OverlayPositionProvider) positioner, onDismiss, resolvedPadding,
                        ComposableLambdas.remember(2126968933, new OverlayContent(resolvedModifier, visibilityState,
                                pivotState, resolvedShape, resolvedElevation, tonalElevation, scrimColor, content),
                                composerImpl),
                        composerImpl, 3504, 0);
            }
        }
        // endRestartGroup returns null when the group needs no restart. Otherwise the restarter
        // stores the resolved arguments and the original changed bits, so recomposition can call
        // this function again.
        RestartScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new OverlayRestarter(visible, onDismiss, resolvedModifier, color, resolvedShape,
                    resolvedPadding, resolvedElevation, tonalElevation, scrimColor, content, changed);
        }
    }

    public static final void showThemedOverlay(Function2 text, Function0 onDismiss, UiModifier modifier,
            boolean enabled, MenuColors colors, MenuProperties properties, ComposerScope composer, int changed) {
        ComposerScopeImpl composerImpl = (ComposerScopeImpl) composer;
        composerImpl.startRestartGroup(1826340448);
        UiModifier resolvedModifier;
        MenuColors resolvedColors;
        MenuProperties resolvedProperties;
        // Same skip test as in showOverlay, but here no argument adds per-call bits; only the
        // caller's changed bits vary.
        if (((changed | 0x6cb6d80) & 0x2492493) == 38347922 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            resolvedModifier = modifier;
            resolvedColors = colors;
            resolvedProperties = properties;
        } else {
            composerImpl.startDefaults();
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                resolvedModifier = modifier;
                resolvedColors = colors;
                resolvedProperties = properties;
            } else {
                UiModifierCompanion defaultModifier = UiModifier.Companion;
                DefaultMenuProperties unusedProperties = MenuDefaults.properties;
                // The default path reads the theme colors from the composition local.
                ThemeColors themeColors = (ThemeColors) composerImpl.consume(ColorSchemes.localColors);
                // The first default pass on a theme builds the colors from theme colors 18 and 19,
                // plus three entries at 0.38 alpha of color 18, and stores them on the theme.
                // Later passes reuse that instance.
                MenuColors cachedColors = themeColors.cachedMenuColors;
                // the theme keeps the default menu colors once they are built
                resolvedColors = cachedColors == null
                        ? (themeColors.cachedMenuColors = new MenuColors(ColorSchemes.colorOf(themeColors, 18),
                                ColorSchemes.colorOf(themeColors, 19), ColorSchemes.colorOf(themeColors, 19),
                                ColorMath.withAlpha(0.38F, ColorSchemes.colorOf(themeColors, 18)),
                                ColorMath.withAlpha(0.38F, ColorSchemes.colorOf(themeColors, 18)),
                                ColorMath.withAlpha(0.38F, ColorSchemes.colorOf(themeColors, 18))))
                        : cachedColors;
                DefaultMenuProperties defaultProperties = MenuDefaults.properties;
                // The defaults force enabled to true, along with the default properties and
                // modifier.
                enabled = true;
                resolvedProperties = defaultProperties;
                resolvedModifier = defaultModifier;
            }
            composerImpl.endDefaults();
            // Rendering happens only when the body was not skipped.
            DropdownItems.render(text, onDismiss, resolvedModifier, enabled, resolvedColors, resolvedProperties,
                    composerImpl, 113470902);
        }
        RestartScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ThemedOverlayRestarter(text, onDismiss, resolvedModifier, enabled, resolvedColors,
                    resolvedProperties, changed);
        }
    }
}
