package app.startup;

import action.ActionPane;
import app.data.dao.ListItemContent;
import app.groups.GroupsScreen;
import com.solderen.mqttclient.R;
import empty.EmptyPane;
import error.ErrorPane;
import icon.IconPane;

/**
 * Eight content bodies selected by selector. The shared instances below are the only ones built
 * here, and any selector other than 0 through 6 falls to the default branch.
 */
public final class ScreenComposables implements ma.e_2 {
    public final int selector;
    /**
     * Each instance's selector matches its position in this list. ComposableCache,
     * ListContentHolder and FooterContentHolder wrap these.
     */
    public static final ScreenComposables titleSlot = new ScreenComposables(0);
    public static final ScreenComposables bodySlot = new ScreenComposables(1);
    public static final ScreenComposables footerSlot = new ScreenComposables(2);
    public static final ScreenComposables iconSlot = new ScreenComposables(3);
    public static final ScreenComposables actionSlot = new ScreenComposables(4);
    public static final ScreenComposables emptySlot = new ScreenComposables(5);
    public static final ScreenComposables errorSlot = new ScreenComposables(6);
    public static final ScreenComposables loadingSlot = new ScreenComposables(7);

    public ScreenComposables(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.selector) {
            case 0:
                {
                    U.l_2 composer1 = (U.l_2) p0;
                    U.p_2 internalComposer1;
                    // Same skip test in every branch: when the low two bits of p1 are 2 and x() is
                    // true, K() replaces drawing.
                    if ((((Number) p1).intValue() & 3) == 2 && (internalComposer1 = (U.p_2) composer1).x()) {
                        internalComposer1.K();
                    } else {
                        // The title slot uses the text of R.string.add as the second argument to
                        // Q.x0_2.b.
                        int stringResource = R.string.add;
                        String stringResource1 = d3.a_2.H(stringResource, composer1);
                        Q.x0_2.b(O7.a_2.H(), stringResource1, null, 0L, composer1, 0, 12);
                    }
                    return Z9.z_2.a;
                }
            case 1:
                {
                    U.l_2 composer2 = (U.l_2) p0;
                    U.p_2 internalComposer4;
                    if ((((Number) p1).intValue() & 3) == 2 && (internalComposer4 = (U.p_2) composer2).x()) {
                        internalComposer4.K();
                    } else {
                        aa.C_2.j(null, null, null, composer2, 0);
                    }
                    return Z9.z_2.a;
                }
            case 2:
                {
                    U.l_2 composer3 = (U.l_2) p0;
                    U.p_2 internalComposer2;
                    if ((((Number) p1).intValue() & 3) == 2 && (internalComposer2 = (U.p_2) composer3).x()) {
                        internalComposer2.K();
                    } else {
                        GroupsScreen.Content(null, composer3, 0);
                    }
                    return Z9.z_2.a;
                }
            case 3:
                {
                    U.l_2 composer4 = (U.l_2) p0;
                    U.p_2 internalComposer3;
                    if ((((Number) p1).intValue() & 3) == 2 && (internalComposer3 = (U.p_2) composer4).x()) {
                        internalComposer3.K();
                    } else {
                        IconPane.Content(null, composer4, 0);
                    }
                    return Z9.z_2.a;
                }
            case 4:
                {
                    U.l_2 composer5 = (U.l_2) p0;
                    U.p_2 internalComposer2;
                    if ((((Number) p1).intValue() & 3) == 2 && (internalComposer2 = (U.p_2) composer5).x()) {
                        internalComposer2.K();
                    } else {
                        ActionPane.Content(null, composer5, 0);
                    }
                    return Z9.z_2.a;
                }
            case 5:
                {
                    U.l_2 composer6 = (U.l_2) p0;
                    U.p_2 internalComposer6;
                    if ((((Number) p1).intValue() & 3) == 2 && (internalComposer6 = (U.p_2) composer6).x()) {
                        internalComposer6.K();
                    } else {
                        EmptyPane.Content(null, composer6, 0);
                    }
                    return Z9.z_2.a;
                }
            case 6:
                {
                    U.l_2 composer7 = (U.l_2) p0;
                    U.p_2 internalComposer5;
                    if ((((Number) p1).intValue() & 3) == 2 && (internalComposer5 = (U.p_2) composer7).x()) {
                        internalComposer5.K();
                    } else {
                        // ErrorPane.Content takes two leading nulls here, one more than the other
                        // panes.
                        ErrorPane.Content(null, null, composer7, 0);
                    }
                    return Z9.z_2.a;
                }
            // loadingSlot (selector 7) lands here and draws ListItemContent, as does any selector
            // outside 0 to 7.
            default:
                {
                    U.l_2 composer8 = (U.l_2) p0;
                    U.p_2 internalComposer2;
                    if ((((Number) p1).intValue() & 3) == 2 && (internalComposer2 = (U.p_2) composer8).x()) {
                        internalComposer2.K();
                    } else {
                        ListItemContent.Content(null, composer8, 0);
                    }
                    return Z9.z_2.a;
                }
        }
    }
}
