/*
 * Collects a homework answer: files, gallery or media picks and camera photos become
 * AttachRequestView items that go into both the attachments list and the view model's adapter.
 * Picks and photos go out through startActivityForResult under request code 111 or 888, and
 * storage permission is requested under 777; results come back through onActivityResult and
 * onRequestPermissionsResult. Picked files take a second step: the fields mimeType, fileName and
 * selectedFilePath are set first, then HandlePathOz calls back into onRequestHandlePathOz, which
 * builds the attachment from those fields. The view model reports through the navigator methods at
 * the end, which navigate to the review screen or the finish screen.
 */
package pe.com.priririo.cubicol.features.ui.virtual_classroom.makeHomework

import br.com.onimur.handlepathoz.HandlePathOz
import br.com.onimur.handlepathoz.HandlePathOzListener
import br.com.onimur.handlepathoz.model.PathOz
import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.Navigation
import tg.FragmentMakeHomeworkBinding
import files.processPaths
import app.homework.HomeworkOptionClickListener
import app.homework.MakeHomeworkBackPressedCallback
import app.homework.MakeHomeworkClickListener
import app.homework.MakeHomeworkNavigator
import app.homework.MakeHomeworkViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import pe.com.priririo.cubicol.domain.entity.AttachDelete
import pe.com.priririo.cubicol.features.base.BaseFragment
import pe.com.priririo.cubicol.model.AttachRequestView
import pe.com.priririo.cubicol.model.ExerciseView
import pe.cubicol.android.alexanderfleming.BuildConfig
import pe.cubicol.android.alexanderfleming.R
import utils.getFilePath
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

class MakeHomeworkFragment : BaseFragment<FragmentMakeHomeworkBinding, MakeHomeworkViewModel>(),
    MakeHomeworkNavigator, HandlePathOzListener, HandlePathOzListener.SingleUri {
    private val viewModel: MakeHomeworkViewModel by viewModel()
    lateinit var navController: NavController

    /**
     * Uri of the last gallery or file pick; it is overwritten by each pick.
     */
    private var mediaUri: Uri? = null
    private lateinit var handlePath: HandlePathOz
    /**
     * Set by createImageFile and read when the camera result arrives, so it must outlive the
     * camera activity round trip.
     */
    private var photoPath: String? = null
    var isEditing: Boolean = false
    private var selectedFilePath: String? = null
    private var exercise: ExerciseView? = null
    /**
     * mimeType, fileName and selectedFilePath describe the current pick only; the handler reads
     * them when it runs, so a new pick before the callback replaces what it sees.
     */
    private var mimeType: String = ""
    private var fileName: String = ""
    val attachments: ArrayList<AttachRequestView> = ArrayList()
    var pickerType: String = ""
    var studentId: String = ""
    var responseId: String = ""
    /**
     * Filled only while isEditing, with one AttachDelete per removed attachment.
     */
    val deletedAttachments: ArrayList<AttachDelete> = arrayListOf()
    /**
     * Stays true when no exercise argument arrives; it becomes false only if the exercise's
     * resVigente is false or null.
     */
    private var isResponseValid: Boolean = true
    /**
     * Accumulates the resolved path of every pick; it is handed to processPaths when the response
     * time is received.
     */
    private val filePaths: ArrayList<String> = ArrayList()

    companion object {
        const val defaultCode = 0
    }

    override val myViewModel: MakeHomeworkViewModel
        get() = viewModel

    override val getLayoutId: Int
        get() = R.layout.fragment_make_homework

    override val getBindingVariable: Int
        get() = 71


    override fun onFragmentViewReady(view: View) {

        // Uses the default locale, so the month name is written out in the device's language.
        val currentDate = SimpleDateFormat("dd-MMMM-yyyy").format(Calendar.getInstance().time)
        myViewModel.date.postValue(currentDate.toString())
        // Each button gets a listener plus its own index; the two listener classes each number
        // their buttons from 0.
        viewDataBinding.btnAttachFile.setOnClickListener(HomeworkOptionClickListener(this, 0))
        viewDataBinding.btnWrite.setOnClickListener(MakeHomeworkClickListener(this, 0))
        viewDataBinding.btnGallery.setOnClickListener(HomeworkOptionClickListener(this, 1))
        viewDataBinding.btnAudio.setOnClickListener(MakeHomeworkClickListener(this, 1))
        viewDataBinding.btnVideo.setOnClickListener(HomeworkOptionClickListener(this, 2))
        viewDataBinding.btnCamera.setOnClickListener(MakeHomeworkClickListener(this, 2))
        viewDataBinding.btnGalleryImage.setOnClickListener(HomeworkOptionClickListener(this, 3))
        viewDataBinding.btnSend.setOnClickListener(MakeHomeworkClickListener(this, 3))
        viewDataBinding.btnBack.setOnClickListener(HomeworkOptionClickListener(this, 4))

        // Must exist before any pick returns, because onActivityResult calls getRealPath on it.
        handlePath = HandlePathOz(requireContext(), this)

        navController = Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)
        val backPressedCallback =
            MakeHomeworkBackPressedCallback(this)
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressedCallback
        )

        myViewModel.setNavigator(this)

        // An exercise passed for a new answer: it sets the student id used later when navigating,
        // and the validity flag that is passed on to the finish screen.
        val bundle = arguments?.get("exerciseBundle") as ExerciseView?
        if (bundle != null) {
           exercise = bundle
            studentId = bundle.id?:""
            viewDataBinding.setExercise(bundle)

            viewDataBinding.executePendingBindings()
            isResponseValid = bundle.resVigente?:false
        }

        val idPubRes: String? = arguments?.getString("ID_PUB_RES_BUNDLE")

        if(idPubRes!=null){
           responseId = idPubRes

            println("###EL ID DE LA RESPUESTA ES: ".plus(idPubRes))
        }

        val content: String? = arguments?.getString("STR_CONTENT_BUNDLE")
        if(content!=null){
            myViewModel.stringContent.postValue(content)

        }

        // Read after exerciseBundle, so when both arguments are present this one sets exercise and
        // studentId, and it turns on edit mode.
        val bundleFromReview = arguments?.get("exerciseBundleFromReviewHW") as ExerciseView?
        if (bundleFromReview != null) {
            exercise = bundleFromReview
            studentId = bundleFromReview.id?:""
            isEditing=true
            viewDataBinding.setExercise(bundleFromReview)

            viewDataBinding.executePendingBindings()

        }

        // These items go only into the adapter, not into attachments.
        val list = arguments?.get("LIST_ATTACH_HW") as MutableList<AttachRequestView>?
        if(list!=null){

            println("## EL SIZE DE ATTACH ES :"+list.size)
            val adapter = myViewModel.attachAdapter
            adapter.items.addAll(list)
            adapter.notifyDataSetChanged()
        }

    }

    /**
     * The pathOz argument is not read; the attachment is built from the fields that
     * onActivityResult set, with an empty path when resolution gave null.
     */
    override fun onRequestHandlePathOz(pathOz: PathOz, tr: Throwable?) {

        val att = AttachRequestView(null, null, selectedFilePath ?: "", fileName, mimeType, null, null, null, null, null)

        attachments.add(att)
        val adapter = myViewModel.attachAdapter
        adapter.items.add(att)
        adapter.notifyDataSetChanged()
    }


     fun openFilePicker() {

        if (ContextCompat.checkSelfPermission(
                requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {

                // Asked on each tap, also after a denial (when a rationale is due).
                // The grant comes back under 777 in onRequestPermissionsResult, which repeats this
                // pickerType dispatch. Keep both copies in step.
                requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), 777)
        } else {

            // pickerType is compared without regard to case; any other value opens nothing.
            if (pickerType.equals("ANY_FILE", true)) {
                openFileChooser()
            } else if (pickerType.equals("GALLERY", true)) {

                val intent = Intent(
                    Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                )
                startActivityForResult(intent, 111)

            } else if (pickerType.equals("AUDIO", true)) {

                val intent = Intent(
                    Intent.ACTION_PICK,
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                )
                startActivityForResult(intent, 111)

            } else if (pickerType.equals("VIDEO", true)) {

                val intent = Intent(
                    Intent.ACTION_PICK,
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                )
                startActivityForResult(intent, 111)
            }
        }
    }


     /**
      * Only runs when some activity can handle image capture; otherwise the tap has no effect.
      */
     fun dispatchTakePictureIntent() {


        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        if (takePictureIntent.resolveActivity(requireContext().packageManager) != null) {

            var photoFile: File? = null
            try {
                photoFile = createImageFile()
            } catch (ex: IOException) {
                // without a file the camera is not opened
            }

            if (photoFile != null) {
                val photoURI = FileProvider.getUriForFile(
                    requireContext(),
                    BuildConfig.APPLICATION_ID + ".fileprovider", photoFile
                )

                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                startActivityForResult(takePictureIntent, 888)

                // Set after the camera is launched but before its result can arrive, so the 888
                // branch sees this name.
                fileName = photoFile.name
            }

        }
    }

    fun openFileChooser() {

        val intent = Intent().setType("*/*").setAction(Intent.ACTION_GET_CONTENT)
        startActivityForResult(Intent.createChooser(intent, "Seleccione un archivo"), 111)
    }

    @Throws(IOException::class)
    fun createImageFile(): File {

        // createTempFile adds random digits between the prefix and ".jpg", so two photos taken in
        // the same second still get distinct names.
        val timeStamp = SimpleDateFormat("yyyyMMdd_ss", Locale.getDefault()).format(Date())
        val storageDir = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile("JPEG_${timeStamp}_", ".jpg", storageDir).apply {
            photoPath = absolutePath
            println("### LA RUTA DE LA FOTO TOMADA ES: ".plus(photoPath))

        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A grant under 222 opens the camera; a denial only shows a toast.
        if (requestCode == 222) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                dispatchTakePictureIntent()
            } else {
                Toast.makeText(
                    requireContext(), getString(R.string.permission_denied), Toast.LENGTH_SHORT
                ).show()
            }
        }

        if (requestCode == 777) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                if (pickerType.equals("ANY_FILE", true)) {
                    openFileChooser()
                } else if (pickerType.equals("GALLERY", true)) {

                    val intent = Intent(
                        Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    )
                    startActivityForResult(intent, 111)

                } else if (pickerType.equals("AUDIO", true)) {

                    val intent = Intent(
                        Intent.ACTION_PICK,
                        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    )
                    startActivityForResult(intent, 111)

                } else if (pickerType.equals("VIDEO", true)) {

                    val intent = Intent(
                        Intent.ACTION_PICK,
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    )
                    startActivityForResult(intent, 111)
                }
            } else {

                showToast(getString(R.string.permission_denied))
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The photo is already written to photoPath through EXTRA_OUTPUT, so the intent data is
        // not read here.
        if (requestCode == 888 && resultCode == RESULT_OK) {

            BitmapFactory.decodeFile(photoPath)
            // Example: a name ending in ".jpg" gives "jpg" and then "image/jpeg"; an unknown
            // extension leaves mimeType empty.
            val extension = MimeTypeMap.getFileExtensionFromUrl(fileName)
            mimeType = if (extension != null)
                MimeTypeMap.getSingleton()
                    .getMimeTypeFromExtension(extension) ?: "" else ""

            val filePath: String = photoPath ?: ""

            val attachReq =
                AttachRequestView(null, null, filePath, fileName, mimeType, null, null, null, null, null)

            attachments.add(attachReq)

            val adapter = myViewModel.attachAdapter
            adapter.items.add(attachReq)
            adapter.notifyDataSetChanged()
        }
        // A cancelled pick returns something other than RESULT_OK and adds nothing.
        if (requestCode == 111 && resultCode == RESULT_OK) {
            mediaUri = data?.data
            // toString turns a null type into the text "null" rather than leaving it empty.
            mimeType = requireActivity().contentResolver.getType(data?.data!!).toString()

            println("## EL TIPE ES: ".plus(mimeType))

            // The file name is taken from the DISPLAY_NAME column of the first row returned.
            val cursor = requireActivity().contentResolver.query(
                mediaUri!!, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null
            )
            cursor!!.moveToFirst()
            fileName = cursor.getString(0)
            cursor.close()

            val uri = data!!.data
            if (uri != null) {

                val scope = lifecycleScope
                // The path is stored before getRealPath, because the HandlePathOz callback reads
                // selectedFilePath to build the attachment.
                val resolvedPath: String? = getFilePath(requireContext(), scope, uri)
                selectedFilePath = resolvedPath
                handlePath.getRealPath(uri)
                var filePathValue = selectedFilePath ?: ""
                // An unresolved path still adds an empty string, so filePaths keeps one entry per
                // pick.
                filePaths.add(filePathValue)
            }
        }
    }

    /**
     * The list entry is removed by equality, but the adapter entry is removed by position, so
     * position must match the adapter's order.
     */
    override fun onDeleteFile(item: AttachRequestView, position: Int) {
        println("## DELETE FILE CLICK")
        attachments.remove(item)
        // Only in edit mode does a removal record the attachment's attach value, or an empty
        // string if it is null, for deletion.
        if (isEditing) {
            val attach = item.attach ?: ""
            val attDel = AttachDelete(attach)
            val adapter = myViewModel.attachAdapter
            adapter.items.removeAt(position)
            adapter.notifyDataSetChanged()
            deletedAttachments.add(attDel)
        } else {
            val adapter = myViewModel.attachAdapter
            adapter.items.removeAt(position)
            adapter.notifyDataSetChanged()
        }
    }

    override fun showStatusMessage(message: String) {

        showToast(message)

    }

    override fun showInfoMessage(message: String) {
        showToast(message)

    }

    override fun onHomeworkUpdated() {

        showToast("Tarea actualizada")

        println("### GO TO REVIEW HOMEWORK")
        println("### GO TO REVIEW HOMEWORK $exercise")

        // BUNDLE_GO_TO_EDIT_HM set to true tells the review screen that the student comes back
        // from editing.
        val bundle = bundleOf(
            "BUNDLE_STUDENT_ID_PUB" to studentId, "exerciseBundle" to exercise,
            "BUNDLE_GO_TO_EDIT_HM" to true
        )

        navController.navigate(R.id.reviewTeacherAnswerFragment, bundle)
    }

    override fun onResponseTimeReceived(stringDate: String) {
        println("#### LA HORA DE RESPUESTA OBTENIDA ES : ".plus(stringDate))


        val scope = lifecycleScope
        // Runs before the navigation, using the paths gathered across every pick in this session.
        processPaths(scope, filePaths)


        // FinishFragment reads the time and validity under these keys; the time string is shown
        // there on two lines.
        val bundle = bundleOf(
            "TIME_RESPONSE_HM_BUNDLE" to stringDate, "RES_VIG_BUNDLE" to isResponseValid,
            "exerciseBundle" to exercise)

        navController.navigate(R.id.finishFragment, bundle)


    }

}
