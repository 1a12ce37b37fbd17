package com.solderen.mqttclient.presentation.screen.create_group;

import analytics.AnalyticsTracker;

import android.content.Context;

import com.solderen.mqttclient.R;

import common.BaseViewModel;
import common.InputFieldState;

import core.InfoHandler;

import creategroup.GroupEventAction;
import creategroup.GroupFormState;
import creategroup.GroupUiEvent;
import creategroup.LoadGroupAction;
import creategroup.SaveGroupAction;

import k4.h0_2;

import l2.c0_2;

import model.GroupUi;

import picker.GroupPicker;

import qi.t1_2;
import qi.u1_2;

import r0.l3_2;

import repository.GroupItemRepository;
import repository.GroupMapper;
import repository.GroupRepository;

import yh.c_2;

import z5.f_2;

/**
 * ViewModel для управления интерфейсом создания и редактирования группы.
 * Обеспечивает инициализацию состояния ввода, обработку пользовательских действий и сохранение изменений.
 * Использует MutableStateFlow для хранения состояния UI.
 */
public final class CreateGroupViewModel extends BaseViewModel {
    public final AnalyticsTracker analytics;
    public final GroupRepository groupRepository;
    public final InfoHandler infoHandler;
    public final Context context;
    public final GroupMapper groupMapper;
    public final GroupPicker groupPicker;
    public final GroupItemRepository groupItemRepository;

    public GroupUi groupUi;
    public boolean isLoaded;
    public final boolean isEditing;
    public final long groupId;
    public final int titleRes;
    public final t1_2 uiState;
    public final t1_2 nextState;
    public c_2 saveJob;

    public CreateGroupViewModel(
            h0_2 savedStateHandle,
            GroupRepository groupRepository,
            GroupMapper groupMapper,
            GroupPicker groupPicker,
            GroupItemRepository groupItemRepository,
            AnalyticsTracker analyticsTracker,
            InfoHandler infoHandler,
            Context context
    ) {
        super();
        this.groupRepository = groupRepository;
        this.groupMapper = groupMapper;
        this.groupPicker = groupPicker;
        this.groupItemRepository = groupItemRepository;
        this.analytics = analyticsTracker;
        this.infoHandler = infoHandler;
        this.context = context;

        // A missing groupId becomes 0, which means a new group. Only a positive id selects the
        // edit title, while isEditing is true for any non-zero id.
        Long id = (Long) savedStateHandle.b("groupId");
        this.groupId = id != null ? id : 0L;
        this.titleRes = groupId > 0 ? R.string.edit_group : R.string.create_group;

        this.uiState = u1_2.a(new GroupFormState(titleRes, f_2.L(new InputFieldState(new c0_2("text", 0L, 6)), l3_2.a)));
        this.isEditing = groupId != 0;
        // nextState is the same flow object as uiState, not a copy.
        this.nextState = uiState;

        lk.b_2.a.a(u.k_2.e("init groupId=init groupId=", groupId));

        // Loading starts only after uiState is assigned, because the load action receives this
        // view model.
        cc.f_2.o0(oc.b_2.S(this), null, null, new LoadGroupAction(this, null), 3);
    }

    /**
     * groupUi must be set before this is called.
     */
    public final void onDoneClick() {
        analytics.logEvent("click_view_analytics_event", "done");
        // Saving needs a non-empty name. With empty text, the tap is only reported to analytics.
        if (groupUi.name.text.length() > 0) {
            cc.f_2.o0(oc.b_2.S(this), null, null, new SaveGroupAction(this, null), 3);
        }
    }

    public final void onEvent(GroupUiEvent event) {
        lk.b_2.a.a("onEvent(" + event + ")");
        // Each event is logged and then handed to a separately launched GroupEventAction.
        cc.f_2.o0(oc.b_2.S(this), null, null, new GroupEventAction(event, this, null), 3);
    }
}
