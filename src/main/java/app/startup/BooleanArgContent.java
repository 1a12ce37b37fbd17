package app.startup;

import app.groups.GroupsScreen;
import app.core.WidgetUtils;

/**
 * Mode 0 draws renderToggle, mode 1 Placeholder, and any other mode aa.C_2.q, each with the
 * captured flag.
 */
public final class BooleanArgContent implements ma.e_2 {
    public final int mode$6;
    public final boolean f$0$3;

    /**
     * The last int argument selects the branch.
     */
    public BooleanArgContent(int i, int i2, boolean z) {
        this.mode$6 = i2;
        this.f$0$3 = z;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.mode$6) {
            case 0:
                U.l_2 composer = (U.l_2) p0;
                ((Number) p1).intValue();
                // Every branch ignores p1 and passes flags of 1.
                int changedInstance = U.d_2.a0(1);
                WidgetUtils.renderToggle(f$0$3, composer, changedInstance);
                return Z9.z_2.a;
            case 1:
                U.l_2 composer2 = (U.l_2) p0;
                ((Number) p1).intValue();
                int changedInstance2 = U.d_2.a0(1);
                GroupsScreen.Placeholder(f$0$3, composer2, changedInstance2);
                return Z9.z_2.a;
            default:
                U.l_2 composer3 = (U.l_2) p0;
                ((Number) p1).intValue();
                int changedInstance3 = U.d_2.a0(1);
                aa.C_2.q(f$0$3, composer3, changedInstance3);
                return Z9.z_2.a;
        }
    }
}
