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
 * The timetable card's delete, started at most once: setting removing before launching blocks repeat taps
 * while it runs.
 */
public final class LaunchAction implements Function0 {
    public final boolean updating;
    public final HapticFeedback haptic;
    public final CoroutineScope scope;
    public final MutableState removing;
    public final Animatable cardAlpha;
    public final Animatable cardOffsetX;
    public final ScheduleRepository repository;
    public final Timetable timetable;

    public LaunchAction(boolean updating, HapticFeedback haptic, CoroutineScope scope, MutableState removing, Animatable cardAlpha, Animatable cardOffsetX, ScheduleRepository repository, Timetable timetable) {
        this.updating = updating;
        this.haptic = haptic;
        this.scope = scope;
        this.removing = removing;
        this.cardAlpha = cardAlpha;
        this.cardOffsetX = cardOffsetX;
        this.repository = repository;
        this.timetable = timetable;
    }

    @Override
    public final Object invoke() {
        // Return early while a launch is already running or the timetable is updating.
        if (((Boolean) this.removing.getValue()).booleanValue() || this.updating) {
            return Unit.INSTANCE;
        }
        ComposeBridgesKt.performHapticFeedback(this.haptic, 6);
        // Set removing before launching so a second tap cannot start another coroutine.
        this.removing.setValue(Boolean.TRUE);
        TemplateActionCoroutineApp coroutine = new TemplateActionCoroutineApp(this.cardAlpha, this.cardOffsetX, this.repository, this.timetable, 5);
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) coroutine);
        return Unit.INSTANCE;
    }
}
