/*
 * Shows one library publication passed in the fragment arguments, binds its fields to the layout
 * and lets the user download, share or open it. Button listeners feed the view model, whose
 * downloadEvent and actionEvent observers pick between a DownloadManager download, an external
 * link or a share sheet. The fields fileUrl, fileName and mimeType are shared state:
 * onFragmentViewReady or showBookDetails fill them from the second attachment, and startDownload,
 * the share text and openFileWithViewer read them. A second path, onDownLoadFileIsFinish, copies a
 * response body into filesDir under fileName and then opens it through a FileProvider URI. It
 * needs localDirectory, which onFragmentViewReady sets first.
 */
package pe.com.priririo.cubicol.features.ui.virtual_library

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import tg.FragmentLibraryDetailBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import library.LibraryBackPressedCallback
import library.LibraryDetailActionListener
import library.LibraryDetailClickListener
import library.LibraryDetailNavigator
import library.LibraryDetailViewModel
import listener.DataListener
import listener.DataProvider
import okhttp3.ResponseBody
import org.koin.androidx.viewmodel.ext.android.viewModel
import pe.cubicol.android.alexanderfleming.R
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.features.base.BaseFragment
import pe.com.priririo.cubicol.model.AttachFilesView
import pe.com.priririo.cubicol.model.LibraryPublishesView
import com.devs.vectorchildfinder.VectorChildFinder
import com.devs.vectorchildfinder.VectorDrawableCompat
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

/**
 * Implements LibraryDetailNavigator so the view model can drive the screen, and DataListener so it
 * can be passed to DataProvider.
 */
class LibraryDetailFragment : BaseFragment<FragmentLibraryDetailBinding, LibraryDetailViewModel>(),
    LibraryDetailNavigator, DataListener {

    lateinit var navController: NavController

    /**
     * Id of the most recent DownloadManager enqueue; the completion receiver compares each
     * broadcast against it.
     */
    var downloadId = defaultCount.toLong()


    private lateinit var myFile: File
    /**
     * Number of attachments on the book passed in at startup; it stays 0 when the book has no
     * attachment list.
     */
    private var attachCount: Int = defaultCount


    override val myViewModel: LibraryDetailViewModel by viewModel()

    private lateinit var circleAlphaPath: VectorDrawableCompat.VFullPath
    private lateinit var check1Path: VectorDrawableCompat.VFullPath
    private lateinit var check2Path: VectorDrawableCompat.VFullPath

    /**
     * Set in onFragmentViewReady to the absolute filesDir path; openFileWithViewer builds its file
     * path from it, so that method needs the view to have been set up first.
     */
    private var localDirectory: String = ""
    private var fileUrl: String = ""
    private var photoUrl: String = ""
    private var fileName: String = ""
    private var fileSize: String = ""
    private var mimeType: String = ""
    private var publishId: String = ""
    private var attachLink : String = ""
    /**
     * Every attachment of the current book, used for the share text; showBookDetails clears and
     * refills it.
     */
    private val attachedFiles : ArrayList<AttachFilesView> = arrayListOf()

    private var typeBook: String = ""
    private var bookLink : String = ""

    companion object {
        private const val defaultCount = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The navigator is set before any view exists, so view-model calls that reach setViewState
        // before onFragmentViewReady would touch an unbound layout.
        myViewModel.setNavigator(this)
        myViewModel.primaryColor.postValue(myViewModel.preferences.getPrimaryColor())
        myViewModel.secondaryColor.postValue(myViewModel.preferences.getSecondaryColor())
        // Built with this fragment as its DataListener; the onDataReceived callback below is
        // empty, so no received data changes the screen.
        DataProvider(this)
    }


    override fun onDataReceived(name: String, message: String?, data: MutableList<String>?) {

    }

    override fun onFragmentViewReady(view: View) {
        // Wrapping filesDir in a File and creating it if missing makes sure the directory used by
        // onDownLoadFileIsFinish and openFileWithViewer exists.
        val appFilesDir = File(this.requireActivity().filesDir.absolutePath)
        if (!appFilesDir.exists()) {
            appFilesDir.mkdir()
        }
        localDirectory= appFilesDir.absolutePath


        val vector = VectorChildFinder(
            requireContext(),
            R.drawable.ic_downloaded_book,
            viewDataBinding.downloadedBookIcon
        )

        circleAlphaPath = vector.findPathByName("circleAlpha")
        check1Path = vector.findPathByName("check1")
        check2Path = vector.findPathByName("check2")

        // Looked up from the activity's nav_host_fragment rather than from this fragment.
        navController = androidx.navigation.Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)

        // Registered against viewLifecycleOwner, so the back handler is removed when this view is
        // destroyed.
        val backPressedCallback = LibraryBackPressedCallback(this)
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressedCallback
        )


        val newArgs = arguments

        // BookBundle may be absent, which leaves the screen unbound; listBookBundle goes through
        // requireArguments and a cast, so a missing bundle or key fails here.
        val bookData = newArgs?.getParcelable<LibraryPublishesView>("BookBundle")
        @Suppress("UNCHECKED_CAST")
        val listArgs = requireArguments().get("listBookBundle") as MutableList<LibraryPublishesView>


        if (bookData != null) {
            // Usar el objeto bookData
            typeBook = bookData.typeBook
            bookLink = bookData.bookLink
            println("### EL LIBRO ES: ${bookData.attach?.size}")
            println("## DATA NO ES NULL")
            photoUrl = bookData.albumUrlPhoto
            viewDataBinding.setPhotoUrl(bookData.albumUrlPhoto)
            viewDataBinding.setTitle(bookData.title)
            viewDataBinding.setText(bookData.text)
            viewDataBinding.setSubType(bookData.subTypeDesc)
            viewDataBinding.setAuthor(bookData.author)
            viewDataBinding.setYear(bookData.year)
            viewDataBinding.setReviews(bookData.finalReviews)
            val listAttach = bookData.attach
            if (listAttach != null) {
                attachCount = listAttach.size
                attachedFiles.addAll(listAttach)
                // Only the attachment at index 1 becomes the downloadable file; with 3 attachments
                // the second one is used, and with 0 or 1 the file fields stay empty so
                // downloadEvent falls back to bookLink.
                if (listAttach.size > 1) {
                    fileUrl = listAttach[1].routeFile ?: ""
                    fileName = listAttach[1].name ?: ""
                    // A missing byte count is stored as the text 0.
                    fileSize = listAttach[1].bytes ?: "0"
                    mimeType = listAttach[1].typeFile ?: ""
                    publishId = listAttach[1].publishId ?: ""
                    attachLink = listAttach[1].attach ?: ""
                }
            }


            // A null sameBooks list is sent as an empty list so the view model always gets a list.
            myViewModel.setSameBooks(bookData.sameBooks ?: arrayListOf())


        }

        // The integer passed with this fragment tells apart the buttons that share a listener
        // class: download, back and other files use 0, 1 and 2 on LibraryDetailClickListener,
        // while share and read use 0 and 1 on LibraryDetailActionListener.
        viewDataBinding.downloadButton.setOnClickListener(
            LibraryDetailClickListener(
                this,
                0
            )
        )

        viewDataBinding.shareButton.setOnClickListener(
            LibraryDetailActionListener(
                this,
                0
            )
        )

        viewDataBinding.backButton.setOnClickListener(
            LibraryDetailClickListener(
                this,
                1
            )
        )

        viewDataBinding.readButton.setOnClickListener(
            LibraryDetailActionListener(
                this,
                1
            )
        )

        viewDataBinding.otherFilesButton.setOnClickListener(
            LibraryDetailClickListener(
                this,
                2
            )
        )



        // View state 0 shows the content and hides the loading and empty layouts.
        myViewModel.navigator?.setViewState(0)

        myViewModel.downloadEvent.observe(
            (viewLifecycleOwner)
        ) { respuesta ->
            if (typeBook == "VIDEOTECA") {
                // For the VIDEOTECA type a download request only shows a toast.
                showToast(getString(R.string.videoteca_virtual))

            } else {
                // Both the URL and the name are needed, since the name becomes the file title and
                // destination; with either empty the book's external link is opened instead, and
                // if that is blank too nothing happens.
                if (this.fileUrl != "" && fileName != "") {
                    startDownload()
                } else {
                    if (bookLink.isNotBlank()) {
                        val externalUrl = bookLink
                        val intent = Intent(
                            Intent.ACTION_VIEW,
                            externalUrl.toUri()
                        )
                        startActivity(intent)

                    }
                }
            }
        }
        myViewModel.actionEvent.observe(
            (viewLifecycleOwner)
        ) { respuesta ->
            println("### RESPUESTA: $respuesta")
            // Events other than share are only printed.
            if (respuesta == "share") {
                // The text is the file name, one name=route line per attachment, then a closing
                // line; for fileName a.pdf and one attachment b at route u it reads a.pdf=, b=u, =
                // on three lines.
                val result = StringBuilder().append(this.fileName)
                    .append("=").append("\n")
                attachedFiles.forEach { links ->
                    result.append(links.name).append("=").append(links.routeFile).append("\n")
                }
                val sendIntent: Intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, result.append("=").append("\n").toString())
                    type = "text/plain"
                }
                // A null chooser title lets the system show its default share sheet.
                val shareIntent = Intent.createChooser(sendIntent, null)
                startActivity(shareIntent)
            }
        }

    }


    /**
     * The layout's data binding variable id, returned to BaseFragment.
     */
    override val getBindingVariable: Int
        get() = 68

    override val getLayoutId: Int
        get() = R.layout.fragment_library_detail

    /**
     * State 0 shows the content, 1 shows the loader and 3 shows only the empty layout; any other
     * value returns without changing visibility.
     */
    override fun setViewState(viewState: Int) {
        when (viewState) {
            0 -> {
                viewDataBinding.contentLayout.visibility = View.VISIBLE
                viewDataBinding.loadingLayout.visibility = View.GONE
            }
            1 -> {
                viewDataBinding.contentLayout.visibility = View.GONE
                viewDataBinding.loadingLayout.visibility = View.VISIBLE

            }
            // Returns early so the empty layout stays visible; states 0 and 1 fall through to hide
            // it.
            3 -> {
                viewDataBinding.contentLayout.visibility = View.GONE
                viewDataBinding.loadingLayout.visibility = View.GONE
                viewDataBinding.emptyLayout.visibility = View.VISIBLE
                return
            }
            else -> return
        }
        viewDataBinding.emptyLayout.visibility = View.GONE
    }

    override fun onEmptyEvent() {
    }

    private fun startDownload() {
        if (fileUrl.isNotEmpty())
            with(fileUrl) {
                val fileTitle = fileName
                // The target is checked against the app's external files directory, so a name such
                // as ../x, which resolves outside it, gets a toast and no download; if that
                // directory is null the check is skipped.
                val downloadDir = requireContext().getExternalFilesDir("")
                if (downloadDir != null && !isInsideDirectory(downloadDir, File(downloadDir, fileTitle))) {
                    showToast(getString(R.string.no_url_download))
                    return
                }
                // The loader stays up until the completion broadcast for this download arrives.
                myViewModel.navigator?.setViewState(1)
                // Wi-Fi, mobile and metered networks are all allowed, and the system notification
                // stays after completion.
                val request = DownloadManager.Request(Uri.parse(this))
                    .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
                    .setTitle(fileTitle)
                    .setDescription("Descargando..")
                    .setDestinationInExternalFilesDir(
                        requireContext(),
                        "",
                        fileTitle
                    )
                    .setNotificationVisibility(
                        DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
                    )
                    .setAllowedOverMetered(true)

                val manager =
                    requireContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                downloadId = manager.enqueue(request)

                // Guards against handling the same completion more than once before the receiver
                // unregisters.
                var isFirstEvent = true
                val onComplete = object : BroadcastReceiver() {
                    override fun onReceive(ctxt: Context?, intent: Intent?) {
                        // ACTION_DOWNLOAD_COMPLETE is sent for every download, so broadcasts for
                        // other ids, or with no id, which read as -1, are ignored.
                        if (intent?.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != downloadId) return
                        if (isFirstEvent) {
                            isFirstEvent = false
                            // Restores the content view and unregisters through the broadcast
                            // context, so this receiver handles at most one completion.
                            setViewState(0)
                            ctxt?.unregisterReceiver(this)
                        }
                    }
                }
                // Registered on the fragment context with no export flag.
                requireContext().registerReceiver(
                    onComplete,
                    IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                )
            }
        else
            showToast(getString(R.string.no_url_download))
    }

    override fun showBookDetails(
        book: LibraryPublishesView,
        listOfType: List<LibraryPublishesView>
    ) {
        // The arguments are packed into a bundle and read straight back, so bookData is the book
        // passed in.
        val newArgs = bundleOf(
            "BookBundle" to book,
            "listBookBundle" to listOfType,
        )

        val bookData = newArgs.getParcelable<LibraryPublishesView>("BookBundle")


        if (bookData != null) {
            println("## DATA NO ES NULL")
            typeBook = bookData.typeBook
            bookLink = bookData.bookLink
            photoUrl = bookData.albumUrlPhoto
            viewDataBinding.setPhotoUrl(bookData.albumUrlPhoto)
            viewDataBinding.setTitle(bookData.title)
            viewDataBinding.setText(bookData.text)
            viewDataBinding.setSubType(bookData.subTypeDesc)
            viewDataBinding.setAuthor(bookData.author)
            viewDataBinding.setYear(bookData.year)
            viewDataBinding.setReviews(bookData.finalReviews)
            val listAttach = bookData.attach
            // Attachments are replaced rather than added to, so the share text lists only the book
            // now shown.
            attachedFiles.clear()
            attachedFiles.addAll(listAttach.orEmpty())
            // The file fields are cleared first, so a book with fewer than two attachments leaves
            // downloadEvent on the bookLink branch instead of an earlier book's file.
            fileUrl = ""
            fileName = ""
            if (listAttach != null && listAttach.size > 1) {
                fileUrl = listAttach[1].routeFile ?: ""
                fileName = listAttach[1].name ?: ""
                fileSize = listAttach[1].bytes ?: "0"
                mimeType = listAttach[1].typeFile ?: ""
            }
            myViewModel.setSameBooks(bookData.sameBooks ?: arrayListOf())
        }
        myViewModel.navigator?.setViewState(0)

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only request code 777 is handled; a grant on its first result starts the download again.
        if (requestCode == 777) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startDownload()
            } else {
                Toast.makeText(requireContext(), "Permiso denegado", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onDownLoadFileIsFinish(stream: ResponseBody) {
        // Runs on the IO dispatcher because it reads the whole body and writes a file; the loading
        // flag is set from this thread through the view model.
        lifecycleScope.launch(Dispatchers.IO) {

            myViewModel.showLoadingBG(true)
            val appFilesDir = File(requireActivity().filesDir.absolutePath)
            if (!appFilesDir.exists()) {
                appFilesDir.mkdir()
                Log.d("MYTAG", "Created a new directory for PDF")
            }

            // Saved under fileName in filesDir, the same place openFileWithViewer later builds its
            // path from localDirectory.
            myFile = File(appFilesDir.absolutePath, fileName)
            var inputStream: InputStream? = null
            var outputStream: FileOutputStream? = null
            var copied = false


            try {
                // Rejects names that resolve outside filesDir; the IOException goes to the catch
                // below, so nothing is written.
                if (!isInsideDirectory(appFilesDir, myFile)) {
                    throw IOException("Invalid file name: $fileName")
                }
                // Copies in DEFAULT_BUFFER_SIZE chunks, 8 KB, writing only the bytesRead of each
                // read until read returns -1.
                val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                stream.contentLength()
                inputStream = stream.byteStream()
                outputStream = FileOutputStream(myFile)

                var bytesRead: Int
                while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                    outputStream.write(buffer, 0, bytesRead)
                }
                outputStream.flush()
                copied = true
            } catch (e: IOException) {
                // The copy is abandoned and the screen told; no viewer opens on the partial file
                myViewModel.handleUseCaseFailureFromBase(Failure.of(e))
            } finally {
                // The loader is cleared and the viewer opened only when the input stream was
                // opened; the viewer also needs copied, so a failed copy never opens it.
                if (inputStream != null) {
                    inputStream.close()

                    myViewModel.showLoadingBG(false)
                    // Moved to the main dispatcher because startActivity and the toasts in
                    // openFileWithViewer must run on the UI thread.
                    if (copied) withContext(Dispatchers.Main) {
                        openFileWithViewer(this@LibraryDetailFragment)
                    }
                }
                outputStream?.close()
            }

        }
    }

    /**
     * Compares canonical paths, which resolve .. and symbolic links; the added separator makes a
     * sibling such as /data/files2 fail against /data/files.
     */
    private fun isInsideDirectory(baseDir: File, file: File): Boolean {
        val basePath = baseDir.canonicalPath
        return file.canonicalPath.startsWith(basePath + File.separator)
    }

    private fun openFileWithViewer(fragment: LibraryDetailFragment) {
        val packageManager = fragment.requireActivity().packageManager
        // Rebuilds the path from localDirectory and fileName; it must match where
        // onDownLoadFileIsFinish wrote myFile.
        val pathFile = "${fragment.localDirectory}/${fragment.fileName}"

        // Asks for viewers by MIME type alone; when none exists a toast is shown and no URI is
        // built.
        val testIntent = Intent(Intent.ACTION_VIEW)
        testIntent.type = fragment.mimeType
        val list: List<ResolveInfo> = packageManager.queryIntentActivities(testIntent, PackageManager.MATCH_DEFAULT_ONLY)

        if (list.isNotEmpty()) {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            val needNewMethod = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
            var uri = Uri.parse(pathFile)
            // From API 24 a FileProvider exception is caught and reported to the view model, and
            // the method returns without opening anything.
            if (needNewMethod) {
                val fileFromUri = File(uri.path)
                try {
                    uri = FileProvider.getUriForFile(
                        fragment.requireContext(),
                        fragment.requireContext().packageName + ".fileprovider",
                        fileFromUri
                    )
                } catch (e: Exception) {
                    println("### ERROR, EL ERROR ES : ${e.message}")
                    return fragment.myViewModel.handleUseCaseFailureFromBase(Failure.of(e))
                }
                println("## EL NEW URI ES: ${uri.path}")
            } else {
                val fileFromUri = File(uri.path)
                // Below API 24 the same content URI is built, but a FileProvider exception is not
                // caught here.
                uri = FileProvider.getUriForFile(
                    fragment.requireContext(),
                    fragment.requireContext().packageName + ".fileprovider",
                    fileFromUri
                )
            }

            // Read permission on the content URI lets the viewer open the private file, and
            // no-history keeps the viewer off the back stack once the user leaves it.
            intent.setDataAndType(uri, fragment.mimeType)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            fragment.startActivity(intent)
        } else {
            fragment.showToast(fragment.getString(R.string.noVisorToFile))
        }
    }
}
