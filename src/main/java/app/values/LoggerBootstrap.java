package app.values;

import app.loggers.Loggers;

public final class LoggerBootstrap {

    static {
        // Runs once, on first use of the class. The returned value is not kept.
        Loggers.forClass(LoggerBootstrap.class);
    }
}
