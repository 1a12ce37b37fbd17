// Stand-in for Crashlytics' middle-out trimming (not served): keeps the first and last frames, at most
// the given number in all.
package a7;

import java.util.Arrays;

public class a_2 implements e7.a_2 {
    private final int maxFrames;

    public a_2(int maxFrames) {
        this.maxFrames = maxFrames;
    }

    @Override
    public StackTraceElement[] b(StackTraceElement[] elements) {
        if (elements.length <= maxFrames) {
            return elements;
        }
        int head = maxFrames / 2;
        int tail = maxFrames - head;
        StackTraceElement[] trimmed = Arrays.copyOf(elements, maxFrames);
        System.arraycopy(elements, elements.length - tail, trimmed, head, tail);
        return trimmed;
    }
}
