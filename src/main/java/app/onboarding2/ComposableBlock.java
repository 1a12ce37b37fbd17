package app.onboarding2;

import app.startup.DivLayoutUtils;
import form.FormContent;
import intro.IntroContent;
import progress.ProgressContent;

/**
 * One class serves four composable destinations, and index picks the screen; OnboardingBlocks uses
 * the shared INDEX_ constants.
 */
public final class ComposableBlock implements ma.g_2 {
    public final int index;
    public static final ComposableBlock INDEX_ZERO = new ComposableBlock(0);
    public static final ComposableBlock INDEX_ONE = new ComposableBlock(1);
    public static final ComposableBlock INDEX_TWO = new ComposableBlock(2);
    public static final ComposableBlock INDEX_THREE = new ComposableBlock(3);

    public ComposableBlock(int index) {
        this.index = index;
    }

    @Override
    public final Object b(Object obj, Object obj2, Object obj3, Object obj4) {
        // Index 0 calls a_2.q, 1 ProgressContent, 2 FormContent, and any other index IntroContent;
        // every branch returns Z9.z_2.a.
        switch (this.index) {
            case 0:
                t.h_2 composable = (t.h_2) obj;
                a2.l_2 backStackEntry = (a2.l_2) obj2;
                U.l_2 composer = (U.l_2) obj3;
                // Argument names are passed as strings so a failed check can report which argument
                // was wrong.
                DivLayoutUtils.checkComposableArgs((Number) obj4, composable, "$this$composable", backStackEntry, "it");
                android.support.v4.media.session.a_2.q(null, composer, 0);
                return Z9.z_2.a;
            case 1:
                t.h_2 composable2 = (t.h_2) obj;
                a2.l_2 backStackEntry2 = (a2.l_2) obj2;
                U.l_2 composer2 = (U.l_2) obj3;
                DivLayoutUtils.checkComposableArgs((Number) obj4, composable2, "$this$composable", backStackEntry2, "it");
                ProgressContent.Content(null, composer2, 0);
                return Z9.z_2.a;
            case 2:
                t.h_2 composable3 = (t.h_2) obj;
                a2.l_2 backStackEntry3 = (a2.l_2) obj2;
                U.l_2 composer3 = (U.l_2) obj3;
                DivLayoutUtils.checkComposableArgs((Number) obj4, composable3, "$this$composable", backStackEntry3, "it");
                FormContent.Content(null, null, composer3, 0);
                return Z9.z_2.a;
            default:
                t.h_2 composable4 = (t.h_2) obj;
                a2.l_2 backStackEntry4 = (a2.l_2) obj2;
                U.l_2 composer4 = (U.l_2) obj3;
                DivLayoutUtils.checkComposableArgs((Number) obj4, composable4, "$this$composable", backStackEntry4, "it");
                IntroContent.Content(null, composer4, 0);
                return Z9.z_2.a;
        }
    }
}
