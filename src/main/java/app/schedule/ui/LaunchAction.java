package app.schedule.ui;

import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import app.ui2.ComposeBridgesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import app.db.ScheduleRepository;
import app.db.Timetable;
import app.template.TemplateActionCoroutineApp;

/**
 * Starts the template action at most once: setting the flag before launching blocks repeat taps
 * while it runs.
 */
public final class LaunchAction implements Function0 {
    public final boolean enabled;
    public final HapticFeedback callback;
    public final CoroutineScope scope;
    public final MutableState flag;
    public final Animatable tab;
    public final Animatable detail;
    public final ScheduleRepository config;
    public final Timetable store;

    public LaunchAction(boolean resolvedEnabled, HapticFeedback navigator, CoroutineScope coroutineScope, MutableState mutableState, Animatable clickCallback, Animatable editorTimetable, ScheduleRepository copySource, Timetable store) {
        this.enabled = resolvedEnabled;
        this.callback = navigator;
        this.scope = coroutineScope;
        this.flag = mutableState;
        this.tab = clickCallback;
        this.detail = editorTimetable;
        this.config = copySource;
        this.store = store;
    }

    @Override
    public final Object invoke() {
        // Return early while a launch is already running or when disabled.
        if (((Boolean) this.flag.getValue()).booleanValue() || this.enabled) {
            return Unit.INSTANCE;
        }
        ComposeBridgesKt.performHapticFeedback(this.callback, 6);
        // Set the flag before launching so a second tap cannot start another coroutine.
        this.flag.setValue(Boolean.TRUE);
        TemplateActionCoroutineApp coroutine = new TemplateActionCoroutineApp(this.tab, this.detail, this.config, this.store, 5);
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) coroutine);
        return Unit.INSTANCE;
    }
}
