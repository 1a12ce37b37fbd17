/*
 * Composable content for the stop and start action sections of a scene, picked by selector i. 0
 * renders the stop section from stopActions, and any other value renders the start section from
 * startActions. Unless Compose lets the group skip, each branch builds an add callback, an edit
 * callback and a remove callback. Each callback is remembered in its own replace group, so it is
 * only rebuilt when the view model instance changes. All three go to SceneSections.ActionsSection
 * with the section title string and the action list state.
 */
package app.scene2;

import androidx.compose.runtime.ParcelableSnapshotMutableState;
import app.R;
import java.util.List;

public final class SceneActionsContent implements kotlin.jvm.functions.Function2 {
    /**
     * Selector for the section; the stop branch builds its add callback with SceneActionsCallback
     * selector 2 (OFF), and the start branch uses selector 3 (ON).
     */
    public final int i;
    public final SceneViewModel viewModel;

    public SceneActionsContent(SceneViewModel sceneViewModel, int i) {
        this.i = i;
        this.viewModel = sceneViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.i) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                androidx.compose.runtime.Composer skippingComposer;
                // When the low two bits of the changed mask equal 2 and the composer reports
                // skipping, the whole section is left as already emitted.
                if ((((Number) obj2).intValue() & 3) == 2 && (skippingComposer = composer).getSkipping()) {
                    skippingComposer.skipToGroupEnd();
                } else {
                    String stringResource = d3.a_2.H(R.string.label_scene_stop_action, composer);
                    SceneViewModel sceneViewModel = this.viewModel;
                    androidx.compose.runtime.State stopActionsState = SceneActionCalls.stopActions(sceneViewModel);
                    androidx.compose.runtime.Composer composerImpl = composer;
                    // Each startReplaceGroup key must stay distinct and paired with its
                    // endReplaceGroup so that every remembered callback maps to the same slot on
                    // each recomposition.
                    composerImpl.startReplaceGroup(-518816902);
                    boolean changed = composerImpl.changedInstance(sceneViewModel);
                    Object rememberedValue = composerImpl.rememberedValue();
                    Object empty = U.k_2.a;
                    // The callback is rebuilt when changedInstance reports a different view model
                    // instance, or when the slot still holds the value kept in empty (the first
                    // composition); otherwise the remembered one is reused.
                    if (changed || rememberedValue == empty) {
                        rememberedValue = new SceneActionsCallback(sceneViewModel, 2);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) rememberedValue;
                    composerImpl.endReplaceGroup();
                    composerImpl.startReplaceGroup(-518813643);
                    boolean changed2 = composerImpl.changedInstance(sceneViewModel);
                    Object rememberedValue2 = composerImpl.rememberedValue();
                    if (changed2 || rememberedValue2 == empty) {
                        // The value returned by onEdit is stored and later cast to Function1; the
                        // remove callback below is remembered the same way from onRemove.
                        rememberedValue2 = SceneActionCalls.onEdit(sceneViewModel);
                        composerImpl.updateRememberedValue(rememberedValue2);
                    }
                    kotlin.jvm.functions.Function1 kCallable = (kotlin.jvm.functions.Function1) rememberedValue2;
                    composerImpl.endReplaceGroup();
                    kotlin.jvm.functions.Function1 function1 = kCallable;
                    composerImpl.startReplaceGroup(-518811465);
                    boolean changed3 = composerImpl.changedInstance(sceneViewModel);
                    Object rememberedValue3 = composerImpl.rememberedValue();
                    if (changed3 || rememberedValue3 == empty) {
                        rememberedValue3 = SceneActionCalls.onRemove(sceneViewModel);
                        composerImpl.updateRememberedValue(rememberedValue3);
                    }
                    kotlin.jvm.functions.Function1 kCallable2 = (kotlin.jvm.functions.Function1) rememberedValue3;
                    composerImpl.endReplaceGroup();
                    // The stop section always passes false as the sixth argument, unlike the start
                    // section, and forwards 0 and 32 as the trailing ints.
                    SceneSections.ActionsSection(stringResource, stopActionsState, function0, function1, kCallable2, false, composerImpl, 0, 32);
                }
                return Z9.z_2.a;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                androidx.compose.runtime.Composer skippingComposer;
                if ((((Number) obj2).intValue() & 3) == 2 && (skippingComposer = composer).getSkipping()) {
                    skippingComposer.skipToGroupEnd();
                } else {
                    // Start branch mirrors the stop branch, with its own group keys, startActions
                    // instead of stopActions, and selector 3 so the add callback uses
                    // ActivateState.ON.
                    String stringResource = d3.a_2.H(R.string.label_scene_start_action, composer);
                    SceneViewModel sceneViewModel = this.viewModel;
                    androidx.compose.runtime.State actionsState = SceneActionCalls.startActions(sceneViewModel);
                    androidx.compose.runtime.Composer composerImpl = composer;
                    composerImpl.startReplaceGroup(-1193655727);
                    boolean changed = composerImpl.changedInstance(sceneViewModel);
                    Object rememberedValue = composerImpl.rememberedValue();
                    Object empty = U.k_2.a;
                    if (changed || rememberedValue == empty) {
                        rememberedValue = new SceneActionsCallback(sceneViewModel, 3);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) rememberedValue;
                    composerImpl.endReplaceGroup();
                    composerImpl.startReplaceGroup(-1193652499);
                    boolean changed2 = composerImpl.changedInstance(sceneViewModel);
                    Object rememberedValue2 = composerImpl.rememberedValue();
                    if (changed2 || rememberedValue2 == empty) {
                        rememberedValue2 = SceneActionCalls.onEdit(sceneViewModel);
                        composerImpl.updateRememberedValue(rememberedValue2);
                    }
                    kotlin.jvm.functions.Function1 kCallable = (kotlin.jvm.functions.Function1) rememberedValue2;
                    composerImpl.endReplaceGroup();
                    kotlin.jvm.functions.Function1 function1 = kCallable;
                    composerImpl.startReplaceGroup(-1193650321);
                    boolean changed3 = composerImpl.changedInstance(sceneViewModel);
                    Object rememberedValue3 = composerImpl.rememberedValue();
                    if (changed3 || rememberedValue3 == empty) {
                        rememberedValue3 = SceneActionCalls.onRemove(sceneViewModel);
                        composerImpl.updateRememberedValue(rememberedValue3);
                    }
                    kotlin.jvm.functions.Function1 kCallable2 = (kotlin.jvm.functions.Function1) rememberedValue3;
                    composerImpl.endReplaceGroup();
                    // The state value is cast to List and tested for emptiness, so it must hold a
                    // non-null List; for example an empty list passes true as the sixth argument
                    // and a one-action list passes false.
                    SceneSections.ActionsSection(stringResource, actionsState, function0, function1, kCallable2, ((List) actionsState.getValue()).isEmpty(), composerImpl, 0, 0);
                }
                return Z9.z_2.a;
            }
        }
    }
}
