/*
 * Exposes two DatePicker sizes and the library's private YearPicker composable to Java. The sizes
 * are read once at class initialisation. yearPicker finds YearPicker by name through reflection on
 * every call and invokes it with the caller's arguments, Composer and changed int unchanged.
 */
package app.ui2;

import androidx.compose.material3.DatePickerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.lang.reflect.Method;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * DatePicker internals the year-picker pane of u0.YearPickerOrLessonTimeFormLambda uses: its sizes, and the year grid itself, which material3
 * keeps private (reached through reflection).
 */
public final class DatePickerInternals {
    private DatePickerInternals() {
    }

    /**
     * Both sizes are Dp values carried as their Float.
     */
    public static final float RecommendedSizeForAccessibility = DatePickerKt.getRecommendedSizeForAccessibility();
    public static final float DatePickerHorizontalPadding = DatePickerKt.getDatePickerHorizontalPadding();

    public static void yearPicker(Modifier modifier, long displayedMonthMillis, Function1 onYearSelected, Object selectableDates,
            Object calendarModel, Object yearRange, Object colors, Object focusRequester, Function0 onReturnFocus,
            Function0 onDividerFocus, Composer composer, int changed) {
        try {
            // Matching is by name alone, so the first method called YearPicker that
            // getDeclaredMethods returns is invoked. Its parameters must accept these twelve
            // arguments in this order, or invoke throws IllegalArgumentException. An exception
            // thrown inside YearPicker comes back as InvocationTargetException and is wrapped
            // below.
            for (Method method : DatePickerKt.class.getDeclaredMethods()) {
                if (method.getName().equals("YearPicker")) {
                    method.setAccessible(true);
                    method.invoke(null, modifier, displayedMonthMillis, onYearSelected, selectableDates, calendarModel,
                            yearRange, colors, focusRequester, onReturnFocus, onDividerFocus, composer, changed);
                    return;
                }
            }
            throw new IllegalStateException("YearPicker not found");
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
