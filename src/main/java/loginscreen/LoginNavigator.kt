/*
 * The login screen's actions that its view model calls: open home, show a message, show or hide
 * the sign-in button.
 */
package loginscreen

interface LoginNavigator {
    fun openHome()
    fun showMessage(report: String)
    fun showSignInButton(visibility: Boolean)
}
