/*
 * Intent carrying the clicked control button, which ClickDispatch turns into actions.
 */
package app.groups

import widget.property.ButtonWidget

data class OnCtrlButtonClick(val button: ButtonWidget): GroupIntent()
