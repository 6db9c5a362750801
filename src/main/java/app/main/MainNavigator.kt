/*
 * Lists the callbacks the main view model makes to its activity. Nine members are abstract. The
 * last two have defaults that forward to others, so an implementation must supply only the nine.
 */
package app.main

import okhttp3.ResponseBody
import pe.com.priririo.cubicol.model.LoginSonView
import pe.com.priririo.cubicol.model.NewVersionView

/** What the main screen's view model asks of MainActivity. */
interface MainNavigator {
    fun showAdvertising(adsUrl: String, adsType: String?)
    fun showLoginSons(sons: MutableList<LoginSonView>)
    fun showNewVersion(value: NewVersionView?)
    fun reloadCurrentFragment()
    fun showErrorAndLogout(msg: String)
    fun validateExpired()
    fun onStreamIsSuccess(response: ResponseBody, fileName: String)
    fun performNavItemClick(position: Int)
    fun onRefresh()

    /**
     * Passes the same body and name on, so an override of onStreamIsSuccess alone handles both
     * calls.
     */
    fun onFileDownloaded(response: ResponseBody, fileName: String) = onStreamIsSuccess(response, fileName)
    /**
     * The manual is opened as a click on the item at that position.
     */
    fun openManual(position: Int) = performNavItemClick(position)
}
