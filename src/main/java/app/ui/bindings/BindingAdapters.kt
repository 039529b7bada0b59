/*
 * Maps custom layout attributes onto Android views for data binding: visibility, colors, icons,
 * localized text, animations, and whole sections built from model lists. Several list adapters
 * follow the same flow: clear the container, inflate one generated binding per item, assign the
 * item, and add its root, so each rebind replaces the old children. The iconId, bgId, bgColorId
 * and txtColor adapters treat a resource id of 0 as "leave the view as it is". Several adapters
 * also register property-change callbacks on observable model fields, so card placeholders and
 * status icons keep changing after the first bind without another binding pass. The two pull
 * behaviors need a CoordinatorLayout and throw otherwise.
 */
package app.ui.bindings

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.text.Spanned
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

import com.aigestudio.wheelpicker.WheelPicker
import com.google.android.material.textfield.TextInputLayout
import com.evnorix.vodafone.MCareApplication
import com.evnorix.vodafone.R
import com.evnorix.vodafone.common.utils.Converter
import com.evnorix.vodafone.common.utils.DateUtils
import com.evnorix.vodafone.common.utils.addOnPropertyChanged
import com.evnorix.vodafone.data.remote.model.EioStatusCode
import com.evnorix.vodafone.ui.common.dialogs.NumberSelectorItem
import com.evnorix.vodafone.ui.common.views.BillingGraphView
import com.evnorix.vodafone.ui.common.views.DashboardVideoView
import com.evnorix.vodafone.ui.dashboard.views.ShimmerPrimaryCardView
import com.evnorix.vodafone.ui.dashboard.views.ShimmerSecondaryCardView
import com.evnorix.vodafone.ui.dashboard.views.ShimmerSmallCardView
import com.evnorix.vodafone.ui.dashboard.views.pulltoview.PullDownViewBehavior
import com.evnorix.vodafone.ui.dashboard.views.pulltoview.PullUpViewBehavior

import app.billing.SpendingItem
import app.dashboard.ButtonsModel
import app.dashboard.CardItemModel
import app.dashboard.DashboardModel
import app.dashboard.EioStatus
import app.dashboard.banner.pull.PullHelper
import app.dashboard.eio.EioModel
import app.deeplink.util.DrawableUtils
import app.deeplink.view.DividerDecoration
import app.deeplink.view.ext.ViewAnimator
import app.shared.core.ui.design.widgets.helpers.ViewUtils
import app.esim.ESimCardsViewModel
import app.binding.domain.billing.CreditNoteItem
import app.binding.domain.billing.GraphItem
import app.binding.domain.session.UserModelProvider
import app.myservices.MyServicesDetailBinder
import app.myservices.MyServicesDetailItemModel
import app.myservices.MyServicesItemModel
import app.myservices.pager.CardsPagerAdapter
import app.ui.databinding.ArrowButtonBinding
import app.ui.databinding.CardsBinding
import app.ui.databinding.CreditNoteBinding
import app.ui.databinding.CurrentSpendingItemBinding
import app.ui.databinding.DashboardPrimaryItemsBinding
import app.ui.databinding.DashboardSecondarySectionBinding
import app.ui.databinding.ESimCardsBinding
import app.ui.databinding.EioErrorItemBinding
import app.ui.databinding.MyServicesCardConfigurableItemBinding
import app.ui.databinding.MyServicesCardReadOnlyItemBinding
import app.ui.databinding.ProgressItemBinding
import app.usage.detail.ProgressItem

import kotlin.math.roundToInt

/**
 * For any status other than CHECKING, a changed text crossfades. The view fades from full to zero
 * alpha over 400 ms, the new text is swapped in at the repeat point while it is invisible, and the
 * reverse pass fades it back in, so the whole change takes 800 ms. Only OK resets the text color;
 * other statuses keep whatever color the view already has.
 */
@BindingAdapter("app:eiokStatus", "app:fadeText")
fun bindFadeText(textView: TextView, eioStatus: EioStatus, text: String) {
    val animation = AlphaAnimation(0.5F, 1.0F)
    // CHECKING sets the text at once and pulses alpha between 0.5 and 1.0 every 500 ms, without
    // end, until another status is bound or another animation is started on the view.
    if (EioStatus.CHECKING == eioStatus) {
        textView.text = text
        animation.duration = 500
        animation.repeatMode = Animation.REVERSE
        animation.repeatCount = Animation.INFINITE
        textView.startAnimation(animation)
    } else {
        if (EioStatus.OK == eioStatus) {
            textView.setTextColor(
                ContextCompat.getColor(
                    textView.context,
                    R.color.text
                )
            )
        }
        // Cleared before the text comparison, so a running CHECKING pulse also stops when the text
        // has not changed.
        textView.clearAnimation()
        // An unchanged text starts no fade, so rebinding the same value does not flicker.
        if (text != textView.text) {
            val fadeOut = AlphaAnimation(1.0F, 0.0F)
            fadeOut.duration = 400
            // A repeatCount of 1 with REVERSE gives exactly one out-and-back pass, and
            // onAnimationRepeat fires once at its midpoint, where alpha is 0.
            fadeOut.repeatCount = 1
            fadeOut.repeatMode = Animation.REVERSE
            fadeOut.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {
                    textView.text = text
                }

                override fun onAnimationEnd(animation: Animation?) {

                }

                override fun onAnimationStart(animation: Animation?) {

                }

            })
            textView.startAnimation(fadeOut)
        }
    }
}

/**
 * OK selects the red logo and every other status the white one. The drawable is set as the view's
 * background, not as its image source.
 */
@BindingAdapter("app:eiokStatus")
fun bindEioStatusLogo(icon: ImageView, status: EioStatus) {
    if (EioStatus.OK == status) {
        icon.setBackgroundResource(R.drawable.ic_vf_logo_red)
    } else {
        icon.setBackgroundResource(R.drawable.ic_vf_logo_white)
    }
}

/**
 * iconTint is a color resource id, not a color value, and is resolved against the view's context.
 * Null or 0 falls back to the turquoise resource; any other id tints the progress drawable with
 * that color.
 */
@BindingAdapter("app:progressTint")
fun bindProgressTint(progressBar: ProgressBar, iconTint: Int?) {
    if (iconTint == null || iconTint == 0) {
        progressBar.progressTintList =
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    progressBar.context,
                    R.color.turquoise
                )
            )
    } else {
        progressBar.progressTintList =
            ColorStateList.valueOf(ContextCompat.getColor(progressBar.context, iconTint))
    }
}

@BindingAdapter("app:groupChoices", "app:checkedItem")
fun bindRadioChoices(
    group: RadioGroup,
    choices: List<NumberSelectorItem>?,
    checkedItem: Int
) {
    // Every bind rebuilds the buttons from scratch, and a null list leaves the group empty.
    group.removeAllViews()
    choices?.forEach { item ->
        val displayName: CharSequence
        val shortName = item.shortName
        // The expression is true both for a null short name (null != false) and for an empty one,
        // so only a non-empty short name takes the styled branch.
        if (shortName?.isEmpty() != false) {
            displayName = item.displayName.orEmpty()
        } else {
            val displayGb = SpannableString(item.displayName)
            displayGb.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                displayGb.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            // Example: shortName "10" and displayName "GB" render as "10 GB", with only "GB" in
            // bold.
            displayName = SpannableStringBuilder(shortName).append(" ").append(displayGb)
        }
        val button = RadioButton(group.context)
        button.text = displayName
        button.setTextColor(ContextCompat.getColor(group.context, R.color.primary_text))
        // The button's view id is the item id, so the RadioGroup reports item ids as its checked
        // id; ids must be distinct within one group for that to map back to a single item.
        button.id = item.id
        // Only the button whose id equals checkedItem starts checked. If no id matches, no button
        // is checked.
        button.isChecked = item.id == checkedItem
        val params = RadioGroup.LayoutParams(group.context, null)
        // Each button gets only a top margin, the spacing_10 dimension rounded from float to whole
        // pixels.
        params.setMargins(
            0,
            group.resources.getDimension(R.dimen.spacing_10).roundToInt(),
            0,
            0
        )
        button.layoutParams = params
        group.addView(button)
    }
}

@BindingAdapter("app:statusCodes", "app:actionCallback", "app:userModelProvider", "app:itemId")
fun bindStatusCodes(
    statusContainer: LinearLayout,
    statusCodes: List<EioStatusCode>?,
    callback: EioModel.Callback?,
    userModelProvider: UserModelProvider?,
    itemId: Int
) {
    // Produces one error row per status code. All rows share itemId as their index, along with the
    // same callback and user model provider; a null list leaves the container empty.
    statusContainer.removeAllViews()
    statusCodes?.forEach { code ->
        val binding =
            EioErrorItemBinding.inflate(
                LayoutInflater.from(statusContainer.context),
                statusContainer,
                false
            )
        binding.index = itemId
        binding.statusCode = code
        binding.actionCallback = callback
        binding.userModelProvider = userModelProvider
        statusContainer.addView(binding.root)
    }
}

/**
 * With requireAll = false, layouts may set any subset of the attributes, and the missing ones
 * arrive as null. A non-empty sourceUrl takes precedence over iconId. An iconId of 0 skips both
 * image paths, so only the tint step runs.
 */
@BindingAdapter(requireAll = false, value = ["iconId", "tintColorId", "sourceUrl"])
fun bindIcon(view: ImageView, iconId: Int?, tintColorId: Int?, sourceUrl: String?) {
    // The tint helper runs on the view before any image is chosen, whichever source is used
    // afterwards.
    if (tintColorId != null) {
        ViewUtils.tint(view, tintColorId)
    }
    if (iconId == null || iconId != 0) {
        if (sourceUrl != null && sourceUrl.isNotEmpty()) {
            // A new Coil loader with an SVG decoder registered is built on every bind, so SVG URLs
            // decode as well as bitmap formats.
            val loaderBuilder = coil.ImageLoader.Builder(view.context)
            val registryBuilder = coil.ComponentRegistry.Builder()
            registryBuilder.add(coil.decode.SvgDecoder(view.context))
            loaderBuilder.componentRegistry(registryBuilder.build())
            val imageLoader = loaderBuilder.build()

            val requestBuilder = coil.request.ImageRequest.Builder(view.context)
            requestBuilder.crossfade(true)
            // This call sets the crossfade duration to 500 ms; crossfade(true) alone would use
            // Coil's default duration.
            requestBuilder.crossfade(500)
            requestBuilder.data(sourceUrl)
            requestBuilder.target(view)

            imageLoader.enqueue(requestBuilder.build())
        } else {
            if (iconId != null) {
                val icon = AppCompatResources.getDrawable(view.context, iconId)
                icon?.let {
                    // When a tint id is present the drawable goes through DrawableUtils.tint
                    // first; otherwise it is shown as loaded. A null drawable sets nothing.
                    if (tintColorId != null) {
                        view.setImageDrawable(
                            DrawableUtils.tint(
                                it,
                                view.context,
                                tintColorId
                            )
                        )
                    } else {
                        view.setImageDrawable(it)
                    }
                }
            }
        }
    }
}

@BindingAdapter("bgId")
fun bindBackground(view: View, bgId: Int?) {
    // Null and 0 both keep the current background. Only a non-zero drawable id replaces it, and a
    // null drawable is skipped.
    if (bgId == null || bgId != 0) {
        if (bgId != null) {
            val background = AppCompatResources.getDrawable(view.context, bgId)
            background?.let {
                view.background = it
            }
        }
    }
}

@BindingAdapter("bgColorId")
fun bindBackgroundColor(view: View, bgColorId: Int?) {
    try {
        // bgColorId is a color resource id, with the same null/zero rule as bgId. Any exception
        // raised while resolving or applying the color is caught, and the background stays as it
        // was.
        if (bgColorId == null || bgColorId != 0) {
            if (bgColorId != null) {
                view.setBackgroundColor(ContextCompat.getColor(view.context, bgColorId))
            }
        }
    } catch (e: Exception) {

    }

}

@BindingAdapter("visible")
fun bindVisible(view: View, visible: Boolean) {
    // INVISIBLE keeps the view's space in the layout; visibleGone below removes that space
    // instead.
    view.visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

@BindingAdapter("visibleGone")
fun bindVisibleGone(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.GONE
}

@BindingAdapter(requireAll = false, value = ["dividerColor", "dividerSize", "dividerPadding", "hasFooter"])
fun bindDividerDecoration(view: RecyclerView, @ColorInt dividerColor: Int?, dividerSize: Float?, dividerPadding: Float?, hasFooter: Boolean?) {
    // Existing DividerDecoration instances are removed first so a rebind replaces the divider
    // instead of stacking another; decorations of other types stay. The loop walks from the last
    // index down, so each removal does not shift the indices still to be visited.
    for (i in view.itemDecorationCount - 1 downTo 0) {
        if (view.getItemDecorationAt(i) is DividerDecoration) {
            view.removeItemDecorationAt(i)
        }
    }
    // Absent attributes default to black, 1 px thick, no padding and no footer. Size and padding
    // are rounded to whole pixels, so a size of 1.5 becomes 2.
    view.addItemDecoration(
        DividerDecoration(
            dividerColor ?: Color.BLACK,
            (dividerSize ?: 1f).roundToInt(),
            (dividerPadding ?: 0f).roundToInt(),
            hasFooter ?: false,
        )
    )
}

@BindingAdapter("txtColor")
fun bindTextColor(view: TextView, textColorId: Int?) {
    // Follows the same rule as bgId: null or 0 leaves the current text color, and any other value
    // is resolved as a color resource.
    if (textColorId == null || textColorId != 0) {
        if (textColorId != null) {
            view.setTextColor(ContextCompat.getColor(view.context, textColorId))
        }
    }
}

@BindingAdapter("app:labelCardViewItem")
fun bindLabelCardViewItem(
    viewGroup: ViewGroup,
    model: CardItemModel?
) {
    // The model's expanded flag picks between the loading shimmer and the real card. Its current
    // value is applied now, and the callback registered below swaps the content whenever the flag
    // changes later.
    val expanded = model?.expanded?.get() ?: false
    bindCardOrShimmer(viewGroup, model, expanded)
    model?.expanded?.addOnPropertyChanged {
        // The callback receives the observable itself; if it holds null, the card counts as not
        // expanded and the real card is shown.
        it?.let { expanded ->
            bindCardOrShimmer(viewGroup, model, expanded.get() == true)
        }
    }
}

fun bindCardOrShimmer(viewGroup: ViewGroup, model: CardItemModel?, expanded: Boolean) {
    // When expanded is true the card is still loading, so the container holds only a secondary
    // shimmer. Otherwise the model builds its view, which replaces the container's contents. A
    // null model with expanded false leaves the container unchanged.
    if (expanded) {
        viewGroup.removeAllViews()
        viewGroup.addView(
            ShimmerSecondaryCardView(viewGroup.context)
        )
    } else {
        model?.let {
            val view = it.createView(viewGroup.context)
            (view.parent as ViewGroup?)?.removeAllViews()
            viewGroup.removeAllViews()
            viewGroup.addView(view)
        }
    }
}

@BindingAdapter("app:contentItems")
fun bindContentItems(
    viewGroup: ViewGroup,
    items: List<CardItemModel>?
) {
    // Each item gets its own full-width vertical wrapper, so each card can switch between shimmer
    // and content on its own. A null list keeps the existing children.
    items?.let { nonNullItems ->
        viewGroup.removeAllViews()
        nonNullItems.forEach { item ->
            val wrapper = LinearLayout(viewGroup.context)
            wrapper.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            wrapper.orientation = LinearLayout.VERTICAL
            viewGroup.addView(wrapper)
            bindLabelCardViewItem(wrapper, item)
        }
    }
}

@BindingAdapter("app:graphItems")
fun bindGraphItems(
    view: BillingGraphView,
    graphItems: List<GraphItem>?
) {
    // Each item's month is derived from its date through DateUtils before the graph receives the
    // list. This writes into the given item objects.
    graphItems?.let { gi ->
        gi.forEach { item ->
            item.month = DateUtils.getMonth(view.context, item.date)
        }
        view.setItems(gi)
    }
}

@BindingAdapter("app:addPullDownBehavior")
fun bindPullDownBehavior(layout: View, pullHelper: PullHelper) {
    // The view's layout params must be CoordinatorLayout params, or an IllegalArgumentException is
    // thrown at bind time. Reassigning the params after the behavior is set triggers a new layout
    // request.
    if (layout.layoutParams is CoordinatorLayout.LayoutParams) {
        val params: CoordinatorLayout.LayoutParams =
            layout.layoutParams as CoordinatorLayout.LayoutParams
        params.behavior =
            PullDownViewBehavior(
                layout.context,
                null,
                pullHelper
            )
        layout.layoutParams = params
    } else {
        throw IllegalArgumentException("Layout parent should be CoordinatorLayout")
    }
}

@BindingAdapter("app:addPullUpBehavior")
fun bindPullUpBehavior(layout: FrameLayout, pullHelper: PullHelper) {
    // This checks the parent view rather than the params. The helper is attached to that
    // coordinator before the pull-up behavior is installed.
    if (layout.parent is CoordinatorLayout) {
        val parent = layout.parent as CoordinatorLayout
        pullHelper.attachTo(parent)
        val params: CoordinatorLayout.LayoutParams =
            layout.layoutParams as CoordinatorLayout.LayoutParams
        params.behavior =
            PullUpViewBehavior(
                layout.context,
                null,
                pullHelper
            )
        layout.layoutParams = params
    } else {
        throw IllegalArgumentException("Layout parent should be CoordinatorLayout")
    }
}

@BindingAdapter("app:primaryItems", "app:position", requireAll = true)
fun bindPrimaryItems(
    viewGroup: ViewGroup,
    primaryItems: List<CardItemModel>?,
    position: Int
) {
    // position indexes primaryItems directly, so it must be in range whenever the list is
    // non-null; a null list binds nothing. As with single cards, the current expanded value is
    // applied and later changes swap the content.
    if (primaryItems != null) {
        val expanded = primaryItems[position].expanded?.get() ?: false
        bindCardOrShimmerAt(viewGroup, position, primaryItems, expanded)
        primaryItems[position].expanded?.addOnPropertyChanged {
            it?.let { expanded ->
                bindCardOrShimmerAt(viewGroup, position, primaryItems, expanded.get() == true)
            }
        }
    }
}

/**
 * Binds a card model, or a shimmer sized for its position while it is loading
 */
fun bindCardOrShimmerAt(viewGroup: ViewGroup, position: Int, items: List<CardItemModel>, expanded: Boolean) {
    if (expanded) {
        viewGroup.removeAllViews()
        // Positions 0 and 1 get the primary shimmer, and positions 2 and up get the small one; for
        // example, position 3 shows ShimmerSmallCardView.
        if (position > 1) {
            viewGroup.addView(ShimmerSmallCardView(viewGroup.context))
        } else {
            viewGroup.addView(ShimmerPrimaryCardView(viewGroup.context))
        }
    } else {
        val model = items[position]
        val view = model.createView(viewGroup.context)
        (view.parent as ViewGroup?)?.removeAllViews()
        viewGroup.removeAllViews()
        viewGroup.addView(view)
    }
}

@BindingAdapter("app:buttonsWithArrow")
fun bindButtonsWithArrow(
    holderLayout: LinearLayout,
    items: List<ButtonsModel.Item>?
) {
    // A null list keeps the current buttons. Each button fills the width and gets a spacing_6
    // margin on all four sides.
    items?.let { buttons ->
        holderLayout.removeAllViews()
        buttons.forEach { item ->
            val binding = ArrowButtonBinding.inflate(
                LayoutInflater.from(holderLayout.context),
                holderLayout,
                false
            )
            binding.item = item
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            val margin = holderLayout.resources.getDimension(R.dimen.spacing_6).roundToInt()
            params.setMargins(margin, margin, margin, margin)
            // Pending bindings are flushed before the row is added, so its views already hold the
            // item's data when it is inserted.
            binding.executePendingBindings()
            holderLayout.addView(binding.root, params)
        }
    }
}

@BindingAdapter("app:myServicesDetails")
fun bindMyServicesDetails(layout: LinearLayout, items: List<MyServicesItemModel>?) {
    items?.let {
        layout.removeAllViews()
        it.forEach { item ->
            item.detail?.let { detailItem ->
                if (detailItem.serviceDetail == null) {
                    val cardBinding = MyServicesCardReadOnlyItemBinding.inflate(
                        LayoutInflater.from(layout.context), layout, false
                    )
                    cardBinding.setViewModel(item.detail)
                    cardBinding.executePendingBindings()
                    layout.addView(cardBinding.root)
                } else {
                    val cardBinding = MyServicesCardConfigurableItemBinding.inflate(
                        LayoutInflater.from(layout.context), layout, false
                    )
                    // The content layout is cleared before any type-specific content is added to
                    // it.
                    cardBinding.contentLayout.removeAllViews()

                    // Additional content goes into the card's root layout, not its content layout,
                    // and is bound before the type-specific content.
                    if (detailItem.additionalContent != null) {
                        MyServicesDetailBinder.bindAdditionalContent(
                            cardBinding.root.context,
                            cardBinding.rootLayout,
                            detailItem
                        )
                    }

                    // A null type adds no form content, but the status and card binding below
                    // still apply.
                    detailItem.type?.let { type ->
                        when (type) {
                            MyServicesDetailItemModel.Type.TARIFF_PARTS -> {
                                // tariff parts have no form content
                            }
                            MyServicesDetailItemModel.Type.MINI -> {
                                MyServicesDetailBinder.bindMini(
                                    cardBinding.root.context,
                                    cardBinding.contentLayout,
                                    detailItem.serviceDetail,
                                    detailItem.onAction,
                                    detailItem.expanded, detailItem.serviceItem
                                )
                            }
                            MyServicesDetailItemModel.Type.EXPANSION_TV_PACKAGES -> {
                                MyServicesDetailBinder.bindExpansionTvPackages(
                                    cardBinding.root.context,
                                    cardBinding.contentLayout,
                                    detailItem.serviceDetail,
                                    detailItem.onAction,
                                    detailItem.expanded, detailItem.serviceItem, detailItem.products
                                )
                            }
                            MyServicesDetailItemModel.Type.DEVICES -> {
                                MyServicesDetailBinder.bindDevices(
                                    cardBinding.root.context,
                                    cardBinding.contentLayout,
                                    detailItem.serviceDetail,
                                    detailItem.onAction,
                                    detailItem.serviceItem
                                )
                            }
                            MyServicesDetailItemModel.Type.PRODUCTS_SERVICES -> {
                                // Bound only when serviceFamily is non-null; otherwise this card
                                // gets no form content.
                                detailItem.serviceFamily?.let { serviceFamily ->
                                    MyServicesDetailBinder.bindProductsServices(
                                        cardBinding.root.context,
                                        detailItem.products,
                                        detailItem.serviceDetail,
                                        cardBinding.contentLayout,
                                        serviceFamily,
                                        detailItem.onAction,
                                        detailItem.serviceItem
                                    )
                                }
                            }
                            MyServicesDetailItemModel.Type.OTHER_SERVICES -> {
                                MyServicesDetailBinder.bindOtherServices(
                                    cardBinding.root.context, detailItem.products,
                                    cardBinding.contentLayout,
                                    detailItem.serviceDetail,
                                    detailItem.onAction,
                                    detailItem.serviceItem
                                )
                            }
                            MyServicesDetailItemModel.Type.PREPAID_BUNDLES -> {
                                // Needs serviceDetail, its block and the block's action all
                                // non-null. The action is passed first, and context follows the
                                // layout, unlike the other binder calls.
                                detailItem.serviceDetail?.let { serviceDetail ->
                                    serviceDetail.block?.let { block ->
                                        block.action?.let {
                                            MyServicesDetailBinder.bindPrepaidBundles(
                                                it,
                                                cardBinding.contentLayout,
                                                cardBinding.root.context,
                                                detailItem.serviceDetail,
                                                detailItem.serviceItem
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // The status text is shown only when it is non-empty; otherwise its visibility
                    // stays as the layout defines it.
                    item.status?.let { status ->
                        if (status.isNotEmpty()) {
                            cardBinding.statusText.visibility = View.VISIBLE
                            cardBinding.statusText.text = status
                        }
                    }
                    cardBinding.setServiceCard(item.detail)

                    cardBinding.executePendingBindings()
                    layout.addView(cardBinding.root)
                }
            } ?: run {
                // This runs only when detail is null, and it builds the pager form.
                val binding = CardsBinding.inflate(
                    LayoutInflater.from(layout.context),
                    layout,
                    false
                )
                item.status?.let { status ->
                    if (status.isNotEmpty()) {
                        binding.titleText.visibility = View.VISIBLE
                        binding.titleText.text = status
                    }
                }
                // A null card list gives the pager an empty list.
                binding.viewPager.adapter =
                    CardsPagerAdapter(
                        LayoutInflater.from(binding.root.context),
                        item.cards ?: ArrayList(),
                        item.onCardSelected
                    )
                // The page margin is 40 raw pixels, not dp, while the indicator radius below is
                // 3.5 dp converted to pixels.
                binding.viewPager.pageMargin = 40
                binding.pageIndicator.fillColor = Color.GRAY
                // The color is written as a Long literal because its value exceeds the Int range.
                // toInt keeps the same 32 ARGB bits.
                binding.pageIndicator.pageColor = 0xFFC6C6C9.toInt()
                binding.pageIndicator.setRadius(
                    Converter.dp2Px(
                        binding.pageIndicator.context,
                        3.5f
                    ).toFloat()
                )
                binding.pageIndicator.setViewPager(binding.viewPager)
                // The indicator is hidden for zero or one card; with two or more cards it is
                // shown.
                binding.pageIndicator.visibility =
                    if ((item.cards?.size ?: 0) <= 1) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                binding.executePendingBindings()
                layout.addView(binding.root)
            }
        }
    }
}

@BindingAdapter("app:setEioModel")
fun bindEioModel(imageView: ImageView, model: EioModel?) {
    // A null model or a DISABLED status clears the image. Any other status shows the model's icon
    // tinted with always_white and sets its transition name.
    if (model == null) {
        imageView.setImageDrawable(null)
        return
    }
    if (EioStatus.DISABLED == model.status.get()) {
        imageView.setImageDrawable(null)
    } else {
        imageView.transitionName = model.transitionName
        imageView.setImageResource(model.iconRes)
        ViewUtils.tint(imageView, R.color.always_white)
        // INIT plays an entrance: a fade from 0 to 0.4 alpha and a slide up from a spacing_40
        // offset, both 400 ms long and delayed by index × 80 ms. For example, index 3 starts after
        // 240 ms, so icons appear one after another.
        if (EioStatus.INIT == model.status.get()) {
            // Passing true makes both animations share the set's interpolator.
            val animationSet = AnimationSet(true)
            val fadeIn = AlphaAnimation(0.0f, 0.4f)
            fadeIn.duration = 400
            fadeIn.startOffset = (model.index * 80).toLong()
            animationSet.addAnimation(fadeIn)
            val translateUp = TranslateAnimation(
                0f,
                0f,
                imageView.resources.getDimension(R.dimen.spacing_40),
                0f
            )
            translateUp.duration = 400
            translateUp.startOffset = (model.index * 80).toLong()
            animationSet.addAnimation(translateUp)
            imageView.startAnimation(animationSet)
        }
    }
    // Registered on each bind. On every status change the callback first reapplies or clears the
    // icon, then picks the animation for the new status.
    model.status.addOnPropertyChanged {
        val doBlinkAnimation = AlphaAnimation(0.5f, 1.0f)
        val currentStatus = it?.get()
        if (EioStatus.DISABLED == currentStatus) {
            imageView.setImageDrawable(null)
        } else {
            imageView.transitionName = model.transitionName
            imageView.setImageResource(model.iconRes)
            ViewUtils.tint(imageView, R.color.always_white)
        }
        when (currentStatus) {
            EioStatus.CHECKING -> {
                imageView.clearAnimation()
                // CHECKING animates the view's alpha property to 1 over 400 ms. This changes the
                // view's stored alpha, unlike the Animation-based fades elsewhere in this method.
                imageView.animate().alpha(1.0f).setDuration(400).start()
            }
            // NOT_OK blinks between 0.5 and 1.0 alpha every 500 ms until a later status clears the
            // animation.
            EioStatus.NOT_OK -> {
                doBlinkAnimation.duration = 500
                doBlinkAnimation.repeatMode = Animation.REVERSE
                doBlinkAnimation.repeatCount = Animation.INFINITE
                imageView.startAnimation(doBlinkAnimation)
            }
            else -> {
                imageView.clearAnimation()
            }
        }
    }
}

@BindingAdapter("app:onItemSelectedListener")
fun bindOnItemSelectedListener(view: WheelPicker, listener: WheelPicker.OnItemSelectedListener?) {
    // The listener is passed through unchanged, including null.
    view.setOnItemSelectedListener(listener)
}

@BindingAdapter("app:animateProgress")
fun bindAnimateProgress(view: ProgressBar, progressValue: Int?) {
    // Null does nothing, and -1 hides the bar. Any other value runs ProgressAnimation for 1000 ms,
    // posted to the view's message queue rather than started during binding.
    progressValue?.let {
        if (it != -1) {
            val anim = ProgressAnimation(view, 100, it)
            anim.duration = 1000
            view.post { view.startAnimation(anim) }
        } else {
            view.visibility = View.GONE
        }
    }
}

@BindingAdapter("app:progressItems")
fun bindProgressItems(viewGroup: ViewGroup, items: List<ProgressItem>?) {
    // Rebuilds one row per item; a null list keeps the current rows.
    items?.let { items ->
        viewGroup.removeAllViews()
        items.forEach { item ->
            val binding = ProgressItemBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            binding.item = item
            viewGroup.addView(binding.root)
        }
    }
}

@BindingAdapter("app:bitmap")
fun bindBitmap(imageView: ImageView, bitmap: Bitmap?) {
    // A null bitmap keeps whatever image the view already shows.
    bitmap?.let {
        imageView.setImageBitmap(it)
    }
}

@BindingAdapter("localize")
fun bindLocalizedText(view: TextView, key: String?) {
    // The key is looked up through the application's localization provider. If the provider is
    // null, the text is set to null. contentDescription always receives the raw key, not the
    // localized text.
    key?.let {
        view.text = MCareApplication.localizationProvider?.localize(key)
        view.contentDescription = key
    }
}

@BindingAdapter("app:wheelPickerData")
fun bindWheelPickerData(view: WheelPicker, wheelPickerData: List<String>) {
    view.data = wheelPickerData
}

@BindingAdapter("localizeHint")
fun bindLocalizedInputHint(view: TextInputLayout, key: String?) {
    key?.let {
        view.hint = MCareApplication.localizationProvider?.localize(key)
        view.contentDescription = key
    }
}

@BindingAdapter("localizeHint")
fun bindLocalizedHint(view: TextView, key: String?) {
    key?.let {
        view.hint = MCareApplication.localizationProvider?.localize(key)
        view.contentDescription = key
    }
}

@BindingAdapter("app:passwordStrengthLines", "app:tintColorId")
fun bindPasswordStrengthLines(viewGroup: ViewGroup, bucket: Int?, tintColorId: Int?) {
    val resources = viewGroup.resources
    // bucket is the number of bars to draw. A null bucket keeps the previous bars. 0 clears the
    // group, and 1..0 is an empty range, so no bars are drawn. Bucket 3 gives three bars, each
    // spacing_20 wide and spacing_4 tall with a spacing_4 end margin, colored from tintColorId or
    // the red fallback.
    bucket?.let { lineCount ->
        viewGroup.removeAllViews()
        for (i in 1..lineCount) {
            val view = View(viewGroup.context)
            val params = LinearLayout.LayoutParams(
                resources.getDimensionPixelSize(R.dimen.spacing_20),
                resources.getDimensionPixelSize(R.dimen.spacing_4)
            )
            params.marginEnd = resources.getDimensionPixelSize(R.dimen.spacing_4)
            view.layoutParams = params
            view.setBackgroundColor(
                ContextCompat.getColor(
                    viewGroup.context,
                    tintColorId ?: R.color.vodafone_red
                )
            )
            viewGroup.addView(view)
        }
    }
}

@BindingAdapter("app:videoUri")
fun bindVideoUri(videoView: DashboardVideoView, raw: String?) {
    // raw is the name of a raw resource in this app's package. Its numeric id is put into an
    // android.resource URI, and playback starts at once. A null name hides the view.
    if (raw == null) {
        videoView.visibility = View.GONE
    } else {
        val id = videoView.context.resources.getIdentifier(
            raw, "raw",
            videoView.context.packageName
        )
        val path = "android.resource://" + videoView.context.packageName + "/" + id
        videoView.setVideoURI(Uri.parse(path))
        videoView.start()
    }
}

@BindingAdapter("billOverviewCreditNoteItems")
fun bindBillOverviewCreditNoteItems(container: LinearLayout, items: List<CreditNoteItem>?) {
    // The container is cleared even for a null list, so null empties it; currentSpendingItems
    // below keeps its old rows on null instead.
    container.removeAllViews()
    items?.forEach { item ->
        val binding =
            CreditNoteBinding.inflate(LayoutInflater.from(container.context), container, false)
        binding.item = item
        container.addView(binding.root)
    }
}

@BindingAdapter("currentSpendingItems")
fun bindCurrentSpendingItems(container: LinearLayout, items: List<SpendingItem>?) {
    // A null list keeps the existing rows. Otherwise the rows are rebuilt one per spending item.
    items?.let {
        container.removeAllViews()
        items.forEach { item ->
            val binding =
                CurrentSpendingItemBinding.inflate(
                    LayoutInflater.from(container.context),
                    container,
                    false
                )
            binding.setViewModel(item)
            container.addView(binding.root)
        }
    }
}

@BindingAdapter("app:collapseExpandable")
fun bindCollapseExpandable(layout: ViewGroup, isExpanded: Boolean) {
    // The duration comes from the collapse_duration integer resource. The expand or collapse is
    // posted to the layout's message queue rather than run during binding.
    val duration = layout.resources.getInteger(R.integer.collapse_duration).toLong()
    if (isExpanded) {
        layout.post {
            ViewAnimator.expand(layout, duration)
        }
    } else {
        layout.post {
            ViewAnimator.collapse(layout, duration)
        }
    }
}

@BindingAdapter("app:collapseExpandable")
fun bindCollapseExpandableImage(view: ImageView, isExpanded: Boolean) {
    // Rotates the arrow image over the same duration as the layout animation, passing the inverse
    // of isExpanded to the helper.
    ViewUtils.rotate(view, view.resources.getInteger(R.integer.collapse_duration), !isExpanded)
}

@BindingAdapter("app:dashboardViews")
fun bindDashboardViews(layout: LinearLayout, dashboard: DashboardModel?) {
    // A null dashboard keeps the current views. The primary section is added only when
    // primaryItems is non-empty and receives both the items and the whole dashboard as summary.
    // After it comes one secondary section per secondary item, in list order.
    dashboard?.let {
        layout.removeAllViews()
        if (it.primaryItems.isNotEmpty()) {
            val primaryBinding =
                DashboardPrimaryItemsBinding.inflate(
                    LayoutInflater.from(layout.context), layout, false
                )
            primaryBinding.apply {
                setItems(dashboard.primaryItems)
                setSummary(dashboard)
            }
            primaryBinding.executePendingBindings()
            layout.addView(primaryBinding.root)
        }
        for (i in dashboard.secondaryItems.indices) {
            val secondaryBinding =
                DashboardSecondarySectionBinding.inflate(
                    LayoutInflater.from(layout.context), layout, false
                )
            secondaryBinding.setViewModel(dashboard.secondaryItems[i])
            secondaryBinding.executePendingBindings()
            layout.addView(secondaryBinding.root)
        }
    }
}

@BindingAdapter("app:esimItems")
fun bindESimCards(layout: LinearLayoutCompat, cards: List<ESimCardsViewModel>?) {
    // The layout is cleared even for a null list. Each card's bindings are flushed after its root
    // has been added.
    layout.removeAllViews()
    cards?.let { cards ->
        cards.forEach { card ->
            val binding =
                ESimCardsBinding.inflate(
                    LayoutInflater.from(layout.context),
                    layout,
                    false
                )
            binding.setViewModel(card)
            layout.addView(binding.root)
            binding.executePendingBindings()
        }
    }
}
