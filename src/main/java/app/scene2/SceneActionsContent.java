package app.scene2;

import Aa.k0_2;
import androidx.compose.runtime.ParcelableSnapshotMutableState;
import app.R;
import ui.SceneUiHelpers;
import java.util.List;

/**
 * Renders one actions section: case 0 for stop actions, any other value for start actions. The
 * branches differ in string, state, callback variant, group keys and the empty flag.
 */
public final class SceneActionsContent implements ma.e_2 {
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
                U.l_2 composer = (U.l_2) obj;
                U.p_2 skippingComposer;
                // When the low two bits of the flags equal 2 and x() reports true, the body is
                // skipped through K(). Otherwise everything below is emitted.
                if ((((Number) obj2).intValue() & 3) == 2 && (skippingComposer = (U.p_2) composer).x()) {
                    skippingComposer.K();
                } else {
                    String stringResource = d3.a_2.H(R.string.label_scene_stop_action, composer);
                    SceneViewModel sceneViewModel = this.viewModel;
                    ParcelableSnapshotMutableState stopActionsState = sceneViewModel.getStopActionsState();
                    U.p_2 composerImpl = (U.p_2) composer;
                    // Each Q and p(false) pair brackets one cached value. The integer keys differ
                    // per slot and per branch, so reordering or sharing them would mix up cached
                    // entries.
                    composerImpl.Q(-518816902);
                    boolean changed = composerImpl.h(sceneViewModel);
                    Object rememberedValue = composerImpl.G();
                    U.Q_2 empty = U.k_2.a;
                    // The callback is rebuilt only when the view model changed or nothing is
                    // cached yet. Otherwise the cached instance is reused.
                    if (changed || rememberedValue == empty) {
                        rememberedValue = new SceneActionsCallback(sceneViewModel, 2);
                        composerImpl.a0(rememberedValue);
                    }
                    ma.a_2 function0 = (ma.a_2) rememberedValue;
                    composerImpl.p(false);
                    composerImpl.Q(-518813643);
                    boolean changed2 = composerImpl.h(sceneViewModel);
                    Object rememberedValue2 = composerImpl.G();
                    if (changed2 || rememberedValue2 == empty) {
                        // The edit and remove callbacks are bound references to the view model's
                        // methods, cached the same way as the stop callback.
                        rememberedValue2 = new k0_2(1, sceneViewModel, SceneViewModel.class, "onActionEditClick", "onActionEditClick(Lcom/example/mqttclient/presentation/model/widget/SceneActionUI;)V", 0, 18);
                        composerImpl.a0(rememberedValue2);
                    }
                    ta.e_2 kCallable = (ta.e_2) rememberedValue2;
                    composerImpl.p(false);
                    ma.c_2 function1 = (ma.c_2) kCallable;
                    composerImpl.Q(-518811465);
                    boolean changed3 = composerImpl.h(sceneViewModel);
                    Object rememberedValue3 = composerImpl.G();
                    if (changed3 || rememberedValue3 == empty) {
                        rememberedValue3 = new k0_2(1, sceneViewModel, SceneViewModel.class, "onActionRemoveClick", "onActionRemoveClick(Lcom/example/mqttclient/presentation/model/widget/SceneActionUI;)V", 0, 19);
                        composerImpl.a0(rememberedValue3);
                    }
                    ta.e_2 kCallable2 = (ta.e_2) rememberedValue3;
                    composerImpl.p(false);
                    // The stop section passes a constant false where the start section passes
                    // whether its actions list is empty.
                    SceneUiHelpers.ActionsSection(stringResource, stopActionsState, function0, function1, (ma.c_2) kCallable2, false, composerImpl, 0, 32);
                }
                return Z9.z_2.a;
            }
            default: {
                U.l_2 composer = (U.l_2) obj;
                U.p_2 skippingComposer;
                if ((((Number) obj2).intValue() & 3) == 2 && (skippingComposer = (U.p_2) composer).x()) {
                    skippingComposer.K();
                } else {
                    String stringResource = d3.a_2.H(R.string.label_scene_start_action, composer);
                    SceneViewModel sceneViewModel = this.viewModel;
                    ParcelableSnapshotMutableState actionsState = sceneViewModel.getActionsState();
                    U.p_2 composerImpl = (U.p_2) composer;
                    composerImpl.Q(-1193655727);
                    boolean changed = composerImpl.h(sceneViewModel);
                    Object rememberedValue = composerImpl.G();
                    U.Q_2 empty = U.k_2.a;
                    if (changed || rememberedValue == empty) {
                        rememberedValue = new SceneActionsCallback(sceneViewModel, 3);
                        composerImpl.a0(rememberedValue);
                    }
                    ma.a_2 function0 = (ma.a_2) rememberedValue;
                    composerImpl.p(false);
                    composerImpl.Q(-1193652499);
                    boolean changed2 = composerImpl.h(sceneViewModel);
                    Object rememberedValue2 = composerImpl.G();
                    if (changed2 || rememberedValue2 == empty) {
                        rememberedValue2 = new k0_2(1, sceneViewModel, SceneViewModel.class, "onActionEditClick", "onActionEditClick(Lcom/example/mqttclient/presentation/model/widget/SceneActionUI;)V", 0, 20);
                        composerImpl.a0(rememberedValue2);
                    }
                    ta.e_2 kCallable = (ta.e_2) rememberedValue2;
                    composerImpl.p(false);
                    ma.c_2 function1 = (ma.c_2) kCallable;
                    composerImpl.Q(-1193650321);
                    boolean changed3 = composerImpl.h(sceneViewModel);
                    Object rememberedValue3 = composerImpl.G();
                    if (changed3 || rememberedValue3 == empty) {
                        rememberedValue3 = new k0_2(1, sceneViewModel, SceneViewModel.class, "onActionRemoveClick", "onActionRemoveClick(Lcom/example/mqttclient/presentation/model/widget/SceneActionUI;)V", 0, 21);
                        composerImpl.a0(rememberedValue3);
                    }
                    ta.e_2 kCallable2 = (ta.e_2) rememberedValue3;
                    composerImpl.p(false);
                    // The value must be a List or the cast throws. An empty list passes true.
                    SceneUiHelpers.ActionsSection(stringResource, actionsState, function0, function1, (ma.c_2) kCallable2, ((List) sceneViewModel.getActionsState().getValue()).isEmpty(), composerImpl, 0, 0);
                }
                return Z9.z_2.a;
            }
        }
    }
}
