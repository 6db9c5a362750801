/*
 * Click listener for MakeHomeworkFragment's attachment options, with the action fixed by the type
 * code given at construction. Each code sets the fragment's pickerType and the visibility of the
 * gallery options panel, and some codes open the file picker.
 */
package app.homework

import android.view.View
import tg.FragmentMakeHomeworkBinding as MakeHomeworkBinding
import pe.com.priririo.cubicol.features.ui.virtual_classroom.makeHomework.MakeHomeworkFragment

class HomeworkOptionClickListener(private val fragment: MakeHomeworkFragment, private val type: Int) : View.OnClickListener
{
    override fun onClick(view: View?)
    {
        when (type)
        {
            0 ->
            {
                (fragment.viewDataBinding as MakeHomeworkBinding).galleryOptionsLayout.setVisibility(View.GONE)
                fragment.pickerType = "ANY_FILE"
                fragment.openFilePicker()
            }
            // Gallery only reveals the sub-options and sets pickerType. No picker opens on this
            // tap.
            1 ->
            {
                (fragment.viewDataBinding as MakeHomeworkBinding).galleryOptionsLayout.setVisibility(View.VISIBLE)
                fragment.pickerType = "GALLERY"
            }
            2 ->
            {
                (fragment.viewDataBinding as MakeHomeworkBinding).galleryOptionsLayout.setVisibility(View.GONE)
                fragment.pickerType = "VIDEO"
                fragment.openFilePicker()
            }
            // Leaves pickerType and the panel untouched, so the picker opens with the last type
            // set, for example GALLERY after a tap with code 1.
            3 ->
            {
                fragment.openFilePicker()
            }
            else ->
            {
                // Any other code, such as 4 or -1, acts as a close button and pops the navigation
                // back stack.
                fragment.navController.popBackStack()
            }
        }
    }
}
