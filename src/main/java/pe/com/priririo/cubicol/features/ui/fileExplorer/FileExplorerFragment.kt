/*
 * Lists by name the files FileExplorerViewModel finds in the app's internal files directory, and
 * opens the tapped one with FileDownloader. Each new list replaces both the ArrayAdapter and the
 * click listener, so a tapped position always indexes the list the rows were built from.
 */
package pe.com.priririo.cubicol.features.ui.fileExplorer

import android.view.View
import android.widget.ArrayAdapter
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.ui.common.ActionClickListener
import app.ui.holders.ClickDispatcher
import download.FileDownloader
import java.io.File
import org.koin.androidx.viewmodel.ext.android.viewModel
import pe.com.priririo.cubicol.features.base.BaseFragment
import pe.com.priririo.cubicol.features.base.CallbackObserver
import pe.cubicol.android.alexanderfleming.R
import tg.FragmentFileExplorerBinding

/** The downloaded files: the list of what the app saved; a tap opens the file. */
class FileExplorerFragment : BaseFragment<FragmentFileExplorerBinding, FileExplorerViewModel>() {

    override val myViewModel: FileExplorerViewModel by viewModel()

    override val getLayoutId: Int
        get() = R.layout.fragment_file_explorer

    override val getBindingVariable: Int
        get() = 0

    lateinit var navController: NavController

    override fun onFragmentViewReady(view: View) {
        navController = Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)
        viewDataBinding.btnBack.setOnClickListener(ActionClickListener(18, this))
        viewDataBinding.btnMenu.setOnClickListener(ClickDispatcher(16, this))
        // The ListView shows tvEmpty by itself whenever its adapter has no items.
        viewDataBinding.lvFiles.emptyView = viewDataBinding.tvEmpty
        myViewModel.files.observe(viewLifecycleOwner, CallbackObserver({ files: List<File> ->
            viewDataBinding.lvFiles.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, files.map { it.name })
            // The lambda captures this list, so position matches the row shown, e.g. position 0
            // opens the first name in the list.
            viewDataBinding.lvFiles.setOnItemClickListener { _, _, position, _ -> FileDownloader.openFile(requireActivity(), files[position]) }
        }))
        // requireContext().filesDir is the app's private files directory; only files directly
        // inside it are listed, not subfolders.
        myViewModel.loadFiles(requireContext().filesDir)
    }
}
