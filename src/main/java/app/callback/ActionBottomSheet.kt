/*
 * A bottom sheet that shows an exam read from its arguments. Its start button goes through a
 * ClickDispatcher with code 1 and its close button through an ActionClickListener with code 2,
 * both given this sheet. It exposes the exam's url and a long toast for those handlers to use.
 */
package app.callback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import app.ui.common.ActionClickListener
import app.ui.holders.ClickDispatcher
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import pe.com.priririo.cubicol.model.GalriTiaSelectView
import pe.cubicol.android.alexanderfleming.R
import tg.BottomSheetStartExamBinding

/** The start sheet of an exam (BUNDLE_EXAM_OBJECT): its data, start and close. */
class ActionBottomSheet(val navController: NavController, val onAction: () -> Unit) : BottomSheetDialogFragment() {

    /**
     * Read from the arguments once, on first use; a missing argument gives null, and a value of
     * another type makes the cast throw ClassCastException.
     */
    private val exam by lazy { arguments?.getSerializable("BUNDLE_EXAM_OBJECT") as GalriTiaSelectView? }

    /** The address of the exam page; empty when the server gave none. */
    val url: String
        get() = exam?.url ?: ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<BottomSheetStartExamBinding>(inflater, R.layout.bottom_sheet_start_exam, container, false)
        // The layout receives the exam even when it is null.
        binding.setExam(exam)
        // Start and close go through different listener classes, told apart by the codes 1 and 2.
        binding.btnStart.setOnClickListener(ClickDispatcher(1, this))
        binding.btnClose.setOnClickListener(ActionClickListener(2, this))
        return binding.root
    }

    /**
     * requireContext throws if the sheet is no longer attached.
     */
    fun showToast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }
}
