/*
 * Selects one of twelve WidgetRelationLoader load methods using an int fixed at construction. It
 * runs that method on the r.o_2 passed to invoke and returns Z9.z_2.a from every branch.
 */
package app.data.dao;

public final class SceneDispatcher implements kotlin.jvm.functions.Function1 {
    /**
     * Values 0 to 10 each select one load method. Any other value, whether negative or 11 and up,
     * runs loadSoundNotifications.
     */
    public final int selector;
    public final WidgetRelationLoader target;

    public SceneDispatcher(WidgetRelationLoader widgetGroupDao, int i) {
        this.selector = i;
        this.target = widgetGroupDao;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.selector;
        // An argument that is not an r.o_2 throws ClassCastException before any loader method is
        // called.
        r.o_2 longSparseArray2 = (r.o_2) obj;
        switch (i) {
            // Example: selector 5 calls loadBrokers and selector 6 calls loadBrokersRetry, two
            // distinct methods on the same target.
            case 0:
                this.target.loadSceneActions(longSparseArray2);
                return Z9.z_2.a;
            case 1:
                this.target.loadBlinkNotifications(longSparseArray2);
                return Z9.z_2.a;
            case 2:
                this.target.loadActionNotifications(longSparseArray2);
                return Z9.z_2.a;
            case 3:
                this.target.loadWidgetGroups(longSparseArray2);
                return Z9.z_2.a;
            case 4:
                this.target.loadWidgetProperties(longSparseArray2);
                return Z9.z_2.a;
            case 5:
                this.target.loadBrokers(longSparseArray2);
                return Z9.z_2.a;
            case 6:
                this.target.loadBrokersRetry(longSparseArray2);
                return Z9.z_2.a;
            case 7:
                this.target.loadSubsRetry(longSparseArray2);
                return Z9.z_2.a;
            case 8:
                this.target.loadExecutionConditions(longSparseArray2);
                return Z9.z_2.a;
            case 9:
                this.target.loadSubs(longSparseArray2);
                return Z9.z_2.a;
            case 10:
                this.target.loadEventNotifications(longSparseArray2);
                return Z9.z_2.a;
            default:
                this.target.loadSoundNotifications(longSparseArray2);
                return Z9.z_2.a;
        }
    }
}
