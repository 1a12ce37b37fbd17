/*
 * Gives the widget-size settings screen a view model that only keeps the settings repository it is
 * given; it holds no state and starts no work.
 */
package com.solderen.mqttclient.presentation.screen.settings.widget_size;

import ea.SizesOfWidgetViewModel;

import androidx.lifecycle.ViewModel;

import pg.Intrinsics;

import app.storage.SettingsRepository;

public final class SizesOfWidgetViewModelImpl extends ViewModel implements SizesOfWidgetViewModel {
    public final SettingsRepository settingsRepo;

    public SizesOfWidgetViewModelImpl(final SettingsRepository settingsRepo) {
        super();
        Intrinsics.J("settingsRepo", settingsRepo);
        this.settingsRepo = settingsRepo;
    }
}
