package selector

/** Hands a value on to a screen's event handler (kind 10: the decompiled brokers list's top bar). */
class EventForwarder(private val onEvent: (Any?) -> Unit, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(event: Any?) = onEvent(event)
}
