/*
 * Adjusts the drawer header to the observed user type: ALU hides the user block and binds the
 * header title, subtitle, secondary text and text colour from the view model; FAM only hides the
 * user block; any other value shows the user block with the activity's user name and hides the
 * student block.
 */
package app.main

import android.view.View
import pe.com.priririo.cubicol.features.ui.main.MainActivity

class MenuVisibilityObserver( private val activity: MainActivity) : (String?) -> Unit {
    override fun invoke(userType: String?) {
        // String?.equals with ignoreCase is false for a null receiver, so a null type takes the
        // final branch.
        if (userType.equals("ALU", ignoreCase = true)) {
            activity.viewDataBinding.navHeader.userLayout.visibility = View.GONE
            activity.myViewModel.headerTitle.observe(
                activity,
                LiveDataObserver(  TitleTextSetter(activity), 7))
            activity.myViewModel.headerSubtitle.observe(
                activity,
                LiveDataObserver2(  SubtitleTextSetter(activity), 1))
            activity.myViewModel.headerSecondaryText.observe(
                activity,
                LiveDataObserver(  SecondaryTextSetter(activity), 8))
            activity.myViewModel.headerTextColor.observe(
                activity,
                LiveDataObserver2(  TextColorAllSetter(activity), 2))
        } else if (userType.equals("FAM", ignoreCase = true)) {
            activity.viewDataBinding.navHeader.userLayout.visibility = View.GONE
        } else {
            activity.viewDataBinding.navHeader.studentLayout.visibility = View.GONE
            activity.viewDataBinding.navHeader.userLayout.visibility = View.VISIBLE
            activity.viewDataBinding.navHeader.userNameText.text = activity.userName
        }
    }
}
