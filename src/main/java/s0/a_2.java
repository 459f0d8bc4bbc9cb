package s0;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.rounded.DateRangeKt;
import androidx.compose.material.icons.rounded.DescriptionKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/** Icon holders: the cached Rounded.Settings vector (field e) and two material icons. */
public final class a_2 {
    private a_2() {
    }

    public static ImageVector e;

    /** The timetable icon. */
    public static ImageVector e() {
        return DateRangeKt.getDateRange(Icons.Rounded.INSTANCE);
    }

    /** The file icon. */
    public static ImageVector f() {
        return DescriptionKt.getDescription(Icons.Rounded.INSTANCE);
    }
}
