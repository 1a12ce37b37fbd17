/*
 * Adds route(), the full route string that each subclass builds.
 */
package app.onboarding2;

public abstract class OnboardingState extends OnboardingRoute {
    public abstract String route();

    public OnboardingState(String str) {
        super(str);
    }
}
