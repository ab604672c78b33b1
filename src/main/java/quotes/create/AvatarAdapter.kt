package quotes.create

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.avatars.AvatarType
import valvolio.cache.QuoteStore

/**
 * The avatar grid of the create screen; a tap makes that avatar the one of the created quote.
 */
class AvatarAdapter(private val items: ArrayList<AvatarType>) : RecyclerView.Adapter<AvatarAdapter.AvatarViewHolder>() {

    class AvatarViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.avatarImage)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        AvatarViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_avatar, parent, false))

    override fun onBindViewHolder(holder: AvatarViewHolder, position: Int) {
        holder.image.setImageResource(items[position].thumbnail)
        holder.itemView.setOnClickListener { QuoteStore.lastCategoryId = holder.bindingAdapterPosition }
    }

    override fun getItemCount() = items.size
}
