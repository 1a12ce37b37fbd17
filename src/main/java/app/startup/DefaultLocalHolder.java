package app.startup;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

/**
 * Its default throws via LocalDefaultProvider(0), so a value must be provided before it is read.
 */
public abstract class DefaultLocalHolder {
    public static final StaticProvidableCompositionLocal defaultLocal;

    static {
        LocalDefaultProvider lambda0 = new LocalDefaultProvider(0);
        StaticProvidableCompositionLocal localScrollabe = new StaticProvidableCompositionLocal(lambda0);
        defaultLocal = localScrollabe;
    }
}
