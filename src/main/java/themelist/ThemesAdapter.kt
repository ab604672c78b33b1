/*
 * Shows one AvatarType thumbnail per entry in a RecyclerView and reports taps to a
 * ThemeSelectionListener by position. It is open so a subclass can supply its own listener, as the
 * create screen's avatar grid does.
 */
package themelist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.avatars.AvatarType
import valvolio.sayings.status.R

/**
 * One thumbnail a theme; a tap reports the theme's position.
 */
open class ThemesAdapter(private val listener: ThemeSelectionListener, private val themes: ArrayList<AvatarType>) :
    RecyclerView.Adapter<ThemesAdapter.ThemeViewHolder>() {

    class ThemeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.themeImage)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ThemeViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_theme, parent, false))

    override fun onBindViewHolder(holder: ThemeViewHolder, position: Int) {
        holder.image.setImageResource(themes[position].thumbnail)
        // The position is read at tap time, so it is the row's current position, or NO_POSITION
        // (-1) once the row is unbound.
        holder.itemView.setOnClickListener { listener.onThemeSelected(holder.bindingAdapterPosition) }
    }

    override fun getItemCount() = themes.size
}
