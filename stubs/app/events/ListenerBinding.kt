// Stand-in for Firebase Analytics' listener wrapper (Firebase is not served): kind 0 in-app
// messaging, kind 1 crash reporting, with the listener it wraps.
package app.events

class ListenerBinding(@JvmField val kind: Int, @JvmField val listener: Any)
