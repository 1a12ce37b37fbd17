/*
 * Onboarding navigation state with the route name StartOnboardingAddBroker and a fixed route
 * string that carries the isOnboarding flag.
 */
package app.onboarding2;

import a2.G_2;

public final class AddBrokerOnboardingState extends OnboardingState {
    public final boolean isOnboarding;
    public final String routeValue;

    public AddBrokerOnboardingState() {
        super("StartOnboardingAddBroker");
        this.isOnboarding = true;
        // The string is written out in full rather than built from isOnboarding, so changing the
        // flag alone would not change route().
        this.routeValue = "StartOnboardingAddBroker/true";
    }

    @Override
    public final String route() {
        return this.routeValue;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AddBrokerOnboardingState)) {
            return false;
        }
        // Equality rests on isOnboarding alone, and every instance is built with it true, so all
        // instances compare equal.
        return this.isOnboarding == ((AddBrokerOnboardingState) other).isOnboarding;
    }

    @Override
    public final int hashCode() {
        // These are the values Boolean.hashCode gives, so equal instances keep equal hashes.
        return this.isOnboarding ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return G_2.x(new StringBuilder("AddBroker(isOnboarding="), this.isOnboarding, ")");
    }
}
