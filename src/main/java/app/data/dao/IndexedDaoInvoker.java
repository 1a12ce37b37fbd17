/*
 * Wraps WidgetDao's relation loaders as a Function1 that takes the loader's argument and returns
 * Z9.z_2.a. This lets each loader be handed around as a lambda, with the index fixed at
 * construction.
 */
package app.data.dao;

// Runs one of the widget relation loaders, chosen by index.
public final class IndexedDaoInvoker implements kotlin.jvm.functions.Function1 {
    /**
     * 0 to 8 pick specific loaders. Every other value, negatives and 9 upward, runs
     * loadBlinkNotifications.
     */
    public final int index;
    public final WidgetDao widgetDao;

    public IndexedDaoInvoker(WidgetDao dao, int i) {
        this.index = i;
        this.widgetDao = dao;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.index;
        // The cast happens before the switch, so an argument of the wrong type throws
        // ClassCastException in every branch.
        r.o_2 longSparseArray = (r.o_2) obj;
        switch (i) {
            case 0:
                this.widgetDao.loadWidgets(longSparseArray);
                return Z9.z_2.a;
            case 1:
                this.widgetDao.loadSubscriptionValues(longSparseArray);
                return Z9.z_2.a;
            case 2:
                this.widgetDao.loadBrokersByIds(longSparseArray);
                return Z9.z_2.a;
            case 3:
                this.widgetDao.loadExecutionConditions(longSparseArray);
                return Z9.z_2.a;
            case 4:
                this.widgetDao.loadBrokers(longSparseArray);
                return Z9.z_2.a;
            case 5:
                this.widgetDao.loadSubscriptions(longSparseArray);
                return Z9.z_2.a;
            case 6:
                this.widgetDao.loadActionNotifications(longSparseArray);
                return Z9.z_2.a;
            case 7:
                this.widgetDao.loadEventNotifications(longSparseArray);
                return Z9.z_2.a;
            case 8:
                this.widgetDao.loadSoundNotifications(longSparseArray);
                return Z9.z_2.a;
            default:
                this.widgetDao.loadBlinkNotifications(longSparseArray);
                return Z9.z_2.a;
        }
    }
}
