/*
 * Shows a course's wall of exercises and opens the screens reached from it. When the view is ready
 * it reads the course, period and unit from the arguments. It fills a unit spinner, asks the view
 * model for the unit's session list and then loads exercises for the chosen session, and a tap on
 * an exercise opens a web view, detail or review screen. The fields outlive the view while the
 * fragment is on the back stack. indexValidator, sessionPosition and sessionsReadyCount keep a
 * return from those screens from reloading the list, and bring back the session that was open.
 */
package pe.com.priririo.cubicol.features.ui.virtual_classroom.publishCourseExercise

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.ui.FragmentClickListener
import pe.com.priririo.cubicol.features.base.CallbackObserver
import mi.WallErrorCallback
import mi.CourseDetailNavigator
import mi.CourseDetailViewModel
import mi.WallLoadingCallback
import mi.ExercisesErrorCallback
import mi.SessionCallback
import mi.SessionComparator
import mi.ExerciseTapCallback
import mi.SessionsErrorCallback
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import pe.com.priririo.cubicol.features.base.BaseFragment
import pe.com.priririo.cubicol.features.ui.main.MainActivity
import pe.com.priririo.cubicol.model.CategoryView
import pe.com.priririo.cubicol.model.CourseView
import pe.com.priririo.cubicol.model.ExerciseView
import pe.com.priririo.cubicol.model.PeriodView
import pe.com.priririo.cubicol.model.PushData
import pe.com.priririo.cubicol.model.ReloadVirtualClassroomView
import pe.com.priririo.cubicol.model.UnitView
import pe.cubicol.android.alexanderfleming.R
import session.UserSession
import tg.FragmentCourseDetailBinding as CourseDetailBinding
import app.ui.common.UnitSpinnerAdapter
import app.ui.holders.ClickDispatcher
import app.main.LiveDataObserver
import app.main.LiveDataObserver2

/**
 * Registers itself as its view model's navigator in onCreate; the override methods below are the
 * callbacks of that role.
 */
class CourseDetailFragment : BaseFragment<CourseDetailBinding, CourseDetailViewModel>(),
    CourseDetailNavigator {


    override val myViewModel: CourseDetailViewModel by viewModel()

    lateinit var navController: NavController

    private var courseName: String? = null
    private var unitId: String? = null
    private var group: String? = null
    /**
     * Raised before each navigation away. The next spinner callback that sees it above zero only
     * resets it to 0 instead of reloading sessions.
     */
    private var indexValidator = 0
    /**
     * Counts session picks since the last unit change. The exercise observer enters its
     * session-list block only while this is 0.
     */
    private var sessionSelect = 0
    /**
     * Counts session-list-ready calls since the last unit change; only the first one restores the
     * remembered session.
     */
    private var sessionsReadyCount = 0
    private var teacherColor: String = ""
    private var courseTitle: String = ""
    private var courseSubtitle: String = ""

    private val mySession: UserSession by inject()
    /**
     * Used to pick the status bar colour when the view is ready.
     */
    private var userCode: String = mySession.getUserCode()

    private var units = ArrayList<UnitView>()
    /**
     * Cleared on each unit pick; the exercise observer de-duplicates it and sorts it with
     * SessionComparator.
     */
    private val sessions = ArrayList<String>()

    private var courseView: CourseView? = null
    private var periodView: PeriodView? = null
    private var unitView: UnitView? = null

    private var reloadVirtualClassroomView: ReloadVirtualClassroomView? = null
    private var isBackFromMakeHomework = false

    var courseCode: String = ""
    private var period: String = ""
    private var isNotInitialized = true

    /**
     * Last row reported by onSessionPositionChanged. It is kept while the view is rebuilt, so the
     * first ready list after a return clicks that row again.
     */
    private var sessionPosition: Int? = 0

    /**
     * Sets the navigator before any load can report back, and copies user code, name and role into
     * the view model. A PushData under "notifyBundle" loads the exercises of its course with every
     * other filter null, using an empty course id when the course is null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        println("###### ON CREATE COURSEDETAIL")
        myViewModel.setNavigator(this)
        val session = myViewModel.session
        myViewModel.userCode.value = session.getUserCode()
        myViewModel.userName.value = session.getUserName()
        myViewModel.userRole.value = session.getUserRol()
        mySession.setInCourseDetail(true)


        if (arguments?.get("notifyBundle") != null) {
            val pushData = requireArguments().get("notifyBundle") as PushData

            myViewModel.executeExercises(
                pushData.course ?: "",
                null,
                null,
                null,
                null
            )



        }
    }

    override fun onFragmentViewReady(view: View) {
        (activity as MainActivity).setStatusBarColor(userCode)

            // Gson gives null for a null stored string, which takes the else branch and leaves the
            // reload fields unchanged.
            var reloadView = com.google.gson.Gson().fromJson(mySession.getShowReload(), ReloadVirtualClassroomView::class.java)
            if(reloadView != null){
                reloadVirtualClassroomView = reloadView
                isBackFromMakeHomework = reloadView.isBackFromMakeHomework
                // Read once: cleared in the session, so no wall opened later reloads it again.
                reloadView.isBackFromMakeHomework = false
                mySession.setReloadVirtualClassroom(com.google.gson.Gson().toJson(reloadView))
                System.out.println("## EL MODELO A CONSTRUIR NO ES NULL")
            }else{
                System.out.println("## EL MODELO A CONSTRUIR ES NULL")
            }

        // Needed by the back callback and by every navigation below.
        navController = Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)


        // Bound to the view lifecycle, so it is removed with the view and a rebuilt view adds only
        // one.
        val callback: OnBackPressedCallback =
            object : OnBackPressedCallback(true /* enabled by default */) {
                override fun handleOnBackPressed() {
                    if (!isDetached) {

                        navController.popBackStack()

                    }
                }
            }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)

        myViewModel.getWallError().observe(viewLifecycleOwner, CallbackObserver(WallErrorCallback(this), 1))
        myViewModel.getSessions().observe(viewLifecycleOwner, LiveDataObserver2(SessionCallback(this), 25))
        myViewModel.getSessionsError().observe(viewLifecycleOwner, CallbackObserver(SessionsErrorCallback(this), 2))


        myViewModel.getWallLoading().observe(viewLifecycleOwner, CallbackObserver(WallLoadingCallback(this), 0))


        myViewModel.exercisesError.observe(viewLifecycleOwner, LiveDataObserver2(ExercisesErrorCallback(this), 24))


        // The list survives the view. Without this clear, each return would append the period's
        // units to the spinner again.
        units.clear()

        println("###### COURSE DETAIL FRAGMENT READY")

        if (arguments?.get("courseDataBundle") != null) {
            println("### CONFIG VIEW DESDE CUROS")
            courseView = requireArguments().get("courseDataBundle") as CourseView

            val teacherName = "${courseView?.lastNameTeacher}, ${courseView?.nameTeacher}"

            courseName =  courseView?.name

            System.out.println("### NOM CURSO FOR RUBRIC : ${courseName}")

            changeTabText(teacherName, courseView?.name ?: "")


        }

        // Only this branch sets courseCode and group, which the session loads use.
        if (arguments?.get("teacherBundle") != null) {
            println("### CONFIG VIEW DESDE TEACHER PROFILE")
            courseView = requireArguments().get("teacherBundle") as CourseView
            teacherColor = courseView!!.hexColor ?: ""

            courseName =  courseView?.name

            System.out.println("### NOM CURSO FOR RUBRIC : ${courseName}")

            changeTabText(courseView?.teacher_name ?: "", courseView?.name ?: "")

            courseView?.let {
                courseCode = it.courseId ?: ""
                group = it.group
            }
        }



        if (arguments?.get("PeriodKey") != null) {
            periodView = requireArguments().get("PeriodKey") as PeriodView

            period = periodView?.periodNum ?: ""


        }



        // The unit spinner's position is found by name. indexOfFirst gives -1 when no unit of the
        // period matches.
        if (arguments?.get("UnitKey") != null) {
           myViewModel.spinnerVisible.value = true
            unitView = requireArguments().get("UnitKey") as UnitView

            unitId = unitView!!.id





            units.addAll(periodView?.units ?: ArrayList())

            var positionSelected = 0

             positionSelected = units.indexOfFirst { it.name == unitView?.name }

           println("## LA POSICION DEL SPINNER A ESTABLECER ES: ${positionSelected}")

            // With no units the spinner never reports a selection, so sessions load directly for
            // the passed unit.
            if (units.isEmpty()) {
                myViewModel.executeListSessions(
                    courseCode,
                    period,
                    group,
                    unitId,
                )
            }

            val adapter = UnitSpinnerAdapter(requireContext(),units)

            viewDataBinding.spUnits.adapter = adapter

            // The selected item's string form is taken as the unit id for the session load.
            viewDataBinding.spUnits.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long,
                ) {
                    println("### LA UNIDAD SELECCIONADO ES :${parent?.getItemAtPosition(position)}")
                    unitId = parent?.getItemAtPosition(position).toString()

                    // Worked case: opening an exercise sets indexValidator to 1. When the view is
                    // rebuilt on return, the spinner reports its selection, this sees 1, resets it
                    // to 0 and keeps the loaded sessions. A later real pick then reloads.
                    if (indexValidator <= 0) {
                        sessionSelect = 0
                        // The new unit's list opens its first session, as the first list did.
                        sessionsReadyCount = 0
                        sessionPosition = 0

                        println("## SE LIMPIA SESSION")
                        // Drops the previous unit's session names so they don't mix with the new
                        // list.
                        sessions.clear()


                        println("## EJECUTANDO MURO CURSOS DESDE SPINNER")

                        unitId = parent?.getItemAtPosition(position).toString()

                        myViewModel.executeListSessions(
                            courseCode,
                            period,
                            group,
                            parent?.getItemAtPosition(position).toString(),
                        )
                    } else {
                        indexValidator = 0
                        println("## INDEX VALIDATOR MAYOR  A 0")
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }

            // The listener is set first, so the selection reported for this position can start the
            // session load.
            viewDataBinding.spUnits.setSelection(positionSelected)

        } else {

            // Without a unit argument the spinner is hidden, except when returning from a screen
            // opened here.
            if (indexValidator <= 0) {
                println("### EXECUTE MURO CURSOS SIN SPINNER")
                myViewModel.spinnerVisible.value = false
            }
        }

        // Clears the refreshing flag, toggles the empty view and replaces the adapter's rows with
        // the new exercises.
        myViewModel.getExerciseData().observe(viewLifecycleOwner, LiveDataObserver2({
            if(it != null){
                myViewModel.refreshing = false

                myViewModel.shouldShowEmptyView(it.isEmpty())
                myViewModel.showErrorCause(false)

                // The adapter's own list is refilled in place rather than swapped for a new one.
                val exercisesIn =  myViewModel.exerciseAdapter.exercises
                exercisesIn.clear()
                exercisesIn.addAll(it)
                myViewModel.exerciseAdapter.refresh()

                if (sessionSelect <= 0) {
                    val booleanList = it.map { }

                    println("## SE LLENA ADAPTER SESSION ")

                    // toSet drops repeated session names before the SessionComparator sort.
                    var sess = sessions.toSet().toList().sortedWith(SessionComparator())

                    println("## LA LISTA SESS : $sess")
                }
            }
            }, 22)
        )


        // Covers both branches: with no units, sessions load with unitId as it stands, which can
        // be null on first entry.
        if (units.isEmpty()) {
            println("## CARGANDO SESIONES CUANDO NO EXISTEN UNIDADES")
            myViewModel.executeListSessions(
                courseCode,
                period,
                group,
                unitId,
            )
        }



        (activity as MainActivity).hideProgress()

        viewDataBinding.btnMenu.setOnClickListener(ClickDispatcher(29, this))

        viewDataBinding.btnBack.setOnClickListener(FragmentClickListener(this, 1))

        // A screen popped back to this entry can set "IsForumAnswerArgs" in its saved state;
        // ForumAnsweredObserver receives the value.
        val navBackStackEntry = navController.currentBackStackEntry


        navBackStackEntry?.savedStateHandle?.apply {

             getLiveData<Boolean>("IsForumAnswerArgs")?.observe(viewLifecycleOwner, LiveDataObserver(ForumAnsweredObserver, 29))

        }

        // Both labels are empty strings when no period was passed.
        val roman =  periodView?.romanNumber  ?: ""
        val letter =  periodView?.numberLetter  ?: ""

        myViewModel.romanNumber.value  = roman
        myViewModel.numberLetter.value = letter

        // Observed with the view: each return replaces the observer, so one tap opens one screen.
        myViewModel.getTap().observe(viewLifecycleOwner, LiveDataObserver2(ExerciseTapCallback(this), 23))




    }

    /**
     * Example: teacherName "Last, First" gives the label "Prof: Last, First".
     */
    fun changeTabText(teacherName: String, name: String) {
        myViewModel.autorLabel.value = "Prof: $teacherName"
        myViewModel.labelCourseName.value = name
    }

    /**
     * Restores the previously opened session on the first ready list of a unit, then, once per
     * return from homework, reloads the exercises saved in the reload view.
     */
    override fun onSessionListReady() {
        // Opens the remembered session only the first time the unit's list is ready
        if (++sessionsReadyCount <= 1) {
            // findViewHolderForAdapterPosition returns null while that row isn't laid out, and
            // then no click happens. Example: with sessionPosition 3, the first ready list clicks
            // row 3 and later lists don't.
            viewDataBinding.rvSessions.findViewHolderForAdapterPosition(sessionPosition ?: 0)?.itemView?.performClick()
        }

        if (isBackFromMakeHomework) {
            println("### RECARGANDO MURO AL REGRESAR DESDE MAKEHOMEWORK")

            val reloadView = reloadVirtualClassroomView
            // Only the wall of the course the homework was sent from reloads it.
            if (reloadView != null && reloadView.course == courseView?.courseId) {
                reloadView.aluCod
                // Uses the filters saved with the reload view, not the ones on screen now.
                myViewModel.executeExercises(
                    reloadView.course,
                    reloadView.group,
                    reloadView.period,
                    reloadView.unit,
                    reloadView.session
                )
            }
            // Cleared even when the course doesn't match, so the reload is tried once per return.
            isBackFromMakeHomework = false
        }
    }

    /**
     * Loads the whole unit's wall with no session, using the course id and group of courseView, or
     * an empty id without one.
     */
    override fun onNoSessionsFound() {
        System.out.println("## NO EXISTEN SESIONES, SE EJECUTA MURO CURSOS")

        System.out.println("## LA UNIDAD A USAR ES: ${unitId}")

        var courseId = courseView?.courseId ?: ""
        var courseGroup = courseView?.group

        myViewModel.executeExercises(
            courseId,
            courseGroup,
            periodView?.periodNum,
            unitId,
            null
        )
    }

    /**
     * Each pick resets indexValidator and records selectedSession. Group rule: "000" on the
     * session or the course, or an empty or null course group, means no group. Otherwise the
     * session's group wins over the course's. Examples: session "000" gives null; session "B" with
     * course "A" gives "B"; session null with course "A" gives "A".
     */
    override fun onSessionSelected(session: CategoryView) {

        isNotInitialized = false
        indexValidator = 0
        sessionSelect++
        selectedSession = session.session

        println("###EL PERIODO ES : $session")
        println("###SESION IS SELECT CLICK")


        var groupIn: String? = null

        groupIn = when {
            session.group.equals("000", false) -> null

            courseView?.group.equals("000", false) -> null

            (courseView?.group.isNullOrEmpty()) -> null

            else -> {
                session.group ?:  courseView?.group
            }
        }

        var sessionCourse: String = ""


        // A null session course becomes the empty string, which is passed on as the course.
        var address = session.course ?: ""

        if(address != ""){
            sessionCourse = address
        }

        myViewModel.executeExercises(
            sessionCourse,
            groupIn,
            periodView?.periodNum,
            unitId,
            session.session
        )
    }

    /**
     * Remembered so the first ready list after a return clicks this row again.
     */
    override fun onSessionPositionChanged(category: CategoryView, position: Int) {
        sessionPosition = position
    }

    /**
     * Each branch raises indexValidator before navigating. Type "E" opens its text as a URL in the
     * web view. A delivered (answer "S") and answered "R" opens detail flagged as answered.
     * Delivered and answered "A" or "RR" opens the review. Delivered but unanswered "A" or "R"
     * opens detail. Everything else opens detail, including a null answered. Example: "RR", "S",
     * answered false falls to the last branch.
     */
    override fun onExerciseClicked(exercise: ExerciseView) {

        if (exercise.type == "E") {
          indexValidator++

            val address = exercise.text

            val bundle = bundleOf("urlInterest" to address)
            navController.navigate(R.id.webViewFragment,bundle)

        }else{

            val answered = exercise.answered

                // These types and the answer compare ignoring case; "E" above must match exactly.
                val isRForum = exercise.type.equals("R", true)
                val isAnswerHomework = exercise.type.equals("A", true)
                val isdelivered = exercise.type.equals("RR", true)
                val delivered = exercise.answer.equals("S", true)


                if(isRForum && delivered && answered == true){
                    indexValidator++

                    val bundle = bundleOf(
                        "exerciseBundle" to exercise,
                        "RUBRIC_BUNDLE_KEY" to exercise.rubrics,
                        "RUBRIC_PERIOD_BUNDLE_KEY" to periodView,
                        "RUBRIC_NAME_BUNDLE_KEY" to courseName,
                        "BUNDLE_FORUM_ANSWERED" to true
                    )

                    navController.navigate(R.id.exerciseDetailFragment, bundle)

                }else{


                    if((isAnswerHomework || isdelivered) && delivered && answered == true){
                        println("## MOSTRAR FRAGMENT CON RESPUESTA ##")
                        indexValidator++

                        val bundle = bundleOf(
                            "exerciseBundle" to exercise,
                            "RUBRIC_PERIOD_BUNDLE_KEY" to periodView,
                            "RUBRIC_NAME_BUNDLE_KEY" to courseName
                        )

                        navController.navigate(R.id.reviewHomeworkFragment, bundle)

                    }else if((isAnswerHomework || isRForum) && delivered && answered == false){
                        println("## MOSTRAR CUADRO CON FECHA RESTANTE PARA ENVIAR TAREA")
                        indexValidator++

                        val bundle = bundleOf(
                            "exerciseBundle" to exercise,
                            "RUBRIC_BUNDLE_KEY" to exercise.rubrics,
                            "RUBRIC_PERIOD_BUNDLE_KEY" to periodView,
                            "RUBRIC_NAME_BUNDLE_KEY" to courseName,
                        )

                        navController.navigate(R.id.exerciseDetailFragment, bundle)


                    }else{
                        indexValidator++

                        val bundle = bundleOf(
                            "exerciseBundle" to exercise,
                            "RUBRIC_BUNDLE_KEY" to exercise.rubrics,
                            "RUBRIC_PERIOD_BUNDLE_KEY" to periodView,
                            "RUBRIC_NAME_BUNDLE_KEY" to courseName
                        )

                        navController.navigate(R.id.exerciseDetailFragment, bundle)



                    }




                }



        }


    }


    /**
     * A null URL opens nothing.
     */
    override fun openWebView(url: String?) {

        if(url != null){
            val bundle = bundleOf("urlInterest" to url)
            navController.navigate(R.id.webViewFragment,bundle)
        }

    }

    /**
     * Types "1", "2" and "3" select a download string and a package string; any other type leaves
     * the package empty and does nothing. If that package has a launch intent, the class URL opens
     * with ACTION_VIEW when some activity resolves it. Otherwise the download string opens as a
     * URL.
     */
    override fun openOnlineClass(url: String, typeOnlineClass: String) {
        var onlineClass = ""
        var packageMyApp = ""
        println("### CURSO : $url")
        when (typeOnlineClass) {
            "1" -> {
                onlineClass = getString(R.string.download_zoom)
                packageMyApp = getString(R.string.package_zoom)
            }
            "2" -> {
                onlineClass = getString(R.string.download_meet)
                packageMyApp = getString(R.string.package_meet)
            }
            "3" -> {
                onlineClass = getString(R.string.download_teams)
                packageMyApp = getString(R.string.package_teams)
            }
        }

        if (packageMyApp.isNotEmpty()) {

            val launchIntent =
                requireActivity().packageManager.getLaunchIntentForPackage(packageMyApp)

            if (launchIntent != null) {

                val webIntent: Intent = Uri.parse(url).let { webpage ->
                    Intent(Intent.ACTION_VIEW, webpage)
                }

                if (webIntent.resolveActivity(requireActivity().packageManager) != null) {
                    startActivity(webIntent)
                }

            } else {
                if (onlineClass.isNotEmpty()) {
                    val webIntent: Intent = Uri.parse(onlineClass).let { webpage ->
                        Intent(Intent.ACTION_VIEW, webpage)
                    }
                    startActivity(webIntent)
                }
            }

        }



    }

    /** The wall shown now (MainActivity reloads it): the session, the unit and the course's group. */
    var selectedSession: String? = null
    /**
     * Both read the live fields, so they follow later spinner picks.
     */
    val selectedUnit: String? get() = unitId
    val selectedGroup: String? get() = group

    override fun showMessage(msg: String) {
        showToast(msg)
    }

    override val getBindingVariable: Int
        get() = 21

    override val getLayoutId: Int
        get() = R.layout.fragment_course_detail

}
