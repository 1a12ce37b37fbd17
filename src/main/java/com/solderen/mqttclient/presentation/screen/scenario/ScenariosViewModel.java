/*
 * Adds no state or behaviour to BaseViewModel.
 */
package com.solderen.mqttclient.presentation.screen.scenario;

import base.BaseViewModel;

public final class ScenariosViewModel extends BaseViewModel {

}
