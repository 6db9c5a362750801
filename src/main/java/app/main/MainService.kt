/*
 * Declares the main screen's Retrofit calls as suspend functions; every call is a POST. Paths are
 * relative to the client's base URL, except loginWebView, which takes a full address. Answers are
 * parsed into domain entities or returned as raw String.
 */
package app.main

import pe.com.priririo.cubicol.domain.entity.advertising.AdvertisingMainEntity
import pe.com.priririo.cubicol.domain.entity.checkApp.CheckAppMainEntity
import pe.com.priririo.cubicol.domain.entity.configLogin.ConfigLoginMainEntity
import pe.com.priririo.cubicol.domain.entity.configNot.ConfigNotMainEntity
import pe.com.priririo.cubicol.domain.entity.courier.menu.CourierMenuPrinEntity
import pe.com.priririo.cubicol.domain.entity.rightUserMenu.RightUserMenuMainEntity
import pe.com.priririo.cubicol.domain.entity.selectSon.SelectSonPrinEntity
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

/** The school server's calls that the main screen makes. */
interface MainService {
    @FormUrlEncoded
    @POST("menu/right")
    suspend fun rightMenu(@Field("usuario") user: String): RightUserMenuMainEntity

    @FormUrlEncoded
    @POST("courier/menu")
    suspend fun courierMenu(@Field("menuKey") menuKey: String): CourierMenuPrinEntity

    @POST("login/config")
    suspend fun configLogin(): ConfigLoginMainEntity

    @FormUrlEncoded
    @POST("app/check")
    suspend fun checkApp(@Field("plataforma") platform: String): CheckAppMainEntity

    /**
     * The String result means the Retrofit client needs a converter that can produce a String from
     * the body.
     */
    @FormUrlEncoded
    @POST("app/version")
    suspend fun updateVersion(@Field("version") version: String, @Field("plataforma") platform: String): String

    @FormUrlEncoded
    @POST("son/select")
    suspend fun selectSon(@Field("loginCode") loginCode: String, @Field("alucod") alucod: String): SelectSonPrinEntity

    @POST("advertising")
    suspend fun advertising(): AdvertisingMainEntity

    /**
     * The Boolean flag is written into the form as its text, "true" or "false".
     */
    @FormUrlEncoded
    @POST("fcm/subscribe")
    suspend fun subscribe(@Field("key") key: String, @Field("token") token: String, @Field("flag") flag: Boolean): String

    @FormUrlEncoded
    @POST
    suspend fun loginWebView(
        @Url url: String, @Field("usuario") user: String, @Field("clave") pwd: String,
        @Field("token") token: String, @Field("dispositivo") device: String?
    ): String

    @FormUrlEncoded
    @POST("notifications/config")
    suspend fun notificationSettings(@Field("usuario") user: String): ConfigNotMainEntity

    /**
     * The save returns the same entity type as notificationSettings, so a caller can show the
     * updated settings without a second request.
     */
    @FormUrlEncoded
    @POST("notifications/config/save")
    suspend fun saveNotificationSetting(@Field("usuario") user: String, @Field("id") id: String, @Field("activo") active: Boolean): ConfigNotMainEntity
}
