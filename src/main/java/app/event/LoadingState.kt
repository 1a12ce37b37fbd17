/*
 * Screen state wrapping the EditingState being submitted, printed as Loading.
 */
package app.event

data class LoadingState(val form: EditingState) : ScreenState {
    override fun toString(): String = "Loading(form=$form)"
}
