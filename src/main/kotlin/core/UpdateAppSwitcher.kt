package core

/** Which in-app update the older host offers: flexible unless switched to immediate. */
class UpdateAppSwitcher {
    var immediate: Boolean = false
}
