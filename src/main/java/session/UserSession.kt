package session

import android.content.SharedPreferences
import com.google.gson.JsonParser

/**
 * What the app keeps of the logged-in user and the school between starts, over one
 * SharedPreferences file. Each value is stored under its getter's name without "get"; the getters
 * that name a value kept under another name read that one (the child in view is always `alucod`).
 */
open class UserSession(private val prefs: SharedPreferences) {
    private fun text(key: String): String = prefs.getString(key, null) ?: ""
    /** What the login gave of the child in view (a family's picked child, a student's own entry). */
    private fun child(key: String): String = runCatching {
        JsonParser.parseString(getLoginSons()).asJsonArray.map { it.asJsonObject }
            .first { it["alucod"]?.asString == getAlucod() }[key].asString
    }.getOrDefault("")
    private fun flag(key: String): Boolean? = if (prefs.contains(key)) prefs.getBoolean(key, false) else null

    /** Stores [value] under [key]; a Boolean stays a flag, anything else is kept as text. */
    fun put(key: String, value: Any?) {
        prefs.edit().apply {
            when (value) {
                null -> remove(key)
                is Boolean -> putBoolean(key, value)
                else -> putString(key, value.toString())
            }
        }.apply()
    }

    /** Reads the stored values before a screen starts; the preferences are loaded on open. */
    fun prepare() {
        prefs.all
    }

    /** Forgets the user and the school's data; the server setting stays. */
    fun clear() {
        val serverUrl = serverUrl()
        prefs.edit().clear().putString("serverUrl", serverUrl).apply()
    }

    fun getToken(): String = text("token")
    fun getUserCode(): String = text("userCode")
    fun getUserType(): String = text("userType")
    fun getSchoolCode(): String = text("schoolCode")
    fun getChildCode(): String = getAlucod()
    fun getAccessToken(): String = text("accessToken")
    fun getUserName(): String = text("userName")
    fun getUserId(): String = text("userId")
    fun getUser(): String = text("user")
    fun getUserPhoto(): String = text("userPhoto")
    fun getStudentCode(): String = getAlucod()
    fun getSchoolName(): String = text("schoolName")
    fun getPeriodYear(): String = text("periodYear")
    fun getModId(): String = text("modId")
    fun getMenuKey(): String = text("menuKey")
    fun getHeaderTitle(): String = child("nomcomp")
    fun getBaseUrl(): String = text("baseUrl")
    fun getYearId(): String = text("yearId")
    fun getUserToken(): String = text("userToken")
    fun getUserRol(): String = getRole()
    fun getUserKey(): String = text("userKey")
    fun getUrl(): String = text("url")
    fun getTopic(): String = text("topic")
    fun getThemeColor(): String = text("themeColor").ifEmpty { getPrimaryColor() }
    fun getStudentId(): String = text("studentId")
    fun getUserEmail(): String = text("userEmail")
    fun getCode(): String = getUserCode()
    fun getSpListener(): String = text("spListener")
    fun getShowReload(): String = text("showReload")
    fun getSessionUrl(): String = text("sessionUrl")
    fun getSessionCode(): String = text("sessionCode")
    fun getSelectedDate(): String = text("selectedDate")
    fun getSectionCode(): String = child("seccion")
    fun getSecondaryColor(): String = text("secondaryColor")
    fun getSecondInitial(): String = text("secondInitial")
    fun getSchoolWebsite(): String = text("schoolWebsite")
    fun getSchoolRegion(): String = text("schoolRegion")
    fun getSchoolProvince(): String = text("schoolProvince")
    fun getSchoolPhone(): String = text("schoolPhone")
    fun getSchoolId(): String = text("schoolId")
    fun getSchoolEmail(): String = text("schoolEmail")
    fun getSchoolDistrict(): String = text("schoolDistrict")
    fun getSchoolCountry(): String = text("schoolCountry")
    fun getSchoolAddress(): String = text("schoolAddress")
    fun getRole(): String = text("role")
    fun getPwd(): String = text("pwd")
    fun getProfileId(): String = text("profileId")
    fun getProfileCode(): String = getUserType()
    fun getPrimaryColor(): String = text("primaryColor")
    fun getPlate(): String = text("plate")
    fun getPersonId(): String = getUserCode()
    fun getPeriodId(): String = getYearId()
    fun getPeriodCode(): String = getYearId()
    fun getNames(): String = text("names")
    fun getName(): String = text("name")
    fun getMenuCode(): String = text("menuCode")
    fun getLoginUrl(): String = text("loginUrl")
    fun getLoginSons(): String = text("loginSons")
    fun getLoginCode(): String = text("loginCode")
    fun getLoggedUser(): String = text("loggedUser")
    fun getLevelCode(): String = child("nivel")
    fun getLanguageCode(): String = text("languageCode")
    fun getHeaderSubtitle(): String = child("salondes")
    fun getFcmToken(): String = text("fcmToken")
    fun getFcmSubscription(): String = text("fcmSubscription")
    fun getFcmKey(): String = getFcmToken()
    /** Where the session cookie is set for the web views: the school server unless told otherwise. */
    fun getCookieUrl(): String = text("cookieUrl").ifEmpty { serverUrl() }
    fun getCookie(): String = text("cookie")
    fun getSalon(): String = text("salon")
    fun getAlucod(): String = text("alucod")
    fun getAcademicYear(): String = getYearId()
    fun userType(): String = getUserType()
    fun familyCode(): String = text("familyCode")
    fun studentCode(): String = getStudentCode()
    fun token(): String = getToken()
    fun cookie(): String = getCookie()
    fun cookieDomain(): String = getCookieUrl()
    val userCui: String get() = text("userCui")

    // The classroom's names for values kept under other names
    fun getAuthToken(): String = getToken()
    fun getInstitutionCode(): String = getSchoolCode()
    fun getYearCode(): String = getYearId()
    fun getDeviceId(): String = getFcmToken()
    /** The child a family user picked (the student a family user acts for). */
    fun getLoggedUserCode(): String = getAlucod()
    fun getFamilyCode(): String = familyCode()
    fun getSectionId(): String = getSectionCode()
    fun getChildId(): String = getAlucod()
    fun isLoggedIn(): Boolean = getToken().isNotEmpty()
    fun hasSessionFlag(): Boolean = isLoggedIn()
    /** The course wall last loaded, as JSON (the classroom reloads it after a sent homework). */
    fun getReloadVirtualClassroom(): String = getShowReload()
    fun setReloadVirtualClassroom(json: String) = put("showReload", json)
    fun getSavedReloadObject(): String = getShowReload()
    fun saveReloadObject(json: String) = put("showReload", json)

    fun isGoogleLoginEnabled(): Boolean? = flag("googleLoginEnabled")
    fun getCamaraBtn(): Boolean? = flag("camaraBtn")
    fun getLibraryBtn(): Boolean? = flag("libraryBtn")
    fun getLibraryVisible(): Boolean? = flag("libraryVisible")
    fun getDraggingRight(): Boolean? = flag("draggingRight")
    fun getMenuCourier(): Int = prefs.getInt("menuCourier", 1)

    /** The school server's address (the app's server setting). */
    fun serverUrl(): String = text("serverUrl")
    fun setServerUrl(url: String) = put("serverUrl", url)
    fun setMenuCourier(id: Int) = prefs.edit().putInt("menuCourier", id).apply()
    fun setSalon(salon: String?) = put("salon", salon)
    fun setAlucod(alucod: String?) = put("alucod", alucod)
    fun setLocal(local: String?) = put("local", local)
    fun setFoto(foto: String?) = put("foto", foto)
    fun setLoginSons(sons: String) = put("loginSons", sons)
    fun setInCourseDetail(inCourseDetail: Boolean) = put("inCourseDetail", inCourseDetail)
    fun saveToken(token: String) = put("fcmToken", token)
    fun saveCookie(cookie: String) = put("cookie", cookie)
    fun hasPendingExam(): Boolean = flag("pendingExam") == true
    fun setPendingExam(pending: Boolean) = put("pendingExam", pending)
}
