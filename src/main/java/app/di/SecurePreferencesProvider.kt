/*
 * Supplies SharedPreferences to Koin by resolving Application from the scope and then opening a
 * fixed-name preference file from it. Resolution of Application must succeed, and the parameters
 * are unused.
 */
package app.di

import android.app.Application
import android.content.Context
import org.koin.android.error.MissingAndroidContextException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SecurePreferencesProvider : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, args: ParametersHolder): Any {
        // Any failure to resolve Application is rethrown as MissingAndroidContextException with a hint to call
        // androidContext().
        val context: Context = try {
            scope.get<Application>()
        } catch (e: Exception) {
            throw MissingAndroidContextException("Can't resolve Application instance. Please use androidContext() function in your KoinApplication configuration.")
        }
        // MODE_PRIVATE limits the file to this app, and Android hands back the same instance for
        // the same name within a process.
        return context.getSharedPreferences("SAMPLESCHOOL", Context.MODE_PRIVATE)
    }
}
