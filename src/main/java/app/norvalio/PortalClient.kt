/*
 * Runs one portal import on the IO dispatcher: sign in, fetch the timetable page in the same
 * cookie session, parse it, and return Imported or an Error whose message comes from string
 * resources. Network and URL failures are caught and also end as an Error.
 */
package app.norvalio

import android.content.Context
import app.schedule.HtmlTimetableParser
import app.schedule.export.ScheduleParser
import com.star.schedule.R
import java.io.ByteArrayInputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request

/**
 * The school portal's client, for the account import and the timetable refresh. Sign-in posts the
 * form fields username and password to the login page; a right account gets a session cookie and
 * lands on the main page. The timetable page, read in that session, holds the tables that
 * HtmlTimetableParser reads.
 */
object PortalClient {
    suspend fun fetch(context: Context, baseUrl: String, userName: String, password: String): ImportResult =
        withContext(Dispatchers.IO) {
            try {
                val endpoints = Endpoints.of(baseUrl)
                // The cookie list lives only for this call, so each fetch signs in afresh and no
                // session reaches the shared client.
                val session = ArrayList<Cookie>()
                // newBuilder keeps the shared client's settings and connection pool but gives this
                // copy its own cookie jar.
                val client = AppHttp.client.value.newBuilder().cookieJar(object : CookieJar {
                    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) { session += cookies }
                    override fun loadForRequest(url: HttpUrl) = session.filter { it.matches(url) }
                }).build()
                val form = FormBody.Builder().add("username", userName).add("password", password).build()
                // Success needs a 2xx reply whose final request, after OkHttp followed any
                // redirects, is the main page; a wrong password that lands back on the login page
                // with status 200 still counts as failed.
                val signedIn = client.newCall(Request.Builder().url(endpoints.loginUrl).post(form).build()).execute()
                    .use { it.isSuccessful && it.request.url == endpoints.mainUrl.toHttpUrl() }
                if (!signedIn) return@withContext Error(context.getString(R.string.norvalio_error_login_failed))
                // A non-2xx timetable reply yields null, which ends in the same no-timetable error
                // as a page the parser rejects.
                val page = client.newCall(Request.Builder().url(endpoints.timetableUrl).build()).execute()
                    .use { if (it.isSuccessful) it.body.bytes() else null }
                val parsed = page?.let { (HtmlTimetableParser() as ScheduleParser).parse(ByteArrayInputStream(it)) }
                    ?: return@withContext Error(context.getString(R.string.norvalio_error_no_timetable))
                // Periods are numbered from 1 in the order of the lesson-time table's rows.
                Imported(parsed.courses, parsed.timeSlots.mapIndexed { index, slot -> LessonSlot(index + 1, slot.start, slot.end) })
            } catch (e: IOException) {
                Error(context.getString(R.string.norvalio_error_network, e.message))
            } catch (e: IllegalArgumentException) {
                // IllegalArgumentException is thrown when a URL does not parse; it is reported
                // with the same network message.
                Error(context.getString(R.string.norvalio_error_network, e.message))
            }
        }
}
