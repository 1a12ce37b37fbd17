package priority

import core.Priority

/** A dimension of a fixed number of pixels. */
class FixedPriority(val value: Int) : Priority
