// Stand-in for Firebase Analytics' in-app-messaging listener (Firebase is not served): keeps its
// handler and the event names it is told of.
package app.db

import app.support.TaskHandler

class UpsertAdapter(@JvmField val kind: Int) {
    @JvmField var handler: TaskHandler? = null
    @JvmField var eventNames: MutableSet<String>? = null
}
