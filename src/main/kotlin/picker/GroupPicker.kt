package picker

import app.model2.NamedEntry

/** The group chosen in the older editors' group picker, none at first. */
class GroupPicker {
    var selected: NamedEntry? = null
}
