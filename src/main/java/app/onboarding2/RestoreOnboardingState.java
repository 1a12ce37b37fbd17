/*
 * Onboarding navigation state with the route name StartOnboardingRestore; its route appends the
 * isOnboarding flag.
 */
package app.onboarding2;

import a2.G_2;

public final class RestoreOnboardingState extends OnboardingState {
    public final boolean isOnboarding;
    public final String routeValue;

    public RestoreOnboardingState() {
        super("StartOnboardingRestore");
        this.isOnboarding = true;
        // This runs after isOnboarding is set, so the flag is already true here and the value is
        // StartOnboardingRestore/true.
        this.routeValue = "StartOnboardingRestore/" + this.isOnboarding;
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
        if (!(other instanceof RestoreOnboardingState)) {
            return false;
        }
        // Only isOnboarding is compared, and it is always true, so any two instances are equal.
        return this.isOnboarding == ((RestoreOnboardingState) other).isOnboarding;
    }

    @Override
    public final int hashCode() {
        // These are the values Boolean.hashCode gives for the flag.
        return this.isOnboarding ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return G_2.x(new StringBuilder("Restore(isOnboarding="), this.isOnboarding, ")");
    }
}
