package app.startup;

import app.navigation.ThemeConfig;

/**
 * Draws the icon for config.iconRes, labelled by config.labelRes. compact$2 picks which of two
 * colours from the same local is used.
 */
public final class StatusBarContent implements ma.e_2 {
    public final ThemeConfig colorSource$2;
    public final boolean compact$2;

    public StatusBarContent(ThemeConfig config, boolean z) {
        this.colorSource$2 = config;
        this.compact$2 = z;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        U.l_2 composer3 = (U.l_2) p0;
        U.p_2 composer2;
        // When the low two bits of p1 are 2 and x() is true, K() runs instead of drawing.
        if ((((Number) p1).intValue() & 3) == 2 && (composer2 = (U.p_2) composer3).x()) {
            composer2.K();
        } else {
            ThemeConfig config = this.colorSource$2;
            s0.c_2 brush = aa.C_2.S(config.iconRes, 0, composer3);
            U.p_2 composer;
            long colorMix;
            if (this.compact$2) {
                composer = (U.p_2) composer3;
                composer.Q(429630215);
                colorMix = ((Q.S_2) composer.k(Q.U_2.a)).f;
            } else {
                composer = (U.p_2) composer3;
                composer.Q(429631527);
                colorMix = ((Q.S_2) composer.k(Q.U_2.a)).q;
            }
            // Closes the group opened by Q in either branch, so each branch must open exactly one.
            composer.p(false);
            Q.x0_2.a(brush, d3.a_2.H(config.labelRes, composer3), null, colorMix, composer3, 0, 4);
        }
        return Z9.z_2.a;
    }
}
