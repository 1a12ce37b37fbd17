package app.scene2;

/**
 * Receives an n0.t_2 and reads its long field a. Both branches reset $state to false before
 * forwarding the color.
 */
public final class ColorChangeHandler implements ma.c_2 {
    public final int i;
    public final SceneViewModel viewModel;
    public final U.W_2 $state;

    public ColorChangeHandler(SceneViewModel sceneViewModel, U.W_2 mutableStateHolder, int i) {
        this.i = i;
        this.viewModel = sceneViewModel;
        this.$state = mutableStateHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.i) {
            case 0: {
                long color = ((n0.t_2) obj).a;
                this.$state.setValue(Boolean.FALSE);
                // Case 0 calls updateColor; any other value calls selectColor.
                this.viewModel.updateColor(color);
                return Z9.z_2.a;
            }
            default: {
                long color = ((n0.t_2) obj).a;
                this.$state.setValue(Boolean.FALSE);
                this.viewModel.selectColor(color);
                return Z9.z_2.a;
            }
        }
    }
}
