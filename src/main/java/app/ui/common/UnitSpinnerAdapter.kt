package app.ui.common

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import pe.com.priririo.cubicol.model.UnitView

/** The unit spinner of a course wall: shows each unit's name; the item (its text is its id) is the unit. */
class UnitSpinnerAdapter(context: Context, val units: ArrayList<UnitView>) :
    ArrayAdapter<UnitView>(context, android.R.layout.simple_spinner_item, units) {

    init {
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        (super.getView(position, convertView, parent) as TextView).apply { text = units[position].name }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        (super.getDropDownView(position, convertView, parent) as TextView).apply { text = units[position].name }
}
