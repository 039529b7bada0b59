package app.dashboard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.dashboard.banner.BannerItem
import app.ui.databinding.BannerItemBinding

/**
 * The dashboard's banner card: the [banner] chosen by DashboardBannerMapper.
 */
class BannerViewModel(val banner: BannerItem) : CardItemModel() {

    override fun createView(context: Context): View {
        val binding = BannerItemBinding.inflate(LayoutInflater.from(context), null, false)
        binding.setViewModel(this)
        binding.executePendingBindings()
        return binding.root
    }
}
