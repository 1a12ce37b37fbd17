/*
 * Marker interface for editor effects, adding no members to BaseEvent.
 */
package app.event;

import app.mvi.BaseEvent;

public interface EditorEffect extends BaseEvent {
}
