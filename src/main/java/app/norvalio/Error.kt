/*
 * Failure outcome of an import, an ImportResult carrying a message.
 */
package app.norvalio

data class Error(val message: String) : ImportResult
