// A property's icon, as another version's icon cell names it.
package app.icons

typealias IconSpec = app.model.Icon2
