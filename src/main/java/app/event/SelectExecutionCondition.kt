/*
 * Event choosing which comparison the form's value is checked against.
 */
package app.event

import app.property.ExecutionCondition

data class SelectExecutionCondition(val executionCondition: ExecutionCondition) : PendingState
