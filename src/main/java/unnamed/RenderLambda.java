/*
 * Packs the arguments of one state.render call into a two-argument function and replays that call
 * each time it is invoked with a composer. The call is made with the stored parameters, the
 * composer and a change value computed from the stored flags, and the function then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RenderLambda extends FunctionBase implements Function2 {
    public final RenderState state;
    public final String text;
    public final Function2 content;
    public final boolean enabled;
    public final ThemeSpec theme;
    public final ShapeSpec shape;
    public final Function2 icon;
    public final LayoutSpec layout;
    public final AlignmentSpec alignment;
    public final ModifierChain modifier;
    public final Function2 onClick;
    public final int flags;

    public RenderLambda(RenderState state, String text, Function2 content, boolean enabled,
                 ThemeSpec theme, ShapeSpec shape, Function2 icon, LayoutSpec layout,
                 AlignmentSpec alignment, ModifierChain modifier,
                 Function2 onClick, int flags) {
        super(2);
        this.state = state;
        this.text = text;
        this.content = content;
        this.enabled = enabled;
        this.theme = theme;
        this.shape = shape;
        this.icon = icon;
        this.layout = layout;
        this.alignment = alignment;
        this.modifier = modifier;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The first argument must be a ComposerScope, otherwise a ClassCastException is thrown
        // before rendering.
        ComposerScope comp = (ComposerScope) composer;
        ((Number) changed).intValue();
        // Setting the lowest bit before ChangeFlags.update means flags 6 becomes 7, while flags 7
        // stays 7.
        int updated = ChangeFlags.update(flags | 1);
        // The stored values go in construction order, followed by the composer and the computed
        // flags; the render signature depends on this order.
        state.render(text, content, enabled, theme, shape, icon, layout, alignment, modifier,
                onClick, comp, updated);
        return Unit.a;
    }
}
