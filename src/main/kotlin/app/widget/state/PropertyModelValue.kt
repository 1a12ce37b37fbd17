package app.widget.state

import app.model.PropertyModel

/** The entry's time (ms), which SelectionStateCombiner compares by day. */
fun PropertyModel.value(): Long = unixTime
