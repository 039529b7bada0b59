package app.ui.bindings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.billing.SpendingListItem
import app.ui.databinding.CurrentSpendingPayerItemBinding

/** Fills a list with payer rows (current_spending_payer_item); a null list leaves it as it is. */
object ServiceListBinder {

    @JvmStatic
    fun setItems(recyclerView: RecyclerView, items: List<SpendingListItem>?) {
        items ?: return
        if (recyclerView.layoutManager == null) recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = object : RecyclerView.Adapter<Holder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                Holder(CurrentSpendingPayerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            override fun onBindViewHolder(holder: Holder, position: Int) {
                holder.binding.setItem(items[position])
                holder.binding.executePendingBindings()
            }

            override fun getItemCount() = items.size
        }
    }

    class Holder(val binding: CurrentSpendingPayerItemBinding) : RecyclerView.ViewHolder(binding.root)
}
