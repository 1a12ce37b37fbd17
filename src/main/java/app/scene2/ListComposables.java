package app.scene2;

public abstract class ListComposables {
    public static final c0.a_2 composable;

    static {
        // Single wrapper around the secondary button content, created once at class load.
        composable = new c0.a_2(991780122, ButtonContentLambda.SECONDARY, false);
    }
}
