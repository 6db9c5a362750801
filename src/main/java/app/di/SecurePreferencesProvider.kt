package app.di

import android.app.Application
import android.content.Context

object SecurePreferencesProvider : Function2<dd.b_2, ad.a_2, Any> {
    override fun invoke(scope: dd.b_2, args: ad.a_2): Any {
        // Any failure to resolve Application is rethrown as nc.a_2 with a hint to call
        // androidContext().
        val context: Context = try {
            scope.a<Application>(null, Application::class, null)
        } catch (e: Exception) {
            throw nc.a_2("Can't resolve Application instance. Please use androidContext() function in your KoinApplication configuration.")
        }
        // MODE_PRIVATE keeps the "SAMPLESCHOOL" file readable only by this app.
        return context.getSharedPreferences("SAMPLESCHOOL", Context.MODE_PRIVATE)
    }
}
