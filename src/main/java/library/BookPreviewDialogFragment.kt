package library

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import pe.com.priririo.cubicol.model.LibraryPublishesView
import pe.cubicol.android.alexanderfleming.R
import tg.DialogFragmentPreviewBookLibraryBinding

/** A book's preview: its cover and title, and its files, each opened with a tap. */
class BookPreviewDialogFragment : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<DialogFragmentPreviewBookLibraryBinding>(
            inflater, R.layout.dialog_fragment_preview_book_library, container, false
        )
        val book = requireArguments().getParcelable<LibraryPublishesView>("BookBundle")!!
        binding.previewTitle.text = book.title
        Glide.with(this).load(book.albumUrlPhoto).into(binding.previewCover)
        book.attach.orEmpty().forEach { file ->
            val row = TextView(requireContext()).apply { text = file.name; setPadding(0, 24, 0, 24) }
            row.setOnClickListener { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(file.routeFile))) }
            binding.previewFiles.addView(row)
        }
        binding.btnClosePreview.setOnClickListener { dismiss() }
        return binding.root
    }

    companion object {
        const val TAG = "PREVIEW_BOOK_DIALOG"

        fun of(book: LibraryPublishesView) = BookPreviewDialogFragment().apply { arguments = bundleOf("BookBundle" to book) }
    }
}
