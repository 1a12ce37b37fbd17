/*
 * Drives the create or edit group form. The constructor works out the id and title from the
 * navigation arguments, seeds a form state with one input field and launches a load action. A done
 * click launches a save action only when the current group name is non-empty. Each UI event runs
 * its own event action. Every action receives this instance, and through it reaches the
 * repositories, groupUi, isLoaded and the shared uiState, which nextState also points to.
 */
package com.solderen.mqttclient.presentation.screen.create_group;

import analytics.AnalyticsTracker;

import android.content.Context;

import com.solderen.mqttclient.R;

import common.BaseViewModel;
import common.InputFieldState;

import app.broker3.DialogMessageBus;

import creategroup.GroupEventAction;
import creategroup.GroupFormState;
import creategroup.GroupUiEvent;
import creategroup.LoadGroupAction;
import creategroup.SaveGroupAction;

import androidx.lifecycle.SavedStateHandle;



import model.GroupUi;

import picker.GroupPicker;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import androidx.compose.runtime.SnapshotStateKt;

import repository.GroupItemRepository;
import repository.GroupMapper;
import repository.GroupRepository;

import kotlinx.coroutines.Job;



/**
 * ViewModel для управления интерфейсом создания и редактирования группы.
 * Обеспечивает инициализацию состояния ввода, обработку пользовательских действий и сохранение изменений.
 * Использует MutableStateFlow для хранения состояния UI.
 */
public final class CreateGroupViewModel extends BaseViewModel {
    public final AnalyticsTracker analytics;
    public final GroupRepository groupRepository;
    public final DialogMessageBus infoHandler;
    public final Context context;
    public final GroupMapper groupMapper;
    public final GroupPicker groupPicker;
    public final GroupItemRepository groupItemRepository;

    /**
     * onDoneClick reads the name from this without a null check, so it must be assigned before a
     * done click.
     */
    public GroupUi groupUi;
    public boolean isLoaded;
    public final boolean isEditing;
    public final long groupId;
    public final int titleRes;
    public final MutableStateFlow uiState;
    public final MutableStateFlow nextState;
    public Job saveJob;

    public CreateGroupViewModel(
            SavedStateHandle savedStateHandle,
            GroupRepository groupRepository,
            GroupMapper groupMapper,
            GroupPicker groupPicker,
            GroupItemRepository groupItemRepository,
            AnalyticsTracker analyticsTracker,
            DialogMessageBus infoHandler,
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

        Long id = (Long) savedStateHandle.get("groupId");
        // An absent groupId becomes 0, which means create mode; for example, id 12 selects the
        // edit title and sets isEditing to true.
        this.groupId = id != null ? id : 0L;
        this.titleRes = groupId > 0 ? R.string.edit_group : R.string.create_group;

        // The form starts with one InputFieldState wrapped in structural-equality snapshot state,
        // so a change to it recomposes the UI.
        this.uiState = StateFlowKt.MutableStateFlow(new GroupFormState(titleRes, SnapshotStateKt.mutableStateOf(InputFieldState.of("text"), SnapshotStateKt.structuralEqualityPolicy())));
        this.isEditing = groupId != 0;
        // nextState is the same flow object as uiState, not a copy, so an update made through
        // either name is seen through both.
        this.nextState = uiState;

        Ob.b_2.a.a("init groupId=init groupId=" + groupId);

        // Loading starts last, after every field is assigned, so the action never sees a field
        // that is still unset.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadGroupAction(this, null));
    }

    public final void onDoneClick() {
        analytics.logEvent("click_view_analytics_event", "done");
        // Only an empty name blocks saving; a name made only of spaces has a nonzero length and is
        // saved.
        if (groupUi.name.text.length() > 0) {
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SaveGroupAction(this, null));
        }
    }

    public final void onEvent(GroupUiEvent event) {
        Ob.b_2.a.a("onEvent(" + event + ")");
        // Every event gets its own coroutine in viewModelScope, and these coroutines are cancelled
        // when the ViewModel is cleared.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new GroupEventAction(event, this, null));
    }
}
