package core

/** An image dimension: a fixed number of pixels, or not given. */
interface Priority
