package pe.com.priririo.cubicol.features.ui.virtual_library

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.r_2
import app.ui.FragmentClickListener
import mi.LibraryClickListener
import mi.LiveDataObserver
import n6.a_2
import oi.BackPressedCallback
import oi.BookListObserver
import oi.ChatViewModel
import oi.LibraryNavigator
import oi.LibraryQueryListener
import oi.LibraryScrollListener
import oi.LibraryTouchListener
import oi.StreamObserver
import oi.TypeListObserver
import pe.com.priririo.cubicol.features.base.BaseFragment
import pe.com.priririo.cubicol.model.LibraryPublishesView
import pe.cubicol.android.alexanderfleming.R
import r3.g_2
import app.courier.ui.FragmentFocusChangeListener
import tg.FragmentLibraryBinding
import wb.CourierDownloadContent
import app.main.LiveDataObserver2

class LibraryFragment : BaseFragment<FragmentLibraryBinding,ChatViewModel>() , LibraryNavigator {

    private lateinit var navController: NavController
    private var clickCount = 0
    /**
     * NONE skips locking; this is only read from fragment callbacks on the main thread.
     */
    override val myViewModel : ChatViewModel by lazy(LazyThreadSafetyMode.NONE) {
        g_2.C(this, null, null, { pc.a_2.a(this, this) }, ChatViewModel::class, null)
    }
    private var subtitle:String? = null

    private val allBooks: ArrayList<LibraryPublishesView>  = ArrayList()

    override val getBindingVariable: Int
        get() = 69

    override val getLayoutId: Int
        get() = R.layout.fragment_library


    companion object{
        const val DEFAULT_INDEX = 0
    }

    /**
     * Runs once per fragment instance, so data is not refetched each time the view is rebuilt.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        myViewModel.setNavigator(this)

        val viewModel = myViewModel
        viewModel.userName.j(viewModel.session.getUserName())
        viewModel.userType.j(viewModel.session.getUserType())
        myViewModel.getLibraryScheduledData()

    }

    override fun onFragmentViewReady(view: View) {

        navController = r_2.a(requireActivity())

        requireActivity().onBackPressedDispatcher.a(viewLifecycleOwner, BackPressedCallback(this))

        myViewModel.mystreamsLeg.e(viewLifecycleOwner, LiveDataObserver(BookListObserver(this), 6))

        myViewModel.list_type.e(viewLifecycleOwner, LiveDataObserver2(TypeListObserver(this), 29))

        myViewModel.packageStream.e(viewLifecycleOwner, LiveDataObserver(StreamObserver(this), 7))

        viewDataBinding.btnLibraryBack.setOnClickListener(LibraryClickListener(this, 1))

        viewDataBinding.btnLibraryPost.setOnClickListener(FragmentClickListener(this, 4))

        viewDataBinding.searchLibrary.setOnQueryTextFocusChangeListener(FragmentFocusChangeListener(this, 2))

        viewDataBinding.searchLibrary.setOnQueryTextListener(LibraryQueryListener(this))

        viewDataBinding.rvCategories.h(LibraryScrollListener())

        viewDataBinding.motionLayoutLibrary.setOnTouchListener(LibraryTouchListener())

        // subtitle outlives the view, so a recreated view restores the toolbar state of the last
        // selected type.
        if(subtitle != null && !subtitle!!.isEmpty()){
            setToolbarCollapsed(false)
        }else{
            setToolbarCollapsed(true)
        }
    }

    override fun autoSelectFirstBook() {
        // Auto-opens the first book only until the user has opened one; navigateToBookDetail
        // raises clickCount, so returning to this screen does not reopen it. Nothing happens if no
        // holder exists at DEFAULT_INDEX yet.
        if(clickCount < 1){
            val item = viewDataBinding.rvBooks.F(DEFAULT_INDEX)
            item?.b?.performClick()
        }
    }

    override fun onStreamChanged(stream: CourierDownloadContent) {
    }

    override fun onPositionChanged(position: Int) {
    }

    override fun onTypeSelected(name: String, slug: String?, list: MutableList<LibraryPublishesView>?) {
        println("## LA LISTA DE ITEMS DE LA CAT ES: $list")
        println("## EL SIZE DE ITEMS DE LA CAT ES: ${list?.size}")

        println("### HICISTE CLICK EN TIPO : $name")
        if(name.equals("Todos", true)){
            println("## BIND TODOS")
            myViewModel.setBundle(allBooks)
        }else{
            // A null list for any other type leaves the shown books unchanged; only title and
            // subtitle update.
            if(list != null){
                println("## SIZE ${list.size}")
                // clear the search query before showing the selected category
                viewDataBinding.searchLibrary.s.setText("")
                viewDataBinding.searchLibrary.s.setSelection(viewDataBinding.searchLibrary.s.length())
                viewDataBinding.searchLibrary.e0 = ""
                viewDataBinding.searchLibrary.setIconified(true)
                myViewModel.setBundle(list)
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
            // Same start and end state, so the layout sits collapsed with no transition to run.
            viewDataBinding.motionLayoutLibrary.E(R.id.collapsedLib, R.id.collapsedLib)
        } else {
            viewDataBinding.motionLayoutLibrary.E(R.id.expandedLib, R.id.collapsedLib)
        }
    }

    override fun navigateToBookDetail(book: LibraryPublishesView, listOfType: MutableList<LibraryPublishesView>) {
        // Counted before navigating so autoSelectFirstBook stays off once a book was opened.
        clickCount += 1

        val sendBundles = a_2.e(
            "BookBundle" to book,
            "listBookBundle" to listOfType
        )


        navController.h(R.id.libraryDetailFragment,null, sendBundles)
    }
}
