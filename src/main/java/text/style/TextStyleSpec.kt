/*
 * Holds the font, brush, shadow and spacing settings of a text style and gives it value equality
 * over all fourteen constructor properties. equals and hashCode read the same fourteen fields, so
 * the hash follows the same set of values that equality compares.
 */
package text.style

import androidx.compose.ui.graphics.Brush

class TextStyleSpec(
    val fontFamily: String,
    val fontList: List<*>,
    val fontWeight: Int,
    val brush: Brush?,
    val fontSize: Float,
    val shadowBrush: Brush?,
    val letterSpacing: Float,
    val lineHeight: Float,
    val fontStyle: Int,
    val fontSynthesis: Int,
    val shadowBlur: Float,
    val shadowOffsetX: Float,
    val shadowOffsetY: Float,
    val decorationThickness: Float
) : TextStyleBase() {
    
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // The class test is exact, so an instance of a subclass never equals a TextStyleSpec, even
        // with the same fields.
        if (other == null || this::class != other::class) {
            return false
        }
        val that = other as TextStyleSpec
        if (fontFamily != that.fontFamily) {
            return false
        }
        if (brush != that.brush || fontSize != that.fontSize || shadowBrush != that.shadowBrush || letterSpacing != that.letterSpacing || lineHeight != that.lineHeight || fontStyle != that.fontStyle || fontSynthesis != that.fontSynthesis || shadowBlur != that.shadowBlur || shadowOffsetX != that.shadowOffsetX || shadowOffsetY != that.shadowOffsetY || decorationThickness != that.decorationThickness || fontWeight != that.fontWeight) {
            return false
        }
        // fontList is compared last, using the list's own equality, which checks elements one by
        // one in order.
        return fontList == that.fontList
    }

    override fun hashCode(): Int {
        // Each step adds one field's hash and multiplies by 31. A null brush adds 0, and the Int
        // fields fontStyle and fontSynthesis are added as they are.
        var result = fontFamily.hashCode() * 31
        result = (result + fontList.hashCode()) * 31
        result = (result + (brush?.hashCode() ?: 0)) * 31
        result = (result + fontSize.hashCode()) * 31
        result = (result + (shadowBrush?.hashCode() ?: 0)) * 31
        result = (result + letterSpacing.hashCode()) * 31
        result = (result + lineHeight.hashCode()) * 31
        result = (result + fontStyle) * 31
        result = (result + fontSynthesis) * 31
        result = (result + shadowBlur.hashCode()) * 31
        result = (result + shadowOffsetX.hashCode()) * 31
        result = (result + shadowOffsetY.hashCode()) * 31
        result = (result + decorationThickness.hashCode()) * 31
        // fontWeight is added last, without a further multiply.
        return result + fontWeight.hashCode()
    }
}
