package app.startup;

/**
 * Holds one wrapper around ItemContentLambda.INSTANCE, built once when the class loads.
 */
public abstract class ItemContentHolder {
    public static final c0.a_2 itemContent;

    static {
        c0.a_2 lambda = new c0.a_2(291428186, ItemContentLambda.INSTANCE, false);
        itemContent = lambda;
    }
}
