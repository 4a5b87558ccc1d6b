/*
 * Binds a list of MainMenu entries to cells inflated from aeps_item_menu. The image is looked up
 * by its drawable name at bind time, and a click passes menu.name to the listener.
 */
package com.aeps.sdk.ui.menu

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.aeps.model.MainMenu
import com.peldario.R

/**
 * One cell per menu entry: its image and label. A tap reports the entry's name.
 */
class MenuAdapter(
    private val context: Context,
    private val menus: ArrayList<MainMenu>,
    private val listener: MenuListener
) : RecyclerView.Adapter<MenuAdapter.ViewHolder>() {

    interface MenuListener {
        fun onMenuSelected(name: String)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = view.findViewById(R.id.menuImageView)
        val nameTextView: TextView = view.findViewById(R.id.menuNameTextView)
    }

    /**
     * Inflates with attachToRoot false, because the RecyclerView adds the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.aeps_item_menu, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val menu = menus[position]
        holder.nameTextView.text = menu.name
        // getIdentifier returns 0 for an unknown name, and setImageResource(0) leaves the image
        // empty instead of throwing.
        holder.imageView.setImageResource(
            context.resources.getIdentifier(menu.drawable, "drawable", context.packageName)
        )
        // The lambda captures the entry bound at this position, so a recycled holder reports
        // whichever entry it was last bound to.
        holder.itemView.setOnClickListener { listener.onMenuSelected(menu.name) }
    }

    /**
     * The count is read from the list on each call, so the list must not change without a notify
     * call.
     */
    override fun getItemCount() = menus.size
}
