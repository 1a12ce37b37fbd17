/*
 * Holds two static composable lambdas created once at class initialisation: iconComposable wraps
 * the PRIMARY button content and buttonComposable wraps IconTextContent.INSTANCE.
 */
package app.scene2;

public abstract class ToolbarComposables {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl buttonComposable;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl iconComposable;

    static {
        ButtonContentLambda buttonContentLambda = ButtonContentLambda.Companion.getPRIMARY();
        iconComposable = new androidx.compose.runtime.internal.ComposableLambdaImpl(324665519, false, buttonContentLambda);
        buttonComposable = new androidx.compose.runtime.internal.ComposableLambdaImpl(-2126434365, false, IconTextContent.INSTANCE);
    }
}
