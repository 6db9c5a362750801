/*
 * Checks the exercise detail screen for each kind of exercise the wall offers: homework, forum,
 * embedded video and video file. Tests reach the screen through open() or openExercise with a
 * session and a title. They then inspect the binding, the requests the test server recorded and
 * Robolectric's shadows of the web and video views. The Koin context and the server are stopped
 * after every test, so each test starts from a new helper.
 */
package pe.com.priririo.cubicol.features.ui.virtual_classroom

import android.media.MediaPlayer
import android.view.View
import android.widget.TextView
import androidx.navigation.Navigation
import app.support.AppTest.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVideoView
import org.robolectric.shadows.ShadowWebView
import pe.com.priririo.cubicol.features.ui.virtual_classroom.makeHomework.MakeHomeworkFragment
import pe.com.priririo.cubicol.features.ui.virtual_classroom.makeHomework.ReviewTeacherAnswerFragment
import pe.com.priririo.cubicol.features.ui.virtual_classroom.publishCourseExercise.ExerciseDetailFragment
import pe.com.priririo.cubicol.features.ui.virtual_classroom.publishCourseExercise.WebViewFragment
import pe.cubicol.android.alexanderfleming.R

@RunWith(RobolectricTestRunner::class)
class ExerciseDetailTest {
    /**
     * JUnit makes one instance per test method, so each test gets its own helper and server.
     */
    private val app = ClassroomScreens()

    @After fun tearDown() {
        stopKoin()
        app.server.stop()
    }

    /** The wall, then the exercise [title] of the first session, once its detail is shown. */
    private fun open(title: String): ExerciseDetailFragment {
        app.openExercise(app.openWall(), "Sesión 1", title)
        val detail = app.screen<ExerciseDetailFragment>()
        // Waiting until the view model's detail is non-null means callers read a screen whose data
        // has arrived.
        waitFor { detail.myViewModel.detail.value }
        return detail
    }

    @Test
    fun aHomeworkShowsItsFileTeachersAnswerAndTimeLeftAndItsButtonOpensTheAnswerScreen() {
        val binding = open("Tarea: suma de fracciones").viewDataBinding
        assertEquals("Tarea: suma de fracciones", binding.exerciseTitle.text.toString())
        // The remaining time depends on today's date, so either the countdown or the expired
        // wording is accepted. The deadline in parentheses is fixed.
        assertTrue(binding.timeLeft.text.toString(), Regex("""(Quedan \d+ días y \d+ horas|Plazo vencido) \(2026-12-20 23:59\)""").matches(binding.timeLeft.text))
        assertEquals("guia.pdf", waitFor { binding.rvFiles.findViewHolderForAdapterPosition(0) }.itemView.findViewById<TextView>(R.id.fileName).text.toString())
        assertEquals("Recuerden simplificar.", waitFor { binding.rvAnswers.findViewHolderForAdapterPosition(0) }.itemView.findViewById<TextView>(R.id.answerText).text.toString())
        val asked = app.server.got("classroom/exercise").single()
        // The detail is asked exactly once, with period, assignment and child code.
        assertEquals(listOf("2", "A3", "A001"), listOf(asked.param("periodo"), asked.param("asignacion"), asked.param("hijo")))
        // A homework hides the forum area.
        assertEquals(View.GONE, binding.forumLayout.visibility)
        binding.btnAnswer.performClick()
        // The answer screen carries the exercise title over from the detail.
        assertEquals("Tarea: suma de fracciones", app.screen<MakeHomeworkFragment>().viewDataBinding.exerciseTitle.text.toString())
    }

    @Test
    fun aFileOpensInTheBrowserAndATeachersAnswerInItsReviewWhoseBackReturns() {
        val binding = open("Tarea: suma de fracciones").viewDataBinding
        // A file row opens the in-app browser at that file's link.
        app.tap(binding.rvFiles, 0)
        val browser = app.screen<WebViewFragment>()
        assertEquals("https://recursos.colegio.example/guia.pdf", (shadowOf(browser.binding.webView) as ShadowWebView).lastLoadedUrl)
        browser.binding.btnBack.performClick()
        // Back from the browser returns to the detail, where the first teacher answer opens its
        // review.
        app.tap(app.screen<ExerciseDetailFragment>().viewDataBinding.rvAnswers, 0)
        assertEquals("2026-12-12", app.screen<ReviewTeacherAnswerFragment>().viewDataBinding.dateText.text.toString())
        // System back from the review must land on the detail again.
        app.main.onBackPressedDispatcher.onBackPressed()
        assertEquals(R.id.exerciseDetailFragment, Navigation.findNavController(app.main, R.id.nav_host_fragment).currentDestination?.id)
    }

    @Test
    fun aForumShowsItsCommentsAndTakesACommentAndAReply() {
        val detail = open("Foro: fracciones en casa")
        val binding = detail.viewDataBinding
        assertEquals(View.VISIBLE, binding.forumLayout.visibility)
        assertEquals(View.GONE, binding.btnAnswer.visibility)
        val first = waitFor { binding.rvComments.findViewHolderForAdapterPosition(0) }.itemView
        assertEquals("Cuenten un ejemplo.", first.findViewById<TextView>(R.id.commentText).text.toString())
        // Replies are drawn as child views of the comment row; the first comment has one.
        assertEquals(1, first.findViewById<android.view.ViewGroup>(R.id.replies).childCount)
        binding.commentInput.setText("En la receta del pastel")
        binding.btnComment.performClick()
        // The new top-level comment shows once the adapter holds two items.
        waitFor { detail.myViewModel.forumAdapter.items.takeIf { it.size == 2 } }
        assertEquals("En la receta del pastel", app.server.got("forum/post").single().param("texto"))
        val wall = Navigation.findNavController(app.main, R.id.nav_host_fragment).previousBackStackEntry!!
        // Posting in the forum leaves a true flag in the previous entry's saved state handle,
        // which is the wall's.
        assertEquals(true, wall.savedStateHandle.get<Boolean>("IsForumAnswerArgs"))
        // Tapping reply on the first comment makes the next send a reply to it, so the second post
        // carries C1 as padre.
        waitFor { binding.rvComments.findViewHolderForAdapterPosition(0) }.itemView.findViewById<View>(R.id.btnReply).performClick()
        binding.commentInput.setText("¡Qué rico!")
        binding.btnComment.performClick()
        // The reply is counted among the first comment's replies, which reach two.
        waitFor { detail.myViewModel.forumAdapter.items[0].replies?.takeIf { it.size == 2 } }
        assertEquals("C1", app.server.got("forum/post")[1].param("padre"))
    }

    @Test
    fun aVideoExerciseOpensTheDetailWithItsPlayer() {
        app.openExercise(app.openWall(), "Sesión 2", "Video: fracciones")
        val detail = app.screen<ExerciseDetailFragment>()
        val binding = detail.viewDataBinding
        // The embedded video holder gets the exercise's video id, and its root is the first child
        // of the video container.
        assertEquals("dQw4w9WgXcQ", detail.youTubeHolder?.videoId)
        assertEquals(detail.youTubeHolder?.binding?.root, binding.videoContainer.getChildAt(0))
        // The detail request may arrive after the screen shows, so the test waits until the single
        // detail call is for assignment A5.
        waitFor { app.server.got("classroom/exercise").singleOrNull()?.param("asignacion")?.takeIf { it == "A5" } }
        assertEquals(View.GONE, binding.forumLayout.visibility)
        assertEquals(View.GONE, binding.btnAnswer.visibility)
    }

    @Test
    fun aVideoFileExerciseShowsItsPlayerWhoseButtonStartsAndPausesIt() {
        app.openExercise(app.openWall(), "Sesión 2", "Video: fracciones en la cocina")
        val detail = app.screen<ExerciseDetailFragment>()
        val player = detail.videoHolder!!.binding
        assertEquals(player.root, detail.viewDataBinding.videoContainer.getChildAt(0))
        val video = shadowOf(player.videoView)
        assertEquals("https://recursos.colegio.example/cocina.mp4", video.videoURIString)
        // The controls stay hidden until the file is prepared.
        assertEquals(View.GONE, player.playerControls.visibility)
        // the file is ready to play (Robolectric plays no video)
        video.setDuration(3725000)
        // Calling the prepared listener by hand stands for the player finishing preparation.
        video.onPreparedListener.onPrepared(MediaPlayer())
        assertEquals(View.VISIBLE, player.playerControls.visibility)
        // The duration label ends in a space.
        assertEquals("Duración: 1:02:05 ", player.durationText.text.toString())
        // The same button toggles: the first click starts the video and the second pauses it.
        player.playButton.performClick()
        assertEquals(ShadowVideoView.START, video.currentVideoState)
        player.playButton.performClick()
        assertEquals(ShadowVideoView.PAUSE, video.currentVideoState)
    }
}
