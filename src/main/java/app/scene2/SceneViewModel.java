/*
 * Contract between the scene screen composables and their view model. Getters expose snapshot
 * states that the composables read while composing. Void methods receive the user's actions, such
 * as selecting an item, refreshing, adding, choosing a colour or mode, and editing or removing a
 * scene action. Colours travel as long values and modes as ActivateState.
 */
package app.scene2;

import androidx.compose.runtime.ParcelableSnapshotMutableState;
import app.model.Icon2;
import app.scenes.SceneReference;
import app.widget.state.SceneActionUI;
import scene.model.ActivateState;
import java.util.List;

public interface SceneViewModel {
    ParcelableSnapshotMutableState getEditState();

    List getItems();

    ParcelableSnapshotMutableState getSceneState();

    ParcelableSnapshotMutableState getSelectedState();

    int getTitleResId();

    void onItemSelected(SceneReference group);

    void onRefresh();

    void setEnabled(boolean enabled);

    void onAddClick();

    void setPlayerConfig(Icon2 config);

    void setFilter(U0.C_2 filter);

    void selectColor(long color);

    void setEditor(Icon2 editor);

    void onActionEditClick(SceneActionUI item);

    void onActionRemoveClick(SceneActionUI item);

    void setMode(ActivateState mode);

    void updateColor(long color);

    ParcelableSnapshotMutableState getLoadingState();

    ParcelableSnapshotMutableState getStopActionsState();

    ParcelableSnapshotMutableState getErrorState();

    ParcelableSnapshotMutableState getNameState();

    ParcelableSnapshotMutableState getActionsState();
}
