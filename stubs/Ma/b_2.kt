// Stand-in: kotlinx-datetime's format builder internals (internal to the library), named by the format helpers of
// app.compose2.AppHelpers that nothing in the app calls. The smallest types that let them compile.
package Ma

/** A format builder: its list of formats (a) and a new empty builder of the same kind (q). */
interface b_2 {
    fun a(): Oa.a_2
    fun q(): b_2
}
