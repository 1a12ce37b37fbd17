package app.startup;

import app.navigation.ThemeConfig;

/**
 * Draws the icon for config.iconRes, labelled by config.labelRes. compact$2 picks which of two
 * colours from the same local is used.
 */
public final class StatusBarContent implements kotlin.jvm.functions.Function2 {
    public final ThemeConfig colorSource$2;
    public final boolean compact$2;

    public StatusBarContent(ThemeConfig config, boolean z) {
        this.colorSource$2 = config;
        this.compact$2 = z;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) p0;
        androidx.compose.runtime.Composer composer2;
        // When the low two bits of p1 are 2 and x() is true, K() runs instead of drawing.
        if ((((Number) p1).intValue() & 3) == 2 && (composer2 = composer3).getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            ThemeConfig config = this.colorSource$2;
            androidx.compose.ui.graphics.painter.Painter brush = androidx.compose.ui.res.PainterResources_androidKt.painterResource(config.iconRes, composer3, 0);
            androidx.compose.runtime.Composer composer;
            long colorMix;
            if (this.compact$2) {
                composer = composer3;
                composer.startReplaceGroup(429630215);
                colorMix = Q.S_2_java.f((androidx.compose.material3.ColorScheme) composer.consume(Q.U_2.a));
            } else {
                composer = composer3;
                composer.startReplaceGroup(429631527);
                colorMix = Q.S_2_java.q((androidx.compose.material3.ColorScheme) composer.consume(Q.U_2.a));
            }
            // Closes the group opened by Q in either branch, so each branch must open exactly one.
            composer.endReplaceGroup();
            Q.x0_2.a(brush, d3.a_2.H(config.labelRes, composer3), null, colorMix, composer3, 0, 4);
        }
        return Z9.z_2.a;
    }
}
