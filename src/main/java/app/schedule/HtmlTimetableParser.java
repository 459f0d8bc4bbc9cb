package app.schedule;

import coroutines.CoroutineBuilders;
import coroutines.IoDispatchers;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import parser.TimetableParser;
import ranges.StepRange;
import app.schedule.task.SuspendTask;
import task.TaskContinuation;
import text.PatternMatcher;
import text.PatternOption;
import text.StringOps;
import text.StringUtils;
import util.CollectionUtils;
import util.ReaderTask;

public final class HtmlTimetableParser implements TimetableParser {
    public static final PatternMatcher timePattern;
    public static final PatternMatcher tablePattern;
    public static final PatternMatcher rowPattern;
    public static final PatternMatcher cellPattern;


    /*
     * Turns a week spec such as "1-8,10周" into a list of week numbers:
     * "\u5468" is stripped, parts are split on commas and "a-b" ranges are expanded.
     */
    public static final List parseWeeks(HtmlTimetableParser parser, String values) {
        // The week marker is removed before splitting, so "1-8周" and "1-8" give the same result.
        String cleaned = StringUtils.trim(StringOps.replace(values, "\u5468", "")).toString();
        if (StringUtils.isBlank(cleaned)) {
            return ReaderTask.EMPTY;
        }
        ArrayList<Integer> result = new ArrayList<Integer>();
        for (String segment : StringUtils.split(cleaned, new String[]{","})) {
            String clean = StringUtils.trim(segment).toString();
            // A part with a dash is a range. One like "3-" or "1-2-3" does not split into exactly
            // two pieces, so it is dropped.
            if (StringUtils.contains(clean, "-", false)) {
                List range = StringUtils.split(clean, new String[]{"-"});
                if (range.size() != 2) continue;
                Integer start = StringOps.toIntOrNull(StringUtils.trim((String)range.get(0)).toString());
                Integer end = StringOps.toIntOrNull(StringUtils.trim((String)range.get(1)).toString());
                // Non-numeric ends and reversed ranges such as "8-1" are skipped instead of
                // failing. For example "1-3,2,5" gives [1, 2, 3, 5].
                if (start == null || end == null || start > end) continue;
                CollectionUtils.addAll(new StepRange(start, end, 1), result);
                continue;
            }
            Number number = StringOps.toIntOrNull(clean);
            if (number == null) continue;
            result.add(number.intValue());
        }
        // Overlapping parts can repeat weeks, so the result is de-duplicated and then sorted.
        return CollectionUtils.sorted(CollectionUtils.distinct(result));
    }

    @Override
    public Object parse(ByteArrayInputStream content, TaskContinuation continuation) {
        // The parse runs on the IO dispatcher, so reading the stream never blocks the caller's
        // thread.
        return CoroutineBuilders.withContext(IoDispatchers.IO, new SuspendTask(content, this, null, 2), continuation);
    }

    @Override
    public String getName() {
        return "HtmlTimetableParser";
    }

    static {
        PatternOption dotAll = PatternOption.DOT_MATCHES_ALL;
        // The table, row and cell patterns use dot-all and lazy groups, so each match stops at its
        // nearest closing tag even across line breaks.
        timePattern = new PatternMatcher("\\d{1,2}:\\d{2}");
        tablePattern = new PatternMatcher("<table[^>]*>(.*?)</table>", dotAll);
        rowPattern = new PatternMatcher("<tr[^>]*>(.*?)</tr>", dotAll);
        cellPattern = new PatternMatcher("<t[dh][^>]*>(.*?)</t[dh]>", dotAll);
    }
}
