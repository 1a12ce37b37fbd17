// Stand-in for Firebase's analytics connector registrar (not served): the connector it makes is
// a plain object, since there is no Firebase Analytics to connect to.
package com.google.firebase.analytics.connector.internal;

import com.google.firebase.components.ComponentContainer;

public final class AnalyticsConnectorRegistrar {
    public static Object _lambda$getComponents$0(ComponentContainer container) {
        return new Object();
    }
}
