/*
 * Packs one Maps.b call into a two-argument function and replays it on each invocation. It passes
 * the stored owner, text, style, colors, background and scale, then the composer, a change value
 * derived from flags, and extraFlags.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextStyleRenderer extends FunctionBase implements Function2 {
    public final RenderOwner owner;
    public final String text;
    public final Modifier style;
    public final Interpolator colors;
    public final BackgroundStyle background;
    public final float scale;
    public final int flags;
    public final int extraFlags;

    public TextStyleRenderer(RenderOwner owner, String text, Modifier style, Interpolator colors,
                      BackgroundStyle background, float scale, int flags, int extraFlags) {
        super(2);
        this.owner = owner;
        this.text = text;
        this.style = style;
        this.colors = colors;
        this.background = background;
        this.scale = scale;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The first argument must be a ComposerScope, otherwise a ClassCastException is thrown
        // before the call.
        ComposerScope comp = (ComposerScope) composer;
        ((Number) changed).intValue();
        // Only flags gets its lowest bit forced on before ChangeFlags.update; for example, 4
        // becomes 5.
        int updated = ChangeFlags.update(flags | 1);
        // extraFlags is passed through unchanged as the last argument.
        Maps.b(owner, text, style, colors, background, scale, comp, updated, extraFlags);
        return Unit.a;
    }
}
