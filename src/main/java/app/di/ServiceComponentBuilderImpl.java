/*
 * Builder for the service-level component. A Service must be set before build, which then returns
 * a ServiceComponentImpl that keeps no reference to it.
 */
package app.di;

import android.app.Service;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.internal.Preconditions;

import w6.O;
import w6.j0_2;

public final class ServiceComponentBuilderImpl implements ServiceComponentBuilder {
    public Service service;

    public ServiceComponentBuilderImpl() {
    }

    public ServiceComponentBuilderImpl(Service service) {
        this.service = service;
    }

    public O initTarget() {
        O target = j0_2.a(this.service, null, null).j;
        j0_2.e(target);
        return target;
    }

    @Override // dagger.hilt.android.internal.builders.ServiceComponentBuilder
    public ServiceComponentBuilder service(Service service) {
        // Rejects null at set time; the constructor taking a Service does no such check.
        this.service = (Service) Preconditions.checkNotNull(service);
        return this;
    }

    @Override // dagger.hilt.android.internal.builders.ServiceComponentBuilder
    public ServiceComponent build() {
        // Throws if no service was supplied through either the setter or the constructor.
        Preconditions.checkBuilderRequirement(this.service, Service.class);
        return new ServiceComponentImpl();
    }
}
