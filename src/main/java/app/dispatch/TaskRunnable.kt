/*
 * Implements a Runnable whose action is chosen by kind, so one class carries many deferred tasks.
 * These include resuming a continuation, notifying work listeners, stopping or cancelling
 * background work, finishing a scheduled job, supplying lazily provided values, running code under
 * thread settings, completing futures, recording crash metadata, forcing a high-priority upload
 * and delivering fonts or intents. The three private helpers hold the longer bodies for kinds 7, 8
 * and 12 and are called only from run(). The target and the argument are cast inside each branch,
 * so the captured pair must match the kind.
 */
package app.dispatch

import android.app.job.JobParameters
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Process
import android.os.StrictMode
import android.util.LongSparseArray

import androidx.appcompat.widget.n1_2
import androidx.work.impl.WorkDatabase

import background.BackgroundWorkers
import cancellation.WorkCanceller

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService

import completion.CompletionSource
import components.DeferredProvider
import components.LazyCollection
import constraints.ConstraintListener
import continuations.ResumableContinuation
import control.WorkController
import crashes.CrashRecorder
import crashes.KeyValueRecorder
import cursors.CursorQueries
import fonts.FontCallback
import inject.ProviderHandler
import inject.ValueProvider

import io.appmetrica.analytics.impl.D0_2
import io.appmetrica.analytics.impl.Ib
import io.appmetrica.analytics.impl.S_2
import io.appmetrica.analytics.impl.w0_2
import io.appmetrica.analytics.plugins.PluginErrorDetails

import java.util.UUID
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicMarkableReference

import launch.StopCommand
import metadata.MetadataStore
import metadata.StringLimits
import priority.SendPriority
import promises.FutureHolder
import crashlytics.send.ReportSender
import serial.SequentialExecutor
import services.IntentHandler
import spec.Preference
import spec.WorkId
import spec.WorkSpecQueries
import sql.QueryFactory
import suppliers.ThrowingSupplier
import threads.DelegateFuture
import threads.ThreadSettings
import tracking.StateTracker
import translation.TranslationResponses
import translation.TranslationView
import transport.SendContext
import transport.TransportHub
import work.ExecutionListener
import work.ExecutionTracker
import work.RunToken
import work.WorkServices
import workers.WorkerRunnable

/**
 * Runnable whose behaviour is selected by [kind]; [target] and [argument] are the captured values.
 */
class TaskRunnable(
    val target: Any?,
    val kind: Int,
    val argument: Any?,
) : Runnable {

    /**
     * Can succeed only once: a second call finds the delegate already replaced and throws. The
     * pending handler is taken and cleared under the lock but invoked outside it, and it must be
     * non-null by then, or handler!! throws after the delegate has already been set.
     */
    private fun provideDeferred() {
        val deferred = target as DeferredProvider
        val provider = argument as ValueProvider
        if (deferred.delegate !== DeferredProvider.empty) {
            throw IllegalStateException("provide() can be called only once.")
        }
        val handler: ProviderHandler?
        synchronized(deferred) {
            handler = deferred.handler
            deferred.handler = null
            deferred.delegate = provider
        }
        handler!!.handle(provider)
    }

    /**
     * While values is null, the provider is queued in providers; once values exists,
     * provider.get() runs immediately and its result is appended, all under the collection's lock.
     */
    private fun addToCollection() {
        val collection = target as LazyCollection
        val provider = argument as ValueProvider
        synchronized(collection) {
            if (collection.values == null) {
                collection.providers.add(provider)
            } else {
                collection.values!!.add(provider.get())
            }
        }
    }

    /**
     * The user id is cut with StringLimits.truncate at 1024 and stored with its mark set to true
     * only when it differs from the current value. The disk write is submitted outside the lock
     * and is skipped entirely for an unchanged value.
     */
    private fun updateUserId() {
        val recorder = target as CrashRecorder
        val userId = argument as String
        val holder = recorder.metadata.userIdHolder
        val sanitized = StringLimits.truncate(1024, userId)
        val reference = holder.h as AtomicMarkableReference<String?>
        synchronized(reference) {
            val current = (holder.h as AtomicMarkableReference<String?>).reference
            // Nothing to persist when the value is unchanged.
            if (sanitized == current) {
                return
            }
            (holder.h as AtomicMarkableReference<String?>).set(sanitized, true)
        }
        (holder.c as BackgroundWorkers).diskWorker.submit(WorkerRunnable(11, holder))
    }

    override fun run() {
        when (kind) {
            0 -> {
                (target as ResumableContinuation).resumeOn(argument as HandlerDispatcher, Unit)
            }
            1 -> {
                val tracker = target as ExecutionTracker
                val id = argument as WorkId
                // Listeners are notified while the tracker's lock is held, each receiving the id
                // and false.
                synchronized(tracker.lock) {
                    for (listener in tracker.listeners as ArrayList<ExecutionListener>) {
                        listener.onFinished(id, false)
                    }
                }
            }
            2 -> {
                ((target as StopCommand).controller as WorkController).stopWork(argument as RunToken, 3)
            }
            3 -> {
                (target as JobInfoSchedulerService).jobFinished(argument as JobParameters, false)
            }
            4 -> {
                for (listener in target as List<ConstraintListener>) {
                    // currentState is read again for each listener rather than once for all of
                    // them.
                    listener.onConstraintChanged((argument as StateTracker).currentState)
                }
            }
            5 -> {
                val database = target as WorkDatabase
                val queries: WorkSpecQueries = database.y()
                // Collects the ids of workspec rows whose state is not 2, 3 or 5, cancels each
                // one, and then records the time of this cancel-all as a preference.
                val query = QueryFactory.acquire(0, "SELECT id FROM workspec WHERE state NOT IN (2, 3, 5)")
                val db = queries.database
                db.assertNotInTransaction()
                val cursor = CursorQueries.query(db, query, false)
                // The list is sized from the cursor count, and the cursor and query are released
                // in finally even if reading fails.
                val ids = try {
                    val list = ArrayList<String>(cursor.count)
                    while (cursor.moveToNext()) {
                        list.add(cursor.getString(0))
                    }
                    list
                } finally {
                    cursor.close()
                    query.release()
                }
                val services = argument as WorkServices
                // Cancellation starts only after the cursor is closed, so it works on a fixed list
                // of ids.
                for (id in ids) {
                    WorkCanceller.cancel(services, id)
                }
                // The timestamp is taken after every cancellation has been issued.
                val preference = Preference("last_cancel_all_time_ms", System.currentTimeMillis())
                database.u().insertPreference(preference)
            }
            6 -> {
                val id = (argument as UUID).toString()
                WorkCanceller.cancel(target as WorkServices, id)
            }
            7 -> provideDeferred()
            8 -> addToCollection()
            9 -> {
                // The priority, and the StrictMode policy when one is present, are applied to the
                // current thread before the wrapped Runnable runs, and they stay in effect after
                // it returns.
                val settings = target as ThreadSettings
                Process.setThreadPriority(settings.priority)
                val policy = settings.threadPolicy
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy)
                }
                (argument as Runnable).run()
            }
            10 -> {
                val callable = target as Callable<*>
                val future = (argument as FutureHolder).future as DelegateFuture
                // The callable's result, or any Exception it throws, completes the future; an
                // Error is not caught.
                try {
                    future.set(callable.call())
                } catch (exception: Exception) {
                    future.setException(exception)
                }
            }
            11 -> {
                (target as KeyValueRecorder).record(argument as String, false)
            }
            12 -> updateUserId()
            13 -> {
                val holder = target as n1_2
                (holder.b as MetadataStore).writeEntries(holder.d as String, argument as List<*>)
            }
            14 -> {
                val sender = target as ReportSender
                // Exceptions from the upload are swallowed, so the latch is still counted down and
                // a waiting thread can continue whether or not the upload succeeded.
                try {
                    val transport = sender.transport
                    val context = (transport.context as SendContext).withPriority(SendPriority.HIGHEST)
                    TransportHub.getInstance().uploader.upload(context, 1)
                } catch (e: Exception) {
                }
                (argument as CountDownLatch).countDown()
            }
            15 -> {
                TranslationResponses.apply(target as TranslationView, argument as LongSparseArray<*>)
            }
            16 -> {
                D0_2.a(target as D0_2, argument as PluginErrorDetails)
            }
            17 -> {
                Ib.a(target as Ib, argument as S_2)
            }
            18 -> {
                w0_2.a(target as w0_2, argument as Context)
            }
            19 -> {
                val command = target as Runnable
                val executor = argument as SequentialExecutor
                // scheduleNext runs in finally, so a command that throws does not stop the
                // executor from moving on to its next task.
                try {
                    command.run()
                } finally {
                    executor.scheduleNext()
                }
            }
            20 -> {
                // Hands the loaded typeface to the font callback.
                val typeface = argument as Typeface
                (target as FontCallback).deliverTypeface(typeface)
            }
            21 -> {
                (target as IntentHandler).handle(argument as Intent)
            }
            else -> {
                val source = argument as CompletionSource
                val supplier = target as ThrowingSupplier
                // As in case 10, the supplier's value or any Exception it throws completes the
                // source.
                try {
                    source.setResult(supplier.get())
                } catch (exception: Exception) {
                    source.task.setException(exception)
                }
            }
        }
    }
}
