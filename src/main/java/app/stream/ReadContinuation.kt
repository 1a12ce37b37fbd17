/*
 * Carries ComponentHelper.copyDatabase's state across suspension. The public fields hold its
 * locals between steps, and invokeSuspend re-enters copyDatabase with this object.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")
package app.stream

import app.core.ComponentHelper
import app.core.copyDatabase
import java.io.IOException
import java.io.InputStream
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ReadContinuation(
    private val owner: ComponentHelper,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    public var repository: ComponentHelper? = null
    public var input: InputStream? = null
    public var buffer: ByteArray? = null
    public var cursor: kotlin.jvm.internal.Ref.IntRef? = null
    public var source: InputStream? = null
    public var result: Any? = null
    public var label: Int = 0

    @Throws(IOException::class)
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit keeps the step number in the low bits while flagging the label as a
        // resume before copyDatabase runs again.
        this.label = label or Int.MIN_VALUE
        return owner.copyDatabase(null, this)
    }
}
