/*
 * OkHttp interceptor that adds JSON headers and three credential headers from UserSession to every
 * request. When the request URL matches the session URL, it also pulls a cookie from the response
 * headers and saves it. sessionCookie lives on the interceptor instance, so its value carries over
 * between calls.
 */
package app.network

import java.net.MalformedURLException
import java.net.URL
import java.util.Locale
import java.util.TreeMap
import okhttp3.Interceptor
import okhttp3.Response
import session.UserSession

class CookieInterceptor(private val preferences: UserSession ) : Interceptor {

    private var sessionCookie: String? = null


    override fun intercept(chain: Interceptor.Chain): Response {

        // Credentials are read from preferences on every call, so updated tokens apply to the next
        // request; addHeader appends and does not replace existing headers.
        val originalRequest = chain.request().newBuilder()
                .addHeader("Content-Type", "application/json")
                .addHeader("Accept", "application/json")
                .addHeader("token", preferences.getToken())
                .addHeader("userToken", preferences.getUserToken())
                .addHeader("userKey", preferences.getUserKey())
            .build()

        val response = chain.proceed(originalRequest)

        val url = try {
            URL(originalRequest.url.toString())
        } catch (e: MalformedURLException) {
            throw RuntimeException(e)
        }

        // Requires an exact match ignoring case; a different query string or a trailing slash
        // skips cookie capture.
        if (url.toString().equals(preferences.getSessionUrl(), ignoreCase = true)) {
            val headers = response.headers
            // response headers grouped by name, looked up case-insensitively
            val headerMap: MutableMap<String, MutableList<String>> = TreeMap(String.CASE_INSENSITIVE_ORDER)

            for (i in 0 until headers.size) {
                val headerName = headers.name(i)
                val key: String = headerName.lowercase(Locale.US)
                headerMap.getOrPut(key) { ArrayList(2) }.add((headers.value(i)))
            }


            // keeps the previous cookie when no second Set-Cookie header is present
            headerMap["Set-Cookie"]?.getOrNull(1)?.let { sessionCookie = it }

            // Saves an empty string while no cookie has been captured yet.
            preferences.saveCookie(sessionCookie ?: "")
        }


        return response
    }

    companion object
}
