package app.image

/** The image-loading lambda that a CancelHandler is made for. */
class IndexLambda
