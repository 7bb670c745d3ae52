/*
 * RecyclerView adapter showing SimpleUser moderators, each bound into an ItemModeratorBinding row
 * whose holder keeps the binding.
 */
package us.gallelor.android.ui.domain_info

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import us.gallelor.android.data.entity.SimpleUser
import us.gallelor.android.databinding.ItemModeratorBinding

open class ModeratorsAdapter : RecyclerView.Adapter<ModeratorsAdapter.ModeratorVH>() {

    private val moderators = mutableListOf<SimpleUser>()

    /**
     * Copies the given items into the adapter's own list after clearing it, then redraws every
     * row, so an empty list clears the display.
     */
    fun setModerators(moderators: List<SimpleUser>) {
        this.moderators.clear()
        this.moderators.addAll(moderators)
        this.notifyDataSetChanged()
    }

    override fun getItemCount()
            = moderators.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)
            = ItemModeratorBinding.inflate(LayoutInflater.from(parent.context), parent, false).let {

                ModeratorVH(it)
            }

    override fun onBindViewHolder(holder: ModeratorVH, position: Int) {
        holder.binding.moderator = moderators[position]
        // Pending bindings run right away so a recycled row shows this moderator instead of the
        // previous one.
        holder.binding.executePendingBindings()
    }

    class ModeratorVH(val binding: ItemModeratorBinding) : RecyclerView.ViewHolder(binding.root)
}
