package app.startup;

/**
 * One two-argument lambda with two call shapes. mode$6 picks the shape, and the shared fields hold
 * different values in each mode.
 */
public final class SwitchedComposeLambda implements ma.e_2 {
    public final int mode$6;
    public final Object composable$1;
    public final boolean label$8;
    public final String snackbarStartDate$3;
    public final boolean uiState$1;
    public final Object getBarMaxTime5$4;
    public final int itemsDate5$3;

    /**
     * Mode 0: captures the full argument list of ButtonRowHolder.drawButtonRow so the row can be
     * redrawn with the same inputs.
     */
    public SwitchedComposeLambda(boolean z, String str, boolean z2, a2.B_2 mutableState, a2.B_2 mutableState2, int i) {
        this.mode$6 = 0;
        this.label$8 = z;
        this.snackbarStartDate$3 = str;
        this.uiState$1 = z2;
        this.composable$1 = mutableState;
        this.getBarMaxTime5$4 = mutableState2;
        this.itemsDate5$3 = i;
    }

    public SwitchedComposeLambda(g0.r_2 rVar, String str, boolean z, boolean z2, ma.c_2 function1, int i, int i2) {
        this.mode$6 = 1;
        this.composable$1 = rVar;
        this.snackbarStartDate$3 = str;
        this.label$8 = z;
        this.uiState$1 = z2;
        this.getBarMaxTime5$4 = function1;
        this.itemsDate5$3 = i2;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.mode$6) {
            case 0:
                U.l_2 composer = (U.l_2) p0;
                ((Number) p1).intValue();
                // Bit 0 of the saved bitmask is forced on before passing it, so a saved 6 is
                // passed as 7.
                int changedInstance = U.d_2.a0(this.itemsDate5$3 | 1);
                boolean flag1 = this.label$8;
                String label1 = this.snackbarStartDate$3;
                boolean flag2 = this.uiState$1;
                a2.B_2 state1 = (a2.B_2) this.composable$1;
                a2.B_2 state2 = (a2.B_2) this.getBarMaxTime5$4;
                ButtonRowHolder.drawButtonRow(flag1, label1, flag2, state1, state2, composer, changedInstance);
                return Z9.z_2.a;
            default:
                U.l_2 composer2 = (U.l_2) p0;
                ((Number) p1).intValue();
                // Mode 1 always passes 1 here and forwards itemsDate5$3 separately as the last
                // argument.
                int changedInstance2 = U.d_2.a0(1);
                ma.c_2 function1 = (ma.c_2) this.getBarMaxTime5$4;
                int i = this.itemsDate5$3;
                android.support.v4.media.session.a_2.f(((g0.r_2) this.composable$1), this.snackbarStartDate$3, this.label$8, this.uiState$1, function1, composer2, changedInstance2, i);
                return Z9.z_2.a;
        }
    }
}
