/*
 * Route key with a shared INSTANCE and an empty route name; every instance of the class equals
 * every other instance.
 */
package app.onboarding2;

public final class NavigatePopBackStack extends OnboardingRoute {
    public static final NavigatePopBackStack INSTANCE = new NavigatePopBackStack("");

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof NavigatePopBackStack;
    }

    @Override
    public final int hashCode() {
        // The hash is fixed, which matches equals treating all instances alike.
        return -1118116542;
    }

    @Override
    public final String toString() {
        return "NavigatePopBackStack";
    }

    public NavigatePopBackStack(String str) {
        super(str);
    }
}
