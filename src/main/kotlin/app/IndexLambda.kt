package app

/** The ranges of a TextRangeSet. */
class IndexLambda
