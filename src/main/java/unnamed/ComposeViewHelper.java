/*
 * Supplies window-insets helpers for composable code. current reads the View from the composition
 * and keeps one WindowInsetsState per View in a shared weak map. It then attaches a disposable
 * effect bound to that state. A new effect callback is built only when the state or the view has
 * changed, or when nothing is remembered yet.
 */
package unnamed;

import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.WeakHashMap;

import kotlin.jvm.functions.Function1;

public final class ComposeViewHelper {
    /**
     * The helper and index are ignored, and the insets always start at zero on all four sides.
     */
    public static final NamedInsets createNamedInsets(ComposeViewHelper helper, int index, String name) {
        return new NamedInsets(new InsetsValues(0, 0, 0, 0), name);
    }

    // Returns the insets state shared by the current view and keeps it attached while it stays composed.
    public static WindowInsetsState current(ComposerScope composerScope) {
        CompositionLocalKey localView = AndroidCompositionLocals_androidKt.f;
        ComposerImplementation composer = (ComposerImplementation) composerScope;
        View view = (View) composer.consume(localView);
        WeakHashMap viewMap = WindowInsetsState.viewMap;
        WindowInsetsState state;
        // Lookup and insert happen under one lock on the static map, so concurrent callers for the
        // same view share a single state. Weak keys let an entry go once its view is collected.
        synchronized (viewMap) {
            Object cached = viewMap.get(view);
            if (cached == null) {
                cached = new WindowInsetsState(view);
                viewMap.put(view, cached);
            }
            state = (WindowInsetsState) cached;
        }
        boolean changed = composer.changed(state) | composer.changed(view);
        Object effect = composer.rememberedValue();
        if (!changed) {
            if (effect != ComposerScopeCompanion.Empty) {
                DisposableEffects.disposableEffect(state, (Function1) effect, composer);
                return state;
            }
        }
        effect = new IndexedFunction(14, state, view);
        composer.updateRememberedValue(effect);
        DisposableEffects.disposableEffect(state, (Function1) effect, composer);
        return state;
    }
}
