// Joins the obfuscated name of AppCompat's ActionMode.
package n

typealias a_2 = androidx.appcompat.view.ActionMode
