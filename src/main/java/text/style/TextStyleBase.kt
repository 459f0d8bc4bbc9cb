package text.style

/**
 * Parent of the vector-node specs such as TextStyleSpec; it holds nothing itself.
 */
abstract class TextStyleBase
