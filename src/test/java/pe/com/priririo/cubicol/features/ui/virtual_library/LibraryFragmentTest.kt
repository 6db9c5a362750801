/*
 * Robolectric tests of the virtual library's list screen against a SchoolServer. openLibrary
 * starts the server, gets the MainActivity from RecordsTest.openAsFamily, opens "Biblioteca
 * Virtual" and waits until the books' adapter has rows. The tests then pick a type in
 * rvCategories, type in the search view and press the menu and back buttons, reading the shown
 * titles from the adapter's data. server.got returns the requests the app made, and the tests use
 * it to check the child code sent with library/list.
 */
package pe.com.priririo.cubicol.features.ui.virtual_library

import android.view.View
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.RecyclerView
import app.support.AppTest
import app.support.AppTest.waitFor
import app.support.RecordsTest
import app.ui.common.LibraryBooksAdapter
import oi.LibraryTypeAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pe.com.priririo.cubicol.features.ui.main.MainActivity
import pe.cubicol.android.alexanderfleming.R
import stubs.SchoolServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class LibraryFragmentTest {
    /**
     * Set only inside openLibrary; tearDown reads server, so each test must call openLibrary
     * first.
     */
    private lateinit var server: SchoolServer
    private lateinit var main: MainActivity

    @After fun tearDown() {
        stopKoin()
        server.stop()
    }

    /** A family at the main screen opens "Biblioteca Virtual" from the right drawer; the books show. */
    private fun openLibrary(): LibraryFragment {
        server = AppTest.startServer()
        main = RecordsTest.openAsFamily()
        val library = RecordsTest.openOption<LibraryFragment>(main, "Biblioteca Virtual")
        // The ?. chain and takeIf give null while the adapter is missing or empty, so the library
        // is returned only once books are loaded.
        waitFor { library.viewDataBinding.rvBooks.adapter?.itemCount?.takeIf { it > 0 } }
        return library
    }

    /**
     * Reads the adapter's books list, the data behind the rows, so titles count even for rows that
     * are not laid out.
     */
    private fun LibraryFragment.titles() =
        (viewDataBinding.rvBooks.adapter as LibraryBooksAdapter).books.map { it.title }

    /**
     * Uses main, so it works only after openLibrary; the holder lookup is null until that row is
     * laid out.
     */
    private fun RecyclerView.tap(position: Int) =
        RecordsTest.drawn(main) { findViewHolderForAdapterPosition(position) }.itemView.performClick()

    @Test
    fun allTheBooksShowAndATypeShowsItsOwn() {
        val library = openLibrary()
        val binding = library.viewDataBinding
        assertEquals(listOf("El principito", "Paco Yunque", "Revista Escolar N° 12", "El ciclo del agua"), library.titles())
        assertEquals("Todos", binding.txtTypeTitle.text.toString())
        // The last library/list request carried alucod A001, the code sent before any child is
        // picked.
        assertEquals("A001", server.got("library/list").last().param("alucod"))
        val types = binding.rvCategories.adapter as LibraryTypeAdapter
        assertEquals(listOf("Todos", "Libros", "Revistas", "Videoteca"), types.items.map { it.name })

        binding.rvCategories.tap(2)
        waitFor { library.titles().takeIf { it == listOf("Revista Escolar N° 12") } }
        assertEquals("Revistas", binding.txtTypeTitle.text.toString())
        assertEquals("Publicaciones del colegio", binding.txtTypeSubtitle.text.toString())
        // The subtitle must also be visible, not only hold its text.
        RecordsTest.drawn(main) { binding.txtTypeSubtitle.takeIf { it.visibility == View.VISIBLE } }
        // back from one of its books, the type chosen still shows
        binding.rvBooks.tap(0)
        waitFor { RecordsTest.screen(main) as? LibraryDetailFragment }.viewDataBinding.backButton.performClick()
        // The library must be the current screen, with its view, before its titles are read again.
        waitFor { (RecordsTest.screen(main) as? LibraryFragment)?.view }
        waitFor { library.titles().takeIf { it == listOf("Revista Escolar N° 12") } }
        assertEquals("Revistas", library.viewDataBinding.txtTypeTitle.text.toString())

        library.viewDataBinding.rvCategories.tap(0)
        waitFor { library.titles().takeIf { it.size == 4 } }
    }

    @Test
    fun theSearchFiltersTheBooksByTitle() {
        val library = openLibrary()
        val search = library.viewDataBinding.searchLibrary
        // Expanding the SearchView hides searchHint.
        search.isIconified = false
        RecordsTest.drawn(main) { library.viewDataBinding.searchHint.takeIf { it.visibility == View.GONE } }
        // Uppercase "PRINC" still matches "El principito", so the filter ignores case; submit is
        // false, so the list filters as the query text changes.
        search.setQuery("PRINC", false)
        waitFor { library.titles().takeIf { it == listOf("El principito") } }
        // An empty query lifts the filter, and all four titles return.
        search.setQuery("", false)
        waitFor { library.titles().takeIf { it.size == 4 } }
    }

    @Test
    fun aSearchWithNoMatchShowsNoBook() {
        val library = openLibrary()
        // No title contains "diccionario"; this test sets the query without expanding the search
        // view first.
        library.viewDataBinding.searchLibrary.setQuery("diccionario", false)
        // The !! holds because openLibrary already saw the adapter with rows.
        waitFor { library.viewDataBinding.rvBooks.adapter!!.itemCount.takeIf { it == 0 } }
    }

    @Test
    fun theMenuOpensTheDrawerBackLeavesAndAChildSwitchReloads() {
        val library = openLibrary()
        // btnLibraryPost opens the drawer at GravityCompat.END, the right side in a left-to-right
        // layout.
        library.viewDataBinding.btnLibraryPost.performClick()
        RecordsTest.drawn(main) { main.viewDataBinding.drawerLayout.isDrawerOpen(GravityCompat.END).takeIf { it } }
        // Picking the child at index 1 makes the app request library/list again with that child's
        // code, A002, and the list then includes "Los ríos profundos".
        RecordsTest.pickChild(main, 1)
        waitFor { server.got("library/list").last().param("alucod").takeIf { it == "A002" } }
        waitFor { library.titles().takeIf { "Los ríos profundos" in it } }
        main.viewDataBinding.drawerLayout.closeDrawer(GravityCompat.END)
        library.viewDataBinding.btnLibraryBack.performClick()
        // Any destination other than libraryFragment ends the wait; the assertion after it checks
        // the same condition once more.
        waitFor { main.navController.currentDestination?.id?.takeIf { it != R.id.libraryFragment } }
        assertNotEquals(R.id.libraryFragment, main.navController.currentDestination?.id)
    }
}
