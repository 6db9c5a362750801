/*
 * Shows one courier folder's messages and routes the user's actions to CourierViewModel.
 * onFragmentViewReady reads the folder from the arguments, hooks the view model's EmailAdapter
 * callbacks, the search box, the compose button, the menu and pull-to-refresh, then registers
 * observers and loads page 1. Selection lives in the adapter, as each EmailView's isSelected and
 * the adapter's selectedPosition. The item popup and back presses are handled by helper classes
 * that receive this fragment.
 */
package pe.com.priririo.cubicol.features.ui.courier

import android.view.View
import android.widget.EditText
import android.widget.PopupMenu
import androidx.appcompat.widget.SearchView
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.MultiListener
import app.courier.ui.CourierBackPressedCallback
import app.courier.ui.CourierMenuItemClickListener
import app.courier.ui.CourierSearchClickListener
import app.courier.ui.CourierSearchFocusListener
import app.courier.ui.CourierTintColorConsumer
import app.courier.ui.CourierTintListConsumer
import app.ui.common.ActionClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import pe.com.priririo.cubicol.domain.entity.courier.move.CourierMoveMessageRequest
import pe.com.priririo.cubicol.features.base.BaseFragment
import pe.com.priririo.cubicol.features.base.CallbackObserver
import pe.com.priririo.cubicol.model.EmailView
import pe.cubicol.android.alexanderfleming.R
import tg.FragmentCourierBinding

/**
 * The messages of one courier folder ("menuCourier", the inbox by default): search, a popup per
 * message (select, mark as unread, delete), open a message, write a new one.
 */
class CourierFragment : BaseFragment<FragmentCourierBinding, CourierViewModel>() {

    override val getLayoutId: Int
        get() = R.layout.fragment_courier

    override val getBindingVariable: Int
        get() = 37

    override val myViewModel: CourierViewModel by viewModel()

    /**
     * Set in onFragmentViewReady; openMessage and openCompose rely on it.
     */
    lateinit var navController: NavController
    /**
     * The open folder's number, also given to a new message.
     */
    var selectedId: Int? = null
    /**
     * The page a submitted search asks for; null means page 1.
     */
    var selectedPage: Int? = null
    var dayType: Int? = null
    /** The messages one move sends: a new list each time, so a move never sends earlier ones again. */
    val moveRequests get() = mutableListOf<CourierMoveMessageRequest>()

    override fun onFragmentViewReady(view: View) {
        navController = Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)
        // Registered with viewLifecycleOwner, so the callback is dropped with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, CourierBackPressedCallback(this))

        // A missing or non-positive "menuCourier" falls back to folder 1: getInt gives 0 for an
        // absent key, and null arguments give null, both ending at 1.
        selectedId = arguments?.getInt("menuCourier")?.takeIf { it > 0 } ?: 1

        // The adapter belongs to the view model and outlives this view, so its callbacks are
        // reassigned to this fragment each time.
        val emails = myViewModel.emailAdapter
        emails.onOpen = { openMessage(it) }
        emails.onMenu = { anchor, position, email -> showItemMenu(anchor, position, email) }

        with(viewDataBinding) {
            rvEmails.layoutManager = LinearLayoutManager(requireContext())
            rvEmails.adapter = emails
            searchIcon.setOnClickListener(CourierSearchClickListener(this@CourierFragment, 0))
            searchCloseView.setOnClickListener(CourierSearchClickListener(this@CourierFragment, 1))
            // The SearchView's inner EditText is looked up by AppCompat's search_src_text id so a
            // focus listener can be set on it.
            val searchEditText = searchView.findViewById<EditText>(androidx.appcompat.R.id.search_src_text)
            searchEditText.onFocusChangeListener = CourierSearchFocusListener(searchEditText, this@CourierFragment)
            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    // Submitting searches the stored page with the query, then drops focus from
                    // the box.
                    myViewModel.search(selectedPage ?: 1, query)
                    searchView.clearFocus()
                    // Returning true tells SearchView the submit is handled.
                    return true
                }

                // Returning false leaves typing to SearchView, so no search runs before submit.
                override fun onQueryTextChange(newText: String?): Boolean = false
            })
            actionButton.setOnClickListener { openCompose() }
            btnMenu.setOnClickListener(ActionClickListener(17, this@CourierFragment))
            swipeRefresh.setOnRefreshListener(MultiListener(3, this@CourierFragment))
        }

        // folderColor has two observers, one per consumer, both fed the same colour string.
        myViewModel.folderColor.observe(viewLifecycleOwner, CallbackObserver(CourierTintColorConsumer(this)))
        myViewModel.folderColor.observe(viewLifecycleOwner, CallbackObserver(CourierTintListConsumer(this)))
        myViewModel.isEmpty.observe(viewLifecycleOwner, CallbackObserver({
            viewDataBinding.tvEmpty.visibility = if (it) View.VISIBLE else View.GONE
        }))
        myViewModel.moveResult.observe(viewLifecycleOwner, CallbackObserver({
            // Only a MoveCourierSuccessOrError result shows a toast, with its msg.
            if (it is MoveCourierResult.MoveCourierSuccessOrError) showToast(it.msg)
        }))

        // selectedId was set above, so the !! cannot fail here.
        myViewModel.loadCourier(selectedId!!, null)
    }

    /** Marks a message as selected, or no longer selected. */
    fun selectItem(position: Int) {
        val state = myViewModel.emailAdapter
        // Flips the row's selection; selectedPosition records the last row touched, whichever way
        // it flipped.
        state.emails[position].isSelected = !state.emails[position].isSelected
        state.selectedPosition = position
        // Only that row is redrawn.
        state.notifyItemChanged(position)
    }

    private fun showItemMenu(anchor: View, position: Int, email: EmailView) {
        val popupMenu = PopupMenu(requireContext(), anchor)
        popupMenu.menuInflater.inflate(R.menu.menu_courier_item, popupMenu.menu)
        popupMenu.setOnMenuItemClickListener(CourierMenuItemClickListener(this, position, email))
        popupMenu.show()
    }

    /** A draft (folder 3) opens in the compose screen, any other message in the read screen. */
    private fun openMessage(email: EmailView) {
        // Marked read locally before leaving, and the whole list is redrawn so the row shows it.
        email.setRead("1")
        myViewModel.emailAdapter.notifyDataSetChanged()
        // Example: in folder 1 the message opens in courierReadFragment; only folder 3 goes to
        // composeReplyFragment.
        val destination = if (selectedId == 3) R.id.composeReplyFragment else R.id.courierReadFragment
        navController.navigate(destination, bundleOf("EmailBundleKey" to email))
    }

    private fun openCompose() {
        // A blank EmailView whose only filled field is the folder number as text, e.g. "1" in the
        // inbox.
        val emailView = EmailView(
            "", selectedId.toString(), "", "", "", "", "", "", "", "", "", "", "", "", false
        )
        // The blank message travels under "EmailBundleKey" with "isNewMessageBundle" set to true.
        navController.navigate(
            R.id.composeReplyFragment,
            bundleOf("isNewMessageBundle" to true, "EmailBundleKey" to emailView)
        )
    }
}
