/*
 * Holds the main screen's state and starts its background work. When built, it requests the right
 * user menu and runs the webview login from the session's stored credentials, then counts stored
 * pushes and loads advertising. Results come back through small handler classes that take this
 * model and write its LiveData fields, call its navigator, or pass a Failure to
 * handleUseCaseFailureFromBase. Menu entities posted to courierMenuData and rightMenuData are
 * turned into display items by the two mappers off the main thread. Many constructor dependencies
 * are exposed again through getters under second names.
 */
package app.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import pe.com.priririo.cubicol.domain.entity.courier.menu.CourierMenuPrinEntity
import pe.com.priririo.cubicol.domain.entity.rightUserMenu.RightUserMenuMainEntity
import pe.com.priririo.cubicol.domain.usecase.advertising.GetAdvertisingUseCase
import pe.com.priririo.cubicol.domain.usecase.checkApp.GetCheckAppUseCase
import pe.com.priririo.cubicol.domain.usecase.configLogin.GetConfigLoginUseCase
import pe.com.priririo.cubicol.domain.usecase.courier.GetCourierMenuUseCase
import pe.com.priririo.cubicol.domain.usecase.downloadFiles.GetDownloadFileUseCase
import pe.com.priririo.cubicol.domain.usecase.fcm.GetFCMSubscribeUseCase
import pe.com.priririo.cubicol.domain.usecase.login.GetLoginUseCase
import pe.com.priririo.cubicol.domain.usecase.login.GetValidateSessionUseCase
import pe.com.priririo.cubicol.domain.usecase.loginWebView.GetLoginWebViewUseCase
import pe.com.priririo.cubicol.domain.usecase.rightUserMenu.GetRightUserMenuUseCase
import pe.com.priririo.cubicol.domain.usecase.room.GetCountPushUseCase
import pe.com.priririo.cubicol.domain.usecase.room.GetDeleteAllPushDataUseCase
import pe.com.priririo.cubicol.domain.usecase.selectSon.GetSelectSonUseCase
import pe.com.priririo.cubicol.domain.usecase.updateVersion.GetUpdateVersionUseCase
import pe.com.priririo.cubicol.features.base.BaseViewModel
import session.UserSession
import okhttp3.ResponseBody
import kotlinx.coroutines.flow.Flow
import pe.com.priririo.cubicol.domain.usecase.fcm.GetFCMTokenUseCase
import pe.com.priririo.cubicol.model.NewVersionView
import ui.CourierMenuMapper
import menu.RightMenuMapper

class MainViewModel(
    private val secure: UserSession,
    val getCourierMenuUseCase: GetCourierMenuUseCase,
    private val mapperCMenu: CourierMenuMapper,
    getMenuRightUseCase: GetRightUserMenuUseCase,
    private val mapperRMenu: RightMenuMapper,
    private val useCaseFCM: GetFCMSubscribeUseCase,
    useCaseCountNotify: GetCountPushUseCase,
    private val useCaseDeleteAllPush: GetDeleteAllPushDataUseCase,
    private val useCaseSelectSon: GetSelectSonUseCase,
    private val useCaseCheckApp: GetCheckAppUseCase,
    private val useCaseUpdateVersion: GetUpdateVersionUseCase,
    private val useCaseAdvertising: GetAdvertisingUseCase,
    private val useCaseDownload: GetDownloadFileUseCase,
    private val useCaseLogin: GetLoginWebViewUseCase,
    private val useCaseRenewToken: GetLoginUseCase,
    private val useCaseCheckSession: GetConfigLoginUseCase,
    val fcmTokenUseCase: GetFCMTokenUseCase,
    val repository: MainRepository
): BaseViewModel<MainNavigator>() {

    /**
     * Kotlin runs init blocks and property initializers in the order written, so every field
     * declared below this block is still unset while it runs; the second init block, further down,
     * runs after all of them.
     */
    init {
        // Requests the right user menu for the session's user; MenuRightEitherHandler receives the
        // result.
        getMenuRightUseCase(viewModelScope, GetRightUserMenuUseCase.Params(secure.getUser()), MenuRightEitherHandler(this))
        // The webview login uses the url, user, password and token stored in the session, with
        // pDevice left null.
        val params = GetLoginWebViewUseCase.Params(
            url = secure.getUrl(), user = secure.getUser(), pwd = secure.getPwd(), token = secure.getToken(), pDevice = null
        )
        println("#### URL : ${params.url}")
        println("#### URL : ${params.user}")
        // La contraseña y el token no se imprimen en claro
        println("#### URL : ****")
        println("#### URL : ****")
        // Launched in viewModelScope, so the login is cancelled if the model is cleared before it
        // ends.
        viewModelScope.launch { loginWebViewCoroutine(params) }
    }

    /**
     * Estado de carga expuesto como StateFlow de solo lectura.
     */
    val loadingState = MutableStateFlow(true)
    /**
     * loadingFlow is a read-only view of loadingState, which starts true, so collectors see
     * loading until something sets it false.
     */
    val loadingFlow = loadingState.asStateFlow()


    private val titleData = MutableLiveData<String>()
    /**
     * The public name holds the same MutableLiveData instance, not a read-only LiveData, so
     * callers can still set it; the same holds for each such pair below.
     */
    val title = titleData

    val noticeData = MutableLiveData<Int>()
    val userNameData = MutableLiveData<String>()
    val urlLoadingData = MutableLiveData<Int>()
    val loadingVisibility = MutableLiveData<Boolean>()
    val dialogVisibility = MutableLiveData<Boolean>()

    private val phoneData = MutableLiveData<String>()
    val phone = phoneData

    private val emailData = MutableLiveData<String>()
    val email = emailData

    private val headerTitleData = MutableLiveData<String>()
    val headerTitle = headerTitleData

    private val headerSubtitleData = MutableLiveData<String>()
    val headerSubtitle = headerSubtitleData

    val sessionData = MutableLiveData<String>()

    private val headerSecondaryTextData = MutableLiveData<String>()
    val headerSecondaryText = headerSecondaryTextData

    private val tabData = MutableLiveData<String>()
    val tab = tabData

    private val badgeData = MutableLiveData<String>()
    val badge = badgeData

    private val counterData = MutableLiveData<String>()
    val counter = counterData

    private val headerTextColorData = MutableLiveData<String>()
    val headerTextColor = headerTextColorData

    val dialogTextData = MutableLiveData<String>()

    private val statusData = MutableLiveData<String>()
    val status = statusData

    val errorData = MutableLiveData<String>()

    val courierMenuData = MutableLiveData<CourierMenuPrinEntity>()
    /**
     * Each new courierMenuData value starts a fresh liveData block that maps menu.datos?.etiquetas
     * on Dispatchers.Default and emits the items; switchMap drops the block of the previous value,
     * and the block runs only while courierMenuItems is observed. A null datos hands null to the
     * mapper.
     */
    val courierMenuItems = courierMenuData.switchMap { menu ->
        liveData (Dispatchers.Default) {
            emit(mapperCMenu(menu.datos?.etiquetas))
        }
    }

    val rightMenuData = MutableLiveData<RightUserMenuMainEntity>()
    /**
     * rightMenuItems and shortRightMenuItems both follow rightMenuData, so each new menu runs the
     * mapper twice, once for the full list and once through shortRightMenu.
     */
    val rightMenuItems = rightMenuData.switchMap { menu ->
        liveData (Dispatchers.Default) {
            emit(mapperRMenu(menu))
        }
    }
    val shortRightMenuItems = rightMenuData.switchMap { menu ->
        liveData(Dispatchers.Default) {
            emit(mapperRMenu.shortRightMenu(menu))
        }
    }

    // The members MainActivity and the handlers use, under their names
    val menuName = MutableLiveData<String>()
    /**
     * sp and session return the same UserSession passed to the constructor.
     */
    val sp: UserSession get() = secure
    val session: UserSession get() = secure
    val getSelectSonUseCase get() = useCaseSelectSon
    val checkSessionUseCase get() = useCaseCheckSession
    val getCheckAppUseCase get() = useCaseCheckApp
    val getFCMSubscribeUseCase get() = useCaseFCM
    val updateVersionUseCase get() = useCaseUpdateVersion
    val loginWebViewUseCase get() = useCaseLogin
    val loginUseCase get() = useCaseRenewToken
    /**
     * Each read builds a new GetValidateSessionUseCase around the login use case and the session,
     * so two reads give two separate instances.
     */
    val validateSessionUseCase get() = GetValidateSessionUseCase(useCaseRenewToken, secure)
    val rightMenu = rightMenuItems
    val shortcutMenu = shortRightMenuItems
    val menuList = courierMenuItems
    val userName = menuName
    /**
     * Fields built with no argument hold null until first set, and their observers are not called
     * before then.
     */
    val isCamaraBtn = MutableLiveData<Boolean?>()
    val isLibraryBtn = MutableLiveData<Boolean?>()
    val streamEvent = MutableLiveData<Pair<ResponseBody, String>>()
    val imageMenu = MutableLiveData<String>()
    val menuCode = MutableLiveData<String>()
    val userCode = MutableLiveData<String>()
    val secondInitial = MutableLiveData<String>()
    val firstInitial = MutableLiveData<String>()
    val menuPrimaryColor = MutableLiveData<String>()
    val selectedDate = MutableLiveData<String>()
    val menuMod = MutableLiveData<String>()
    val draggingRight = MutableLiveData<Boolean?>()
    val spListener = MutableLiveData<String>()
    val plate = MutableLiveData<String>()
    val isLibraryVisible = MutableLiveData<Boolean?>()
    val newVersion = MutableLiveData<NewVersionView?>()
    val mainMenu = MutableLiveData<Int>()
    val emailMenu = MutableLiveData<Int>()
    val toolbarTitle = MutableLiveData<String?>()
    /** The school's colour for the headers and the logo. */
    val theme = MutableLiveData<String?>(secure.getPrimaryColor().ifEmpty { null })
    val headerText = MutableLiveData<String?>()
    /** The user type, which picks the drawer header. */
    val menuVisibility = MutableLiveData<String?>(secure.getUserType())
    val unreadCount = MutableLiveData<Int?>()
    val courierMenuKey = MutableLiveData<String>()
    /** false when a call finds the session expired (the base model's session events). */
    val sessionValid: Flow<Boolean> = sessionEvents

    /**
     * Each call builds a new LoginWebViewCoroutine for this model and suspends until its execute
     * returns.
     */
    suspend fun loginWebViewCoroutine(params: GetLoginWebViewUseCase.Params) = LoginWebViewCoroutine(this, params).execute()

    /**
     * Both calls pass a bare Any() as params. The count is written to repository.unread and to
     * unreadCount, and a count failure goes to the base failure handling.
     */
    init {
        // The unread count comes from the pushes stored on the phone
        useCaseCountNotify(viewModelScope, Any()) { result ->
            result.either(::handleUseCaseFailureFromBase) { count -> repository.unread = count; unreadCount.value = count }
        }
        // The school's notice, shown while it is current
        useCaseAdvertising(viewModelScope, Any(), AdvertisingEitherHandler(this))
    }

    /** Keeps the server's subscription, so the next start does not subscribe again. */
    suspend fun topicSubsSuccessCoroutine(result: String) = secure.put("fcmSubscription", result)
}
