/*
 * Click callback binding one SceneActionUI to an onClick function: each invoke passes that same
 * item to onClick and returns Unit.
 */
package app.scene2;

import app.widget.state.SceneActionUI;

public final class ActionInvoker implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final kotlin.jvm.functions.Function1 onClick;
    public final SceneActionUI item;

    public ActionInvoker(kotlin.jvm.functions.Function1 function1, SceneActionUI sceneActionUI, int i) {
        this.variant = i;
        this.onClick = function1;
        this.item = sceneActionUI;
    }

    @Override
    public final Object invoke() {
        this.onClick.invoke(this.item);
        return kotlin.Unit.INSTANCE;
    }
}
