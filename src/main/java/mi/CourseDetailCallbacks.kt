package mi

import androidx.core.view.doOnPreDraw
import pe.com.priririo.cubicol.features.ui.virtual_classroom.publishCourseExercise.CourseDetailFragment
import pe.com.priririo.cubicol.model.CategoryView
import pe.com.priririo.cubicol.model.ExerciseView

/** The wall could not be loaded: its error view and the server's message. */
class WallErrorCallback(private val fragment: CourseDetailFragment) : (String) -> Unit {
    override fun invoke(message: String) {
        fragment.myViewModel.showErrorCause(true)
        fragment.showMessage(message)
    }
}

/**
 * The unit's sessions arrived: the strip shows them, ready once laid out and before it is drawn (a
 * session opened inside its layout pass would leave the strip's rows stale); none loads the whole
 * unit.
 */
class SessionCallback(private val fragment: CourseDetailFragment) : (List<CategoryView>?) -> Unit {
    override fun invoke(sessions: List<CategoryView>?) {
        if (sessions == null) return
        val adapter = fragment.myViewModel.sessionAdapter
        adapter.items.clear()
        adapter.items.addAll(sessions.sortedWith(compareBy(SessionComparator()) { it.session ?: "" }))
        adapter.notifyDataSetChanged()
        if (sessions.isEmpty()) fragment.onNoSessionsFound() else fragment.viewDataBinding.rvSessions.doOnPreDraw { fragment.onSessionListReady() }
    }
}

/** The sessions could not be loaded: the whole unit loads instead. */
class SessionsErrorCallback(private val fragment: CourseDetailFragment) : (String) -> Unit {
    override fun invoke(message: String) = fragment.onNoSessionsFound()
}

/** The wall is loading (or not): the pull-to-refresh indicator follows it. */
class WallLoadingCallback(private val fragment: CourseDetailFragment) : (Boolean) -> Unit {
    override fun invoke(loading: Boolean) {
        fragment.viewDataBinding.swipeRefresh.isRefreshing = loading
    }
}

/** The exercises could not be loaded (also on a reload): the refresh stops and the error view shows. */
class ExercisesErrorCallback(private val fragment: CourseDetailFragment) : (String?) -> Unit {
    override fun invoke(message: String?) {
        if (message == null) return
        fragment.myViewModel.refreshing = false
        fragment.myViewModel.showErrorCause(true)
    }
}

/** An exercise of the wall was tapped. */
class ExerciseTapCallback(private val fragment: CourseDetailFragment) : (ExerciseView?) -> Unit {
    override fun invoke(exercise: ExerciseView?) {
        exercise?.let { fragment.onExerciseClicked(it) }
    }
}
