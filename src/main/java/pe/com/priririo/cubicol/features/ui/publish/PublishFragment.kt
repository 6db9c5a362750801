package pe.com.priririo.cubicol.features.ui.publish

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.imagedetail.ImageDetailDialogFragment
import app.ui.common.ActionClickListener
import app.ui.common.PublishAdapter
import com.bumptech.glide.Glide
import jh.PhotoDialogFragment
import okhttp3.ResponseBody
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import pe.com.priririo.cubicol.features.base.BaseFragment
import pe.com.priririo.cubicol.features.ui.main.MainActivity
import pe.com.priririo.cubicol.model.PublishView
import pe.cubicol.android.alexanderfleming.R
import session.UserSession
import tg.FragmentPublishBinding

/**
 * The publications feed (the toolbar logo opens it): the user's photo and the school's posts, each
 * row with its action (attachments, PDF, video, YouTube, photos, online class). Pulling the list
 * down reloads it; the spinner stops when the posts or a failure arrive.
 */
class PublishFragment : BaseFragment<FragmentPublishBinding, PublishViewModel>(), PublishNavigator {

    private val viewModel: PublishViewModel by viewModel()
    val sp: UserSession by inject()
    lateinit var navController: NavController
    lateinit var publishAdapter: PublishAdapter

    override val myViewModel: PublishViewModel
        get() = viewModel

    override val getLayoutId: Int
        get() = R.layout.fragment_publish

    override val getBindingVariable: Int
        get() = 82

    override fun onFragmentViewReady(view: View) {
        navController = Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)
        myViewModel.setNavigator(this)
        Glide.with(this).load(sp.getUserPhoto()).placeholder(R.drawable.main_profile).into(viewDataBinding.ivUser)

        publishAdapter = PublishAdapter(ArrayList(), ::onPublishClick, myViewModel::download, ::onOnlineClassClick,
            ::showPreview, ::openLink) { if (it > 0) viewDataBinding.rvPublish.scrollToPosition(0) }
        viewDataBinding.rvPublish.adapter = publishAdapter
        viewDataBinding.btnBack.setOnClickListener(ActionClickListener(24, this))
        viewDataBinding.swipeRefresh.setOnRefreshListener { myViewModel.loadPublishes(20) }

        myViewModel.publishes.observe(viewLifecycleOwner) {
            viewDataBinding.swipeRefresh.isRefreshing = false
            viewDataBinding.emptyText.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
            publishAdapter.updateList(it.toMutableList())
        }
        myViewModel.failureMessage.observe(viewLifecycleOwner) { viewDataBinding.swipeRefresh.isRefreshing = false }
        myViewModel.loadPublishes(20)
    }

    /** A gallery's cover opens alone, its other photos paged; a post's attachments button fetches them. */
    private fun onPublishClick(post: PublishView, type: PublishAdapter.ContentType) {
        when (type) {
            PublishAdapter.ContentType.IMAGE -> ImageDetailDialogFragment().apply {
                arguments = bundleOf("urlAlbumDialogBundle" to post.portada)
            }.show(childFragmentManager, "")
            PublishAdapter.ContentType.GALLERY -> PhotoDialogFragment().apply {
                arguments = bundleOf("photosGalleryBundle" to post, "positionBundle" to post.selectedPhoto)
            }.show(childFragmentManager, "")
            else -> post.attachFilesView?.forEach(myViewModel::download)
        }
    }

    /** The join button gives the meeting's address, the link button the post's id. */
    private fun onOnlineClassClick(value: String) {
        openLink(publishAdapter.list.firstOrNull { it.id == value }?.firstUrlImg ?: value)
    }

    /** An attachment's preview: a video plays full screen, anything else opens as a link. */
    private fun showPreview(url: String) {
        if (url.endsWith(".mp4", true)) navController.navigate(R.id.videoPreviewFragment, bundleOf("urlVideoBundle" to url))
        else openLink(url)
    }

    /** A link in a post's text, an attachment's preview or a meeting: opened by the app that shows it. */
    private fun openLink(url: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            showToast("No hay una aplicación para abrir el enlace")
        }
    }

    override fun onFileDownloaded(body: ResponseBody, fileName: String) {
        (activity as MainActivity).onStreamIsSuccess(body, fileName)
    }
}
