/*
 * A click on a library header button pops the navigation back stack when kind is 1, and does
 * nothing for any other kind.
 */
package mi

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import pe.com.priririo.cubicol.features.ui.virtual_library.LibraryFragment

/** The library's header buttons: 1 is back. */
class LibraryClickListener(private val fragment: LibraryFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 1) NavHostFragment.findNavController(fragment).popBackStack()
    }
}
