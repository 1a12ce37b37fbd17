// Stand-in for DivKit's view visitor (DivKit not served), named by app.compose2.visitViewTree: p visits a
// DivKit view, M a custom one, N a pager's page, O any other view; they do nothing.
package oa

import android.view.View

fun a_2.p(view: View) {}
fun a_2.M(view: View) {}
fun a_2.N(view: View) {}
fun a_2.O(view: View) {}
