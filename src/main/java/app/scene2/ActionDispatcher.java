package app.scene2;

import app.compose2.AppUtilsKt;
import ui.SceneUiHelpers;
import app.ui.compose.ComposeUtils;
import app.util2.UiUtils;

/**
 * Picks one of four text composables by variant. Any value other than 0, 1 or 2 renders
 * MessageText.
 */
public final class ActionDispatcher implements ma.e_2 {
    public final int variant;
    public final String label;

    /**
     * The second argument j is ignored.
     */
    public ActionDispatcher(String str, int j, int i) {
        this.variant = i;
        this.label = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        U.l_2 composer = (U.l_2) obj;
        switch (this.variant) {
            case 0: {
                // The changed flags are always derived from 1, whatever the variant or label.
                int changed = U.d_2.a0(1);
                SceneUiHelpers.TitleText(this.label, composer, changed);
                return Z9.z_2.a;
            }
            case 1: {
                int changed = U.d_2.a0(1);
                AppUtilsKt.LabelText(this.label, composer, changed);
                return Z9.z_2.a;
            }
            case 2: {
                int changed = U.d_2.a0(1);
                ComposeUtils.HeaderText(this.label, composer, changed);
                return Z9.z_2.a;
            }
            default: {
                int changed = U.d_2.a0(1);
                UiUtils.MessageText(this.label, composer, changed);
                return Z9.z_2.a;
            }
        }
    }
}
