/*
 * Stateless composable lambda, shared through INSTANCE, that loads the ic_check_circle painter and
 * the action_done string. It passes them to a rendering call together with a modifier built from
 * the value 24 and a tint read from the current Material 3 ColorScheme.
 */
package app.scene2;

import app.R;

public final class IconTextContent implements kotlin.jvm.functions.Function2 {
    public static final IconTextContent INSTANCE = new IconTextContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        androidx.compose.runtime.Composer skippingComposer;
        // When the low two bits of the changed mask equal 2 and the composer reports skipping, the
        // group is skipped and nothing is emitted.
        if ((((Number) obj2).intValue() & 3) == 2 && (skippingComposer = composer).getSkipping()) {
            skippingComposer.skipToGroupEnd();
        } else {
            androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.c_2_java.i(g0.o_2.a, 24);
            androidx.compose.ui.graphics.painter.Painter painterResource = androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.ic_check_circle, composer, 6);
            androidx.compose.runtime.CompositionLocal localColors = Q.U_2.a;
            long tint = Q.S_2_java.q((androidx.compose.material3.ColorScheme) composer.consume(localColors));
            Q.x0_2.a(painterResource, d3.a_2.H(R.string.action_done, composer), modifier, tint, composer, 384, 0);
        }
        return Z9.z_2.a;
    }
}
