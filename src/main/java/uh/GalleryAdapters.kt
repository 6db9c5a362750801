/*
 * Two RecyclerView adapters for the gallery. AlbumAdapter lists albums and hands the tapped
 * PublishView to onClick, while PhotoAdapter lists an album's photos and hands over the tapped
 * position along with the whole list. Each inflates its row through DataBindingUtil and loads
 * images with Glide. Each also reads its own MutableList on every bind and count, so callers who
 * change a list must notify the adapter.
 */
package uh

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import pe.com.priririo.cubicol.model.PublishView
import pe.com.priririo.cubicol.model.PublishesView
import pe.cubicol.android.alexanderfleming.R
import tg.ItemAlbumBinding
import tg.ItemPhotoBinding

/** The albums, each with its cover, title and photo count. */
class AlbumAdapter(val items: MutableList<PublishView>, val onClick: (PublishView) -> Unit) :
    RecyclerView.Adapter<AlbumAdapter.Holder>() {
    class Holder(val binding: ItemAlbumBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_album, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) = with(holder.binding) {
        val album = items[position]
        albumTitle.text = album.title
        /**
         * A null publishes list counts as zero, so the text reads "0 fotos"; 12 photos give "12
         * fotos".
         */
        photoCount.text = "${album.publishes?.size ?: 0} fotos"
        Glide.with(root).load(album.portada).into(albumCover)
        root.setOnClickListener { onClick(album) }
    }

    override fun getItemCount() = items.size
}

/** The photos of the album opened; a tap shows them full screen from that one. */
class PhotoAdapter(val items: MutableList<PublishesView>, val onClick: (Int, List<PublishesView>) -> Unit) :
    RecyclerView.Adapter<PhotoAdapter.Holder>() {
    class Holder(val binding: ItemPhotoBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_photo, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) = with(holder.binding) {
        Glide.with(root).load(items[position].url).into(photo)
        /**
         * The position is read when tapped, not when bound, so it follows inserts and removals
         * made since then; items is the adapter's own list, passed as is.
         */
        root.setOnClickListener { onClick(holder.bindingAdapterPosition, items) }
    }

    override fun getItemCount() = items.size
}
