package widget.property

import kotlinx.coroutines.flow.Flow

/** A regulator property as its colour picker shows it: the flow of its received values. */
interface RegulatorWidgetProperty {
    val valueFlow: Flow<String?>
}
