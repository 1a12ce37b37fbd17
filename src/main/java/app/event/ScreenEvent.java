/*
 * Marker interface grouping screen events as BaseMessage types.
 */
package app.event;

import app.mvi.BaseMessage;

public interface ScreenEvent extends BaseMessage {
}
