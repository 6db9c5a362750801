package pe.com.priririo.cubicol.features.ui.virtual_classroom

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.support.AppTest
import app.support.AppTest.waitFor
import org.koin.java.KoinJavaComponent.get
import pe.com.priririo.cubicol.features.dialog.chooseUnit.ChooseUnitDialogFragment
import pe.com.priririo.cubicol.features.ui.main.MainActivity
import pe.com.priririo.cubicol.features.ui.virtual_classroom.publishCourseExercise.CourseDetailFragment
import pe.com.priririo.cubicol.model.ExerciseView
import pe.cubicol.android.alexanderfleming.R
import session.UserSession
import stubs.SchoolServer

/** Logs in and walks the classroom's screens as a user. */
class ClassroomScreens {
    lateinit var server: SchoolServer
    lateinit var main: MainActivity

    val session: UserSession get() = get(UserSession::class.java)

    /** A family user (child Lucía, A001, picked) or a student logs in, then opens the classroom tab. */
    fun openClassroom(type: String = "FAM"): ClassroomFragment {
        server = AppTest.startServer()
        main = AppTest.logIn(if (type == "FAM") "familia01" else "alumno01")
        main.viewDataBinding.bottomNavigation.selectedItemId = R.id.classroomFragment
        return screen()
    }

    /** The screen (or dialog) now on top of the navigation host, once it is of type [T]. */
    inline fun <reified T : Fragment> screen(): T = waitFor {
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.childFragmentManager.fragments.lastOrNull { it is T && it.isResumed } as T?
    }

    /** Taps row [index] of [list] once its rows are shown (scrolled to it first). */
    fun tap(list: RecyclerView, index: Int) {
        list.scrollToPosition(index)
        waitFor { list.findViewHolderForAdapterPosition(index) }.itemView.performClick()
    }

    /** Classroom tab, course Matemática, Unidad 3: the wall once it shows the first session's exercises. */
    fun openWall(type: String = "FAM"): CourseDetailFragment {
        tap(openClassroom(type).viewDataBinding.rvCourses, 0)
        tap(screen<ChooseUnitDialogFragment>().view!!.findViewById(R.id.unitsRecycler), 1)
        return screen<CourseDetailFragment>().also { showsSession(it, "Sesión 1") }
    }

    /** Waits until [wall] shows the exercises of [session] alone, as the server sent them. */
    fun showsSession(wall: CourseDetailFragment, session: String) = waitFor {
        val titles = wall.myViewModel.exerciseAdapter.exercises.map { it.title }
        val sent = server.state.getAsJsonObject("classroom").getAsJsonArray("exercises").map { it.asJsonObject }
            .filter { it.get("session").asString == session }.map { it.get("title").asString }
        titles.takeIf { it == sent && wall.viewDataBinding.rvExercises.adapter?.itemCount == sent.size }
    }

    /** Picks [session] in the wall's strip; returns the exercise titled [title] once the wall shows it. */
    fun pickSession(wall: CourseDetailFragment, session: String, title: String): ExerciseView {
        val strip = wall.myViewModel.sessionAdapter
        tap(wall.viewDataBinding.rvSessions, waitFor { strip.items.indexOfFirst { it.session == session }.takeIf { it >= 0 } })
        return showsSession(wall, session).let { wall.myViewModel.exerciseAdapter.exercises.first { it.title == title } }
    }

    /** Picks [session] in the wall's strip, then taps the exercise titled [title]. */
    fun openExercise(wall: CourseDetailFragment, session: String, title: String) {
        val exercise = pickSession(wall, session, title)
        tap(wall.viewDataBinding.rvExercises, wall.myViewModel.exerciseAdapter.exercises.indexOf(exercise))
    }
}
