/*
 * Lists the live capsule's templates, each carrying string resource ids for its settings card and
 * layout resource ids for its two capsule states; Classic is the only constant, so values() has
 * one entry.
 */
package live

/**
 * Layout of the live notification capsule, stored by name in the "flyme_live_template" setting.
 */
enum class LiveTemplate(
    /** Name and description shown on the template's settings card (string resources). */
    @JvmField val title: Int,
    @JvmField val description: Int,
    /** The capsule's layouts before a class starts and after it ends (previewed in the settings). */
    @JvmField val upcomingLayout: Int,
    @JvmField val finishedLayout: Int
) {
    Classic(
        com.star.schedule.R.string.live_template_classic_title,
        com.star.schedule.R.string.live_template_classic_description,
        com.star.schedule.R.layout.live_template_classic_upcoming,
        com.star.schedule.R.layout.live_template_classic_finished
    )
}
