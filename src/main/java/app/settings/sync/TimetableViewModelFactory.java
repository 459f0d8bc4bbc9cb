package app.settings.sync;

import androidx.lifecycle.w0_2;
import androidx.lifecycle.y0_2;

import app.db.ScheduleRepository;
import db.callbacks.ReminderManager;

public final class TimetableViewModelFactory implements y0_2 {
    public final ScheduleRepository repository;
    public final ReminderManager settings;

    public TimetableViewModelFactory(ScheduleRepository repository, ReminderManager settings) {
        this.repository = repository;
        this.settings = settings;
    }

    @Override
    public final w0_2 a(Class modelClass) {
        // A supertype of ScheduleViewModel also gets a ScheduleViewModel; any unrelated class
        // throws instead of returning null.
        if (modelClass.isAssignableFrom(ScheduleViewModel.class)) {
            return new ScheduleViewModel(this.repository, this.settings);
        }
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}
