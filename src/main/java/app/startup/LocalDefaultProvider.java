package app.startup;



/**
 * Default-value factory selected by index. Most indexes throw, so reading one of those locals
 * without a provider fails at once.
 */
public final class LocalDefaultProvider implements kotlin.jvm.functions.Function0<Object> {
    public final int index;

    public LocalDefaultProvider(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // Index 0 is the default used by DefaultLocalHolder.
                throw new IllegalStateException("CompositionLocal LocalActivity not present");
            case 1:
                return null; // library default of another build, not known here
            case 2:
                throw new IllegalStateException("No active NavController!");
            case 3:
                throw new IllegalStateException("No active NavController!");
            case 4:
                throw new IllegalStateException("No active WidgetItemSize!");
            case 5:
                throw new IllegalStateException("No active InAppUpdateViewModel!");
            case 6:
                throw new IllegalStateException("No active WindowWidthSizeClass!");
            // Indexes 7 and 10 return null as the default.
            case 7:
                {
                    // library default of another build, not known here
                    return null;
                }
            case 8:
                return null; // library default of another build, not known here
            case 9:
                return kotlin.Unit.INSTANCE;
            case 10:
                {
                    // library default of another build, not known here
                    return null;
                }
            case 11:
                // Index 11 builds a new state on each call rather than sharing one.
                return U.d_2.O(null, U.Q_2.g); // initial value of another build, not known here
            // Any index of 12 or more throws the drag-target message.
            default:
                throw new IllegalStateException("No active LocalDragTargetInfo!");
        }
    }
}
