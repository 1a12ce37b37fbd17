package app.startup;

import U.N0_2;

/**
 * Default-value factory selected by index. Most indexes throw, so reading one of those locals
 * without a provider fails at once.
 */
public final class LocalDefaultProvider implements ma.a_2 {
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
                return H6.b_2.a(0, 7, null);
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
                    U.x_2 defaultLocal2 = N4.e_2.a;
                    return null;
                }
            case 8:
                return K7.a_2.a().a;
            case 9:
                return Z9.z_2.a;
            case 10:
                {
                    N0_2 defaultLocal = d8.c_2.a;
                    return null;
                }
            case 11:
                // Index 11 builds a new state on each call rather than sharing one.
                return U.d_2.O(B3.a_2.H1, U.Q_2.g);
            // Any index of 12 or more throws the drag-target message.
            default:
                throw new IllegalStateException("No active LocalDragTargetInfo!");
        }
    }
}
