/*
 * Colour callback that converts its argument to a long colour through SceneColorCalls.value, sets
 * the shared MutableState to false, then forwards the colour to the view model. Selector i picks
 * the target: 0 goes through updateColor and any other value through selectColor.
 */
package app.scene2;

public final class ColorChangeHandler implements kotlin.jvm.functions.Function1 {
    public final int i;
    public final SceneViewModel viewModel;
    public final androidx.compose.runtime.MutableState $state;

    public ColorChangeHandler(SceneViewModel sceneViewModel, androidx.compose.runtime.MutableState mutableStateHolder, int i) {
        this.i = i;
        this.viewModel = sceneViewModel;
        this.$state = mutableStateHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.i) {
            case 0: {
                long color = SceneColorCalls.value(obj);
                // The state is set to false before the view model call, so it stays false even if
                // that call throws.
                this.$state.setValue(Boolean.FALSE);
                SceneColorCalls.updateColor(this.viewModel, color);
                return Z9.z_2.a;
            }
            default: {
                long color = SceneColorCalls.value(obj);
                this.$state.setValue(Boolean.FALSE);
                SceneColorCalls.selectColor(this.viewModel, color);
                return Z9.z_2.a;
            }
        }
    }
}
