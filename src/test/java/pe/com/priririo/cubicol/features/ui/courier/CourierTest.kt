package pe.com.priririo.cubicol.features.ui.courier

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.support.AppTest
import org.robolectric.shadows.ShadowToast
import pe.com.priririo.cubicol.features.ui.main.MainActivity
import pe.cubicol.android.alexanderfleming.R
import stubs.SchoolServer

/** What the messages tests share: the family logged in, the main screen, its messages tab. */
object CourierTest {
    lateinit var server: SchoolServer

    /** Starts the school's stand-in; the family logs in when the inbox opens. */
    fun login() {
        server = AppTest.startServer()
    }

    /** Waits until the screen has shown the toast [text]. */
    fun toast(text: String) = AppTest.waitFor { ShadowToast.showedToast(text).takeIf { it } }

    fun host(activity: MainActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    inline fun <reified F : Fragment> shown(activity: MainActivity): F =
        AppTest.waitFor { host(activity).childFragmentManager.fragments.firstOrNull { it is F && it.view != null } as F? }

    /** Logs the family in and opens the messages tab, once the inbox has loaded. */
    fun openInbox(): Pair<MainActivity, CourierFragment> {
        val activity = AppTest.logIn("familia01")
        activity.findViewById<View>(R.id.courierFragment2).performClick()
        val list = shown<CourierFragment>(activity)
        AppTest.waitFor { rows(list).takeIf { it.isNotEmpty() } }
        return activity to list
    }

    /** The rows the list shows: sender and subject. */
    fun rows(list: CourierFragment) = list.myViewModel.emailAdapter.emails.map { "${it.from}: ${it.subject}" }

    fun row(list: CourierFragment, position: Int): View {
        val recycler: RecyclerView = list.viewDataBinding.rvEmails
        recycler.measure(0, 0); recycler.layout(0, 0, 720, 2000)
        return recycler.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Opens the message at [position] of the list and waits for it to show. */
    fun read(activity: MainActivity, list: CourierFragment, position: Int): CourierReadFragment {
        row(list, position).performClick()
        val read = shown<CourierReadFragment>(activity)
        AppTest.waitFor { read.myViewModel.readResult.value }
        return read
    }
}
