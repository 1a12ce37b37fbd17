package app.scene2;

public abstract class ToolbarComposables {
    public static final c0.a_2 buttonComposable;
    public static final c0.a_2 iconComposable;

    static {
        // iconComposable wraps the primary button content; buttonComposable wraps the check icon.
        ButtonContentLambda buttonContentLambda = ButtonContentLambda.PRIMARY;
        iconComposable = new c0.a_2(324665519, buttonContentLambda, false);
        buttonComposable = new c0.a_2(-2126434365, IconTextContent.INSTANCE, false);
    }
}
