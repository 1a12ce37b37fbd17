package com.solderen.mqttclient.presentation.screen.settings.widget_size;

import ea.SizesOfWidgetViewModel;

import k4.p0_2;

import pg.b_2;

import u7.SettingsRepository;

/**
 * Holds only the repository. Construction starts no state or coroutines.
 */
public final class SizesOfWidgetViewModelImpl extends p0_2 implements SizesOfWidgetViewModel {
    public final SettingsRepository settingsRepo;

    public SizesOfWidgetViewModelImpl(final SettingsRepository settingsRepo) {
        super();
        b_2.J("settingsRepo", settingsRepo);
        this.settingsRepo = settingsRepo;
    }
}
