package app.settings.sync;

import androidx.lifecycle.p0;
import androidx.lifecycle.w0_2;

import app.db.CollectFlow;
import app.db.ScheduleRepository;
import app.widget2.IndexedInvoker;

import c8.e0_2;

import db.callbacks.ReminderManager;
import db.callbacks.TableFlows;

import e7.r_2;

import f8.i0_2;
import f8.m0_2;

import live.LiveTemplate;

/**
 * Exposes the timetable list, each stored setting and a refresh signal, all tied to this view
 * model's lifetime.
 */
public final class ScheduleViewModel extends w0_2 {
    public final i0_2 currentTimetable;
    public final f8.w0_2 refreshTrigger;
    public final i0_2 refreshFlow;
    public final i0_2 hideFromRecents;
    public final i0_2 flymeLiveTemplate;
    public final boolean isNotificationEnabled;
    public final i0_2 liveCapsuleBgColor;
    public final i0_2 liveCapsuleIconPath;
    public final i0_2 notifyOnlyForFirstContinuousClass;
    public final ScheduleRepository repository;
    public final ReminderManager settings;
    public final i0_2 startupHintClosed;
    public final i0_2 timetable;

    public ScheduleViewModel(ScheduleRepository repository, ReminderManager settings) {
        this.repository = repository;
        this.settings = settings;
        // Observes the "timetable" table, so the list follows changes to it.
        var timetablesFlow = TableFlows.observe(repository.database, new String[]{"timetable"}, new IndexedInvoker(19));
        this.timetable = m0_2.l(timetablesFlow, p0.g(this), f8.p0.a(2), r_2.B);
        // The last argument is the value held until a setting first arrives: null here, false for
        // flags, Classic for the template.
        this.currentTimetable = m0_2.l(new CollectFlow(repository.settingFlow("current_timetable"), 1), p0.g(this), f8.p0.a(2), null);
        this.notifyOnlyForFirstContinuousClass = m0_2.l(new CollectFlow(repository.settingFlow("notify_only_for_first_continuous_class"), 2), p0.g(this), f8.p0.a(2), Boolean.FALSE);
        this.hideFromRecents = m0_2.l(new CollectFlow(repository.settingFlow("hide_from_recents"), 3), p0.g(this), f8.p0.a(2), Boolean.FALSE);
        this.startupHintClosed = m0_2.l(new CollectFlow(repository.settingFlow("startup_hint_closed"), 4), p0.g(this), f8.p0.a(2), Boolean.FALSE);
        this.liveCapsuleBgColor = m0_2.l(repository.settingFlow("live_capsule_bg_color"), p0.g(this), f8.p0.a(2), null);
        this.liveCapsuleIconPath = m0_2.l(new CollectFlow(repository.settingFlow("live_capsule_icon_path"), 5), p0.g(this), f8.p0.a(2), null);
        this.flymeLiveTemplate = m0_2.l(new CollectFlow(repository.settingFlow("flyme_live_template"), 6), p0.g(this), f8.p0.a(2), LiveTemplate.Classic);
        // Read once at construction, so later changes are not seen by this instance.
        this.isNotificationEnabled = settings.isEnabled();
        this.refreshTrigger = m0_2.b(Boolean.FALSE);
        this.refreshFlow = new i0_2(this.refreshTrigger);

        // Launched last, so every field is already set before the coroutine can read this view
        // model.
        e0_2.x(p0.g(this), null, null, new SettingsSyncCoroutine(this, null, 0), 3);
    }
}
