// Stand-in for DivKit's view binder (DivKit not served), named by div.DivBindingContext.
package ui

interface ItemRow
