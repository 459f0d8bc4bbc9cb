/*
 * Each entry pairs a title and a description string resource; since the icon follows the ordinal,
 * reordering the entries changes which icon a card shows.
 */
package app.options

import com.star.schedule.R

/** The import sources offered in the import sheet, in its order; the card's icon follows the ordinal. */
enum class ImageVectorHolder(val titleRes: Int, val descriptionRes: Int) {
    WAKEUP(R.string.import_option_wakeup_title, R.string.import_option_wakeup_description),
    XUEXITONG(R.string.import_option_xuexitong_title, R.string.import_option_xuexitong_description),
    NORVALIO(R.string.import_option_norvalio_title, R.string.import_option_norvalio_description)
}
