package app.layout

/**
 * @property left the padding from the left direction.
 * @property start the padding from the start direction.
 * @property top the padding from the top direction.
 * @property right the padding from the right direction.
 * @property end the padding from the end direction.
 * @property bottom the padding from the bottom direction.
 */
data class PaddingModifier(
    val left: PaddingDimension,
    val start: PaddingDimension,
    val top: PaddingDimension,
    val right: PaddingDimension,
    val end: PaddingDimension,
    val bottom: PaddingDimension
) : androidx.glance.GlanceModifier.Element {

    /**
     * @param start the padding from the start direction.
     * @param top the padding from the top direction.
     * @param end the padding from the end direction.
     * @param bottom the padding from the bottom direction.
     */
    constructor(
        start: PaddingDimension,
        top: PaddingDimension,
        end: PaddingDimension,
        bottom: PaddingDimension
    ) : this(PaddingDimension(), start, top, PaddingDimension(), end, bottom)
}
