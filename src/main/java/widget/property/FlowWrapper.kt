/*
 * Adapts a single source into a Flow whose collect behaviour is selected by kind: most kinds wrap
 * the downstream collector in a per-kind collector object, together with a small integer and param
 * cast to the type that kind expects, and then collect the upstream into it. Nothing runs at
 * construction, and every cast happens when collect is called, so a kind paired with the wrong
 * upstream or param type fails then with a ClassCastException. Kind 6 retries the upstream, and
 * kinds 8 to 10 take an array of flows rather than one. Kinds 2, 4, 21, 23, 25 and 27 expect
 * upstream to be another FlowWrapper, so wrappers are stacked into chains.
 */
package widget.property

import app.core.ComponentHelper
import app.core.ProjectContext
import app.core.ProjectFlow
import app.core.ProjectSettings
import app.scene3.DefaultFilterCheck
import app.filter.FilterArgument
import app.mapping.BrokerMapper
import app.popup.PopupMenuWrapper
import app.prefs.Preferences
import app.publish.PublishViewModel
import app.repository.StorageRepository
import app.widget3.SuspendingFlowRouter
import scene.model.SceneAction
import app.startup.UpsertAdapter
import app.storage.WidgetRepository
import app.widget.notification.ExecutionConditionsQuery
import app.widget.notification.PropertyChangeCollector
import com.google.android.gms.internal.measurement.M1_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FlowWrapper(
    val upstream: Any,
    val kind: Int,
    val param: Any
) : Flow<Any?> {

    /**
     * Any kind not matched below, including negative values and values above 27, falls to the last
     * branch, which expects a BrokerMapper.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (this.kind) {
            0 -> (upstream as Flow<Any?>).collect(FlowEmitter(collector, 0, param as SwitchWidgetPropertyUI))
            1 -> (upstream as Flow<Any?>).collect(ItemClickLambda(collector, param as NumericWidgetPropertyUI, 1))
            // Collects the wrapped FlowWrapper, so the inner wrapper's own kind decides how values
            // reach this emitter.
            2 -> (upstream as FlowWrapper).collect(FlowEmitter(collector, 1, param as NumericWidgetPropertyUI))
            3 -> (upstream as Flow<Any?>).collect(ItemClickLambda(collector, param as RegulatorWidgetProperty, 2))
            4 -> (upstream as FlowWrapper).collect(ItemRow(collector, param as RegulatorWidgetProperty, 0))
            5 -> (upstream as Flow<Any?>).collect(ItemRow(collector, param as RegulatorWidgetProperty, 1))
            6 -> {
                // Re-collects the upstream while the predicate accepts its failure and the attempt number
                var retryCount = 0L
                while (true) {
                    // Collects the upstream into the collector and returns the exception the upstream failed with
                    val cause = Da.p_2.g(upstream as Flow<Any?>, collector) as Throwable? ?: return
                    // The predicate runs with the downstream collector as receiver, so it can emit
                    // values before deciding whether to retry.
                    val predicate = param as suspend FlowCollector<Any?>.(Throwable, Long) -> Boolean
                    if (predicate(collector, cause, retryCount)) {
                        retryCount++
                    } else {
                        throw cause
                    }
                }
            }
            7 -> (upstream as Flow<Any?>).collect(FlowEmitter(collector, 3, param as FilterArgument))
            // Cases 8 to 10 combine the flows of the array
            8 -> Ea.b_2.a(collector, Da.Y_2.b, Da.J_2(null, param, 1), upstream as Array<Flow<Any?>>)
            9 -> Ea.b_2.a(collector, Da.Y_2.b, Da.J_2(null, param, 2), upstream as Array<Flow<Any?>>)
            10 -> Ea.b_2.a(collector, Da.Y_2.b, Da.J_2(null, param, 3), upstream as Array<Flow<Any?>>)
            11 -> (upstream as Flow<Any?>).collect(FlowEmitter(collector, 7, param as WidgetRepository))
            // This kind alone requires a ProjectFlow upstream, and kind 24 alone requires a
            // BrokerResult.
            12 -> (upstream as ProjectFlow).collect(FlowEmitter(collector, 16, param as UpsertAdapter))
            13 -> (upstream as Flow<Any?>).collect(FlowEmitter(collector, 19, param as UpsertAdapter))
            14 -> (upstream as Flow<Any?>).collect(FlowEmitter(collector, 20, param as ComponentHelper))
            15 -> (upstream as Flow<Any?>).collect(FlowEmitter(collector, 21, param))
            16 -> (upstream as Flow<Any?>).collect(PropertyChangeCollector(collector, param as ComponentHelper))
            17 -> (upstream as Flow<Any?>).collect(FlowEmitter(collector, 23, param as ExecutionConditionsQuery))
            18 -> (upstream as Flow<Any?>).collect(FlowEmitter(collector, 25, param as M1_2))
            19 -> (upstream as Flow<Any?>).collect(FlowEmitter(collector, 26, param as PopupMenuWrapper))
            20 -> (upstream as Flow<Any?>).collect(FlowEmitter(collector, 27, param as SceneAction))
            21 -> (upstream as FlowWrapper).collect(FlowEmitter(collector, 28, param as ProjectContext))
            22 -> (upstream as Flow<Any?>).collect(FlowEmitter(collector, 29, param as DefaultFilterCheck))
            23 -> (upstream as FlowWrapper).collect(SuspendingFlowRouter(collector, 2, param as ProjectSettings))
            24 -> (upstream as BrokerResult).collect(SuspendingFlowRouter(collector, 3, param as PopupMenuWrapper))
            25 -> (upstream as FlowWrapper).collect(SuspendingFlowRouter(collector, 4, param as PublishViewModel))
            26 -> (upstream as Flow<Any?>).collect(SuspendingFlowRouter(collector, 7, param as Preferences))
            27 -> (upstream as FlowWrapper).collect(SuspendingFlowRouter(collector, 11, param as StorageRepository))
            else -> (upstream as Flow<Any?>).collect(SuspendingFlowRouter(collector, 12, param as BrokerMapper))
        }
    }
}
