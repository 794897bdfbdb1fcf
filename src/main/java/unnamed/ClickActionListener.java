/*
 * Stores an expression, binding context, action binder, view and action list when constructed. On
 * each click it hands all of them, plus the clicked view, to one static DivActionBinder method.
 * The listener keeps no state besides these final fields.
 */
package unnamed;

import android.view.View;

import com.yandex.div.core.view2.BindingContext;
import com.yandex.div.core.view2.divs.DivActionBinder;
import com.yandex.div.json.expressions.Expression;

import java.util.List;

public final class ClickActionListener implements View.OnClickListener {
    public final Expression expression;
    public final BindingContext bindingContext;
    public final DivActionBinder actionBinder;
    public final View view;
    public final List actions;

    public ClickActionListener(View view, Expression expr, BindingContext ctx, DivActionBinder actionBinder, List actions) {
        this.expression = expr;
        this.bindingContext = ctx;
        this.actionBinder = actionBinder;
        this.view = view;
        this.actions = actions;
    }

    @Override
    public final void onClick(View v) {
        // Both the captured view and the clicked view v are forwarded, so the handler receives
        // both even when they differ.
        DivActionBinder.c(expression, bindingContext, actionBinder, view, actions, v);
    }
}
