package app.startup;

import Q.U0_2;

import U.M0_2;

/**
 * Animated row widths: MinWidth while the remembered state is false, MaxWidth while it is true.
 */
public abstract class ButtonRowHolder {
    public static final float MinWidth = (float) 80.0;
    public static final float MaxWidth = (float) 240.0;

    /**
     * Unboxes the state's value. A null value throws NullPointerException.
     */
    public static final boolean isChecked(U.W_2 state) {
        return (Boolean) state.getValue();
    }

    public static final void drawButtonRow(final boolean enabled, final String label, final boolean checked, final a2.B_2 content, final a2.B_2 content2, U.l_2 composer0, int bitmask) {
        U.p_2 composer = (U.p_2) composer0;
        composer.S(-859231485);
        int bitmask2 = (composer.f(label) ? 32 : 16) | bitmask;
        a2.B_2 mutableState0;
        a2.B_2 mutableState1;
        // Drawing is skipped only when the combined bits under 0x2493 equal 9362 and x() is true.
        if (((((bitmask & 0x180) == 0 ? bitmask2 | (composer.g(checked) ? 256 : 128) : bitmask2) | 0x2400) & 0x2493) == 9362 && composer.x()) {
            composer.K();
            mutableState0 = content;
            mutableState1 = content2;
        } else {
            composer.M();
            // content and content2 are kept only when bit 0 is set and w() is false. Otherwise
            // they are replaced by SettingsScreen.localSlot3 and localSlot2.
            if ((bitmask & 1) != 0 && !composer.w()) {
                composer.K();
                mutableState0 = content;
                mutableState1 = content2;
            } else {
                mutableState0 = (a2.B_2) composer.k(SettingsScreen.localSlot3);
                mutableState1 = (a2.B_2) composer.k(SettingsScreen.localSlot2);
            }
            composer.q();
            composer.Q(-718151606);
            Object object0 = composer.G();
            // The state is created from enabled only once and then reused, so later changes to
            // enabled do not reset it.
            if (object0 == U.k_2.a) {
                object0 = U.d_2.O(Boolean.valueOf(enabled), U.Q_2.g);
                composer.a0(object0);
            }
            U.W_2 state = (U.W_2) object0;
            composer.p(false);
            M0_2 width = u.g_2.a(isChecked(state) ? ButtonRowHolder.MaxWidth : ButtonRowHolder.MinWidth, null, null, composer, 0, 14);
            U0_2.a(androidx.compose.foundation.layout.c_2.m(g0.o_2.a, ((b1.e_2) width.getValue()).b), 0L, 0L, null,
                    c0.f_2.b(164843675, new ButtonRowContent(H6.b_2.C(composer), checked, mutableState0, state, label, mutableState1), composer), composer, 196608);
        }
        U.g0_2 g0_20 = composer.r();
        if (g0_20 != null) {
            // Registers a restart lambda with the same arguments, so this row can be redrawn on
            // its own.
            g0_20.d = new SwitchedComposeLambda(enabled, label, checked, mutableState0, mutableState1, bitmask);
        }
    }
}
