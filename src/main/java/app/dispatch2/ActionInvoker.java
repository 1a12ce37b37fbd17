/*
 * Adapts the two-argument e_2 callback into one of two composable calls over a stored ChartState
 * and WidgetPropertyData pair. invoke casts its first argument to the l_2 composer, ignores the
 * second, and passes the stored pair plus that composer on.
 */
package app.dispatch2;

import U.d_2;
import U.l_2;

import Z9.z_2;

import app.compose2.AppUtilsKt;

import ma.e_2;

import app.model.WidgetPropertyData;

import state.ChartState;

import app.ui.compose.ComposeUtils;

// One lambda class shared by two composable calls; kind selects which one runs.
public final class ActionInvoker
        implements e_2 {

    public final int kind;

    public final ChartState $target;

    public final WidgetPropertyData $callback;

    public ActionInvoker(ChartState target, WidgetPropertyData callback, int changed, int kind) {
        this.kind = kind;
        this.$target = target;
        this.$callback = callback;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int kind = this.kind;
        l_2 composer = (l_2) arg1;
        // Only kind 0 selects ChartItemComposable; every other value, including negatives, falls
        // to WidgetPropertyText.
        switch (kind) {
            case 0:
                {
                    int changed = d_2.a0(9);
                    ComposeUtils.ChartItemComposable(this.$target, this.$callback, composer, changed);
                    // Both branches return the same z_2.a object, so callers cannot tell from the
                    // result which composable ran.
                    return z_2.a;
                }
            default:
                {
                    int changed = d_2.a0(9);
                    AppUtilsKt.WidgetPropertyText(this.$target, this.$callback, composer, changed);
                    return z_2.a;
                }
        }
    }
}
