package app.startup;

import Q.Y2_2;
import androidx.compose.material3.Typography;
import Q.h3_2;

import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * f$0$8 means a different thing per mode. Mode 0 passes it to SettingsScreen.Content, and any
 * other mode treats it as a string resource id.
 */
public final class TitleContent implements kotlin.jvm.functions.Function2 {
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
                    androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) p0;
                    androidx.compose.runtime.Composer internalComposer2;
                    // When the low two bits of p1 are 2 and x() is true, K() runs instead of
                    // drawing.
                    if ((((Number) p1).intValue() & 3) == 2 && (internalComposer2 = composer2).getSkipping()) {
                        internalComposer2.skipToGroupEnd();
                    } else {
                        SettingsScreenKt.Screen(this.f$0$8, null, null, composer2, 0, 6);
                    }
                    return Z9.z_2.a;
                }
            default:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
                    androidx.compose.runtime.Composer internalComposer3;
                    if ((((Number) p1).intValue() & 3) == 2 && (internalComposer3 = composer).getSkipping()) {
                        internalComposer3.skipToGroupEnd();
                    } else {
                        String stringResource = d3.a_2.H(this.f$0$8, composer);
                        ProvidableCompositionLocal localContentColor = h3_2.a;
                        // The text style is field l of the current value of h3_2.a.
                        Y2_2.b(stringResource, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                                ((Typography) composer.consume(localContentColor)).getBodySmall(), composer, 0, 0, 65534);
                    }
                    return Z9.z_2.a;
                }
        }
    }
}
