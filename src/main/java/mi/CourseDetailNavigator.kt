package mi

import pe.com.priririo.cubicol.model.CategoryView
import pe.com.priririo.cubicol.model.ExerciseView

/** What the course wall does for its view model, its lists and its observers. */
interface CourseDetailNavigator {
    fun onSessionListReady()
    fun onNoSessionsFound()
    fun onSessionSelected(session: CategoryView)
    fun onSessionPositionChanged(category: CategoryView, position: Int)
    fun onExerciseClicked(exercise: ExerciseView)
    fun openWebView(url: String?)
    fun openOnlineClass(url: String, typeOnlineClass: String)
    fun showMessage(msg: String)
}
