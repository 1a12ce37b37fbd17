package app

/** A position in a text, one end of a TextRangeSet. */
class TextPosition
