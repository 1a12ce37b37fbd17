/*
 * Requests an SLF4J logger for this class once, when the class initializes.
 */
package app.values;

import org.slf4j.LoggerFactory;

public final class LoggerBootstrap {

    static {
        LoggerFactory.getLogger(LoggerBootstrap.class);
    }
}
