package app.db

/** A row of the preference table; key is the prefKey column. */
data class Preference(
    @JvmField val key: String,
    @JvmField val value: String
)
