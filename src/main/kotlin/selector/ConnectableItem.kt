// The selection of the decompiled brokers list: the view model's selected broker ids.
package selector

typealias ConnectableItem = app.ui.content.SelectionState
