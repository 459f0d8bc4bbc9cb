package app.schedule;


import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import app.schedule.export.ScheduleParser;
import kotlin.ranges.IntRange;
import kotlin.coroutines.Continuation;
import kotlin.text.Regex;
import kotlin.text.RegexOption;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

public final class HtmlTimetableParser implements ScheduleParser {
    public static final Regex timePattern;
    public static final Regex tablePattern;
    public static final Regex rowPattern;
    public static final Regex cellPattern;


    /*
     * Turns a week spec such as "1-8,10周" into a list of week numbers:
     * "\u5468" is stripped, parts are split on commas and "a-b" ranges are expanded.
     */
    public static final List<Integer> parseWeeks(HtmlTimetableParser parser, String values) {
        // The week marker is removed before splitting, so "1-8周" and "1-8" give the same result.
        String cleaned = StringsKt.trim(values.replace("\u5468", "")).toString();
        if (StringsKt.isBlank(cleaned)) {
            return CollectionsKt.emptyList();
        }
        ArrayList<Integer> result = new ArrayList<Integer>();
        for (String segment : StringsKt.split(cleaned, new String[]{","}, false, 0)) {
            String clean = StringsKt.trim(segment).toString();
            // A part with a dash is a range. One like "3-" or "1-2-3" does not split into exactly
            // two pieces, so it is dropped.
            if (StringsKt.contains(clean, "-", false)) {
                List range = StringsKt.split(clean, new String[]{"-"}, false, 0);
                if (range.size() != 2) continue;
                Integer start = StringsKt.toIntOrNull(StringsKt.trim((String)range.get(0)).toString());
                Integer end = StringsKt.toIntOrNull(StringsKt.trim((String)range.get(1)).toString());
                // Non-numeric ends and reversed ranges such as "8-1" are skipped instead of
                // failing. For example "1-3,2,5" gives [1, 2, 3, 5].
                if (start == null || end == null || start > end) continue;
                CollectionsKt.toCollection(new IntRange(start, end), result);
                continue;
            }
            Number number = StringsKt.toIntOrNull(clean);
            if (number == null) continue;
            result.add(number.intValue());
        }
        // Overlapping parts can repeat weeks, so the result is de-duplicated and then sorted.
        return CollectionsKt.sorted(CollectionsKt.distinct(result));
    }

    /*
     * Decodes the few entities a cell may hold and trims it; inner tags are kept.
     */
    public static final String cleanCell(String rawContent) {
        // "&amp;" is decoded after "&nbsp;" and before the others, so "&amp;lt;" becomes
        // "&lt;" and not "<"; moving it first would decode twice.
        String textCleaned = rawContent
            .replace("&nbsp;", " ")
            .replace("&amp;", "&")
            .replace("&lt;", "<")
            .replace("&gt;", ">")
            .replace("&quot;", "\"")
            .replace("&#39;", "'");

        return textCleaned.trim();
    }

    @Override
    public Object parse(ByteArrayInputStream content, Continuation continuation) {
        // The parse runs on the IO dispatcher, so reading the stream never blocks the caller's
        // thread.
        return HtmlTimetableReaderKt.parseHtmlTimetable(content, this, continuation);
    }

    @Override
    public String getName() {
        return "HtmlTimetableParser";
    }

    static {
        RegexOption dotAll = RegexOption.DOT_MATCHES_ALL;
        // The table, row and cell patterns use dot-all and lazy groups, so each match stops at its
        // nearest closing tag even across line breaks.
        timePattern = new Regex("\\d{1,2}:\\d{2}");
        tablePattern = new Regex("<table[^>]*>(.*?)</table>", dotAll);
        rowPattern = new Regex("<tr[^>]*>(.*?)</tr>", dotAll);
        cellPattern = new Regex("<t[dh][^>]*>(.*?)</t[dh]>", dotAll);
    }
}
