/*
 * Feeds every connected flow into one combined collection for the given collector, passing an
 * index lambda over the same array and a fixed channel configuration.
 */
package app.scene3

import app.flow.config.ChannelFlowConfig
import app.flow.internal.CombineFlows
import app.flow.ConnectedFlow
import app.flow.FlowCollector

class CombineFlowsCollector(private val flows: Array<ConnectedFlow>) {
    suspend fun collect(collector: FlowCollector<Any?>) {
        CombineFlows.combine(collector,
            IndexLambda(flows),
            ChannelFlowConfig(3, null, 1),
            flows,
        )
    }
}
