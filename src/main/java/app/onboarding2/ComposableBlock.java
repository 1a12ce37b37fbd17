/*
 * Content lambdas for navigation-compose destinations, with one shared instance per index. invoke
 * receives the AnimatedContentScope, the NavBackStackEntry, the Composer and a Number, checks them
 * through DivLayoutUtils.checkComposableArgs, then draws one screen. Index 0 calls a_2.q, index 1
 * ProgressContent, index 2 FormContent, and any other index IntroContent. Each screen call passes
 * null for its leading argument or arguments and 0 as its last argument, and every branch returns
 * Z9.z_2.a.
 */
package app.onboarding2;

import app.startup.DivLayoutUtils;
import form.FormContent;
import intro.IntroContent;
import progress.ProgressContent;

public final class ComposableBlock implements kotlin.jvm.functions.Function4 {
    public final int index;
    /**
     * OnboardingBlocks wraps each of these four constants, so a single block serves each
     * destination instead of a new one per use.
     */
    public static final ComposableBlock INDEX_ZERO = new ComposableBlock(0);
    public static final ComposableBlock INDEX_ONE = new ComposableBlock(1);
    public static final ComposableBlock INDEX_TWO = new ComposableBlock(2);
    public static final ComposableBlock INDEX_THREE = new ComposableBlock(3);

    public ComposableBlock(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Each case casts the four arguments the same way, so an argument of the wrong type fails
        // with ClassCastException before anything is drawn.
        switch (this.index) {
            case 0:
                androidx.compose.animation.AnimatedContentScope composable = (androidx.compose.animation.AnimatedContentScope) obj;
                androidx.navigation.NavBackStackEntry backStackEntry = (androidx.navigation.NavBackStackEntry) obj2;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj3;
                // The string literals pair each checked argument with its Kotlin parameter name.
                DivLayoutUtils.checkComposableArgs((Number) obj4, composable, "$this$composable", backStackEntry, "it");
                android.support.v4.media.session.a_2.q(null, composer, 0);
                return Z9.z_2.a;
            case 1:
                androidx.compose.animation.AnimatedContentScope composable2 = (androidx.compose.animation.AnimatedContentScope) obj;
                androidx.navigation.NavBackStackEntry backStackEntry2 = (androidx.navigation.NavBackStackEntry) obj2;
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj3;
                DivLayoutUtils.checkComposableArgs((Number) obj4, composable2, "$this$composable", backStackEntry2, "it");
                ProgressContent.Content(null, composer2, 0);
                return Z9.z_2.a;
            case 2:
                androidx.compose.animation.AnimatedContentScope composable3 = (androidx.compose.animation.AnimatedContentScope) obj;
                androidx.navigation.NavBackStackEntry backStackEntry3 = (androidx.navigation.NavBackStackEntry) obj2;
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj3;
                DivLayoutUtils.checkComposableArgs((Number) obj4, composable3, "$this$composable", backStackEntry3, "it");
                // FormContent.Content takes one more leading argument than the other screens, and
                // both leading arguments are passed as null.
                FormContent.Content(null, null, composer3, 0);
                return Z9.z_2.a;
            // Reached for index 3 and for any index outside 0 to 2; for example, new
            // ComposableBlock(7) also shows IntroContent.
            default:
                androidx.compose.animation.AnimatedContentScope composable4 = (androidx.compose.animation.AnimatedContentScope) obj;
                androidx.navigation.NavBackStackEntry backStackEntry4 = (androidx.navigation.NavBackStackEntry) obj2;
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) obj3;
                DivLayoutUtils.checkComposableArgs((Number) obj4, composable4, "$this$composable", backStackEntry4, "it");
                IntroContent.Content(null, composer4, 0);
                return Z9.z_2.a;
        }
    }
}
