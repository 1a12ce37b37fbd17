// Stand-in for a DivKit view type that observes its items (not served): the subscriptions it holds.
package o9

interface d_2 {
    val subscriptions: MutableList<q8.c_2>
}
