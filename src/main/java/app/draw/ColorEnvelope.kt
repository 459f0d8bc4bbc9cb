package app.draw

import androidx.compose.ui.graphics.Color

/**
 * As a data class, equality compares color, hexCode and fromUser together.
 */
public data class ColorEnvelope(

	public val color: Color,
	/**
	 * Returns the hexadecimal color code of the color
	 */
	public val hexCode: String,
	/**
	 * Returns true if the color is picked by the user
	 * */
	public val fromUser: Boolean,
)
