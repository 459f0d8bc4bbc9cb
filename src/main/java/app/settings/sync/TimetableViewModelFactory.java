/*
 * Factory that lets the view-model framework build ScheduleViewModel with the repository and
 * reminder manager it holds. Any requested class that ScheduleViewModel cannot be assigned to is
 * rejected with IllegalArgumentException.
 */
package app.settings.sync;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.db.ScheduleRepository;
import db.callbacks.ReminderManager;

public final class TimetableViewModelFactory implements ViewModelProvider.Factory {
    public final ScheduleRepository repository;
    public final ReminderManager settings;

    public TimetableViewModelFactory(ScheduleRepository repository, ReminderManager settings) {
        this.repository = repository;
        this.settings = settings;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom accepts ScheduleViewModel or any supertype such as ViewModel.class, and
        // the unchecked cast below relies on that check.
        if (modelClass.isAssignableFrom(ScheduleViewModel.class)) {
            return (T) new ScheduleViewModel(this.repository, this.settings);
        }
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}
