// Stand-in for Firebase Analytics' crash-reporting listener (Firebase is not served): keeps its handler.
package app.theme

import app.support.TaskHandler

class ThemeObserver {
    @JvmField var handler: TaskHandler? = null
}
