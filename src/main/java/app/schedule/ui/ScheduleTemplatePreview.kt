/*
 * Previews of live-capsule templates for a template picker. TemplatePreviewCard is the selectable
 * card for one template. TemplatePreviewList stacks the template's upcoming and finished layouts.
 * TemplateItem renders each layout by inflating its resource into an AndroidView and filling it
 * with sample text and the preview bitmap. Both layouts get the same sample strings and bitmap, so
 * the two states can be compared directly.
 */
@file:JvmName("ScheduleDialogsKt")
@file:JvmMultifileClass

package app.schedule.ui

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView
import android.view.View
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.star.schedule.R
import live.LiveTemplate

/**
 * The border modifier uses the same 16 dp corner radius as the card's shape, so it follows the
 * rounded edge; only its colour changes with selection.
 */
@Composable
fun TemplatePreviewCard(
    template: LiveTemplate,
    isSelected: Boolean,
    preview: Bitmap?,
    onSelect: () -> Unit
) {
    // The selected card gets the primary colour as its border; others get the outline colour.
    val borderColor = if (isSelected) {
        MaterialTheme.colorScheme.primary
    } else {
        MaterialTheme.colorScheme.outline
    }
    Card(
        onClick = onSelect,
        modifier = Modifier.fillMaxWidth().border(1.dp, borderColor, RoundedCornerShape(16.dp)),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        app.ui2.ResultCardContent(1, template, preview, isSelected)(this)
    }
}

/**
 * Reads the context and sample strings once and hands them to both TemplateItem calls, which
 * differ only in label and layout resource.
 */
@Composable
fun TemplatePreviewList(
    template: LiveTemplate,
    preview: Bitmap?
) {
    val context = LocalContext.current
    val sampleCourse = stringResource(R.string.sample_course)
    val sampleLocation = stringResource(R.string.sample_location)
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        TemplateItem(
            sampleCourse, sampleLocation, preview, context,
            stringResource(R.string.template_label_upcoming), template.upcomingLayout
        )
        TemplateItem(
            sampleCourse, sampleLocation, preview, context,
            stringResource(R.string.template_label_finished), template.finishedLayout
        )
    }
}

/**
 * layoutRes must be a layout resource id. It is inflated without a parent, so the layout root's
 * own layout parameters are not applied.
 */
@Composable
fun TemplateItem(
    courseName: String,
    location: String,
    preview: Bitmap?,
    context: Context,
    label: String,
    layoutRes: Int
) {
    // The preview background follows the system night mode, not the app theme.
    val isDarkMode = (LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
        Configuration.UI_MODE_NIGHT_YES
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(
            text = label,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelMedium
        )
        // The card's colour is one of two fixed values chosen by isDarkMode rather than a theme
        // colour, with no elevation. Inside it, AndroidView inflates the layout once in factory
        // and runs update after inflation and again on recompositions.
        Card(
            modifier = Modifier.fillMaxWidth()
                .border(1.dp, MaterialTheme.colorScheme.outline, RoundedCornerShape(14.dp)),
            colors = CardDefaults.cardColors(
                containerColor = Color(if (!isDarkMode) 0xFFF5F5F5 else 0xFF1F1F1F)
            ),
            elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
        ) {
            // The live-capsule layout, filled with the sample course, a fixed time and the icon (or
            // the bundled star when no icon is set).
            AndroidView(
                factory = { View.inflate(it, layoutRes, null) },
                update = app.ui.SwitchLambdaApp(courseName, location, preview, context, 9) as (View) -> Unit
            )
        }
    }
}
