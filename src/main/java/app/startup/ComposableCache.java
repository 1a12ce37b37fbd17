package app.startup;

/**
 * Holds one wrapper around titleSlot, built once when the class loads.
 */
public abstract class ComposableCache {
    public static final c0.a_2 contentLambda;

    static {
        c0.a_2 lambda = new c0.a_2(1043280232, ScreenComposables.titleSlot, false);
        contentLambda = lambda;
    }
}
