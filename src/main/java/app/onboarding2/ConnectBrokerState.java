/*
 * Onboarding state for one broker, keyed by brokerId; its route appends the id to the route name.
 */
package app.onboarding2;

import a2.G_2;

public final class ConnectBrokerState extends OnboardingState {
    public final long brokerId;

    public ConnectBrokerState(long brokerId) {
        super("OnbordingConnectBroker");
        this.brokerId = brokerId;
    }

    @Override
    public final String route() {
        String str = this.routeName;
        // For brokerId 42 this yields OnbordingConnectBroker/42, spelled exactly as routeName
        // holds it.
        return str + "/" + this.brokerId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConnectBrokerState)) {
            return false;
        }
        return this.brokerId == ((ConnectBrokerState) other).brokerId;
    }

    @Override
    public final int hashCode() {
        long j = this.brokerId;
        // Folds the high and low 32 bits together the way Long.hashCode does; for example,
        // 0x1_0000_0005 gives 1 ^ 5 = 4.
        return (int) (j ^ (j >>> 32));
    }

    @Override
    public final String toString() {
        // This label is spelled differently from routeName, so route strings must come from
        // route(), not from toString().
        StringBuilder sb = new StringBuilder("OnboardingConnectBroker(brokerId=");
        return G_2.t(this.brokerId, ")", sb);
    }
}
