/*
 * Composable lambda that calls a scene section with the stored SceneUI, view model and changed
 * mask. Variant 0 calls QuestionSection and any other value calls ToolbarSection, always with the
 * composer passed to invoke.
 */
package app.scene2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.widget.state.SceneUI;

public final class ToolbarContent implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final SceneUI state;
    public final SceneViewModel viewModel;
    /**
     * Changed flags captured at construction and passed on, adjusted, on each invoke.
     */
    public final int changed;

    public ToolbarContent(SceneUI sceneUI, SceneViewModel sceneViewModel, int i, int i2) {
        this.variant = i2;
        this.state = sceneUI;
        this.viewModel = sceneViewModel;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        switch (this.variant) {
            case 0: {
                // The stored mask is ORed with 1 before updateChangedFlags, so the callee sees it
                // with the lowest bit set; for example a stored 4 becomes 5 before adjustment,
                // while a stored 5 stays 5.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SceneSections.QuestionSection(this.state, this.viewModel, composer, updateChangedFlags);
                return Z9.z_2.a;
            }
            default: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SceneSections.ToolbarSection(this.state, this.viewModel, composer, updateChangedFlags);
                return Z9.z_2.a;
            }
        }
    }
}
