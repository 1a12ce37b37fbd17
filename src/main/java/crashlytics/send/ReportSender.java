/*
 * Sends crash reports through a transport, and keeps a single-thread executor with a bounded queue
 * plus a counter that tracks how long that queue stays full. sendReport logs, wraps the payload in
 * a highest-priority TransportEvent and passes completion to a ReportCallback. Sends made in the
 * first two seconds after construction are flagged so the callback waits before succeeding.
 */
package crashlytics.send;

import I9.i_2;

import android.os.SystemClock;
import android.util.Log;

import config.SenderConfig;

import core.Storage;

import report.CrashReport;

import result.ResultHandler;

import transport.TransportEvent;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import z5.d_2;

public final class ReportSender {

    public final ThreadPoolExecutor executor;

    public final ArrayBlockingQueue queue;

    public final int queueSize;

    public final long startTime;

    public final i_2 transport;

    public final double capacity;

    public final double factor;

    public final Storage multiplier;

    public final long stepMillis;

    public int count;

    public long lastTimeMillis;

    public ReportSender(i_2 transport, SenderConfig config, Storage multiplier) {
        this.capacity = config.capacity;
        this.factor = config.factor;
        this.stepMillis = config.stepSeconds * 1000L;
        this.transport = transport;
        this.multiplier = multiplier;
        this.startTime = SystemClock.elapsedRealtime();
        // The double capacity is truncated to an int, so a value of 10.9 gives a queue of 10
        // slots.
        this.queueSize = (int) this.capacity;
        this.queue = new ArrayBlockingQueue(this.queueSize);
        // With one thread and this bounded queue, a task arriving when the thread is busy and the
        // queue is full is rejected by the default ThreadPoolExecutor policy.
        this.executor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, this.queue);
    }

    /**
     * Moves count by one for each whole step elapsed: upward (capped at 100) while the queue is
     * full, downward (floored at 0) otherwise. lastTimeMillis resets only when count changes, so
     * partial steps accumulate. For example, with stepMillis 60000, count 5, a queue that is not
     * full and 130 s elapsed, steps is 2 and the result is 3.
     */
    public int currentRate() {
        int currentRate;
        if (this.lastTimeMillis == 0) {
            this.lastTimeMillis = System.currentTimeMillis();
        }
        // stepSeconds must be positive, because a zero stepMillis makes this long division throw
        // ArithmeticException.
        int steps = (int) ((System.currentTimeMillis() - this.lastTimeMillis) / this.stepMillis);
        if (this.queue.size() == this.queueSize) {
            currentRate = Math.min(100, this.count + steps);
        } else {
            currentRate = Math.max(0, this.count - steps);
        }
        if (this.count != currentRate) {
            this.count = currentRate;
            this.lastTimeMillis = System.currentTimeMillis();
        }
        return currentRate;
    }

    public void sendReport(CrashReport report, ResultHandler callback) {
        String message = "Sending report through Google DataTransport: " + report.id;
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", message, null);
        }
        // Uses elapsedRealtime, which matches how startTime was taken, so wall-clock changes do
        // not affect the two-second window.
        boolean isInitializationWait = SystemClock.elapsedRealtime() - this.startTime < 2000;
        this.transport.k(new TransportEvent(report.payload, d_2.HIGHEST, null), new ReportCallback(this, callback, isInitializationWait, report));
    }
}
