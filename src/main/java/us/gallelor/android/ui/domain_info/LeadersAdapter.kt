/*
 * RecyclerView adapter showing TopUser leaders, each bound into an ItemLeaderBinding row.
 */
package us.gallelor.android.ui.domain_info

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import us.gallelor.android.data.entity.TopUser
import us.gallelor.android.databinding.ItemLeaderBinding

open class LeadersAdapter : RecyclerView.Adapter<LeadersAdapter.LeaderVH>() {

    private val leaders = mutableListOf<TopUser>()

    /**
     * The adapter's own list is replaced with the given items and every row is redrawn, so an
     * empty list clears the display.
     */
    fun setLeaders(leaders: List<TopUser>) {
        this.leaders.clear()
        this.leaders.addAll(leaders)
        this.notifyDataSetChanged()
    }

    override fun getItemCount()
            = leaders.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)
            = ItemLeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false).let {

        LeaderVH(it)
    }

    override fun onBindViewHolder(holder: LeaderVH, position: Int) {
        holder.binding.leader = leaders[position]
        // The new leader is applied immediately rather than on the next frame, so a recycled row
        // never shows stale data.
        holder.binding.executePendingBindings()
    }

    class LeaderVH(val binding: ItemLeaderBinding) : RecyclerView.ViewHolder(binding.root)
}
