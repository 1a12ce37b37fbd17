package app.ui.content

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.data.Record

/** Sets [expected] on a semantics receiver (kind 0) or tests that a value differs from [expected]. */
class NotEqualsPredicate(val expected: String, val kind: Int) : (Any?) -> Any? {
    /**
     * Kind 0 returns Unit; every other kind returns true when the value or record key differs from
     * expected.
     */
    override fun invoke(v: Any?): Any? = when (kind){
        0 -> { M0.t_2.f(v as SemanticsPropertyReceiver, expected); Unit }
        1 -> (v as String) != expected
        2 -> (v as Record).key != expected
        else -> (v as Record).key != expected
    }
}
