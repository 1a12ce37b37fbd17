/*
 * Immutable holder pairing an ActionCallbacks, an optional ItemRow and an integer type.
 */
package div

import ui.ActionCallbacks
import ui.ItemRow

class DivBindingContext(
    @JvmField val divView: ActionCallbacks,
    @JvmField val viewBinder: ItemRow?,
    @JvmField val type: Int,
)
