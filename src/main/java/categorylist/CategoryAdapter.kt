/*
 * Lists quote categories in a RecyclerView, one card per entry showing its name, and reports taps
 * to a CategoryClickListener by position. Count and content are read from the given ArrayList on
 * each call.
 */
package categorylist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import valvolio.sayings.status.R
import valvolio.sayings.status.model.QuoteCategory

/**
 * One card a category, showing its name; a tap reports the card's position.
 */
class CategoryAdapter(private val listener: CategoryClickListener, private val categories: ArrayList<QuoteCategory>) :
    RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {

    class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.categoryTitle)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CategoryViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_category, parent, false))

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.title.text = categories[position].name
        // The position is read when the tap happens, so a moved row reports its current place; a
        // row that is no longer bound gives NO_POSITION (-1).
        holder.itemView.setOnClickListener { listener.onCategorySelected(holder.bindingAdapterPosition) }
    }

    override fun getItemCount() = categories.size
}
