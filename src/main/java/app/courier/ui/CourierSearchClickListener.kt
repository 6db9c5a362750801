/*
 * Click listener for the list screen's search controls: action 0 expands the search view, and any
 * other action closes it and, when the query is empty, reloads the current page with no filter.
 */
package app.courier.ui

import android.view.View
import pe.com.priririo.cubicol.features.ui.courier.CourierFragment

class CourierSearchClickListener(private val fragment: CourierFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(action) {
            // Abre la búsqueda
            0 -> {
                fragment.viewDataBinding.searchView.setIconified(false)
            }
            // Cierra la búsqueda y recarga la lista si la consulta está vacía
            else -> {
                fragment.viewDataBinding.searchView.clearFocus()
                fragment.viewDataBinding.searchCloseView.visibility = View.GONE
                val query = fragment.viewDataBinding.searchView.query
                if (query == null || query.isEmpty()) {
                    // With no selected page, the search falls back to page 1; for example, a
                    // selectedPage of 3 reloads page 3.
                    if (fragment.selectedPage == null)
                        fragment.myViewModel.search(1, null)
                    else
                        fragment.myViewModel.search(fragment.selectedPage!!, null)
                }
            }
        }
    }
}
