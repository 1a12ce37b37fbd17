/*
 * Base navigation key that keeps the route name each subclass passes in.
 */
package app.onboarding2;

import app.navigation.NavigationKey;

public abstract class OnboardingRoute implements NavigationKey {
    public final String routeName;

    public OnboardingRoute(String routeName) {
        this.routeName = routeName;
    }
}
