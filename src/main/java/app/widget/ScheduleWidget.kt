/*
 * Renders a Jetpack Glance home-screen widget that shows courses for today and tomorrow.
 * provideGlance makes sure DatabaseHolder is initialized, then installs Content, and falls back to
 * ErrorContent if setup throws. Content reads the widget's Preferences state, decodes a JSON
 * WidgetCourseData from it (using empty days when the JSON is absent or invalid), and hands the
 * result to WidgetBodyLambda for layout. Section and CourseItemRow wrap a Column or Row around
 * lambdas that draw the contents, and daySection and courseRow forward to WidgetComposables with
 * an explicit Composer and change bits.
 */
package app.widget

import android.content.Context
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.Preferences
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.LocalContext
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.provideContent
import androidx.glance.background
import androidx.glance.currentState
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import androidx.glance.text.Text
import androidx.glance.appwidget.updateAll
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.RowScope
import androidx.compose.runtime.Composer
import app.db.DatabaseHolder
import app.prefs.PreferenceKeys
import com.star.schedule.R

class ScheduleWidget : GlanceAppWidget() {

companion object {
    /**
     * Shared by the log calls in provideGlance and Content.
     */
    private const val TAG = "TwoDaysWidget"

    /** Loads today's and tomorrow's courses into every widget's state and redraws the widgets. */
    suspend fun updateWidgets(context: Context) = PreferenceKeys(context).update()
}

/**
 * Runs for each widget id. init is called only when isInitialized reports false, so later calls
 * reuse the existing holder.
 */
override suspend fun provideGlance(context: Context, id: GlanceId) {
    Log.d(TAG, "provideGlance called for glanceId: $id")
    try {
        if (!DatabaseHolder.isInitialized()) {
            DatabaseHolder.init(context)
        }
        provideContent { Content() }
    } catch (e: Exception) {
        Log.e(TAG, "Error in provideGlance", e)
        provideContent { ErrorContent() }
    }
}

@Composable
fun Content() {
    val context = LocalContext.current
    // This is the Preferences state Glance keeps for this widget id, and a change to it makes the
    // widget recompose.
    val prefs = currentState<Preferences>()
    
    // 使用 Kotlin serialization 解析 JSON
    val jsonString = prefs[WidgetStateKeys.stateJsonKey]
    // When the key is unset this becomes "", and it is used only as updateTime in the fallback
    // data.
    val nextUpdate = prefs[WidgetStateKeys.nextUpdateKey] ?: ""
    // Missing JSON and JSON that fails to decode both yield the same empty two-day data, so the
    // layout always receives a WidgetCourseData.
    val refreshState = try {
        if (jsonString != null) {
            WidgetStateKeys.json.decodeFromString(WidgetCourseData.serializer(), jsonString)
        } else {
            WidgetCourseData(
                today = DayCourses(emptyList()),
                tomorrow = DayCourses(emptyList()),
                updateTime = nextUpdate
            )
        }
    } catch (e: Exception) {
        // The message comes from a string resource, and the exception is logged with it.
        Log.e(TAG, context.getString(R.string.widget_json_parse_error), e)
        WidgetCourseData(
            today = DayCourses(emptyList()),
            tomorrow = DayCourses(emptyList()),
            updateTime = nextUpdate
        )
    }
    
    // The root fills the whole widget and uses the theme's background colour with 12dp padding.
    Column(
        modifier = GlanceModifier.fillMaxSize()
            .background(GlanceTheme.colors.background)
            .padding(12.dp)
    ) {
        // Both day columns (or the empty state) and the update time, as WidgetBodyLambda draws them.
        (WidgetBodyLambda(refreshState, context, this@ScheduleWidget) as @Composable ColumnScope.() -> Unit)(this)
    }
}

// The lowered lambdas call Section as daySection and CourseItemRow as courseRow, with a Composer.
fun daySection(title: String, dayCourses: DayCourses, isToday: Boolean, modifier: GlanceModifier, composer: Composer, changed: Int) =
    WidgetComposables.section(this, title, dayCourses, isToday, modifier, composer, changed)

fun courseRow(course: CourseItem, isToday: Boolean, isFirst: Boolean, composer: Composer, changed: Int) =
    WidgetComposables.courseRow(this, course, isToday, isFirst, composer, changed)

@Composable
fun CourseItemRow(course: CourseItem, showTime: Boolean, isFirst: Boolean) {
    // The first row has no top padding and each later row has 8dp, so spacing appears only between
    // rows; three rows, for example, get 0, 8 and 8 dp.
    Row(
        modifier = GlanceModifier.fillMaxWidth().padding(
            start = 0.dp,
            top = if (isFirst) 0.dp else 8.dp,
            end = 0.dp,
            bottom = 0.dp
        )
    ) {
        (WidgetContentLambda(0, course, showTime) as @Composable RowScope.() -> Unit)(this)
    }
}

/**
 * The caller's modifier sizes the column. ClassListContent receives the title, dayCourses,
 * showTime, this widget and the current context.
 */
@Composable
fun Section(title: String, dayCourses: DayCourses, showTime: Boolean, modifier: GlanceModifier) {
    val context = LocalContext.current
    // 标题和课程列表放在同一列中
    Column(modifier = modifier) {
        (ClassListContent(title, dayCourses, this@ScheduleWidget, showTime, context) as @Composable ColumnScope.() -> Unit)(this)
    }
}

// 加载失败时显示的内容
@Composable
fun ErrorContent() {
    val context = LocalContext.current
    // The error layout fills the widget on the theme's errorContainer colour and centres its
    // contents both ways.
    Column(
        modifier = GlanceModifier.fillMaxSize()
            .background(GlanceTheme.colors.errorContainer)
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        (ScheduleComposeLambda(1, context) as @Composable ColumnScope.() -> Unit)(this)
    }
}
}
