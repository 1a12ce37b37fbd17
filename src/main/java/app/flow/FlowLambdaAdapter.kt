/*
 * Dispatches one two-argument suspend call to one of fourteen branches chosen by the kind fixed at
 * construction, with captured holding the callback or object that branch needs. Most branches
 * treat the first argument as a FlowCollector and the second as an upstream value, an array of
 * latest values, or a list to fan out with flatMapMerge, then emit into that collector. Kind 10
 * instead builds a new paging generation from the previous one and returns it. Kind 12 forwards
 * both arguments and returns the callback's result, and every other branch returns Unit.
 */
package app.flow

import Da.u_2
import android.os.Build
import android.util.Log
import androidx.paging.PagingState
import app.client.MqttClientEntry
import app.combine.QuadTransform
import app.combine.TripleTransform
import app.connection.ConnectionStatus
import app.connection.ServerConfig
import app.data.ItemRepository
import app.data.ItemWatcher
import app.logging.AppLogger
import app.model.StateOfConnect
import app.widget2.StartToSubsFlowUseCase
import app.widget2.subscribe
import app.provider.SourceProvider
import app.session.ConnectionHandler
import app.sync.SyncCoordinator
import c2.H_2
import c2.P_2
import c2.S_2
import c2.V_2
import c2.o0_2
import c2.w0_2
import c2.x0_2
import kotlin.math.max
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.DEFAULT_CONCURRENCY
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.map

/**
 * Flow 操作符回调适配器
 *
 * 按 kind 分派到对应的挂起回调
 */
@Suppress("UNCHECKED_CAST")
class FlowLambdaAdapter(
    val captured: Any?,
    val kind: Int,
) : suspend (Any?, Any?) -> Any? {

    /**
     * A one-argument transform gets kind 0, so invoke applies it to the upstream value as a map
     * step.
     */
    constructor(transform: suspend (Any?) -> Any?) : this(transform, 0)

    /**
     * A two-argument transform gets kind 4, so invoke spreads the first two array slots into it.
     */
    constructor(transform: suspend (Any?, Any?) -> Any?) : this(transform, 4)

    /**
     * The meaning of both arguments depends on kind: usually collector plus value, but kind 10
     * reads first as the previous generation and the else branch reads first as a ServerConfig.
     */
    override suspend fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            // map：变换后发出
            0 -> {
                val collector = first as FlowCollector<Any?>
                collector.emit((captured as suspend (Any?) -> Any?)(second))
            }
            // combine：把各个上游的最新值交给变换函数并发出结果
            1 -> {
                val collector = first as FlowCollector<Any?>
                val args = second as Array<*>
                collector.emit((captured as TripleTransform).transform(args[0], args[1], args[2]))
            }
            // Same as kind 1 but with four latest values passed to a QuadTransform.
            2 -> {
                val collector = first as FlowCollector<Any?>
                val args = second as Array<*>
                collector.emit((captured as QuadTransform).transform(args[0], args[1], args[2], args[3]))
            }
            // Five upstream values are each cast to ConnectionStatus before the transform runs.
            3 -> {
                val collector = first as FlowCollector<Any?>
                val args = second as Array<*>
                val transform = captured as suspend (
                    ConnectionStatus,
                    ConnectionStatus,
                    ConnectionStatus,
                    ConnectionStatus,
                    ConnectionStatus,
                ) -> Any?
                collector.emit(
                    transform(
                        args[0] as ConnectionStatus,
                        args[1] as ConnectionStatus,
                        args[2] as ConnectionStatus,
                        args[3] as ConnectionStatus,
                        args[4] as ConnectionStatus,
                    )
                )
            }
            4 -> {
                val collector = first as FlowCollector<Any?>
                val args = second as Array<*>
                collector.emit((captured as suspend (Any?, Any?) -> Any?)(args[0], args[1]))
            }
            // For each emitted list, collect the provider's flow and pair every source value with
            // that list. emitAll suspends until the source flow completes.
            5 -> {
                val collector = first as FlowCollector<Any?>
                val items = second as List<*>
                val repository = captured as ItemRepository
                val source = (repository.sourceProvider as SourceProvider).flow()
                collector.emitAll(source.map { value -> repository.combine(value, items) })
            }
            6 -> {
                val collector = first as FlowCollector<Any?>
                val items = second as List<*>
                val watcher = captured as ItemWatcher
                // max keeps concurrency at least 1, so an empty list still gives a valid
                // flatMapMerge call; a list of 3 merges all 3 watches at once.
                collector.emitAll(items.asFlow().flatMapMerge(max(1, items.size)) { item -> watcher.watch(item) })
            }
            7 -> {
                val collector = first as FlowCollector<Any?>
                val items = second as List<*>
                val coordinator = captured as SyncCoordinator
                // Unlike kind 6, an empty list falls back to DEFAULT_CONCURRENCY, while a
                // non-empty list runs one watch per item in parallel.
                val concurrency = if (items.isEmpty()) DEFAULT_CONCURRENCY else items.size
                collector.emitAll(items.asFlow().flatMapMerge(concurrency) { item -> coordinator.watch(item) })
            }
            8 -> {
                val collector = first as FlowCollector<Any?>
                val clients = second as List<MqttClientEntry>
                // The client ids are logged before subscribing, so the log shows the full list
                // even if a subscription later fails.
                AppLogger.d("[StartToSubsFlowUseCase] mqttClients ${clients.map { it.client.clientId }} ")
                val useCase = captured as StartToSubsFlowUseCase
                collector.emitAll(clients.asFlow().flatMapMerge(DEFAULT_CONCURRENCY) { client -> useCase.subscribe(client) })
            }
            9 -> {
                val collector = first as FlowCollector<Any?>
                collector.emit(H_2(captured as Z1.a_2, second as x0_2))
            }
            // 生成新的分页代次：沿用上一代的分页状态并计算刷新键
            10 -> {
                val previousGeneration = first as P_2?
                val fetcher = captured as V_2
                val pagingSource = V_2.a(fetcher, previousGeneration?.a?.b)
                var previousState: PagingState<*, *>? =
                    if (previousGeneration == null) null else previousGeneration.a.e()
                // If the current generation reports no pages, fall back to the state saved in the
                // previous generation when that one has pages.
                if (previousState?.pages.isNullOrEmpty() && previousGeneration != null) {
                    val state = previousGeneration.b
                    if (state != null && state.pages.isNotEmpty()) {
                        previousState = state
                    }
                }
                // Separately, if there is still no anchor position, prefer the saved state
                // whenever it has one.
                if (previousState?.anchorPosition == null) {
                    val state = previousGeneration?.b
                    if (state?.anchorPosition != null) {
                        previousState = state
                    }
                }
                val initialKey: Int?
                if (previousState == null) {
                    initialKey = null
                } else {
                    val anchorPosition = previousState.anchorPosition
                    initialKey = if (anchorPosition != null) {
                        // The refresh key centres the first load on the anchor: anchor 50 with
                        // initialLoadSize 30 gives 35, while anchor 10 gives -5, clamped to 0.
                        max(0, anchorPosition - previousState.config.initialLoadSize / 2)
                    } else {
                        null
                    }
                    // Logging only happens when the Paging tag is enabled at DEBUG level.
                    if (Build.ID != null && Log.isLoggable("Paging", Log.DEBUG)) {
                        Log.d("Paging", "Refresh key $initialKey returned from PagingSource $pagingSource", null)
                    }
                }
                // Both cancel calls on the previous generation run before the new snapshot is
                // built.
                previousGeneration?.a?.i?.cancel(null)
                previousGeneration?.c?.cancel(null)
                val snapshot = o0_2(initialKey, pagingSource, fetcher.b, fetcher.d.c, previousState, fetcher::refresh)
                // The chosen state is kept in the result so the next call can fall back to it, and
                // each generation gets its own fresh Job.
                return P_2(snapshot, previousState, Job())
            }
            11 -> {
                val collector = first as FlowCollector<Any?>
                val generation = second as P_2
                val pageEvents = u_2(generation.a.j_2, S_2(2, null), 4)
                collector.emit(x0_2(pageEvents, a7.a_2(11), U8.a_2(21, generation.a), w0_2.g))
            }
            12 -> {
                // The only branch besides kind 10 that returns the callback's own result instead
                // of Unit.
                return (captured as suspend (Any?, Any?) -> Any?)(first, second)
            }
            // 处理连接状态，失败时只记录日志
            else -> {
                val config = first as ServerConfig
                val state = second as StateOfConnect
                val handler = captured as ConnectionHandler
                // runCatching logs any thrown error instead of passing it to the caller, so this
                // branch still returns Unit.
                runCatching { handler.handle(config, state) }
                    .onFailure { AppLogger.e(it) }
            }
        }
        return Unit
    }
}
