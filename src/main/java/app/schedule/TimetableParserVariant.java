/*
 * Groups three timetable parsing algorithms behind one ScheduleParser, chosen by the variant
 * number. getName returns a display name for each one. parse hands the input stream to a
 * TimetableParseTask and runs it on the IO dispatcher through withContext, suspending the caller
 * until the task returns.
 */
package app.schedule;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import java.io.ByteArrayInputStream;

import app.schedule.export.ScheduleParser;
import kotlin.coroutines.Continuation;

public final class TimetableParserVariant implements ScheduleParser {
    /**
     * Values 0 and 1 pick their own cases, and any other value takes the default branch in both
     * methods.
     */
    public final int variant;

    public TimetableParserVariant(int variant) {
        this.variant = variant;
    }

    @Override
    public final String getName() {
        switch (this.variant) {
            case 0: {
                return "\u5b66\u4e60\u901a\u7b97\u6cd52";
            }
            case 1: {
                return "\u5b66\u4e60\u901a\u7b97\u6cd51";
            }
            default: {
                return "Yinghua\u7b97\u6cd51";
            }
        }
    }

    @Override
    public final Object parse(ByteArrayInputStream byteArrayInputStream, Continuation task) {
        // The task index is not the variant number: variant 0 passes 1, variant 1 passes 0, and
        // every other variant passes 2.
        switch (this.variant) {
            case 0: {
                // Running on Dispatchers.IO keeps the stream reading off the caller's thread.
                return BuildersKt.withContext(Dispatchers.getIO(), new TimetableParseTask(byteArrayInputStream, null, 1), task);
            }
            case 1: {
                return BuildersKt.withContext(Dispatchers.getIO(), new TimetableParseTask(byteArrayInputStream, null, 0), task);
            }
            default: {
                return BuildersKt.withContext(Dispatchers.getIO(), new TimetableParseTask(byteArrayInputStream, null, 2), task);
            }
        }
    }
}
