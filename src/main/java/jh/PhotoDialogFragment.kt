package jh

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import pe.com.priririo.cubicol.model.PublishView
import pe.cubicol.android.alexanderfleming.R
import tg.DialogFragmentPhotoBinding

/** The photos of an album ("photosGalleryBundle") full screen, paged, from "positionBundle". */
class PhotoDialogFragment : DialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: DialogFragmentPhotoBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_photo, container, false)
        val photos = (requireArguments().getSerializable("photosGalleryBundle") as PublishView).publishes ?: emptyList()
        binding.photoPager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                ImageView(parent.context).apply { layoutParams = ViewGroup.LayoutParams(-1, -1) }) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                Glide.with(holder.itemView).load(photos[position].url).into(holder.itemView as ImageView)
            }

            override fun getItemCount() = photos.size
        }
        binding.photoPager.setCurrentItem(requireArguments().getInt("positionBundle"), false)
        binding.btnClose.setOnClickListener { dismiss() }
        return binding.root
    }
}
