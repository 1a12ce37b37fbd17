/*
 * Routes one relation-loading call to a WidgetRelationsLoader using an int fixed at construction,
 * so one Function1 type can stand in for eleven different fill methods. invoke casts its argument
 * to r.o_2, runs the chosen fill method on target with it, and returns kotlin.Unit.INSTANCE.
 */
package app.data.dao;

public final class ActionDispatcher implements kotlin.jvm.functions.Function1 {
    /**
     * Chooses the fill method. Values 0 to 9 each name one method, and any other value, whether
     * negative or 10 and up, falls through to fillNotificationEvents.
     */
    public final int selector;
    public final WidgetRelationsLoader target;

    public ActionDispatcher(WidgetRelationsLoader widgetRelationsLoader, int i) {
        this.selector = i;
        this.target = widgetRelationsLoader;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.selector;
        // The cast throws ClassCastException for any argument that is not an r.o_2, before any
        // fill method runs.
        r.o_2 longSparseArray2 = (r.o_2) obj;
        switch (i) {
            // Example: a dispatcher built with selector 4 calls fillBrokersAlt, while one built
            // with 42 calls fillNotificationEvents.
            case 0:
                this.target.fillWidgetGroups(longSparseArray2);
                return kotlin.Unit.INSTANCE;
            case 1:
                this.target.fillNotificationBlinks(longSparseArray2);
                return kotlin.Unit.INSTANCE;
            case 2:
                this.target.fillWidgetProperties(longSparseArray2);
                return kotlin.Unit.INSTANCE;
            case 3:
                this.target.fillExecutionConditions(longSparseArray2);
                return kotlin.Unit.INSTANCE;
            case 4:
                this.target.fillBrokersAlt(longSparseArray2);
                return kotlin.Unit.INSTANCE;
            case 5:
                this.target.fillBrokers(longSparseArray2);
                return kotlin.Unit.INSTANCE;
            case 6:
                this.target.fillSubsAlt(longSparseArray2);
                return kotlin.Unit.INSTANCE;
            case 7:
                this.target.fillSubs(longSparseArray2);
                return kotlin.Unit.INSTANCE;
            case 8:
                this.target.fillNotificationActions(longSparseArray2);
                return kotlin.Unit.INSTANCE;
            case 9:
                this.target.fillNotificationSounds(longSparseArray2);
                return kotlin.Unit.INSTANCE;
            default:
                this.target.fillNotificationEvents(longSparseArray2);
                return kotlin.Unit.INSTANCE;
        }
    }
}
