package app.request

import app.flow.MutableFlow

/** A query the edit screen asks for. */
interface RequestQuery

/** A request waiting in the edit screen's requests channel: the query, its kind and the flow it came from. */
class PendingRequest(val query: RequestQuery, val kind: Int, val source: MutableFlow)
