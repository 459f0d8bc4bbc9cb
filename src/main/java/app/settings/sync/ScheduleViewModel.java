/*
 * Exposes the timetable list and app settings to the UI as StateFlows. The list comes from a Room
 * flow over the timetable table, and each setting comes from repository.settingFlow by key, most
 * passed through CollectFlow with its own mode. Every flow is shared with stateIn on the
 * view-model scope with its own initial value. The reminder state is read once, and a sync
 * coroutine is started last.
 */
package app.settings.sync;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.room.coroutines.FlowUtil;

import app.db.CollectFlow;
import app.db.ScheduleRepository;
import app.widget2.IndexedQuery;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import db.callbacks.ReminderManager;


import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.Flow;

import live.LiveTemplate;

public final class ScheduleViewModel extends ViewModel {
    public final StateFlow currentTimetable;
    public final MutableStateFlow reminderEnabled;
    public final StateFlow refreshFlow;
    public final StateFlow hideFromRecents;
    public final StateFlow flymeLiveTemplate;
    public final boolean isNotificationEnabled;
    public final StateFlow liveCapsuleBgColor;
    public final StateFlow liveCapsuleIconPath;
    public final StateFlow notifyOnlyForFirstContinuousClass;
    public final ScheduleRepository repository;
    public final ReminderManager reminderManager;
    public final StateFlow startupHintClosed;
    public final StateFlow timetable;

    public ScheduleViewModel(ScheduleRepository repository, ReminderManager settings) {
        this.repository = repository;
        this.reminderManager = settings;
        // Room re-runs the IndexedQuery whenever the timetable table changes, so the list follows
        // database edits.
        Flow timetablesFlow = FlowUtil.createFlow(repository.database, false, new String[]{"timetable"}, new IndexedQuery(19));
        // WhileSubscribed(5000) keeps the upstream alive for 5 seconds after the last collector
        // leaves, so short gaps don't restart the query; Long.MAX_VALUE never expires the cached
        // value. An empty list is shown until the first result.
        this.timetable = FlowKt.stateIn(timetablesFlow, ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE), CollectionsKt.emptyList());
        // Each setting flow is converted by CollectFlow with a distinct mode and starts as null,
        // false or Classic until the first stored value arrives.
        this.currentTimetable = FlowKt.stateIn(new CollectFlow(repository.settingFlow("current_timetable"), 1), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE), null);
        this.notifyOnlyForFirstContinuousClass = FlowKt.stateIn(new CollectFlow(repository.settingFlow("notify_only_for_first_continuous_class"), 2), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE), Boolean.FALSE);
        this.hideFromRecents = FlowKt.stateIn(new CollectFlow(repository.settingFlow("hide_from_recents"), 3), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE), Boolean.FALSE);
        this.startupHintClosed = FlowKt.stateIn(new CollectFlow(repository.settingFlow("startup_hint_closed"), 4), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE), Boolean.FALSE);
        // This setting uses the raw setting flow, with no CollectFlow conversion.
        this.liveCapsuleBgColor = FlowKt.stateIn(repository.settingFlow("live_capsule_bg_color"), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE), null);
        this.liveCapsuleIconPath = FlowKt.stateIn(new CollectFlow(repository.settingFlow("live_capsule_icon_path"), 5), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE), null);
        this.flymeLiveTemplate = FlowKt.stateIn(new CollectFlow(repository.settingFlow("flyme_live_template"), 6), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE), LiveTemplate.Classic);
        // A one-time snapshot: later changes to the reminder manager are not reflected in this
        // field.
        this.isNotificationEnabled = settings.isEnabled();
        this.reminderEnabled = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        // Read-only view of reminderEnabled, so outside code can observe the flag but not set it.
        this.refreshFlow = FlowKt.asStateFlow(this.reminderEnabled);

        // Launched after every field is assigned, because the coroutine receives this view model;
        // running on the view-model scope means it is cancelled when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new SettingsSyncCoroutine(0, this).run(continuation));
    }
}
