package app.support

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import pe.com.priririo.cubicol.features.ui.main.MainActivity
import pe.cubicol.android.alexanderfleming.R

/** What the grades tests share: the main screen as a family's or a student's login opens it, and its tabs. */
object GradesTest {
    /** The family familia01 (code F001, first child A001) or the student alumno01 (A001), logged in. */
    fun openMain(family: Boolean = true): MainActivity = AppTest.logIn(if (family) "familia01" else "alumno01")

    /** Opens the main screen and taps the bottom tab [tab]; returns the screen it shows. */
    inline fun <reified F : Fragment> openTab(tab: Int, family: Boolean = true): Pair<MainActivity, F> {
        val activity = openMain(family)
        val item = activity.viewDataBinding.bottomNavigation.menu.findItem(tab)
        AppTest.waitFor { item.isEnabled.takeIf { it } }
        activity.findViewById<View>(tab).performClick()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        return activity to AppTest.waitFor { host.childFragmentManager.fragments.firstOrNull() as? F }
    }
}
