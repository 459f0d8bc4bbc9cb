package app.norvalio

/**
 * The outcome of an import; Error carries the failure message.
 */
interface ImportResult
