/*
 * Shows a preview grid of up to four photos from a publication, each tile data bound. Every tile
 * shows the total photo count, the first tile carries a marker and the fourth an overlay. Each
 * photo container gets a GalleryClickListener with the adapter and the tile's position.
 */
package app.ui.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import tg.ItemPublishGalleryInnerBinding as PublishGalleryInnerBinding
import pe.com.priririo.cubicol.model.PublishesView
import pe.cubicol.android.alexanderfleming.R

class PublishGalleryAdapter(
    val list: List<PublishesView>,
    val onClick: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<PublishGalleryInnerBinding>(
            LayoutInflater.from(parent.context), R.layout.item_publish_gallery_inner, parent, false
        )!!
        return GalleryItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as GalleryItemViewHolder).bind(list[position], position)
    }

    override fun getItemCount(): Int {
        // Caps the count at four: 0 items give 0, 3 give 3, 7 give 4.
        return if(list.isNotEmpty()) if (list.size > 4) 4 else list.size else 0
    }

    inner class GalleryItemViewHolder(private val itemsBinding: PublishGalleryInnerBinding) : RecyclerView.ViewHolder(itemsBinding.root) {
        fun bind(item: PublishesView, position: Int) = with(itemsBinding){
            setVariable(45, item)
            executePendingBindings()
            // Uses the full list size, so with 7 photos each of the four tiles reads "7 fotos".
            photoCount.text = "${list.size} fotos"
            // Visibility is set on every bind in both directions because recycled holders keep the
            // state of their previous position.
            if(position > 0) firstMarker.visibility = View.GONE
            if(position == 0) firstMarker.visibility = View.VISIBLE
            if(position == 3){
                moreOverlay.visibility = View.VISIBLE
            }else{
                moreOverlay.visibility = View.GONE
            }
            photoContainer.setOnClickListener(GalleryClickListener(this@PublishGalleryAdapter, position))
        }
    }
}
