/*
 * Drives the virtual library screen: on creation it registers itself as the screen model's
 * navigator, posts the session's user name and type, and asks the model to load the library. Once
 * the view exists it looks up the nav controller and wires back-press, LiveData observers, click,
 * search, scroll and touch listeners, then picks the header transition from the stored subtitle.
 * Choosing a type swaps the shown list and header text, while opening a book bumps a counter that
 * stops later automatic first-book clicks. navController is lateinit, so onFragmentViewReady must
 * run before navigateToBookDetail.
 */
package pe.com.priririo.cubicol.features.ui.virtual_library

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.ui.FragmentClickListener
import mi.LibraryClickListener
import app.main.LiveDataObserver
import androidx.core.os.bundleOf
import oi.BackPressedCallback
import oi.BookListObserver
import oi.LibraryViewModel
import oi.LibraryNavigator
import oi.LibraryQueryListener
import oi.LibraryScrollListener
import oi.LibraryTouchListener
import oi.StreamObserver
import oi.TypeListObserver
import pe.com.priririo.cubicol.features.base.BaseFragment
import pe.com.priririo.cubicol.model.LibraryPublishesView
import pe.cubicol.android.alexanderfleming.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.courier.ui.FragmentFocusChangeListener
import tg.FragmentLibraryBinding2 as FragmentLibraryBinding
import okhttp3.ResponseBody
import app.main.LiveDataObserver2

class LibraryFragment : BaseFragment<FragmentLibraryBinding,LibraryViewModel>() , LibraryNavigator {

    private lateinit var navController: NavController
    /**
     * Counts book-detail navigations; autoSelectFirstBook only clicks while this is still zero.
     */
    private var clickCount = 0
    /**
     * Koin gives the screen model on first use; this is only read from fragment callbacks on the main thread.
     */
    override val myViewModel : LibraryViewModel by viewModel()
    /**
     * Last category slug; non-empty lets the header expand, null or empty keeps it collapsed.
     */
    private var subtitle:String? = null

    val allBooks: ArrayList<LibraryPublishesView>  = ArrayList()

    override val getBindingVariable: Int
        get() = 69

    override val getLayoutId: Int
        get() = R.layout.fragment_library


    companion object{
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        myViewModel.setNavigator(this)

        val viewModel = myViewModel
        // postValue queues the update, so observers get these values on a later main-thread pass,
        // not at once.
        viewModel.userName.postValue(viewModel.session.getUserName())
        viewModel.userType.postValue(viewModel.session.getUserType())
        myViewModel.loadLibrary()

    }

    override fun onFragmentViewReady(view: View) {

        // Resolved through the activity's nav host view, not from this fragment.
        navController = Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)

        // Tied to viewLifecycleOwner, so the callback is dropped when the view is destroyed and
        // not stacked again when it is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressedCallback(this))

        myViewModel.books.observe(viewLifecycleOwner, LiveDataObserver(BookListObserver(this), 6))

        myViewModel.types.observe(viewLifecycleOwner, LiveDataObserver2(TypeListObserver(this), 29))

        myViewModel.packageStream.observe(viewLifecycleOwner, LiveDataObserver(StreamObserver(this), 7))

        viewDataBinding.btnLibraryBack.setOnClickListener(LibraryClickListener(this, 1))

        viewDataBinding.btnLibraryPost.setOnClickListener(FragmentClickListener(this, 4))

        viewDataBinding.searchLibrary.setOnQueryTextFocusChangeListener(FragmentFocusChangeListener(this, 2))

        viewDataBinding.searchLibrary.setOnQueryTextListener(LibraryQueryListener(this))

        viewDataBinding.rvCategories.addOnScrollListener(LibraryScrollListener())

        viewDataBinding.motionLayoutLibrary.setOnTouchListener(LibraryTouchListener())

        // Same subtitle rule as onTypeSelected, so a recreated view restores the header state of
        // the last chosen type.
        if(subtitle != null && !subtitle!!.isEmpty()){
            setToolbarCollapsed(false)
        }else{
            setToolbarCollapsed(true)
        }
    }

    override fun autoSelectFirstBook() {
        if(clickCount < 1){
            // Null when row 0 is not laid out, such as with an empty list, and then nothing is
            // clicked.
            val item = viewDataBinding.rvBooks.findViewHolderForAdapterPosition(DEFAULT_INDEX)
            item?.itemView?.performClick()
        }
    }

    override fun onStreamChanged(stream: ResponseBody) {
    }

    override fun onPositionChanged(position: Int) {
    }

    override fun onTypeSelected(name: String, slug: String?, list: MutableList<LibraryPublishesView>?) {
        println("## LA LISTA DE ITEMS DE LA CAT ES: $list")
        println("## EL SIZE DE ITEMS DE LA CAT ES: ${list?.size}")

        println("### HICISTE CLICK EN TIPO : $name")
        if(name.equals("Todos", true)){
            println("## BIND TODOS")
            myViewModel.showBooks(allBooks)
        }else{
            // With a null list the shown books stay unchanged, but the title and subtitle below
            // are still updated.
            if(list != null){
                println("## SIZE ${list.size}")
                // clear the search query before showing the selected category
                viewDataBinding.searchLibrary.setQuery("", false)
                viewDataBinding.searchLibrary.setIconified(true)
                myViewModel.showBooks(list)
            }
        }
        viewDataBinding.txtTypeTitle.text = name

        subtitle = slug
        if (subtitle != null && !subtitle!!.isEmpty()) {
            viewDataBinding.txtTypeSubtitle.setText(subtitle)
            setToolbarCollapsed(false)
        } else {
            setToolbarCollapsed(true)
        }

    }

    private fun setToolbarCollapsed(isCollapsed: Boolean) {
        if (isCollapsed) {
            // Start and end are both collapsedLib, so the layout has nowhere to move and stays
            // collapsed.
            viewDataBinding.motionLayoutLibrary.setTransition(R.id.collapsedLib, R.id.collapsedLib)
        } else {
            // From expandedLib to collapsedLib, so the header can move between the two states.
            viewDataBinding.motionLayoutLibrary.setTransition(R.id.expandedLib, R.id.collapsedLib)
        }
    }

    override fun navigateToBookDetail(book: LibraryPublishesView, listOfType: MutableList<LibraryPublishesView>) {
        // Incremented before navigating, so once one book has been opened, autoSelectFirstBook
        // does nothing.
        clickCount += 1

        // Sends the chosen book with its type's full list under the keys "BookBundle" and
        // "listBookBundle".
        val sendBundles = bundleOf(
            "BookBundle" to book,
            "listBookBundle" to listOfType
        )


        navController.navigate(R.id.libraryDetailFragment, sendBundles)
    }
}
