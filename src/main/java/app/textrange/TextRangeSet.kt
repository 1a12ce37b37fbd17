/*
 * Holds a start and end TextPosition with an IndexLambda, adding no behavior.
 */
package app.textrange

import app.IndexLambda
import app.TextPosition

class TextRangeSet(val start: TextPosition, val end: TextPosition, val ranges: IndexLambda) {
}
