/*
 * Holds one static composable lambda wrapping the SECONDARY button content, created once when the
 * class initialises.
 */
package app.scene2;

public abstract class ListComposables {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl composable;

    static {
        composable = new androidx.compose.runtime.internal.ComposableLambdaImpl(991780122, false, ButtonContentLambda.Companion.getSECONDARY());
    }
}
