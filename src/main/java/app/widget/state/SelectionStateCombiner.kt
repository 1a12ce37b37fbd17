package app.widget.state

import app.connection.ConnectionStatus
import app.connection.DisconnectedState
import app.connection.NoFilterState
import app.model.PropertyModel
import app.model.PropertyValue
import app.value.ValueNormalizer

/**
 * Stateless helper that merges two selections into one result.
 */
internal object SelectionStateCombiner {

    // unfiltered if either status is unfiltered, otherwise a new disconnected state
    internal fun combineConnectionStatus(first: ConnectionStatus, second: ConnectionStatus): ConnectionStatus =
        if (first == NoFilterState.unfiltered || second == NoFilterState.unfiltered) NoFilterState.unfiltered else
            DisconnectedState(null)

    // a new value from the first property when both are present and their normalized values differ
    internal fun combinePropertyValue(first: PropertyModel?, second: PropertyModel?): PropertyValue? =
        if (first == null && second == null) null else
            if (second == null || first == null ||
                ValueNormalizer.normalize(first.value()) == ValueNormalizer.normalize(second.value()))
                /**
                 * Null when either side is missing or both normalize to the same value. Otherwise
                 * the result carries the first value, not normalized.
                 */
                null else
                    PropertyValue(first.value())
}
