/*
 * Lists the children in item_child rows, each with a name and a round photo. The default child,
 * marked "S", is drawn fully opaque and the others at half opacity. A tap passes the child and its
 * current position to onClick. Binding the default child's row also reports its position to
 * onDefault.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.loadCircleImage
import pe.com.priririo.cubicol.model.LoginSonView
import pe.cubicol.android.alexanderfleming.R
import tg.ItemChildBinding

/**
 * The family user's children: a tap selects the child ([onClick]); the default child's row, once
 * shown, asks for its automatic selection ([onDefault]).
 */
class SonAdapter(
    val items: ArrayList<LoginSonView>,
    private val onClick: (LoginSonView, Int) -> Unit,
    private val onDefault: (Int) -> Unit
) : RecyclerView.Adapter<SonAdapter.Holder>() {

    class Holder(val binding: ItemChildBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_child, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val son = items[position]
        holder.binding.tvName.text = son.nombres
        // The match ignores case, so "s" also counts as the default; any other value dims the row
        // to 0.5.
        holder.binding.root.alpha = if (son.isDefault.equals("S", true)) 1f else 0.5f
        loadCircleImage(holder.binding.ivPhoto, son.foto)
        // Looks the child up again at the tap-time position rather than using the bound son.
        holder.binding.root.setOnClickListener { onClick(items[holder.bindingAdapterPosition], holder.bindingAdapterPosition) }
        // This runs on every bind, so onDefault fires again each time the row is rebound by
        // scrolling or a notify; a default child that is never bound never fires it.
        if (son.isDefault.equals("S", true)) onDefault(position)
    }
}
