/*
 * With null resources it returns an empty string instead of failing, so callers always get a
 * message value.
 */
package app.norvalio

import android.content.res.Resources

/**
 * Looks up the text of a validation message; without resources the message is empty.
 */
object ValidationMessages {
    @JvmStatic
    fun getMessage(resources: Resources?, resId: Int): String = resources?.getString(resId) ?: ""
}
