/*
 * Checks that JsonCheck rejects a malformed JSON path only while checking is enabled, and that its
 * toggle form hands its callback the negation of the given state.
 */
package widget.property

import org.junit.Assert.assertEquals
import org.junit.Test

class JsonCheckTest {
    @Test
    fun jsonPathIsValidatedOnlyWhenEnabled() {
        assertEquals(true, JsonCheck(true, "$.sensor.temperature")(null))
        assertEquals(false, JsonCheck(true, "$.sensor[?(@.t >")(null))
        assertEquals(true, JsonCheck(false, "$.sensor[?(@.t >")(null))
    }

    @Test
    fun toggleHandsOnTheOppositeState() {
        var seen: Boolean? = null
        JsonCheck({ v: Boolean -> seen = v }, true)(null)
        assertEquals(false, seen)
    }
}
