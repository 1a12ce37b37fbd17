package app.time;

import app.format.ThemeDefaults;
import app.format.ThemeValue;

public abstract class ZoneRulesHolder {

    public static final int zeroValue;

    static {
        // Always 0.
        zeroValue = 0;
        // Forces the lazy value to be created when this class loads.
        ThemeValue value = (ThemeValue) ThemeDefaults.lazyTheme.getValue();
    }
}
