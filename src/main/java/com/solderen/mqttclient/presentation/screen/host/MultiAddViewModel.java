package com.solderen.mqttclient.presentation.screen.host;

import domain.MultiAddRepository;

import k4.p0_2;

import multiadd.MultiAddLoadAction;

import r0.l1_2;
import r0.l3_2;

import z5.f_2;

/**
 * Starts loading on creation. isLoading begins false, and loadingState is the same state object.
 */
public final class MultiAddViewModel extends p0_2 {
    public final MultiAddRepository repository;
    public final l1_2 isLoading;
    public final l1_2 loadingState;

    public MultiAddViewModel(MultiAddRepository repository) {
        super();
        this.repository = repository;

        this.isLoading = f_2.L(Boolean.FALSE, l3_2.a);
        this.loadingState = isLoading;

        cc.f_2.o0(oc.b_2.S(this), null, null, new MultiAddLoadAction(this, null), 3);
    }
}
