/*
 * Runs the app's main screen: a navigation host with a bottom bar, a start drawer holding the
 * courier menu and an end drawer holding the user, child and option menus. onCreate wires the
 * ViewModel's LiveData to handler objects and sets up the drawers and destination listeners. It
 * also sets itself as the ViewModel's navigator, so the MainNavigator callbacks here can be called
 * back from the ViewModel's side. A child tap flows through sonAdapter to onSonSelected, which
 * stores the child, tells the server, and then calls reloadForSon for the screen showing.
 * navHostFragment and navController exist only after onCreate, so the adapters' callbacks and the
 * reload methods need it to have run first.
 */
package pe.com.priririo.cubicol.features.ui.main

import adapter.MenuCourierAdapter
import adapter.RightMenuAdapter
import adapter.SonAdapter
import advertising.InfoDialogFragment
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import attendance.AttendanceRefreshCoroutine
import calendar.CalendarRefreshCoroutine
import classroom.ClassroomRefreshCoroutine
import com.bumptech.glide.Glide
import com.devs.vectorchildfinder.VectorChildFinder
import com.devs.vectorchildfinder.VectorDrawableCompat
import com.google.android.material.navigation.NavigationView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import tg.ActivityMainBinding2 as ActivityMainBinding
import download.FileDownloader
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.callbacks.MultiListener
import mainscreen.CamaraButtonHandler
import mainscreen.CheckAppHandler
import mainscreen.CheckSessionHandler
import app.main.CourierMenuResultHandler
import app.main.DestinationVisibilityListener
import app.main.ConfigNotyDialogLauncher
import app.main.EmailMenuClickListener
import mainscreen.FcmSubscribeHandler
import app.main.HeaderTextSetter
import app.main.FailureFunctionRef
import mainscreen.LibraryButtonHandler
import app.main.LiveDataObserver
import mainscreen.MainClickHandler
import app.main.MainMenuClickListener
import app.main.MainNavigationListener
import app.main.MainNavigator
import app.main.MainViewModel
import app.main.MenuListObserver
import app.main.MenuVisibilityObserver
import mainscreen.NavClickHandler
import mainscreen.NewVersionHandler
import app.main.RightMenuListObserver
import mainscreen.SelectSonCoroutine
import app.main.SelectSonEitherHandler
import app.main.ShortcutMenuUpdater
import mainscreen.SingleObserver
import mainscreen.StreamEventHandler
import app.main.ThemeColorApplier
import mainscreen.ToolbarTitleHandler
import app.main.UnreadCountBinder
import app.main.LoginResultHandler
import app.newversion.NewVersionDialogFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import payments.PaymentRefreshCoroutine
import pe.com.priririo.cubicol.domain.usecase.checkApp.GetCheckAppUseCase
import pe.com.priririo.cubicol.domain.usecase.courier.GetCourierMenuUseCase
import pe.com.priririo.cubicol.domain.usecase.fcm.GetFCMSubscribeUseCase
import pe.com.priririo.cubicol.domain.usecase.selectSon.GetSelectSonUseCase
import pe.com.priririo.cubicol.features.base.BaseActivity
import pe.com.priririo.cubicol.features.base.CallbackObserver
import pe.com.priririo.cubicol.features.ui.attendance.AttendanceFragment
import pe.com.priririo.cubicol.features.ui.calendar.MyCalendarEventFragment
import pe.com.priririo.cubicol.features.ui.courier.CourierFragment
import pe.com.priririo.cubicol.features.ui.gallery.GalleryFragment
import pe.com.priririo.cubicol.features.ui.incidents.IncidenceFragment
import pe.com.priririo.cubicol.features.ui.medical_attention.MedicalFragment
import pe.com.priririo.cubicol.features.ui.payments.PaymentFragment
import pe.com.priririo.cubicol.features.ui.publish.PublishFragment
import pe.com.priririo.cubicol.features.ui.qualificationV2.QualificationV2Fragment
import pe.com.priririo.cubicol.features.ui.school_timetable.ScheduleFragment
import pe.com.priririo.cubicol.features.ui.splash.SplashActivity
import pe.com.priririo.cubicol.features.ui.galriTia.GalriTiaFragment
import pe.com.priririo.cubicol.features.ui.virtual_classroom.ClassroomFragment
import pe.com.priririo.cubicol.features.ui.virtual_classroom.makeHomework.ReviewHomeworkFragment
import pe.com.priririo.cubicol.features.ui.virtual_classroom.makeHomework.ReviewTeacherAnswerFragment
import pe.com.priririo.cubicol.features.ui.virtual_classroom.publishCourseExercise.CourseDetailFragment
import pe.com.priririo.cubicol.features.ui.virtual_library.LibraryFragment
import pe.com.priririo.cubicol.model.LoginSonView
import pe.com.priririo.cubicol.model.MenuOptionView
import pe.com.priririo.cubicol.model.NewVersionView
import pe.com.priririo.cubicol.model.RightUserMenuView
import pe.cubicol.android.alexanderfleming.R
import session.UserSession
import qualification.QualificationRefreshCoroutine
import okhttp3.ResponseBody

class MainActivity : BaseActivity<ActivityMainBinding, MainViewModel>(), MainNavigator
    {

    companion object {
        const val REQUEST_NONE = 0
    }

    // Koin's inject gives a lazy delegate, so the session is first resolved when modId below is
    // computed during construction.
    val sp: UserSession by inject()

    // These six values are read once, when the activity object is built; later changes to the
    // session, such as a child's photo, do not reach them, which is why onSonSelected passes the
    // photo to loadProfileImage directly.
    val modId = sp.getModId()
    val primaryColor = sp.getPrimaryColor()
    val userPhoto = sp.getUserPhoto()
    val userType = sp.getUserType()
    val name = sp.getName()
    val userName get() = name

    // Kotlin runs property initializers and init blocks in declaration order, so prepare is called
    // after the values above have already been read; moving this block changes what they see.
    init {
        sp.prepare()
    }

    override val myViewModel: MainViewModel by viewModel()

    // The first callback maps the tapped option, compared without regard to case, to a
    // destination: "biblioteca-web" and "examen-virtual" both lead to galriTiaFragment. An option
    // not listed gives null, and the tap then neither closes the drawer nor navigates. The second
    // callback flips the row's expanded flag and redraws only that row.
    val rightMenuAdapter: RightMenuAdapter = RightMenuAdapter(ArrayList(), { _: Int, item: RightUserMenuView ->
        val destination = when {
            item.option.equals("pagos", true) -> R.id.paymentFragment
            item.option.equals("horario", true) -> R.id.scheduleFragment
            item.option.equals("atencion-medica", true) -> R.id.medicalFragment
            item.option.equals("incidencia", true) -> R.id.incidenceFragment
            item.option.equals("galeria-fotos", true) -> R.id.galleryFragment
            item.option.equals("biblioteca-colegio", true) -> R.id.libraryFragment
            item.option.equals("asistencia", true) -> R.id.attendanceFragment2
            item.option.equals("biblioteca-web", true) -> R.id.galriTiaFragment
            item.option.equals("examen-virtual", true) -> R.id.galriTiaFragment
            item.option.equals("calificacion", true) -> R.id.qualificationFragment
            else -> null
        }
        if (destination != null) {
            closeDrawerAndUnlockRight()
            navController.navigate(destination)
        }
    }) { position: Int, item: RightUserMenuView ->
        item.isExpanded = !item.isExpanded
        rightMenuAdapter.notifyItemChanged(position)
    }

    // The first callback closes the start drawer, stores the item's id as the session's courier
    // menu (1 when the id is null, while the bundle still carries the null) and opens the courier
    // screen with that id. The second moves the highlight through rvCourier's adapter, which is
    // this same adapter once onCreate attaches it: it clears the old row, sets the tapped one and
    // redraws just those two. Tapping the highlighted row again changes nothing.
    val courierMenuAdapter: MenuCourierAdapter = MenuCourierAdapter(ArrayList(), { itemMenu: MenuOptionView ->
        closeDrawerAndUnlockLeft()
        myViewModel.sp.setMenuCourier(itemMenu.id ?: 1)
        val bundle = bundleOf("menuCourier" to itemMenu.id)
        navController.navigate(R.id.courierFragment2, bundle)
    }) { index: Int ->
        if (selectedCourierIndex != index) {
            (viewDataBinding.navHeader.rvCourier.adapter as MenuCourierAdapter).items[selectedCourierIndex].isSelected = false
            (viewDataBinding.navHeader.rvCourier.adapter as MenuCourierAdapter).notifyItemChanged(selectedCourierIndex)
            (viewDataBinding.navHeader.rvCourier.adapter as MenuCourierAdapter).items[index].isSelected = true
            (viewDataBinding.navHeader.rvCourier.adapter as MenuCourierAdapter).notifyItemChanged(index)
        }
        selectedCourierIndex = index
    }

    // A tap on a child goes to onSonSelected; the second callback launches SelectSonCoroutine in
    // the ViewModel's scope with that row's position.
    val sonAdapter: SonAdapter = SonAdapter(ArrayList(), { son: LoginSonView, position: Int ->
        onSonSelected(son, position)
    }) { position: Int ->
        myViewModel.viewModelScope.launch(
            block = SelectSonCoroutine(myViewModel, position, null)
        )
    }

    // Starts at 0, so row 0 counts as highlighted until another row is tapped.
    var selectedCourierIndex = 0
    // Both are assigned in onCreate; touching them earlier throws
    // UninitializedPropertyAccessException.
    lateinit var navHostFragment: NavHostFragment
    lateinit var navController: NavController

    //Variables para Vector Drawables
    lateinit var secondaryLabelPath: VectorDrawableCompat.VFullPath
    lateinit var corona1Path: VectorDrawableCompat.VFullPath
    lateinit var corona2Path: VectorDrawableCompat.VFullPath
    lateinit var corona3Path: VectorDrawableCompat.VFullPath
    lateinit var priBg1Path: VectorDrawableCompat.VFullPath
    lateinit var priBg2Path: VectorDrawableCompat.VFullPath
    // The same paths under the names the colour appliers use
    val labelVector get() = secondaryLabelPath
    val cor1Vector get() = corona1Path
    val cor2Vector get() = corona2Path
    val cor3Vector get() = corona3Path
    val pribg1Vector get() = priBg1Path
    val pribg2Vector get() = priBg2Path

    // Counts the children chosen through onSonSelected; performNavItemClick acts only while it is
    // still 0.
    var sonSelectionCount: Int = 0

    override val getBindingVariable: Int
        get() = 12

    override val getLayoutId: Int
        get() = R.layout.activity_main

    // Stores the chosen child, updates the drawer header and reloads the visible screen
    private fun onSonSelected(son: LoginSonView, position: Int) {
        sonSelectionCount++

        val alucod = son.alucod ?: ""
        val salon = son.salon ?: ""
        val local = son.local ?: ""
        val foto = son.foto ?: ""
        myViewModel.sp.apply {
            setAlucod(alucod)
            setSalon(salon)
            setLocal(local)
            setFoto(foto)
        }

        val gradosec = son.gradoSec ?: ""
        val niveldes = son.nivelDes ?: ""
        val studentCode = son.alucod ?: ""
        // Falls back to white when the child has no colour. Color.parseColor accepts forms such as
        // "#RRGGBB" and "#AARRGGBB" and throws IllegalArgumentException on others, so colorSBG
        // must use one of them.
        val colorSBG = son.colorSBG ?: "#FFFFFF"
        viewDataBinding.myIncludeNav.tvGradeSection.text = gradosec
        viewDataBinding.myIncludeNav.tvLevel.text = niveldes
        viewDataBinding.myIncludeNav.tvStudentCode.text = studentCode
        // name was read from the session when the activity was built, so this text is the same
        // whichever child is chosen.
        viewDataBinding.myIncludeNav.tvUserName.text = name
        viewDataBinding.myIncludeNav.tvGradeSection.setTextColor(Color.parseColor(colorSBG))
        viewDataBinding.myIncludeNav.tvLevel.setTextColor(Color.parseColor(colorSBG))
        viewDataBinding.myIncludeNav.tvStudentCode.setTextColor(Color.parseColor(colorSBG))
        viewDataBinding.myIncludeNav.tvUserName.setTextColor(Color.parseColor(colorSBG))

        // The selection is sent with the login code and the child's alucod. SelectSonEitherHandler
        // receives the result; then the screen showing reloads for the child.
        myViewModel.getSelectSonUseCase.invoke(
            myViewModel.viewModelScope,
            GetSelectSonUseCase.Params(myViewModel.sp.getLoginCode(), son.alucod ?: "")
        ) {
            // reloadForSon follows the handler whatever result arrived, so the screen reloads
            // after a failed selection as well as after a successful one.
            SelectSonEitherHandler(myViewModel)(it)
            reloadForSon()
        }

        // Exactly one child ends up flagged default: all are set to "N", then the tapped one to
        // "S". For example, tapping position 2 of three children gives N, N, S. The list is saved
        // as JSON, and on the next onCreate showLoginSons picks that child again. position must be
        // a valid index in the adapter's list.
        val sons = sonAdapter.items
        for (item in sons) {
            item.isDefault = "N"
        }
        sons[position].isDefault = "S"
        sonAdapter.notifyDataSetChanged()
        val strList = Gson().toJson(sons)
        myViewModel.sp.setLoginSons(strList)

        // The drawer's profile picture switches to the child's photo.
        loadProfileImage(son.foto ?: "")
    }

    /**
     * Reloads the listed screens, once the server has the new child, and only the screen that
     * shows: one still on its way in or out (a pop pending) loads the child itself when it shows.
     * Any other destination keeps the previous child's data until it reloads itself.
     */
    private fun reloadForSon() {
        val currentId = navController.currentDestination?.id
        // The NavHostFragment's primary navigation fragment is the one currently shown; each
        // branch below returns when that fragment is not the type its destination expects.
        val shown = navHostFragment.childFragmentManager.primaryNavigationFragment
        when (currentId) {
            R.id.incidenceFragment -> {
                val fragment =
                    (shown as? IncidenceFragment ?: return)
                fragment.myViewModel.requestTopic()
            }
            R.id.qualificationFragment2 -> {
                val fragment =
                    (shown as? QualificationV2Fragment ?: return)
                // The period click counter is zeroed before the refresh, as reloadCurrentFragment
                // also does for this screen.
                fragment.actualPeriodClicks = 0
                val viewModel = fragment.myViewModel
                viewModel.viewModelScope.launch(
                    block = QualificationRefreshCoroutine(viewModel, null)
                )
            }
            R.id.libraryFragment -> {
                val fragment =
                    (shown as? LibraryFragment ?: return)
                fragment.myViewModel.executeUseCase()
            }
            R.id.paymentFragment -> {
                val fragment =
                    (shown as? PaymentFragment ?: return)
                val viewModel = fragment.myViewModel
                viewModel.viewModelScope.launch(
                    block = PaymentRefreshCoroutine(viewModel, null)
                )
            }
            R.id.scheduleFragment -> {
                val fragment =
                    (shown as? ScheduleFragment ?: return)
                fragment.executeUseCase()
            }
            R.id.medicalFragment -> {
                val fragment = (shown as? MedicalFragment ?: return)
                fragment.myViewModel.executeUseCase()
            }
            R.id.galleryFragment -> {
                val fragment =
                    (shown as? GalleryFragment ?: return)
                fragment.executeUseCase()
            }
            R.id.classroomFragment -> {
                val fragment =
                    (shown as? ClassroomFragment ?: return)
                val viewModel = fragment.myViewModel
                viewModel.viewModelScope.launch(
                    block = ClassroomRefreshCoroutine(viewModel, null)
                )
            }
            R.id.attendanceFragment2 -> {
                val fragment = (shown as? AttendanceFragment ?: return)
                val viewModel = fragment.myViewModel
                viewModel.viewModelScope.launch(
                    block = (AttendanceRefreshCoroutine(viewModel, null) as suspend CoroutineScope.() -> Unit)
                )
            }
            R.id.publishFragment -> {
                val fragment =
                    (shown as? PublishFragment ?: return)
                // On the publish screen only the user picture is reloaded, from the fragment's own
                // session; its list is not requested again.
                Glide.with(fragment.requireContext())
                    .load(fragment.sp.getUserPhoto())
                    .into(fragment.viewDataBinding.ivUser)
            }
            R.id.myCalendarEventFragment -> {
                val fragment =
                    (shown as? MyCalendarEventFragment ?: return)
                val viewModel = fragment.myViewModel
                viewModel.viewModelScope.launch(
                    block = (CalendarRefreshCoroutine(viewModel, null) as suspend CoroutineScope.() -> Unit)
                )
            }
            R.id.galriTiaFragment -> {
                val fragment =
                    (shown as? GalriTiaFragment ?: return)
                fragment.executeGetData()
            }
        }
    }

    // FileDownloader writes the response body under fileName using the response's content type.
    // The loading indicator is on from before the launch until downloadFile returns. The work runs
    // in lifecycleScope, so it is cancelled if the activity is destroyed.
    override fun onStreamIsSuccess(response: ResponseBody, fileName: String) {
        myViewModel.showLoading(true)
        lifecycleScope.launch {
            val file: File = FileDownloader.downloadFile(
                this,
                response,
                this@MainActivity,
                fileName,
                response.contentType().toString()
            )
            myViewModel.showLoading(false)
        }
    }

    // The URL and the type travel in the arguments under fixed keys; with isCancelable false, back
    // presses and outside taps do not close the dialog, and the tag names it in the fragment
    // manager.
    override fun showAdvertising(adsUrl: String, adsType: String?) {
        InfoDialogFragment().apply {
            arguments = bundleOf("ADS_URL_BUNDLE" to adsUrl, "ADS_TYPE_BUNDLE" to adsType)
            this.isCancelable = false
        }.show(this@MainActivity.supportFragmentManager, "ADVERTISING_DIALOG_FRAGMENT")
    }

    // Replaces the child list in place and shows it horizontally. The first child flagged "S", in
    // any case, becomes the session's current alucod and salon; when none is flagged, indexOfFirst
    // gives -1 and the session keeps its previous values. onCreate calls it with the list
    // onSonSelected saved.
    override fun showLoginSons(sons: MutableList<LoginSonView>) {
        val adapter = sonAdapter.apply {
            this.items.clear()
            this.items.addAll(sons)
            notifyDataSetChanged()
        }

        viewDataBinding.myIncludeNav.rvChild.apply {
            layoutManager = LinearLayoutManager(this@MainActivity, RecyclerView.HORIZONTAL, false)
            this.adapter = adapter
        }

        //SELECTED SON POSITION AUTO
        val position = sons.indexOfFirst {
            it.isDefault.equals("S", true)
        }

        if (position != -1) {
            sons[position].let {
                sp.setAlucod(it.alucod ?: "")
                sp.setSalon(it.salon ?: "")
            }
        }
    }

    override fun showNewVersion(value: NewVersionView?) {
        // bundleOf accepts the value only if NewVersionView is a type a Bundle can hold, such as
        // Parcelable or Serializable; a null value is stored as null.
        val bundle = bundleOf("NEW_VERSION_BUNDLE" to value)
        NewVersionDialogFragment().apply {
            isCancelable = false
            arguments = bundle
        }.show(
            this@MainActivity.supportFragmentManager,
            "MY_NEW_VERSION_DIALOG_FRAGMENT"
        )
    }

    // Reloads whichever listed screen the nav controller is on, taking the first fragment in the
    // host's child fragment manager and casting it to that screen's type. Destinations not listed
    // do nothing. It covers more screens than reloadForSon, including courier, course detail and
    // the two review screens.
    override fun reloadCurrentFragment() {
        val currentId = navController.currentDestination?.id

        when (currentId) {
            R.id.publishFragment -> {
                val fragment =
                    (navHostFragment.childFragmentManager.fragments[0] as PublishFragment)

                println("#### RELOAD PUBLISH FRAGMENT")
                fragment.myViewModel.loadPublishes(20)
            }
            R.id.classroomFragment -> {
                val fragment =
                    (navHostFragment.childFragmentManager.fragments[0] as ClassroomFragment)
                val viewModel = fragment.myViewModel
                viewModel.viewModelScope.launch(
                    block = ClassroomRefreshCoroutine(viewModel, null)
                )
            }
            R.id.myCalendarEventFragment -> {
                val fragment =
                    (navHostFragment.childFragmentManager.fragments[0] as MyCalendarEventFragment)
                val viewModel = fragment.myViewModel
                viewModel.viewModelScope.launch(
                    block = (CalendarRefreshCoroutine(viewModel, null) as suspend CoroutineScope.() -> Unit)
                )
            }
            R.id.qualificationFragment2 -> {
                val fragment =
                    (navHostFragment.childFragmentManager.fragments[0] as QualificationV2Fragment)
                fragment.actualPeriodClicks = 0
                val viewModel = fragment.myViewModel
                viewModel.viewModelScope.launch(
                    block = QualificationRefreshCoroutine(viewModel, null)
                )
            }
            R.id.courierFragment2 -> {
                val fragment = (navHostFragment.childFragmentManager.fragments[0] as CourierFragment)

                // A fragment without a dayType reloads with 3.
                fragment.myViewModel.reloadFolder(fragment.dayType ?: 3, null)
            }
            R.id.courseDetailFragment -> {
                val fragment =
                    (navHostFragment.childFragmentManager.fragments[0] as CourseDetailFragment)

                // The fragment's current session, unit, course code and group are passed back in,
                // so the reload uses what the user had chosen on that screen.
                fragment.myViewModel.executeUseCase(
                    fragment.selectedSession,
                    fragment.selectedUnit,
                    fragment.courseCode,
                    fragment.selectedGroup
                )
            }
            R.id.reviewHomeworkFragment -> {
                val fragment = (navHostFragment.childFragmentManager.fragments[0] as ReviewHomeworkFragment)
                fragment.myViewModel.executeUseCase(fragment.exerciseId)
            }
            R.id.reviewTeacherAnswerFragment -> {
                val fragment =
                    (navHostFragment.childFragmentManager.fragments[0] as ReviewTeacherAnswerFragment)
                // Nothing is loaded when answerId is null or empty.
                fragment.answerId?.let {
                    if (it.isNotEmpty())
                        fragment.myViewModel.executeUseCase(it)
                }
            }
            R.id.attendanceFragment2 -> {
                val fragment = (navHostFragment.childFragmentManager.fragments[0] as AttendanceFragment)
                val viewModel = fragment.myViewModel
                viewModel.viewModelScope.launch(
                    block = (AttendanceRefreshCoroutine(viewModel, null) as suspend CoroutineScope.() -> Unit)
                )
            }
            R.id.incidenceFragment -> {
                val fragment =
                    (navHostFragment.childFragmentManager.fragments[0] as IncidenceFragment)
                fragment.myViewModel.requestTopic()
            }
            R.id.libraryFragment -> {
                val fragment =
                    (navHostFragment.childFragmentManager.fragments[0] as LibraryFragment)
                fragment.myViewModel.executeUseCase()
            }
            R.id.paymentFragment -> {
                val fragment =
                    (navHostFragment.childFragmentManager.fragments[0] as PaymentFragment)
                val viewModel = fragment.myViewModel
                viewModel.viewModelScope.launch(
                    block = PaymentRefreshCoroutine(viewModel, null)
                )
            }
            R.id.scheduleFragment -> {
                val fragment =
                    (navHostFragment.childFragmentManager.fragments[0] as ScheduleFragment)
                fragment.executeUseCase()
            }
            R.id.medicalFragment -> {
                val fragment = (navHostFragment.childFragmentManager.fragments[0] as MedicalFragment)
                fragment.myViewModel.executeUseCase()
            }
            R.id.galleryFragment -> {
                val fragment =
                    (navHostFragment.childFragmentManager.fragments[0] as GalleryFragment)
                fragment.executeUseCase()
            }
            R.id.galriTiaFragment -> {
                val fragment =
                    (navHostFragment.childFragmentManager.fragments[0] as GalriTiaFragment)
                fragment.executeGetData()
            }
        }
    }

    /**
     * The session is cleared before the splash screen starts, so that screen finds no stored
     * login; the main screen closes.
     */
    override fun showErrorAndLogout(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
        myViewModel.sp.clear()
        startActivity(Intent(this@MainActivity, SplashActivity::class.java))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        println("#### LA URL LOGIN WEBVI  - ONCREATE")

        // Set first, so the showLoginSons call below, which goes through navigator, and any
        // ViewModel callback started here find this activity.
        myViewModel.navigator = this
        // primaryColor was read at construction; an empty or unreadable value leaves the status
        // bar as it is.
        setStatusBarColor(primaryColor)

        myViewModel.apply {
            // postValue delivers on the main thread later, and LiveData hands values to observers
            // only once the activity is started, so the observers registered next still receive
            // these.
            isCamaraBtn.postValue(sp.getCamaraBtn())
            isLibraryBtn.postValue(sp.getLibraryBtn())
        }

        myViewModel.isLibraryBtn.observe(this, CallbackObserver(LibraryButtonHandler(this), 26))

        myViewModel.isCamaraBtn.observe(
            this,
            LiveDataObserver(CamaraButtonHandler, 4)
        )

        myViewModel.streamEvent.observe(this, CallbackObserver(StreamEventHandler(this), 27))

        // Runs before navController exists; it only changes the bottom bar's menu.
        configureBottomNavigation()

        navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController

        // setupWithNavController makes bottom items navigate to destinations with the same ids and
        // keeps the checked item in step with the current destination.
        viewDataBinding.bottomNavigation.apply {
            NavigationUI.setupWithNavController(this, navController)
        }

        viewDataBinding.toolbar.setOnClickListener(MainClickHandler(this, 4))

        // mkdir creates only this one directory level; an existing directory is left alone.
        File(this@MainActivity.filesDir.absolutePath).apply {
            if (!exists())
                mkdir()
        }

        // Both requests start now, and their results reach CheckSessionHandler and
        // CourierMenuResultHandler.
        myViewModel.checkSessionUseCase.invoke(
            myViewModel.viewModelScope,
            Any(),
            CheckSessionHandler(myViewModel)
        )
        myViewModel.getCourierMenuUseCase.invoke(
            myViewModel.viewModelScope,
            GetCourierMenuUseCase.Params(myViewModel.sp.getMenuKey()),
            CourierMenuResultHandler(myViewModel)
        )

        println("##### EL TOPIC ES :" + sp.getTopic())
        hideProgress()

        myViewModel.apply {
            // split always returns at least one element, so index 0 exists even for an empty
            // string. "A,B,C" becomes "A, \nB", with the third part dropped; "A" stays "A".
            val getNames = sp.getNames().split(",").toMutableList()

            menuName.postValue(if (getNames.size > 1) {
                getNames[0] + ", \n" + getNames[1]
            } else getNames[0])
            imageMenu.postValue(sp.getUserType())
            menuCode.postValue(sp.getMenuCode())
            userCode.postValue(sp.getUserCode())
            secondInitial.postValue(sp.getSecondInitial())
            firstInitial.postValue("PEPE")
            menuPrimaryColor.postValue(sp.getPrimaryColor())
            selectedDate.postValue(sp.getSelectedDate())
            menuMod.postValue(sp.getModId())
            draggingRight.postValue(sp.getDraggingRight())
            spListener.postValue(sp.getSpListener())
            plate.postValue(sp.getPlate())
            isLibraryVisible.postValue(sp.getLibraryVisible())
        }

        myViewModel.apply {
            val strList = sp.getLoginSons()
            if (!strList.isNullOrEmpty()) {
                // The TypeToken carries the generic list type that Gson needs to build
                // LoginSonView items; nothing is restored when no list was saved.
                val type = object : TypeToken<MutableList<LoginSonView>?>() {}.type
                val myList: MutableList<LoginSonView> = Gson().fromJson(strList, type)
                navigator?.showLoginSons(myList)
            }
        }

        myViewModel.userName.observe(this) {
            viewDataBinding.myIncludeNav.tvName.text = it
        }
        viewDataBinding.myIncludeNav.tvVersion.text = "V. 11 (1.1.4)"

        myViewModel.newVersion.observe(this, CallbackObserver(NewVersionHandler(this), 28))

        myViewModel.mainMenu.observe(
            this,
            LiveDataObserver<Int>({ MainMenuClickListener(this, it).onClick(viewDataBinding.root) }, 5)
        )

        myViewModel.toolbarTitle.observe(this, CallbackObserver(ToolbarTitleHandler(this), 29))

        myViewModel.emailMenu.observe(
            this, LiveDataObserver<Int>({ EmailMenuClickListener(this, it).onClick(viewDataBinding.root) }, 6)
        )

        myViewModel.theme.observe(
            this, SingleObserver(ThemeColorApplier(this), 0)
        )

        viewDataBinding.ivOpenMenu.setOnClickListener(MainClickHandler(this, 5))

        val pagos = MenuOptionView(0, "", "Mis Pagos", false, "", true, modId)
        val horario = MenuOptionView(1, "", "Horario Escolar", false, "", false, modId)
        val medica = MenuOptionView(2, "", "Atención Médica", false, "", false, modId)
        val incidencias = MenuOptionView(3, "", "Incidencias", false, "", false, modId)
        val galeria = MenuOptionView(4, "", "Galería de Fotos", false, "", false, modId)
        val biblioteca = MenuOptionView(5, "", "Biblioteca Virtual", false, "", false, modId)
        val menuOptions = arrayListOf(pagos, horario, medica, incidencias, galeria, biblioteca)

        viewDataBinding.myIncludeNav.rvMenu.apply {
            layoutManager = LinearLayoutManager(this@MainActivity)
            adapter = rightMenuAdapter
        }

        viewDataBinding.navHeader.ivMenu.setOnClickListener(MainClickHandler(this, 0))
        viewDataBinding.navHeader.ivClose.setOnClickListener(NavClickHandler(this, 0))
        // The start drawer is locked closed, so a swipe cannot open it; code can still open it.
        viewDataBinding.drawerLayout.setDrawerLockMode(
            DrawerLayout.LOCK_MODE_LOCKED_CLOSED,
            GravityCompat.START
        )
        myViewModel.courierMenuKey.postValue(myViewModel.sp.getMenuKey())
        myViewModel.headerText.observe(this, CallbackObserver(HeaderTextSetter(this), 24))

        viewDataBinding.navHeader.rvCourier.apply {
            layoutManager = LinearLayoutManager(this@MainActivity)
            adapter = courierMenuAdapter
        }

        myViewModel.menuVisibility.observe(this, LiveDataObserver(MenuVisibilityObserver(this), 0))

        myViewModel.rightMenu.observe(this, CallbackObserver(RightMenuListObserver(this), 25))

        myViewModel.shortcutMenu.observe(
            this, LiveDataObserver(ShortcutMenuUpdater(this), 1)
        )

        viewDataBinding.myIncludeNav.llPagos.setOnClickListener(MainClickHandler(this, 1))
        viewDataBinding.myIncludeNav.llHorario.setOnClickListener(NavClickHandler(this, 1))
        viewDataBinding.myIncludeNav.llMedica.setOnClickListener(MainClickHandler(this, 2))
        viewDataBinding.myIncludeNav.llIncidencias.setOnClickListener(NavClickHandler(this, 2))
        viewDataBinding.navHeader.llBiblioteca.setOnClickListener(MainClickHandler(this, 3))

        viewDataBinding.drawerLayout.keepSwipesInList(viewDataBinding.navView, viewDataBinding.myIncludeNav.rvChild)

        loadProfileImage(userPhoto)

        // The comparison ignores case; only "FAM" users see the child list, and for all others its
        // title and list are hidden.
        if (userType.equals("FAM", true)) {
            viewDataBinding.myIncludeNav.tvFam.visibility = View.VISIBLE
            viewDataBinding.myIncludeNav.rvChild.visibility = View.VISIBLE
            viewDataBinding.myIncludeNav.llFam.visibility = View.VISIBLE
        } else {
            viewDataBinding.myIncludeNav.tvFam.visibility = View.GONE
            viewDataBinding.myIncludeNav.rvChild.visibility = View.GONE
        }

        myViewModel.menuList.observe(
            this,
            LiveDataObserver(MenuListObserver(this), 3)
        )

        // NavController calls each listener added here at once for the current destination, if
        // there is one, and then on every destination change.
        navController.addOnDestinationChangedListener(
            DestinationVisibilityListener(this, 1)
        )

        navController.addOnDestinationChangedListener(
            MainNavigationListener(this, 0)
        )

        navController.addOnDestinationChangedListener(
            MainNavigationListener(this, 2)
        )

        // Replaces the selection listener that setupWithNavController set, so MultiListener now
        // handles bottom taps; the destination listener NavigationUI added still updates the
        // checked item.
        viewDataBinding.bottomNavigation.setOnNavigationItemSelectedListener(
            MultiListener(5, this)
        )

        navController.addOnDestinationChangedListener(
            MainNavigationListener(this, 1)
        )

        myViewModel.unreadCount.observe(
            this,
            LiveDataObserver(UnreadCountBinder(this), 2)
        )

        navController.addOnDestinationChangedListener(
            DestinationVisibilityListener(this, 0)
        )

        // The paths are found by name in ic_logo_icon. Observers registered above get values only
        // once the activity is started, which is after these assignments, so the colour appliers
        // can read the paths.
        val vector =
            VectorChildFinder(this, R.drawable.ic_logo_icon, viewDataBinding.toolbar)
        secondaryLabelPath = vector.findPathByName("secondary_label")
        corona1Path = vector.findPathByName("corona1")
        corona2Path = vector.findPathByName("corona2")
        corona3Path = vector.findPathByName("corona3")
        priBg1Path = vector.findPathByName("priBG1")
        priBg2Path = vector.findPathByName("priBG2")
        // Every new activity starts with courier menu 1 in the session.
        sp.setMenuCourier(1)

        // Subscribes only when neither a token nor a subscription is stored.
        if (sp.getFcmToken().isEmpty() && sp.getFcmSubscription().isEmpty())
            subscribeFcm()
        // A phone that shows no notifications is asked to set them up.
        ConfigNotyDialogLauncher(this)(NotificationManagerCompat.from(this).areNotificationsEnabled())

        // The collection starts once the lifecycle reaches CREATED and is cancelled when it is
        // destroyed.
        lifecycleScope.launchWhenCreated {
            // Shows the session expired dialog whenever the session flow emits false
            myViewModel.sessionValid.collect(SessionExpiredCollector(this@MainActivity))
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp()
    }

    // The loading indicator goes on here, and the new session check's result reaches
    // LoginResultHandler with the ViewModel.
    override fun validateExpired() {
        myViewModel.showLoading(true)
        myViewModel.validateSessionUseCase.invoke(
            myViewModel.viewModelScope,
            Any(),
            LoginResultHandler(myViewModel)
        )
    }

    // The app check is sent with the platform name "android", and its result reaches
    // CheckAppHandler.
    fun checkAppVersion() {
        myViewModel.getCheckAppUseCase.invoke(
            myViewModel.viewModelScope,
            GetCheckAppUseCase.Params("android"),
            CheckAppHandler(myViewModel)
        )
    }

    // Glide crops the image to a circle and ties the request to this activity's lifecycle.
    fun loadProfileImage(url: String?) {
        Glide.with(this)
            .load(url)
            .circleCrop()
            .into(viewDataBinding.myIncludeNav.ivProfile)
    }

    // An empty colour does nothing; an unreadable one makes parseColor throw, the exception is
    // caught, and the bar keeps its colour.
    fun setStatusBarColor(color: String) {
        if (color.isNotEmpty()) {
            try {
                window.statusBarColor = Color.parseColor(color)
            } catch (e: Exception) {
            }
        }
    }

    fun hideProgress() {
        viewDataBinding.progressBar.visibility = View.GONE
    }

    /**
     * Asks for the phone's token; once it has come, the subscription goes out with it and its
     * result reaches FcmSubscribeHandler. A failed token request goes to FailureFunctionRef.
     */
    fun subscribeFcm() {
        myViewModel.showLoading(true)
        myViewModel.fcmTokenUseCase.invoke(myViewModel.viewModelScope, Any()) { token ->
            token.either(FailureFunctionRef(myViewModel)) {
                myViewModel.getFCMSubscribeUseCase.invoke(
                    myViewModel.viewModelScope,
                    GetFCMSubscribeUseCase.Params(myViewModel.sp.getFcmKey(), false),
                    FcmSubscribeHandler(myViewModel)
                )
            }
        }
    }

    // Opens the end drawer, the one that holds the child list and menu options.
    fun openDrawer() {
        viewDataBinding.drawerLayout.openDrawer(GravityCompat.END)
    }

    // Users whose type is neither "ALU" nor "FAM", compared without case, keep the three items
    // visible but cannot select them.
    fun configureBottomNavigation() {
        viewDataBinding.bottomNavigation.setSelectedItemId(R.id.null_dest1)
        if (!userType.equals("ALU", true) && !userType.equals("FAM", true)) {
            viewDataBinding.bottomNavigation.menu.findItem(R.id.classroomFragment).isEnabled = false
            viewDataBinding.bottomNavigation.menu.findItem(R.id.myCalendarEventFragment).isEnabled = false
            viewDataBinding.bottomNavigation.menu.findItem(R.id.qualificationFragment2).isEnabled = false
        }
    }

    fun setToolbarTitle(title: String?) {
        viewDataBinding.tvTitle.text = title
    }

    fun showProgress() {
        // Only a GONE bar is made visible; an INVISIBLE one stays invisible.
        if (viewDataBinding.progressBar.visibility == View.GONE)
            viewDataBinding.progressBar.visibility = View.VISIBLE
    }

    // Works only until the first child has been chosen. It simulates a tap on the row at position;
    // if that row is not laid out, findViewHolderForAdapterPosition returns null and nothing
    // happens.
    override fun performNavItemClick(position: Int) {
        if (this.sonSelectionCount < 1) {
            viewDataBinding.myIncludeNav.rvChild.findViewHolderForAdapterPosition(position)?.itemView?.performClick()
        }
    }

    override fun onRefresh() {}

    override fun onStart() {
        super.onStart()
    }

    // Closes the end drawer and unlocks it, so it can be swiped open again.
    fun closeDrawerAndUnlockRight() {
        viewDataBinding.drawerLayout.closeDrawer(GravityCompat.END)
        viewDataBinding.drawerLayout.setDrawerLockMode(
            DrawerLayout.LOCK_MODE_UNLOCKED,
            GravityCompat.END
        )
    }

    fun closeDrawerAndUnlockLeft() {
        viewDataBinding.drawerLayout.closeDrawer(GravityCompat.START)
        viewDataBinding.drawerLayout.setDrawerLockMode(
            DrawerLayout.LOCK_MODE_UNLOCKED,
            GravityCompat.END
        )
    }

}
