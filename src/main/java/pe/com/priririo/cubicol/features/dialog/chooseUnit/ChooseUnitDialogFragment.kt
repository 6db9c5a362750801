/*
 * Shows a full-screen dialog listing units in a two-column grid. When a unit is tapped, it becomes
 * the only selected unit and the app navigates to the course detail screen, passing that unit, the
 * course and the period. onCreateView copies the "UnitsKey" list into units and reads the period.
 * onViewCreated preselects a unit on its first run only, then loads units into the adapter and
 * wires the grid and close button. navController is first set in onViewCreated, so taps on units
 * and the close button rely on that having run.
 */
package pe.com.priririo.cubicol.features.dialog.chooseUnit

import adapters.UnitAdapter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.Window
import android.view.animation.AnimationUtils
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.GridLayoutManager
import tg.DialogFragmentChooseUnitBinding
import listeners.UnitSelectListener
import org.koin.android.ext.android.inject
import pe.com.priririo.cubicol.model.CourseView
import pe.com.priririo.cubicol.model.PeriodView
import pe.com.priririo.cubicol.model.UnitView
import pe.cubicol.android.alexanderfleming.R
import session.UserSession

class ChooseUnitDialogFragment : DialogFragment(), UnitSelectListener {

    private val session: UserSession by inject()

    /**
     * Created with an empty list and this fragment as its click listener; it is filled from units
     * in onViewCreated.
     */
    private val unitAdapter: UnitAdapter =
        UnitAdapter(ArrayList<UnitView>() , session.getRole() , this)

    lateinit var navController : NavController
    val units : ArrayList<UnitView> = ArrayList<UnitView>()

    var courseView : CourseView? = null
    var periodView : PeriodView? = null

    /**
     * Preselection runs only while this is still 0. When the view is rebuilt, the second pass sees
     * 1 and keeps whatever selection the units already carry.
     */
    var viewCreatedCount = INITIAL_VALUE

    //Binding
    private lateinit var binding : DialogFragmentChooseUnitBinding

    override fun onUnitClick(unitView: UnitView, position: Int) {

        // Every flag is cleared before the tapped position is set, so exactly one item stays
        // selected: tapping position 2 after position 0 leaves only 2 marked.
        unitAdapter.items.forEach {
            it.isSelected = false
        }
        unitAdapter.items[position].isSelected = true
        unitAdapter.refresh()

        val args = bundleOf("UnitKey" to unitView
            , "teacherBundle" to courseView
            , "PeriodKey" to periodView
        )
        navController.navigate(R.id.courseDetailFragment , args , null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window!!.attributes.windowAnimations = R.style.DialogAnimation
        println("### ONCREATEVIEW DIALOG UNIT")

        // When the argument is absent, units keeps its earlier contents instead of being emptied.
        val mUnitList = arguments?.get("UnitsKey") as List<UnitView>?
        if(mUnitList!=null){
        units.clear()
        units.addAll(mUnitList)}
        periodView = arguments?.get("PeriodKey") as PeriodView?
        println("### LA CANTIDAD DE UNIDADES CREATE VIEW: ${units.size}")
        //Using binding
        binding = DialogFragmentChooseUnitBinding.inflate(inflater , container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        println("### ONVIEWCREATED DIALOG UNIT")
        navController = Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)
        println("### LA CANTIDAD DE UNIDADES VIEW CREATED: ${units.size}")

        if(viewCreatedCount<=0){

            if(units.isNotEmpty()){
                println("###CONFIGURANDO PERIODO ACTUAL")
                // The unit flagged as actual becomes the selected one; with none flagged, index 0
                // is chosen.
                val selectedUnit = units.find { it.isActualUnit }
                println("### LA UNIDAD ACTUAL ES : $selectedUnit")
                if(selectedUnit==null){
                    // isActualUnit is cleared on every unit once it has been used to pick the
                    // selection.
                    units.forEach { it.isActualUnit = false }
                    units[0].isSelected = true
                }else{
                    val index = units.indexOf(selectedUnit)
                    units.forEach { it.isActualUnit = false }
                    units[index].isSelected = true
                }
            }else{
                println("###CONFIGURANDO PERIO NILL")
            }

        }

        viewCreatedCount++

        courseView = arguments?.get("teacherBundle") as CourseView?

        with(unitAdapter) {
            // Clears before adding, so repeated onViewCreated calls do not duplicate entries in
            // the adapter.
            this.items.clear()
            this.items.addAll(units)
            refresh()
        }

        binding.closeButton.setOnClickListener {
            dialog?.dismiss()
            navController.popBackStack()
        }

        binding.unitsRecycler.apply {
            val controller = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_up_to_down)
            layoutAnimation = controller
            layoutManager = GridLayoutManager(this.context, 2)
            adapter = unitAdapter
        }
    }
    override fun onStart() {
        super.onStart()
        // A transparent background and a MATCH_PARENT layout let the inflated layout fill the
        // whole screen.
        dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window!!.setLayout(MATCH_PARENT, MATCH_PARENT)
    }

    companion object{
        const val INITIAL_VALUE = 0
    }
}
