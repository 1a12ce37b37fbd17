/*
 * Serves as a one-argument function whose argument is ignored, and the constructor chosen fixes
 * the behaviour.
 */
package widget.property

import com.jayway.jsonpath.JsonPath

class JsonCheck private constructor(
    val kind: Int,
    val enabled: Boolean,
    val value: Any
) : (Any?) -> Any {
    constructor(enabled: Boolean, jsonPath: String) : this(0, enabled, jsonPath)
    constructor(callback: Function1<Boolean, Unit>, enabled: Boolean) : this(1, enabled, callback)

    override fun invoke(arg: Any?): Any {
        return when (this.kind) {
            0 -> {
                val jsonPath = this.value as String
                if (this.enabled) {
                    // The path is valid when JsonPath can compile it
                    runCatching { JsonPath.compile(jsonPath) }.isSuccess
                } else {
                    // A disabled path is reported valid without being compiled.
                    true
                }
            }
            else -> {
                (this.value as Function1<Boolean, Unit>).invoke(!this.enabled)
                Unit
            }
        }
    }
}
