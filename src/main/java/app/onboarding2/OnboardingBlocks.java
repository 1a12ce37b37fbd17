/*
 * Holds four Compose lambda singletons, one for each ComposableBlock index.
 */
package app.onboarding2;

public abstract class OnboardingBlocks {
    /**
     * Each wraps its block under its own fixed key with tracking off. The keys must stay distinct
     * and stable so that Compose can match each lambda to its group across recompositions.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda firstBlock = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1332336108, false, ComposableBlock.INDEX_ZERO);
    public static final androidx.compose.runtime.internal.ComposableLambda secondBlock = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-506646902, false, ComposableBlock.INDEX_ONE);
    public static final androidx.compose.runtime.internal.ComposableLambda thirdBlock = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1211974442, false, ComposableBlock.INDEX_TWO);
    public static final androidx.compose.runtime.internal.ComposableLambda fourthBlock = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1747462305, false, ComposableBlock.INDEX_THREE);
}
