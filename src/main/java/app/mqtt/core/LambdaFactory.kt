/*
 * Kind 0 yields UnitBounds, and any other kind a newly constructed InstanceBounds on each call;
 * the two companion factories cover both kinds.
 */
package app.mqtt.core

class LambdaFactory(private val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            in 0..0 -> UnitBounds
            else -> InstanceBounds()
        }
    }

    companion object {
        @JvmField
        val unitFactory = LambdaFactory(0)

        @JvmField
        val newInstanceFactory = LambdaFactory(1)
    }
}
