package app.startup;

/**
 * slot0 to slot5 wrap bodySlot through errorSlot in order. titleSlot and loadingSlot are wrapped
 * by ComposableCache and FooterContentHolder.
 */
public abstract class ListContentHolder {
    public static final c0.a_2 slot0;
    public static final c0.a_2 slot1;
    public static final c0.a_2 slot2;
    public static final c0.a_2 slot3;
    public static final c0.a_2 slot4;
    public static final c0.a_2 slot5;

    static {
        c0.a_2 lambda = new c0.a_2(983217686, ScreenComposables.bodySlot, false);
        slot0 = lambda;
        c0.a_2 lambda2 = new c0.a_2(-1835458689, ScreenComposables.footerSlot, false);
        slot1 = lambda2;
        c0.a_2 lambda3 = new c0.a_2(-1550322786, ScreenComposables.iconSlot, false);
        slot2 = lambda3;
        c0.a_2 lambda4 = new c0.a_2(-1265186883, ScreenComposables.actionSlot, false);
        slot3 = lambda4;
        c0.a_2 lambda5 = new c0.a_2(-980050980, ScreenComposables.emptySlot, false);
        slot4 = lambda5;
        c0.a_2 lambda6 = new c0.a_2(-694915077, ScreenComposables.errorSlot, false);
        slot5 = lambda6;
    }
}
