package pe.com.priririo.cubicol

import android.app.Application
import app.di.NetworkModule
import app.di.agendaModule
import app.di.classroomModule
import app.di.courierModule
import app.di.mediaModule
import app.di.libraryModule
import app.di.examsModule
import app.di.gradesModule
import app.di.loginModule
import app.di.recordsModule
import app.di.securePrefsModule
import app.di2.appModule
import app.di.splashModule
import app.di.mainModule
import app.di.DatabaseModule
import app.di.FirebaseModule
import com.google.firebase.FirebaseApp
import org.koin.android.ext.android.get
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import pe.cubicol.android.alexanderfleming.R
import session.UserSession

/** Starts Koin with the app's modules, and Firebase. */
class App : Application() {
    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@App)
            modules(listOf(securePrefsModule, splashModule, NetworkModule, agendaModule, recordsModule, examsModule, gradesModule, mainModule, classroomModule, appModule, courierModule, DatabaseModule, FirebaseModule, loginModule, mediaModule, libraryModule))
        }
        // Firebase (the phone's push token) starts from this app's values in the resources
        FirebaseApp.initializeApp(this)
        // The school server's address is a setting: the resources give its first value
        get<UserSession>().apply { if (serverUrl().isEmpty()) setServerUrl(getString(R.string.server_url)) }
    }
}
