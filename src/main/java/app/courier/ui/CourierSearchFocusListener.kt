/*
 * Focus listener on the search text field that switches the header between the search icon and the
 * close button.
 */
package app.courier.ui

import android.view.View
import android.widget.EditText
import pe.com.priririo.cubicol.features.ui.courier.CourierFragment

class CourierSearchFocusListener(private val searchEditText: EditText, private val fragment: CourierFragment) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        // Sin texto y sin foco: se cierra la búsqueda y vuelve el icono
        if (searchEditText.text.isEmpty() && !hasFocus) {
            fragment.viewDataBinding.searchCloseView.visibility = View.GONE
            fragment.viewDataBinding.searchIcon.visibility = View.VISIBLE
            fragment.viewDataBinding.searchView.clearFocus()
            // onActionViewCollapsed returns the SearchView to its collapsed icon state.
            fragment.viewDataBinding.searchView.onActionViewCollapsed()
        } else {
            print("")
            fragment.viewDataBinding.searchCloseView.visibility = View.VISIBLE
            fragment.viewDataBinding.searchIcon.visibility = View.GONE
        }
    }
}
