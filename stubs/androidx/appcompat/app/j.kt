// Stand-in for an AppCompat internal (private in the library) that R8 merged into app.support.TaskHandler's action-mode callback; does nothing.
package androidx.appcompat.app

class j(@JvmField val kind: Int, @JvmField val target: Any?)
