package app.main

import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import android.os.Bundle
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.courier.menu.CourierMenuPrinEntity
import pe.com.priririo.cubicol.features.ui.main.MainActivity
import pe.cubicol.android.alexanderfleming.R

// The main screen's handlers under the other names the code gives them.
typealias MenuRightFailureRef = MenuFailureRef
typealias HandleFailureReference = HandleFailureRef
typealias LiveDataObserver2<T> = LiveDataObserver<T>

/** The courier folders: failures to the shared handling, the menu to the drawer's data. */
class CourierMenuResultHandler(private val viewModel: MainViewModel) : (Either<Failure, CourierMenuPrinEntity>) -> Unit {
    override fun invoke(result: Either<Failure, CourierMenuPrinEntity>) {
        result.either(viewModel::handleUseCaseFailureFromBase) { viewModel.courierMenuData.value = it }
    }
}

/** The version report's answer is not used; failures go to the shared handling. */
class UpdateVersionResultHandler(private val viewModel: MainViewModel) : (Either<Failure, String>) -> Unit {
    override fun invoke(result: Either<Failure, String>) {
        result.either(HandleUseCaseFailureRef(viewModel), IgnoreStringHandler)
    }
}

/** The unread count, as a badge on the messages tab (none at 0). */
class UnreadCountBinder(private val activity: MainActivity) : (Int?) -> Unit {
    override fun invoke(count: Int?) {
        val navigation = activity.viewDataBinding.bottomNavigation
        if (count == null || count <= 0) navigation.removeBadge(R.id.courierFragment2)
        else navigation.getOrCreateBadge(R.id.courierFragment2).number = count
    }
}

/**
 * kind 0: the courier drawer (start side) opens only on the messages screen;
 * kind 1: the bottom tabs show on the main levels only.
 */
class DestinationVisibilityListener(private val activity: MainActivity, private val kind: Int) :
    NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        if (kind == 0) {
            if (destination.id != R.id.courierFragment2)
                activity.viewDataBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, GravityCompat.START)
        } else {
            val main = destination.id in MAIN_LEVELS || activity.viewDataBinding.bottomNavigation.menu.findItem(destination.id) != null
            activity.viewDataBinding.bottomNavigation.visibility = if (main) View.VISIBLE else View.GONE
        }
    }

    companion object {
        private val MAIN_LEVELS = setOf(R.id.null_dest1, R.id.publishFragment)
    }
}

/** kind 0: the toolbar shows the destination's label; kind 1: the drawers close; kind 2: the loader hides. */
class MainNavigationListener(private val activity: MainActivity, private val kind: Int) :
    NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        when (kind) {
            0 -> activity.setToolbarTitle(destination.label?.toString())
            1 -> activity.viewDataBinding.drawerLayout.closeDrawers()
            else -> activity.hideProgress()
        }
    }
}
