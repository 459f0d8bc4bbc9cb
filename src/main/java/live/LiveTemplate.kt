package live

/**
 * Layout of the live notification capsule, stored by name in the "flyme_live_template" setting.
 */
enum class LiveTemplate {
    Classic
}
