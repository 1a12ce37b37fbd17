package la

/** A screen that lists a widget's properties. */
interface PropertyListOwner
