package app.startup;

import Q.Y2_2;
import Q.g3_2;
import Q.h3_2;

import U.N0_2;

/**
 * f$0$8 means a different thing per mode. Mode 0 passes it to SettingsScreen.Content, and any
 * other mode treats it as a string resource id.
 */
public final class TitleContent implements ma.e_2 {
    public final int mode$6;
    public final int f$0$8;

    /**
     * The argument order is (value, mode), the reverse of the field order.
     */
    public TitleContent(int i, int i2) {
        this.mode$6 = i2;
        this.f$0$8 = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.mode$6) {
            case 0:
                {
                    U.l_2 composer2 = (U.l_2) p0;
                    U.p_2 internalComposer2;
                    // When the low two bits of p1 are 2 and x() is true, K() runs instead of
                    // drawing.
                    if ((((Number) p1).intValue() & 3) == 2 && (internalComposer2 = (U.p_2) composer2).x()) {
                        internalComposer2.K();
                    } else {
                        SettingsScreen.Content(this.f$0$8, null, null, composer2, 0);
                    }
                    return Z9.z_2.a;
                }
            default:
                {
                    U.l_2 composer = (U.l_2) p0;
                    U.p_2 internalComposer3;
                    if ((((Number) p1).intValue() & 3) == 2 && (internalComposer3 = (U.p_2) composer).x()) {
                        internalComposer3.K();
                    } else {
                        String stringResource = d3.a_2.H(this.f$0$8, composer);
                        N0_2 localContentColor = h3_2.a;
                        // The text style is field l of the current value of h3_2.a.
                        Y2_2.b(stringResource, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                                ((g3_2) ((U.p_2) composer).k(localContentColor)).l, composer, 0, 0, 65534);
                    }
                    return Z9.z_2.a;
                }
        }
    }
}
