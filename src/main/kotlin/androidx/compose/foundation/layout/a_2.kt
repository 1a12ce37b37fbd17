// Joins the obfuscated name of a lazy list item's scope (R8 put it beside the layout names) to LazyItemScope.
package androidx.compose.foundation.layout

typealias a_2 = androidx.compose.foundation.lazy.LazyItemScope
