/*
 * Drives the messages list through Robolectric against the SchoolServer kept in CourierTest. Each
 * test opens the inbox with openInbox, acts on the fragment's views or popup menus, then checks
 * the rows the list adapter holds and the requests or stored JSON the server recorded. The server
 * is started before every test and stopped after it, together with Koin, so no test sees another's
 * state. folderOf reads back where the server now files a message, and popup plays one popup-menu
 * choice on a row.
 */
package pe.com.priririo.cubicol.features.ui.courier

import adapter.MenuCourierAdapter
import android.view.View
import android.widget.PopupMenu
import app.support.AppTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import pe.com.priririo.cubicol.features.ui.courier.CourierTest.openInbox
import pe.com.priririo.cubicol.features.ui.courier.CourierTest.row
import pe.com.priririo.cubicol.features.ui.courier.CourierTest.rows
import pe.com.priririo.cubicol.features.ui.courier.CourierTest.server
import pe.cubicol.android.alexanderfleming.R

/** The messages list: a folder, its search, its refreshes and the popup of each message. */
@RunWith(RobolectricTestRunner::class)
class CourierFragmentTest {
    @Before fun setUp() = CourierTest.login()
    /**
     * stopKoin clears the global Koin context, so the next test's application builds its own
     * objects instead of reusing these.
     */
    @After fun tearDown() { server.stop(); stopKoin() }

    /**
     * Rows as CourierTest.rows renders them, "sender: subject", in the order the list must show
     * folder 1 once it has loaded.
     */
    private val inbox = listOf(
        "Carlos Ramos: Tarea de matemática", "Dirección: Horario de diciembre", "Rosa Quispe: Reunión de padres"
    )

    /**
     * Finds the server's stored message with this id and returns its "buzon" field, the folder the
     * server now holds it in; first throws if no message has that id.
     */
    private fun folderOf(id: String) = server.state.getAsJsonObject("courier").getAsJsonArray("messages")
        .map { it.asJsonObject }.first { it["id"].asString == id }["buzon"].asString

    /**
     * row lays the list out so the holder at position exists. The click shows the row's PopupMenu,
     * and the chosen item is handed straight to that menu's click listener through its shadow,
     * since no menu is drawn to tap.
     */
    private fun popup(list: CourierFragment, position: Int, item: Int) {
        row(list, position).findViewById<View>(R.id.btnMenu).performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(item))
    }

    @Test
    fun theTabOpensTheInboxNewestFirstInItsColour() {
        val (_, list) = openInbox()
        assertEquals(inbox, rows(list))
        assertEquals("1", server.got("courier/list")[0].param("buzon"))
        // 0xFF1565C0 is a Long literal in Kotlin because it exceeds Int.MAX_VALUE, so toInt()
        // turns it into the signed ARGB int that defaultColor returns.
        assertEquals(0xFF1565C0.toInt(), list.viewDataBinding.actionButton.backgroundTintList!!.defaultColor)
    }

    @Test
    fun theDrawerCountsTheUnreadMessagesOfEachFolder() {
        // Every message is made unread before login, so each folder's count equals the number of
        // messages it holds.
        server.state.getAsJsonObject("courier").getAsJsonArray("messages").forEach { it.asJsonObject.addProperty("leido", "0") }
        val (activity, _) = openInbox()
        val folders = activity.viewDataBinding.navHeader.rvCourier
        // takeIf gives null until the drawer adapter has all four folders, so the wait does not
        // end on a partial list. The counts are strings: 3 for the first folder and 1 for each of
        // the others.
        val counts = AppTest.waitFor { (folders.adapter as MenuCourierAdapter).items.takeIf { it.size == 4 } }.map { it.count }
        assertEquals(listOf("3", "1", "1", "1"), counts)
    }

    @Test
    fun searchingShowsTheMatchesAndClosingAnEmptySearchShowsTheFolder() {
        val (_, list) = openInbox()
        list.viewDataBinding.searchIcon.performClick()
        list.viewDataBinding.searchView.setQuery("horario", true)
        AppTest.waitFor { rows(list).takeIf { it.size == 1 } }
        assertEquals(listOf("Dirección: Horario de diciembre"), rows(list))
        // The query is cleared without submitting it, so closing the search is what brings the
        // whole folder back.
        list.viewDataBinding.searchView.setQuery("", false)
        list.viewDataBinding.searchCloseView.performClick()
        assertEquals(inbox, AppTest.waitFor { rows(list).takeIf { it.size == 3 } })
    }

    @Test
    fun aSearchWithoutMatchesShowsTheEmptyView() {
        val (_, list) = openInbox()
        list.viewDataBinding.searchView.setQuery("excursión", true)
        AppTest.waitFor { rows(list).takeIf { it.isEmpty() } }
        assertEquals(View.VISIBLE, list.viewDataBinding.tvEmpty.visibility)
    }

    @Test
    fun pullingAndTheMainScreensReloadLoadTheFolderAgain() {
        val (activity, list) = openInbox()
        // the user pulls the list down
        val pulled = androidx.swiperefreshlayout.widget.SwipeRefreshLayout::class.java.getDeclaredField("mListener")
        pulled.isAccessible = true
        (pulled.get(list.viewDataBinding.swipeRefresh) as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // Each load counts one courier/list request: the opening load makes 1, the pull makes 2
        // and reloadCurrentFragment makes 3.
        AppTest.waitFor { server.got("courier/list").takeIf { it.size == 2 } }
        activity.reloadCurrentFragment()
        AppTest.waitFor { server.got("courier/list").takeIf { it.size == 3 } }
        // After two reloads the list still holds each of the three rows once.
        assertEquals(inbox, rows(list))
    }

    @Test
    fun deletingFromThePopupMovesTheMessageToTheTrash() {
        val (_, list) = openInbox()
        popup(list, 0, R.id.item_delete)
        CourierTest.toast("Enviado a papelera")
        assertEquals(inbox.drop(1), rows(list))
        // Row 0 is message "103". After the delete the server files it under "4", and the move
        // request named folder "1" as its origin.
        assertEquals("4", folderOf("103"))
        assertEquals("1", server.got("courier/move")[0].json.asJsonObject["origen"].asString)
        // The next row has moved up to position 0, and its move request must carry a single
        // message.
        popup(list, 0, R.id.item_delete)
        val moves = AppTest.waitFor { server.got("courier/move").takeIf { it.size == 2 } }
        assertEquals(1, moves[1].json.asJsonObject["mensajes"].asJsonArray.size())
    }

    @Test
    fun aMoveTheServerRefusesShowsTheError() {
        val (_, list) = openInbox()
        // The server's first stored message is dropped after the list has loaded, so the app still
        // shows a row the server lacks and the move is expected to fail.
        server.state.getAsJsonObject("courier").getAsJsonArray("messages").remove(0)
        popup(list, 2, R.id.item_delete)
        CourierTest.toast("Error al mover")
    }

    @Test
    fun thePopupSelectsAndMarksAsUnread() {
        val (_, list) = openInbox()
        // Both choices act on row 1, and marking it unread must leave its selection in place.
        popup(list, 1, R.id.item_select)
        popup(list, 1, R.id.item_mark_unread)
        val email = list.myViewModel.emailAdapter.emails[1]
        assertEquals(true to false, email.isSelected to email.isRead())
    }

    @Test
    fun backFromTheListLeavesIt() {
        val (activity, _) = openInbox()
        activity.onBackPressedDispatcher.onBackPressed()
        // Waits until the back press has moved navigation off the list's destination.
        AppTest.waitFor { CourierTest.host(activity).navController.currentDestination?.id?.takeIf { it != R.id.courierFragment2 } }
    }
}
