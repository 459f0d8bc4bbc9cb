/*
 * Acts as the clock face's content lambda. When Compose invokes it with a Composer and a changed
 * int, it calls the library's private static body method in TimePickerKt by reflection. The four
 * captured fields go in first, in that method's parameter order.
 */
package app.ui2;

import androidx.collection.IntList;
import androidx.compose.material3.AnalogTimePickerState;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusManager;
import java.lang.reflect.Method;
import kotlin.jvm.functions.Function2;

/**
 * The clock face's numbers (material3 TimePicker's ClockFace content, a lambda private to the
 * library): hands on to that lambda's body in TimePickerKt.
 */
public final class ClockFaceNumbersLambda implements Function2<Object, Object, Object> {
    private final IntList options;
    private final AnalogTimePickerState state;
    private final boolean autoSwitchToMinute;
    private final FocusManager focusManager;

    public ClockFaceNumbersLambda(IntList options, AnalogTimePickerState state, boolean autoSwitchToMinute, FocusManager focusManager) {
        this.options = options;
        this.state = state;
        this.autoSwitchToMinute = autoSwitchToMinute;
        this.focusManager = focusManager;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        try {
            // The exact parameter list is looked up again on every call. If no method has it,
            // NoSuchMethodException ends up as the IllegalStateException below.
            Method body = TimePickerKt.class.getDeclaredMethod("ClockFace$lambda$0$1$0", IntList.class,
                    AnalogTimePickerState.class, boolean.class, FocusManager.class, Composer.class, int.class);
            body.setAccessible(true);
            // The null receiver invokes it as a static method. An exception thrown inside the body
            // arrives as InvocationTargetException and is rethrown wrapped in
            // IllegalStateException.
            return body.invoke(null, options, state, autoSwitchToMinute, focusManager, composer, changed);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
