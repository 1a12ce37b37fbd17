/*
 * Wires an activity-level Hilt component to its parents and hands out the builders and factories
 * that fragments, views and view models under the activity use. The constructor stores the
 * singleton and activity-retained components it receives. Each builder method copies the
 * references it needs into a new object, so every child built here shares those same parent
 * instances. The view model path runs through getHiltInternalFactoryFactory, which joins the key
 * map from getViewModelKeys with a fresh ViewModelComponentBuilderImpl.
 */
package app.di;

import app.fragment.FragmentComponentBuilderImpl;
import app.view.ViewComponentBuilderImpl;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.LazyClassKeyMap;

import java.util.Map;

public final class ActivityComponentImpl extends BaseActivityComponent {
    /**
     * Points at this same object, which lets fragmentComponentBuilder copy the activity component
     * into a builder field alongside the two parent references.
     */
    public final ActivityComponentImpl activityComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    public final SingletonComponentImpl singletonComponent;

    public ActivityComponentImpl(SingletonComponentImpl singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
        this.activityComponent = this;
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override // dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // A new builder is made on every call, with all three components assigned before it is
        // returned, so a fragment component built from it can reach bindings at every enclosing
        // level.
        FragmentComponentBuilderImpl builder = new FragmentComponentBuilderImpl();
        builder.singletonComponent = this.singletonComponent;
        builder.activityRetainedComponent = this.activityRetainedComponent;
        builder.activityComponent = this.activityComponent;
        return builder;
    }

    @Override // dagger.hilt.android.internal.managers.ViewComponentManager.ViewComponentBuilderEntryPoint
    public ViewComponentBuilder viewComponentBuilder() {
        // Unlike the fragment builder, this one is created with no component references at all.
        return new ViewComponentBuilderImpl();
    }

    @Override // dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Builds the key set on each call and pairs it with a new view model builder over the
        // singleton and retained components only; the activity component itself is not handed to
        // that builder.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilderImpl(this.singletonComponent, this.activityRetainedComponent));
    }

    @Override // dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
    public Map getViewModelKeys() {
        // The map is keyed by class-name strings, which LazyClassKeyMap takes in place of Class
        // objects. 34 names follow, each passed with Boolean.TRUE, and 34 is also the size given
        // on this line and to the constructor on the next, so the two numbers track the entry
        // count.
        a.a_2.W(34, "expectedSize");
        F6.f_2 builder = new F6.f_2(34);
        Boolean value = Boolean.TRUE;
        builder.o("app.scene2.SceneEditViewModel", value);
        builder.o("backup.BackupViewModel", value);
        builder.o("W4.o", value);
        builder.o("appearance.AppearanceViewModel", value);
        builder.o("E4.y", value);
        builder.o("H4.t", value);
        builder.o("o5.e", value);
        builder.o("com.solderen.mqttclient.presentation.screen.widget.edit_widget.CreateWidgetViewModel", value);
        builder.o("app.groups.BrokerGroupViewModel", value);
        builder.o("h5.m", value);
        builder.o("e5.r", value);
        builder.o("app.group2.GroupListViewModel", value);
        builder.o("app.group.GroupViewModel", value);
        builder.o("app.group2.GroupEditViewModel", value);
        builder.o("app.settings.SettingsViewModel", value);
        builder.o("settings.BackgroundWorkViewModel", value);
        builder.o("form.BrokerFormViewModel", value);
        builder.o("com.solderen.mqttclient.presentation.screen.widget.edit_widget.EditWidgetViewModel", value);
        builder.o("J4.D", value);
        builder.o("L4.e", value);
        builder.o("app.startup.StartViewModel", value);
        builder.o("app.update.MainViewModel", value);
        builder.o("O4.i", value);
        builder.o("b5.u", value);
        builder.o("app.onboarding.start.StartOnboardingViewModel", value);
        builder.o("com.solderen.mqttclient.presentation.screen.onbording.broker.OnboardingConnectBrokerViewModel", value);
        builder.o("app.brokers.BrokerViewModel", value);
        builder.o("app.broker.BrokerViewModel", value);
        builder.o("notification.edit.EditNotificationViewModel", value);
        builder.o("app.donate2.DonateViewModel", value);
        builder.o("com.solderen.mqttclient.presentation.screen.terminal.TerminalViewModel", value);
        builder.o("app.publish.PublishViewModel", value);
        builder.o("app.widget4.WidgetViewModel", value);
        builder.o("app.scene.SceneActionViewModel", value);
        return LazyClassKeyMap.of(builder.e());
    }

    @Override // dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
        // Returns a new builder on every call; callers must set a saved-state handle and a
        // lifecycle on it before build.
        return new ViewModelComponentBuilderImpl(this.singletonComponent, this.activityRetainedComponent);
    }
}
