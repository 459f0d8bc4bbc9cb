/*
 * Holds one process-wide HashMap of MemberInfo keyed by member name. It lives for the whole
 * process.
 */
package app.ui

import com.star.schedule.ui.layouts.MemberInfo

/** Member entries already loaded this process, by member name (app.dispatch.CoroutineTask kind 24). */
object MemberInfoCache {
    /**
     * HashMap accepts null as a key, so a null name can be stored.
     */
    @JvmField
    val cache: MutableMap<String?, MemberInfo> = HashMap()
}
