package app.scene2;

import app.R;

public final class IconTextContent implements ma.e_2 {
    public static final IconTextContent INSTANCE = new IconTextContent();

    /**
     * Draws the check-circle icon at size 24, labelled with action_done and tinted with field q of
     * the current colors.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        U.l_2 composer = (U.l_2) obj;
        U.p_2 skippingComposer;
        // Same skip rule as the other content lambdas: the low two bits equal 2 and x() reports
        // true.
        if ((((Number) obj2).intValue() & 3) == 2 && (skippingComposer = (U.p_2) composer).x()) {
            skippingComposer.K();
        } else {
            g0.r_2 modifier = androidx.compose.foundation.layout.c_2.i(g0.o_2.a, 24);
            s0.c_2 painterResource = aa.C_2.S(R.drawable.ic_check_circle, 6, composer);
            U.N0_2 localColors = Q.U_2.a;
            long tint = ((Q.S_2) ((U.p_2) composer).k(localColors)).q;
            Q.x0_2.a(painterResource, d3.a_2.H(R.string.action_done, composer), modifier, tint, composer, 384, 0);
        }
        return Z9.z_2.a;
    }
}
