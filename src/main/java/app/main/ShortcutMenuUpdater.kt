/*
 * Applies server-sent shortcut states to the activity's navigation menu by matching each
 * shortcut's option string to one fixed menu item id and setting that item's enabled flag.
 */
package app.main

import pe.com.priririo.cubicol.features.ui.main.MainActivity
import pe.com.priririo.cubicol.model.RightUserMenuShortCutView
import pe.cubicol.android.alexanderfleming.R

// Enables each known shortcut's navigation item only while its state is "A".
class ShortcutMenuUpdater(private val activity: MainActivity) : Function1<List<RightUserMenuShortCutView>?, Unit> {

    override fun invoke(shortcuts: List<RightUserMenuShortCutView>?) {
        // A null list changes nothing, and any option other than the four below is ignored, so
        // unlisted items keep their current state.
        shortcuts?.forEach { shortcut ->
            when (shortcut.option) {
                "calificacion" -> {
                    // The state check ignores case, so "a" also enables the item, while any other
                    // state disables it.
                    activity.viewDataBinding.navigation.menu
                        .findItem(R.id.qualificationFragment2)
                        .isEnabled = shortcut.state.equals("A", true)
                }

                "calendario" -> {
                    // If a list names the same option twice, the later entry wins.
                    activity.viewDataBinding.navigation.menu
                        .findItem(R.id.myCalendarEventFragment)
                        .isEnabled = shortcut.state.equals("A", true)
                }

                "aula-virtual" -> {
                    activity.viewDataBinding.navigation.menu
                        .findItem(R.id.classroomFragment)
                        .isEnabled = shortcut.state.equals("A", true)
                }

                "mensajeria" -> {
                    activity.viewDataBinding.navigation.menu
                        .findItem(R.id.courierFragment2)
                        .isEnabled = shortcut.state.equals("A", true)
                }
            }
        }
    }
}
