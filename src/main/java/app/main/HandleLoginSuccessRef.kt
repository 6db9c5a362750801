/*
 * On login success, hides the loading indicator and has the navigator reload the current fragment.
 * A null navigator skips the reload.
 */
package app.main

import pe.com.priririo.cubicol.domain.entity.login.LoginEntity

class HandleLoginSuccessRef(
    receiver: MainViewModel,
) : (LoginEntity) -> Unit {
    private val viewModel: MainViewModel = receiver

    override fun invoke(newUser: LoginEntity) {
        this.viewModel.showLoading(false)
        (viewModel.navigator as MainNavigator?)?.reloadCurrentFragment()
    }
}
