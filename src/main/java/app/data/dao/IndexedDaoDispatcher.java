package app.data.dao;

// Runs one of the relation loaders of WidgetDao2, chosen by index.
public final class IndexedDaoDispatcher implements kotlin.jvm.functions.Function1 {
    public final int index;
    public final WidgetDao2 widgetDao2;

    public IndexedDaoDispatcher(WidgetDao2 widgetDao2, int i) {
        this.index = i;
        this.widgetDao2 = widgetDao2;
    }

    /**
     * Indexes 0 and 1 pick their own loaders. Every other index, negative ones included, loads
     * widgets by ids. Each branch returns kotlin.Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj) {
        int i = this.index;
        r.o_2 longSparseArray = (r.o_2) obj;
        switch (i) {
            case 0:
                this.widgetDao2.loadWidgetPropertiesByIds(longSparseArray);
                return kotlin.Unit.INSTANCE;
            case 1:
                this.widgetDao2.loadSubsByIds(longSparseArray);
                return kotlin.Unit.INSTANCE;
            default:
                this.widgetDao2.loadWidgetsByIds(longSparseArray);
                return kotlin.Unit.INSTANCE;
        }
    }
}
