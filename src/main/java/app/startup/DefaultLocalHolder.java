package app.startup;

import U.N0_2;

/**
 * Its default throws via LocalDefaultProvider(0), so a value must be provided before it is read.
 */
public abstract class DefaultLocalHolder {
    public static final N0_2 defaultLocal;

    static {
        LocalDefaultProvider lambda0 = new LocalDefaultProvider(0);
        N0_2 localScrollabe = new N0_2(lambda0);
        defaultLocal = localScrollabe;
    }
}
