// Stand-in for Crashlytics' stack trace trimming strategy (not served).
package e7;

public interface a_2 {
    StackTraceElement[] b(StackTraceElement[] elements);
}
