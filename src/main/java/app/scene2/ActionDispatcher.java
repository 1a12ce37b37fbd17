/*
 * Composable content lambda that renders label through one of four SceneSections text composables,
 * chosen by variant. 0 gives the title, 1 the label, 2 the header, and any other value the message
 * text. Every branch passes the mask produced by updateChangedFlags(1) together with the composer.
 */
package app.scene2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ActionDispatcher implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final String label;

    public ActionDispatcher(String str, int j, int i) {
        this.variant = i;
        this.label = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // Only the composer argument is used; the second invoke argument plays no part in which
        // text is drawn.
        switch (this.variant) {
            case 0: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                SceneSections.TitleText(this.label, composer, changed);
                return Z9.z_2.a;
            }
            case 1: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                SceneSections.LabelText(this.label, composer, changed);
                return Z9.z_2.a;
            }
            case 2: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                SceneSections.HeaderText(this.label, composer, changed);
                return Z9.z_2.a;
            }
            default: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                SceneSections.MessageText(this.label, composer, changed);
                return Z9.z_2.a;
            }
        }
    }
}
