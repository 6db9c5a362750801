/*
 * Shows a list of calendar activities in a dialog: the list given to the constructor goes straight
 * into an ActivityAdapter on the layout's recycler view.
 */
package pe.com.priririo.cubicol.features.ui.calendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import calendar.ActivityAdapter
import pe.com.priririo.cubicol.model.MyActivityView
import pe.cubicol.android.alexanderfleming.R
import tg.ItemActivitiesBinding

/** The activities of a calendar day, in a dialog. */
class EventDialogFragment(private val activities: List<MyActivityView>) : DialogFragment() {

    lateinit var binding: ItemActivitiesBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with attachToRoot false because the dialog adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.item_activities, container, false)
        binding.rvActivities.adapter = ActivityAdapter(activities)
        return binding.root
    }
}
