package app.startup;

/**
 * Wraps loadingSlot, which draws ListItemContent through the default branch.
 */
public abstract class FooterContentHolder {
    public static final c0.a_2 footerContent;

    static {
        c0.a_2 lambda = new c0.a_2(-1424878719, ScreenComposables.loadingSlot, false);
        footerContent = lambda;
    }
}
