package app.myservices.pager

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.ui.databinding.ItemApplicationServiceBinding

/**
 * The pages of a service's cards: each [CardPageItem] on an item_application_service page; its
 * action button hands the card to [onCardSelected].
 */
class CardsPagerAdapter(
    private val inflater: LayoutInflater,
    private val cards: List<CardPageItem>,
    private val onCardSelected: ((CardPageItem) -> Unit)?
) : PagerAdapter() {

    /** A card: its title, icon, and the label of its action button. */
    class CardPageItem(val title: String?, val iconRes: Int, val actionTitle: String?)

    override fun getCount() = cards.size

    override fun isViewFromObject(view: View, `object`: Any) = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = ItemApplicationServiceBinding.inflate(inflater, container, false)
        val card = cards[position]
        binding.setItem(card)
        binding.actionButton.setOnClickListener { onCardSelected?.invoke(card) }
        binding.executePendingBindings()
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
