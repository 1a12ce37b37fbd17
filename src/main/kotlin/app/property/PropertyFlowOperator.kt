package app.property

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

/** A merged flow operator, picked by kind: 24 passes on the widget properties that [source] finds. */
class PropertyFlowOperator(source: Flow<*>, kind: Int, owner: Any?) : Flow<Any> by source.filterNotNull()
