package app.startup;

import app.core.WidgetUtils;

/**
 * Redraws the header with the two captured flags.
 */
public final class BooleanPairContent implements kotlin.jvm.functions.Function2 {
    public final boolean enabled$2;
    public final boolean expanded$2;

    public BooleanPairContent(int i, boolean z, boolean z2) {
        this.enabled$2 = z;
        this.expanded$2 = z2;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
        ((Number) p1).intValue();
        // Always passes 7 as the flags, ignoring p1.
        int changedInstance = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7);
        WidgetUtils.renderHeader(enabled$2, expanded$2, composer, changedInstance);
        return Z9.z_2.a;
    }
}
