package pe.com.priririo.cubicol.features.ui.virtual_classroom.publishCourseExercise

import android.net.Uri
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.ui.holders.ClickDispatcher
import app.ui.holders.VideoPreparedListener
import app.ui.holders.VideoViewHolder
import app.ui.holders.YouTubeViewHolder
import java.time.Duration
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import org.koin.androidx.viewmodel.ext.android.viewModel
import pe.com.priririo.cubicol.features.base.BaseFragment
import pe.com.priririo.cubicol.model.AnswerTeacherView
import pe.com.priririo.cubicol.model.AttachFilesView
import pe.com.priririo.cubicol.model.ExerciseView
import pe.com.priririo.cubicol.model.ForumCommentView
import pe.cubicol.android.alexanderfleming.R
import tg.FragmentExerciseDetailBinding
import tg.ItemExerciseVideoBinding
import tg.ItemPublishVideoBinding

/**
 * An exercise of the wall: its statement, video (YouTube or a file), files, the teacher's answers
 * and the time left to deliver it; a forum's comments (post a comment or a reply); a homework's
 * way to its answer screen.
 */
class ExerciseDetailFragment : BaseFragment<FragmentExerciseDetailBinding, ExerciseDetailViewModel>(),
    ExerciseDetailNavigator {

    override val myViewModel: ExerciseDetailViewModel by viewModel()

    override val getBindingVariable: Int
        get() = 31

    override val getLayoutId: Int
        get() = R.layout.fragment_exercise_detail

    lateinit var navController: NavController
    lateinit var exercise: ExerciseView
    var hasSelection = false
    var selectedPeriod: String = ""
    var selectedIdAssign: String? = null
    private var replyParent: String? = null
    var youTubeHolder: YouTubeViewHolder? = null
    var videoHolder: VideoViewHolder? = null

    override fun onFragmentViewReady(view: View) {
        navController = Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)
        myViewModel.setNavigator(this)
        exercise = requireArguments().get("exerciseBundle") as ExerciseView
        viewDataBinding.exerciseTitle.text = exercise.title
        viewDataBinding.btnBack.setOnClickListener { navController.popBackStack() }
        myViewModel.detail.observe(viewLifecycleOwner) {
            viewDataBinding.webView.loadDataWithBaseURL(null, it.content ?: "", "text/html; charset=utf-8", "UTF-8", null)
            viewDataBinding.timeLeft.text = timeLeft(it.dateLimit)
        }
        exercise.youtubeId?.let { id ->
            // The exercise's YouTube video, in the player row the feed uses.
            youTubeHolder = YouTubeViewHolder(ItemPublishVideoBinding.inflate(layoutInflater)).also {
                it.videoId = id
                viewDataBinding.videoContainer.addView(it.binding.root)
            }
        }
        exercise.videoUrl?.let { url ->
            // The exercise's video file: its controls show once it is prepared; play starts or pauses it.
            videoHolder = VideoViewHolder(ItemExerciseVideoBinding.inflate(layoutInflater)).also {
                it.binding.videoView.setOnPreparedListener(VideoPreparedListener(it))
                it.binding.playButton.setOnClickListener(ClickDispatcher(0, it))
                it.binding.videoView.setVideoURI(Uri.parse(url))
                viewDataBinding.videoContainer.addView(it.binding.root)
            }
        }
        if (exercise.type.equals("R", true)) {
            viewDataBinding.forumLayout.visibility = View.VISIBLE
            viewDataBinding.btnComment.setOnClickListener { post() }
            myViewModel.forum(exercise.id ?: "")
        }
        if (exercise.type.equals("A", true) && exercise.answer.equals("S", true) && exercise.answered != true) {
            viewDataBinding.btnAnswer.visibility = View.VISIBLE
            viewDataBinding.btnAnswer.setOnClickListener {
                navController.navigate(R.id.makeHomeworkFragment, bundleOf("exerciseBundle" to exercise))
            }
        }
        loadExercise(exercise.period ?: "", exercise.idAssign, true)
    }

    /** Loads the detail of assignment [idAssign] of [period] (with the loading indicator when [loading]). */
    fun loadExercise(period: String, idAssign: String?, loading: Boolean) {
        myViewModel.loadExercise(period, idAssign, loading)
    }

    /** "Quedan 2 días y 5 horas" until [limit] ("yyyy-MM-dd HH:mm"), or that it is over. */
    private fun timeLeft(limit: String?): String {
        if (limit.isNullOrEmpty()) return ""
        val left = Duration.between(LocalDateTime.now(), LocalDateTime.parse(limit, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")))
        return if (left.isNegative) "Plazo vencido ($limit)" else "Quedan ${left.toDays()} días y ${left.toHours() % 24} horas ($limit)"
    }

    private fun post() {
        val text = viewDataBinding.commentInput.text.toString()
        if (text.isBlank()) return
        myViewModel.forum(exercise.id ?: "", text, replyParent)
    }

    override fun replyTo(comment: ForumCommentView) {
        replyParent = comment.id
        viewDataBinding.commentInput.hint = "Respuesta a ${comment.author}"
        viewDataBinding.commentInput.requestFocus()
    }

    /** A post was saved: the wall learns that the forum was answered. */
    override fun onForumAnswered() {
        viewDataBinding.commentInput.setText("")
        viewDataBinding.commentInput.hint = "Escriba un comentario"
        replyParent = null
        navController.previousBackStackEntry?.savedStateHandle?.set("IsForumAnswerArgs", true)
    }

    /** A file with a preview opens in the in-app browser. */
    override fun openFile(file: AttachFilesView) {
        navController.navigate(R.id.webViewFragment, bundleOf("urlInterest" to file.url))
    }

    override fun openAnswer(answer: AnswerTeacherView) {
        navController.navigate(R.id.reviewTeacherAnswerFragment, bundleOf("exerciseBundle" to exercise, "teacherAnswerBundle" to answer))
    }
}
