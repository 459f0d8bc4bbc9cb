/*
 * Gives Java callers material3 composables and colour helpers with plain parameter types. Colours
 * arrive as packed Longs, text units as a Long carrying both unit and value, Dp values as Floats,
 * and enums as ints that index a fixed list. Most functions take a default mask in which given(i)
 * is true when bit i is clear: with mask 0b101, only bit 1 counts as given. A given parameter
 * unpacks the caller's value; otherwise a fixed fallback is passed. Bit numbers follow the library
 * function's parameter positions, and a null modifier, shape or lambda whose bit is clear fails at
 * !!.
 */
@file:JvmName("ComposeBridgesKt")
@file:JvmMultifileClass

package app.ui2

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.FabPosition
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LoadingIndicator
import androidx.compose.material3.LoadingIndicatorDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.contentColorFor
import androidx.compose.material3.ToggleButtonColors
import androidx.compose.material3.ToggleButtonDefaults
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.PlainTooltip
import androidx.compose.runtime.Composable
import androidx.graphics.shapes.RoundedPolygon
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties

// Material 3 for the app's Java and lowered code. A `default` mask is the one the callers computed for the
// real function: bit i set = parameter i of the real function keeps its default.

private fun Int.given(i: Int) = this and (1 shl i) == 0

/**
 * Rebuilds a Color from the Long that the getters below and colorValue produce. It reuses the bits
 * as the ULong a Color wraps, so no channel is converted.
 */
private fun color(value: Long) = Color(value.toULong())

/** A TextUnit from its packed Long (unit type in bits 32..39, the Float's bits below). */
private fun textUnit(packed: Long): TextUnit {
    // The low 32 bits are the Float's bits. For example, 14 sp arrives as 0x141600000L: the low
    // half 0x41600000 is 14.0f and the unit byte is 1.
    val value = Float.fromBits(packed.toInt())
    // Only bits 32 to 39 choose the unit: 1 gives sp and 2 gives em. Any other byte, including 0,
    // yields TextUnit.Unspecified and discards the value.
    return when (packed and 0xFF00000000L) {
        0x100000000L -> value.sp
        0x200000000L -> value.em
        else -> TextUnit.Unspecified
    }
}

/**
 * material3 Text(String); R8 dropped autoSize, fontStyle, fontFamily, textDecoration and onTextLayout. textAlign is a
 * boxed TextAlign (typed Any? so the JVM name stays plain).
 */
@Composable
fun text(
    text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
    textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
    style: TextStyle?, default: Int,
) = Text(
    text,
    if (default.given(1)) modifier!! else Modifier,
    if (default.given(2)) color(color) else Color.Unspecified,
    fontSize = if (default.given(4)) textUnit(fontSize) else TextUnit.Unspecified,
    fontWeight = if (default.given(6)) fontWeight else null,
    letterSpacing = if (default.given(8)) textUnit(letterSpacing) else TextUnit.Unspecified,
    textAlign = if (default.given(10)) textAlign as TextAlign? else null,
    lineHeight = if (default.given(11)) textUnit(lineHeight) else TextUnit.Unspecified,
    overflow = if (!default.given(12)) TextOverflow.Clip else when (overflow) {
        // Reached only when bit 12 is clear. Codes 2 to 5 pick these overflows, while 1 or any
        // other code falls to Clip, the same as a set bit. Elsewhere in text, bits 3, 5, 7, 9 and
        // 16 are never read, since text takes nothing at those positions.
        2 -> TextOverflow.Ellipsis
        3 -> TextOverflow.Visible
        4 -> TextOverflow.StartEllipsis
        5 -> TextOverflow.MiddleEllipsis
        else -> TextOverflow.Clip
    },
    softWrap = if (default.given(13)) softWrap else true,
    maxLines = if (default.given(14)) maxLines else Int.MAX_VALUE,
    minLines = if (default.given(15)) minLines else 1,
    style = if (default.given(17)) style!! else LocalTextStyle.current,
)

/** material3 Icon(ImageVector). */
@Composable
fun icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, default: Int) = Icon(
    imageVector, contentDescription,
    if (default.given(2)) modifier!! else Modifier,
    if (default.given(3)) color(tint) else LocalContentColor.current,
)

/** darkColorScheme with the 44 colours R8 kept (it dropped the error roles, parameters 22..25). */
fun darkColorScheme(mask0: Int, mask1: Int, vararg colors: Long) = colorScheme(darkColorScheme(), mask0, mask1, colors)

/** lightColorScheme with the 44 colours R8 kept (it dropped the error roles, parameters 22..25). */
fun lightColorScheme(mask0: Int, mask1: Int, vararg colors: Long) = colorScheme(lightColorScheme(), mask0, mask1, colors)

/**
 * Copies the library's default light or dark scheme and replaces each colour whose mask bit is
 * clear. Positions 0 to 31 read mask0, and positions 32 to 47 read bit i - 32 of mask1. Positions
 * 22 to 25 are never read, so those colours always come from the defaults. In the two wrappers,
 * the no-argument darkColorScheme() and lightColorScheme() calls resolve to the library functions,
 * because the bridges of those names need two masks.
 */
private fun colorScheme(defaults: ColorScheme, mask0: Int, mask1: Int, colors: LongArray): ColorScheme {
    // colors is packed without the four skipped positions. Position 21 reads colors[21], position
    // 26 reads colors[22], and position 47 reads colors[43], so a full set is 44 Longs. A slot is
    // indexed only when its bit is clear, so a shorter array fails only if a clear bit points past
    // its end.
    fun p(i: Int, default: Color) =
        if ((if (i < 32) mask0.given(i) else mask1.given(i - 32))) color(colors[if (i < 22) i else i - 4]) else default
    val d = defaults
    // primary is resolved first because surfaceTint falls back to it rather than to the default
    // scheme's surfaceTint. A given primary therefore also tints surfaces unless position 19 is
    // given too.
    val primary = p(0, d.primary)
    // copy leaves every colour not named here, the error roles among them, as the default scheme
    // has it.
    return d.copy(
        primary = primary, onPrimary = p(1, d.onPrimary), primaryContainer = p(2, d.primaryContainer),
        onPrimaryContainer = p(3, d.onPrimaryContainer), inversePrimary = p(4, d.inversePrimary),
        secondary = p(5, d.secondary), onSecondary = p(6, d.onSecondary), secondaryContainer = p(7, d.secondaryContainer),
        onSecondaryContainer = p(8, d.onSecondaryContainer), tertiary = p(9, d.tertiary), onTertiary = p(10, d.onTertiary),
        tertiaryContainer = p(11, d.tertiaryContainer), onTertiaryContainer = p(12, d.onTertiaryContainer),
        background = p(13, d.background), onBackground = p(14, d.onBackground), surface = p(15, d.surface),
        onSurface = p(16, d.onSurface), surfaceVariant = p(17, d.surfaceVariant), onSurfaceVariant = p(18, d.onSurfaceVariant),
        surfaceTint = p(19, primary), inverseSurface = p(20, d.inverseSurface), inverseOnSurface = p(21, d.inverseOnSurface),
        outline = p(26, d.outline), outlineVariant = p(27, d.outlineVariant), scrim = p(28, d.scrim),
        surfaceBright = p(29, d.surfaceBright), surfaceContainer = p(30, d.surfaceContainer),
        surfaceContainerHigh = p(31, d.surfaceContainerHigh), surfaceContainerHighest = p(32, d.surfaceContainerHighest),
        surfaceContainerLow = p(33, d.surfaceContainerLow), surfaceContainerLowest = p(34, d.surfaceContainerLowest),
        surfaceDim = p(35, d.surfaceDim), primaryFixed = p(36, d.primaryFixed), primaryFixedDim = p(37, d.primaryFixedDim),
        onPrimaryFixed = p(38, d.onPrimaryFixed), onPrimaryFixedVariant = p(39, d.onPrimaryFixedVariant),
        secondaryFixed = p(40, d.secondaryFixed), secondaryFixedDim = p(41, d.secondaryFixedDim),
        onSecondaryFixed = p(42, d.onSecondaryFixed), onSecondaryFixedVariant = p(43, d.onSecondaryFixedVariant),
        tertiaryFixed = p(44, d.tertiaryFixed), tertiaryFixedDim = p(45, d.tertiaryFixedDim),
        onTertiaryFixed = p(46, d.onTertiaryFixed), onTertiaryFixedVariant = p(47, d.onTertiaryFixedVariant),
    )
}

/** TextStyle(color, fontSize, fontWeight, letterSpacing, lineHeight); R8 left an int where FontFamily.Default stood. */
@Suppress("UNUSED_PARAMETER")
fun textStyle(color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long, fontFamily: Int, lineHeight: Long, default: Int) =
    TextStyle(
        color = if (default.given(0)) color(color) else Color.Unspecified,
        fontSize = if (default.given(1)) textUnit(fontSize) else TextUnit.Unspecified,
        fontWeight = if (default.given(2)) fontWeight else null,
        fontFamily = if (default.given(5)) FontFamily.Default else null,
        letterSpacing = if (default.given(7)) textUnit(letterSpacing) else TextUnit.Unspecified,
        lineHeight = if (default.given(17)) textUnit(lineHeight) else TextUnit.Unspecified,
    )

/** Typography with only bodyLarge given (bit 9 of the mask clear). */
fun typography(bodyLarge: TextStyle, default: Int) = if (default.given(9)) Typography(bodyLarge = bodyLarge) else Typography()

// ColorScheme colours as Long, for Java callers.
fun primary(scheme: ColorScheme) = scheme.primary.value.toLong()
/**
 * Each getter returns the colour's packed ULong bits as a Long, which color above turns back into
 * the same Color.
 */
fun onPrimaryContainer(scheme: ColorScheme) = scheme.onPrimaryContainer.value.toLong()
fun secondary(scheme: ColorScheme) = scheme.secondary.value.toLong()
fun surface(scheme: ColorScheme) = scheme.surface.value.toLong()
fun surfaceVariant(scheme: ColorScheme) = scheme.surfaceVariant.value.toLong()

/** material3 AlertDialog; R8 dropped icon (parameter 4 of the real function). */
@Composable
fun alertDialog(
    onDismissRequest: () -> Unit, confirmButton: @Composable () -> Unit, modifier: Modifier?,
    dismissButton: (@Composable () -> Unit)?, title: (@Composable () -> Unit)?, text: (@Composable () -> Unit)?,
    shape: Shape?, containerColor: Long, iconContentColor: Long, titleContentColor: Long, textContentColor: Long,
    tonalElevation: Float, properties: DialogProperties?, default: Int,
) = AlertDialog(
    onDismissRequest, confirmButton,
    if (default.given(2)) modifier!! else Modifier,
    if (default.given(3)) dismissButton else null,
    null,
    if (default.given(5)) title else null,
    if (default.given(6)) text else null,
    if (default.given(7)) shape!! else AlertDialogDefaults.shape,
    if (default.given(8)) color(containerColor) else AlertDialogDefaults.containerColor,
    if (default.given(9)) color(iconContentColor) else AlertDialogDefaults.iconContentColor,
    if (default.given(10)) color(titleContentColor) else AlertDialogDefaults.titleContentColor,
    if (default.given(11)) color(textContentColor) else AlertDialogDefaults.textContentColor,
    if (default.given(12)) tonalElevation.dp else AlertDialogDefaults.TonalElevation,
    if (default.given(13)) properties!! else DialogProperties(),
)

/** material3 HorizontalDivider. */
@Composable
fun horizontalDivider(modifier: Modifier?, thickness: Float, color: Long, default: Int) = HorizontalDivider(
    if (default.given(0)) modifier!! else Modifier,
    if (default.given(1)) thickness.dp else DividerDefaults.Thickness,
    if (default.given(2)) color(color) else DividerDefaults.color,
)

/** ButtonDefaults.buttonColors(containerColor, contentColor); R8 dropped the two disabled colours. */
@Composable
fun buttonColors(containerColor: Long, contentColor: Long, default: Int): ButtonColors =
    ButtonDefaults.buttonColors(
        if (default.given(0)) color(containerColor) else Color.Unspecified,
        if (default.given(1)) color(contentColor) else Color.Unspecified,
    )

/** CardDefaults.cardColors(containerColor, contentColor); R8 dropped the two disabled colours. */
@Composable
fun cardColors(containerColor: Long, contentColor: Long, default: Int): CardColors {
    // The container is worked out first because both branches below pass it, as Color.Unspecified
    // when bit 0 is set.
    val container = if (default.given(0)) color(containerColor) else Color.Unspecified
    // With bit 1 set, contentColor is left out so CardDefaults.cardColors applies its own default
    // for it. With bit 1 clear, both colours go in positionally. For example, mask 0b10 gives the
    // caller's container and the library's content default.
    return if (default.given(1)) CardDefaults.cardColors(container, color(contentColor))
    else CardDefaults.cardColors(containerColor = container)
}

/** material3 LoadingIndicator(modifier, color, polygons). */
@Composable
fun loadingIndicator(modifier: Modifier?, color: Long, polygons: List<RoundedPolygon>?, default: Int) = LoadingIndicator(
    if (default.given(0)) modifier!! else Modifier,
    if (default.given(1)) color(color) else LoadingIndicatorDefaults.indicatorColor,
    if (default.given(2)) polygons!! else LoadingIndicatorDefaults.IndeterminateIndicatorPolygons,
)

/** ToggleButtonDefaults.toggleButtonColors(containerColor, contentColor). */
@Composable
fun toggleButtonColors(containerColor: Long, contentColor: Long): ToggleButtonColors =
    ToggleButtonDefaults.toggleButtonColors(containerColor = color(containerColor), contentColor = color(contentColor))

/** material3 Scaffold. */
@Composable
fun scaffold(
    modifier: Modifier?, topBar: (@Composable () -> Unit)?, bottomBar: (@Composable () -> Unit)?,
    snackbarHost: (@Composable () -> Unit)?, floatingActionButton: (@Composable () -> Unit)?, floatingActionButtonPosition: Int,
    containerColor: Long, contentColor: Long, contentWindowInsets: WindowInsets?, content: @Composable (PaddingValues) -> Unit,
    default: Int,
) {
    // The container is resolved before the call because the content colour's fallback,
    // contentColorFor, is computed from it. With bits 6 and 7 both set, content follows the
    // theme's background.
    val container = if (default.given(6)) color(containerColor) else MaterialTheme.colorScheme.background
    // Absent slots become empty lambdas, never null. When bit 5 is clear,
    // floatingActionButtonPosition indexes Start, Center, End and EndOverlay as 0 to 3, and any
    // other value throws IndexOutOfBoundsException. With bit 5 set the position is End.
    Scaffold(
        if (default.given(0)) modifier!! else Modifier,
        if (default.given(1)) topBar!! else ({}),
        if (default.given(2)) bottomBar!! else ({}),
        if (default.given(3)) snackbarHost!! else ({}),
        if (default.given(4)) floatingActionButton!! else ({}),
        if (default.given(5)) listOf(FabPosition.Start, FabPosition.Center, FabPosition.End, FabPosition.EndOverlay)[floatingActionButtonPosition]
        else FabPosition.End,
        container,
        if (default.given(7)) color(contentColor) else contentColorFor(container),
        if (default.given(8)) contentWindowInsets!! else ScaffoldDefaults.contentWindowInsets,
        content,
    )
}

/** material3 TopAppBar(title, modifier, navigationIcon, actions, expandedHeight, windowInsets, colors, scrollBehavior). */
@Composable
fun topAppBar(
    title: @Composable () -> Unit, modifier: Modifier?, navigationIcon: (@Composable () -> Unit)?,
    actions: (@Composable RowScope.() -> Unit)?, expandedHeight: Float, windowInsets: WindowInsets?, colors: TopAppBarColors?,
    scrollBehavior: TopAppBarScrollBehavior?, default: Int,
) = TopAppBar(
    title,
    if (default.given(1)) modifier!! else Modifier,
    if (default.given(2)) navigationIcon!! else ({}),
    if (default.given(3)) actions!! else ({}),
    if (default.given(4)) expandedHeight.dp else TopAppBarDefaults.TopAppBarExpandedHeight,
    if (default.given(5)) windowInsets!! else TopAppBarDefaults.windowInsets,
    if (default.given(6)) colors!! else TopAppBarDefaults.topAppBarColors(),
    if (default.given(7)) scrollBehavior else null,
)

/** TopAppBarColors(container, scrolledContainer, navigationIcon, title, actionIcon, subtitle). */
fun topAppBarColors(container: Long, scrolledContainer: Long, navigationIcon: Long, title: Long, actionIcon: Long, subtitle: Long) =
    TopAppBarColors(color(container), color(scrolledContainer), color(navigationIcon), color(title), color(actionIcon), color(subtitle))

/** material3 indeterminate CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap, gapSize). */
@Composable
fun circularProgressIndicator(modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, gapSize: Float, default: Int) =
    CircularProgressIndicator(
        if (default.given(0)) modifier!! else Modifier,
        if (default.given(1)) color(color) else ProgressIndicatorDefaults.circularColor,
        if (default.given(2)) strokeWidth.dp else ProgressIndicatorDefaults.CircularStrokeWidth,
        if (default.given(3)) color(trackColor) else ProgressIndicatorDefaults.circularIndeterminateTrackColor,
        if (default.given(4)) listOf(StrokeCap.Butt, StrokeCap.Round, StrokeCap.Square)[strokeCap]
        else ProgressIndicatorDefaults.CircularIndeterminateStrokeCap,
        if (default.given(5)) gapSize.dp else ProgressIndicatorDefaults.CircularIndicatorTrackGapSize,
    )

/** BottomSheetDefaults.DragHandle(modifier, width, height, shape, color), every value given. */
@Composable
fun bottomSheetDragHandle(defaults: androidx.compose.material3.BottomSheetDefaults, modifier: Modifier, width: Float, height: Float, shape: Shape, color: Long) =
    defaults.DragHandle(modifier, width.dp, height.dp, shape, color(color))

/** SliderDefaults.Track(state, modifier, enabled, colors, drawStopIndicator, drawTick, thumbTrackGapSize, trackInsideCornerSize), every value given. */
@Composable
fun sliderTrack(
    defaults: androidx.compose.material3.SliderDefaults, state: androidx.compose.material3.SliderState, modifier: Modifier, enabled: Boolean,
    colors: androidx.compose.material3.SliderColors,
    drawStopIndicator: (androidx.compose.ui.graphics.drawscope.DrawScope.(androidx.compose.ui.geometry.Offset) -> Unit)?,
    drawTick: androidx.compose.ui.graphics.drawscope.DrawScope.(androidx.compose.ui.geometry.Offset, Color) -> Unit,
    thumbTrackGapSize: Float, trackInsideCornerSize: Float,
) = defaults.Track(state, modifier, enabled, colors, drawStopIndicator, drawTick, thumbTrackGapSize.dp, trackInsideCornerSize.dp)

/** TooltipScope.PlainTooltip as R8 specialised it: every parameter keeps its default (the caller passes placeholders). */
@Composable
fun plainTooltip(
    scope: androidx.compose.material3.TooltipScope, modifier: Modifier?, maxWidth: Float, shape: Shape?, contentColor: Long,
    containerColor: Long, tonalElevation: Float, shadowElevation: Float, content: @Composable () -> Unit,
) = scope.PlainTooltip(modifier ?: Modifier, content = content)
