package app.norvalio

/**
 * The outcome of a form check: valid, or invalid with the message to show.
 */
data class ValidationResult(
    val message: String = "",
    val isValid: Boolean = true
)
