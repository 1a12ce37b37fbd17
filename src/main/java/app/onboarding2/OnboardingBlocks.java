package app.onboarding2;

public abstract class OnboardingBlocks {
    /**
     * Each block pairs a fixed int key with one ComposableBlock index; all four pass false.
     */
    public static final c0.a_2 firstBlock = new c0.a_2(1332336108, ComposableBlock.INDEX_ZERO, false);
    public static final c0.a_2 secondBlock = new c0.a_2(-506646902, ComposableBlock.INDEX_ONE, false);
    public static final c0.a_2 thirdBlock = new c0.a_2(-1211974442, ComposableBlock.INDEX_TWO, false);
    public static final c0.a_2 fourthBlock = new c0.a_2(-1747462305, ComposableBlock.INDEX_THREE, false);
}
