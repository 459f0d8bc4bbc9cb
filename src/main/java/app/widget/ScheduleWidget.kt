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
import app.startup.AppInitializer
import com.star.schedule.R

class ScheduleWidget : GlanceAppWidget() {

companion object {
    private const val TAG = "TwoDaysWidget"
}

override suspend fun provideGlance(context: Context, id: GlanceId) {
    Log.d(TAG, "provideGlance called for glanceId: $id")
    try {
        // Initialization runs before any content is provided so the composable can read app state;
        // if either step throws, the error layout is shown instead.
        if (!AppInitializer.isInitialized()) {
            AppInitializer.initialize(context)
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
    val prefs = currentState<Preferences>()
    
    // 使用 Kotlin serialization 解析 JSON
    val jsonString = prefs[WidgetStateKeys.stateJsonKey]
    val nextUpdate = prefs[WidgetStateKeys.nextUpdateKey] ?: ""
    // Missing or unparseable JSON falls back to empty today and tomorrow lists that still carry
    // the separately stored next-update text, so the widget always renders something.
    val refreshState = try {
        if (jsonString != null) {
            WidgetStateKeys.json.decodeFromString(RefreshState.serializer(), jsonString)
        } else {
            RefreshState(
                todayData = DayCourses(emptyList()),
                tomorrowData = DayCourses(emptyList()),
                nextUpdate = nextUpdate
            )
        }
    } catch (e: Exception) {
        Log.e(TAG, context.getString(R.string.widget_json_parse_error), e)
        RefreshState(
            todayData = DayCourses(emptyList()),
            tomorrowData = DayCourses(emptyList()),
            nextUpdate = nextUpdate
        )
    }
    
    Column(
        modifier = GlanceModifier.fillMaxSize()
            .background(GlanceTheme.colors.background)
            .padding(12.dp)
    ) {
        val todayData = refreshState.todayData
        val tomorrowData = refreshState.tomorrowData

        // A null today list means no data has been produced yet, so only a placeholder is shown
        // and nothing else in the column is drawn.
        if (todayData == null) {
            Text("Getting schedule")
            return@Column
        }
        // 今天
        Section(
            title = "Today",
            dayCourses = todayData,
            showTime = true,
            modifier = GlanceModifier.padding(0.dp)
        )

        // 只在明天有课程时才显示
        if (tomorrowData != null && tomorrowData.schedules.isNotEmpty()) {
            Section(
                title = "Tomorrow",
                dayCourses = tomorrowData,
                showTime = false,
                modifier = GlanceModifier.padding(0.dp)
            )
        }
        // An empty next-update value renders as blank text.
        Text(refreshState.nextUpdate)
    }
}

@Composable
fun CourseItemRow(course: CourseItem, showTime: Boolean, isFirst: Boolean) {
    // Only the first row has no top gap, so rows are separated by 8dp without extra space under
    // the title.
    Row(
        modifier = GlanceModifier.fillMaxWidth().padding(
            start = 0.dp,
            top = if (isFirst) 0.dp else 8.dp,
            end = 0.dp,
            bottom = 0.dp
        )
    ) {
        CourseItemContent(course = course, showTime = showTime)
    }
}

@Composable
fun Section(title: String, dayCourses: DayCourses, showTime: Boolean, modifier: GlanceModifier) {
    val context = LocalContext.current
    // 标题和课程列表放在同一列中
    Column(modifier = modifier) {
        Text(title)
        dayCourses.schedules.forEachIndexed { index, course ->
            CourseItemRow(course = course, showTime = showTime, isFirst = index == 0)
        }
    }
}

// 加载失败时显示的内容
@Composable
fun ErrorContent() {
    val context = LocalContext.current
    Column(
        modifier = GlanceModifier.fillMaxSize()
            .background(GlanceTheme.colors.errorContainer)
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(context.getString(R.string.widget_error))
    }
}
}
