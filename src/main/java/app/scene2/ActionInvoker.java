package app.scene2;

import app.widget.state.SceneActionUI;

public final class ActionInvoker implements ma.a_2 {
    public final int variant;
    public final ma.c_2 onClick;
    public final SceneActionUI item;

    /**
     * The variant is stored but invoke ignores it; it always passes item to onClick.
     */
    public ActionInvoker(ma.c_2 function1, SceneActionUI sceneActionUI, int i) {
        this.variant = i;
        this.onClick = function1;
        this.item = sceneActionUI;
    }

    @Override
    public final Object invoke() {
        this.onClick.invoke(this.item);
        return Z9.z_2.a;
    }
}
