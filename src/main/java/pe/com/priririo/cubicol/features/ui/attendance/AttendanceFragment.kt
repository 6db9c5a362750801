/*
 * Shows a filter screen where the user picks an attendance type and a period, and each change
 * sends a combined search string to the view model to load classroom sessions. The fragment is the
 * view model's navigator, so list taps and LiveData updates come back to it as callbacks. The
 * chosen type, period number and query are kept in fields shared between those callbacks. The
 * period list can also be clicked by code through the autoClick signal.
 */
package pe.com.priririo.cubicol.features.ui.attendance

import android.annotation.SuppressLint
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.Navigation
import attendance.AttendanceViewModel
import attendance.AttendanceBackCallback
import attendance.AttendanceNavigator
import tg.FragmentAttendanceBinding2 as FragmentAttendanceBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import pe.com.priririo.cubicol.features.base.BaseFragment
import pe.com.priririo.cubicol.model.AttendanceTypeView
import pe.com.priririo.cubicol.model.PeriodView
import pe.com.priririo.cubicol.model.UnitView
import pe.cubicol.android.alexanderfleming.R

class AttendanceFragment: BaseFragment<FragmentAttendanceBinding, AttendanceViewModel>(),
        AttendanceNavigator {

    lateinit var navController: NavController

    override val myViewModel: AttendanceViewModel by viewModel()
    var selectedPosition: Int? = DEFAULT_INDEX
    var selectedType: String = ""
    var periodNum: String = ""
    val separator = "#"

    var searchQuery: String  = ""

    override val getBindingVariable: Int
        get() = 2

    override val getLayoutId: Int
        get() = R.layout.fragment_attendance

    @SuppressLint("FragmentLiveDataObserve")
    override fun onFragmentViewReady(parentView: View) {
        // The controller is looked up from the activity's nav host and is later used by the search
        // button.
        navController = Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)
        // Init view models
        myViewModel.navigator = this
        // The navigator and user code are set before onReady and loadData run, so both are in
        // place during those calls.
        myViewModel.userCui.value = myViewModel.dataManager.userCui
        myViewModel.onReady()
        myViewModel.loadData()
        // Livedata observer
        myViewModel.loadedUnits.observe(viewLifecycleOwner, this::onUnitsLoaded)
        // These two observers use the fragment as lifecycle owner rather than viewLifecycleOwner,
        // which is what the SuppressLint on this method covers.
        myViewModel.progressBar.observe(this, this::showProgress)
        myViewModel.periodSelected.observe(this, this::onPeriodChosen)
        myViewModel.cleared.observe(viewLifecycleOwner) {
            onDataCleared()
        }

        myViewModel.autoClick.observe(viewLifecycleOwner) {
            clickSelectedPeriod()
        }

        viewDataBinding.tvTitleHeader.text = "Filtrar"

        // The callback is tied to the view lifecycle, so it is removed when the view is destroyed
        // and does not pile up when the view is re-created.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            AttendanceBackCallback(this)
        )

        viewDataBinding.ibtnApply.setOnClickListener {
        }

        viewDataBinding.ibtnSearch.setOnClickListener {
            navController.navigate(R.id.searchClassFragment)
        }
    }

    override fun onUnitsLoaded(units: List<UnitView>) {

    }

    override fun showProgress(isShow: Boolean) {
        if (isShow)viewDataBinding.progress.root.visibility = View.VISIBLE
        else viewDataBinding.progress.root.visibility = View.GONE
    }

    override fun onPeriodChosen(period: PeriodView) {
        val num = period.periodNum
        if (num != null){
            periodNum = num
            // The query is type, separator, then period: type "P" with period "3" gives "P#3", and
            // no type gives "#3". A null period number sends no request.
            searchQuery = selectedType+separator+periodNum
            myViewModel.getClassroomSessions(searchQuery)
        }

    }

    override fun onAttendanceTypeClick(attendance: AttendanceTypeView, position: Int) {
        // The !! throws when the tapped item has no type.
        selectedType = attendance.type!!
        val isSelect = attendance.isSelect.not()
        // Only one attendance type can be selected at a time
        val adapter = myViewModel.attendanceTypeAdapter
        val types = adapter.items
        // Clearing every item before setting one keeps at most one type selected.
        for (type in types) {
            type.isSelect = false
        }
        types[position].isSelect = isSelect
        adapter.notifyDataSetChanged()
        // This is read after the loop, so when attendance is the item at position it holds the new
        // state, and a deselect clears the type.
        if (!attendance.isSelect) selectedType = ""
        searchQuery = selectedType
        searchQuery += separator+periodNum
        myViewModel.getClassroomSessions(searchQuery)
    }

    override fun onPeriodSelected(period: PeriodView, isSelect: Boolean, position: Int) {
        // Only a selection moves the index; a deselect keeps the last one.
        if (isSelect) selectedPosition = position
    }

    override fun clickSelectedPeriod() {
        // A null index falls back to 0, and if that row has no view holder yet the safe calls do
        // nothing.
        viewDataBinding.rvPeriods.findViewHolderForAdapterPosition(selectedPosition?:0)?.itemView?.performClick()
    }

    override fun onDataCleared() {

    }

    override fun onStart() {
        super.onStart()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
