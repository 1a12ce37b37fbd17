package app.startup;

import app.data.dao.ListItemContent;
import app.ui.compose.ComposeUtils;
import progress.ProgressContent;

/**
 * Forwards one state to one of three content functions. mode$6 of 0 or 1 picks the first two, and
 * any other value reaches ScreenHost.
 */
public final class TripleSwitchContent implements ma.e_2 {
    public final int mode$6;
    public final a2.B_2 innerBoxModifier$1;

    /**
     * The last argument selects the branch.
     */
    public TripleSwitchContent(a2.B_2 mutableState, int i, int i2) {
        this.mode$6 = i2;
        this.innerBoxModifier$1 = mutableState;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.mode$6) {
            case 0:
                U.l_2 composer3 = (U.l_2) p0;
                ((Number) p1).intValue();
                // Every branch ignores p1 and passes flags of 1.
                int changedInstance2 = U.d_2.a0(1);
                ListItemContent.Content(this.innerBoxModifier$1, composer3, changedInstance2);
                return Z9.z_2.a;
            case 1:
                U.l_2 composer2 = (U.l_2) p0;
                ((Number) p1).intValue();
                int changedInstance = U.d_2.a0(1);
                ProgressContent.Content(this.innerBoxModifier$1, composer2, changedInstance);
                return Z9.z_2.a;
            default:
                U.l_2 composer = (U.l_2) p0;
                ((Number) p1).intValue();
                int changedInstance3 = U.d_2.a0(1);
                ComposeUtils.ScreenHost(this.innerBoxModifier$1, composer, changedInstance3);
                return Z9.z_2.a;
        }
    }
}
