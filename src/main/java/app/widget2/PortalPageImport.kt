/*
 * Saves the portal page's HTML to a cache file and imports it as a timetable on a background
 * coroutine, returning before that work finishes.
 */
package app.widget2

import android.content.Context
import android.net.Uri
import android.util.Log
import app.db.DatabaseHolder
import app.norvalio.TimetableImportJob2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import java.io.File

/**
 * Kind 6: the school portal page's HTML, as evaluateJavascript hands it over (a JSON string), is imported like a
 * timetable file: stored in the cache, then read, parsed and stored by TimetableImportJob2 (a page no parser reads
 * stores nothing).
 */
class PortalPageImport(private val kind: Int, private val captured: Any?) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val context = captured as Context
        // The value must be a String holding JSON; a JSON null gives no content, so nothing is
        // written or imported.
        val html = Json.parseToJsonElement(value as String).jsonPrimitive.contentOrNull ?: return Unit
        CoroutineScope(Dispatchers.IO).launch {
            // A fixed file name, so each import overwrites the page the last one saved.
            val file = File(context.cacheDir, "portal_page.html")
            file.writeText(html)
            val imported = TimetableImportJob2(context, Uri.fromFile(file), DatabaseHolder.db.scheduleDao())()
            Log.d("WebPage", "portal page imported: $imported")
        }
        return Unit
    }
}
