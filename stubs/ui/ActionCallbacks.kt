// Stand-in for DivKit's view (DivKit not served), the view a div.DivBindingContext binds in.
package ui

interface ActionCallbacks
