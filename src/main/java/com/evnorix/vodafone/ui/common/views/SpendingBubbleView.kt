/*
 * Draws a spending summary: a round total bubble and labelled amount rows, stacked in one centered
 * vertical container over a thin vertical line. Callers add the bubble and rows in display order
 * and then call playIntroAnimation. It scales in the bubble, staggers each row by 200 ms and grows
 * the line downward. The view uses the event bus only while attached, and a profile picture event
 * reloads pictures into the image views held in profileImages.
 */
package com.evnorix.vodafone.ui.common.views

import android.content.Context
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.BounceInterpolator
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.mobile.shared.core.errors.handling.ErrorHandler
import app.shared.core.common.events.ProfilePictureEvent
import app.shared.core.common.images.CircleTransform
import app.binding.model.ServiceItem
import app.shared.core.ui.design.widgets.helpers.TextViewHelper
import app.shared.core.ui.design.widgets.helpers.ViewUtils
import com.evnorix.vodafone.R
import com.evnorix.vodafone.common.utils.Converter
import com.evnorix.vodafone.common.utils.FileUtils
import com.evnorix.vodafone.common.utils.Formatter
import com.evnorix.vodafone.data.remote.model.SubscriptionTypeJson
import com.squareup.picasso.Picasso
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.core.component.KoinComponent
import java.io.File

class SpendingBubbleView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        @AttrRes defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), KoinComponent {

    /**
     * Set by addTotalBubble and null until then; playIntroAnimation needs it.
     */
    private var totalBubble: View? = null
    private var separator: View? = null

    // Koin is taken at construction, the event bus itself is resolved (from its root scope) on first use
    private val eventBus: EventBus by getKoin().let { koin ->
        lazy<EventBus> { koin.get(EventBus::class, null, null) }
    }

    /**
     * Rows created by createAmountRow, in order; their count sets the stagger and
     * showAnimationDuration.
     */
    private val amountRows = ArrayList<View>()
    /**
     * Image views keyed by service item; receiveChangeProfilePictureEvent refreshes those whose
     * number matches an event.
     */
    private val profileImages = HashMap<ServiceItem, ImageView>()
    val container: LinearLayout

    /**
     * Time until the last intro step ends: the bubble starts at 0 ms and row i at (i+1)*200 ms,
     * each lasting 200 ms, so 3 rows give (3+1)*200 = 800 ms.
     */
    val showAnimationDuration: Long
        get() {
            return ((amountRows.size + 1) * 200).toLong()
        }

    init {
        // Added before the container, so the line is drawn beneath the bubble and rows.
        addSeparator()
        container = LinearLayout(context)
        container.orientation = LinearLayout.VERTICAL
        container.gravity = Gravity.CENTER_HORIZONTAL
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            topToTop = LayoutParams.PARENT_ID
            startToStart = LayoutParams.PARENT_ID
            endToEnd = LayoutParams.PARENT_ID
        }

        addView(container, params)

        // Layout preview only: a sample bubble and two rows give the editor something to show.
        if (isInEditMode) {
            addTotalBubble(1000.0)
            addAmountRow("Segment1", R.color.accent, 0, 500.0, false)
            addAmountRow("Segment2", R.color.accent, 0, 500.0, false)
        }
    }

    /**
     * Resolves the label with getText, which keeps any styled text from the resource, then adds
     * the row.
     */
    fun addAmountRowById(
            @StringRes labelId: Int,
            @ColorRes colorId: Int,
            @DrawableRes iconId: Int,
            amount: Double?,
            showAlways: Boolean
    ) = addAmountRow(resources.getText(labelId), colorId, iconId, amount, showAlways)


    fun addAmountRow(
            label: CharSequence,
            @ColorRes colorId: Int,
            @DrawableRes iconId: Int,
            amount: Double?,
            showAlways: Boolean,
            listener: OnClickListener? = null
    ) = createAmountRow(label = label, amount = amount, showAlways = showAlways, listener).also {
        // The row is null when createAmountRow hid it, and an icon id of 0 leaves the row's icon
        // view as inflated.
        if (it != null && iconId != 0) {
            styleIconPlaceholder(it.findViewById(R.id.img_icon), colorId, iconId)
        }
    }

    /**
     * Gap of Converter.dp2Px(20) height, which createAmountRow puts between stacked entries.
     */
    fun addSpacer() {
        val view = Space(context)
        val margin = Converter.dp2Px(context, 20f)
        view.layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, margin)
        container.addView(view)
    }

    fun addSeparator() {
        val view = View(context)
        view.setBackgroundColor(ErrorHandler.getColor(context, R.color.turquoise))
        separator = view
        val width = Converter.dp2Px(context, 1F)
        // Height 0 with top and bottom constraints lets ConstraintLayout stretch the line over the
        // view's height, less the 50 bottom margin. The start and end constraints center it
        // horizontally.
        val params = LayoutParams(width, 0).apply {
            val margin = Converter.dp2Px(context, 50F)
            setMargins(0, 0, 0, margin)
            topToTop = LayoutParams.PARENT_ID
            startToStart = LayoutParams.PARENT_ID
            endToEnd = LayoutParams.PARENT_ID
            bottomToBottom = LayoutParams.PARENT_ID
        }

        addView(view, params)
    }

    fun addTotalBubble(amount: Double?): View {
        val size = Converter.dp2Px(context, 120F)
        val padding = resources.getDimensionPixelSize(R.dimen.spacing_8)
        // Oval drawn behind a square text view, so the background is a circle.
        val background = ShapeDrawable(OvalShape()).apply {
            paint.apply {
                color = ContextCompat.getColor(context, R.color.turquoise_darker)
                isAntiAlias = true
            }
        }

        val nameView = AppCompatTextView(context).apply {
            TextViewHelper.setAutoSizeText(this, minTextSize = 10, maxTextSize = 22)
            gravity = Gravity.CENTER
            // Applied before setTextColor because a text appearance can also set a color, which
            // would replace the white if applied later.
            setTextAppearance(context, R.style.TextView)
            setPadding(padding, padding, padding, padding)
            setTextColor(ContextCompat.getColor(context, R.color.white))
            textSize = resources.getDimensionPixelSize(R.dimen.text_20).toFloat()
            setBackground(background)
            maxLines = 1
            text = Formatter.formatAmountWithCZK(context, amount)
            layoutParams = LinearLayoutCompat.LayoutParams(size, size)
        }

        // Kept for playIntroAnimation, which does nothing until a bubble exists.
        totalBubble = nameView
        container.addView(nameView)
        return nameView
    }

    private fun createAmountRow(
            label: CharSequence,
            amount: Double?,
            showAlways: Boolean,
            listener: OnClickListener?
    ): View? {
        // Null or zero amounts are dropped unless showAlways is set. The caller then gets null,
        // and no row, spacer or amountRows entry is added.
        if (!showAlways && (amount == null || amount == 0.0)) {
            return null
        }

        // Any existing child, whether bubble or row, gets a spacer before the new row, so the
        // first child never has one above it.
        if (container.childCount > 0) {
            addSpacer()
        }

        return LayoutInflater.from(context).inflate(R.layout.item_spending_bubble, container, false)
                .apply {
                    findViewById<TextView>(R.id.txt_label).text = label
                    findViewById<TextView>(R.id.txt_amount).text =
                            Formatter.formatAmountWithCZK(context, amount)
                    // With a listener the whole row is clickable; without one, its arrow is
                    // hidden.
                    if (listener != null) {
                        setOnClickListener(listener)
                    } else {
                        findViewById<View>(R.id.img_arrow).visibility = View.GONE
                    }
                }
                .also {
                    // Recorded here so the intro animation and showAnimationDuration include the
                    // row.
                    amountRows.add(it)
                    container.addView(it)
                }
    }

    private fun loadProfilePicture(imageView: ImageView, file: File) {
        val size = Converter.dp2Px(context, 56F)
        // Crops and resizes to a Converter.dp2Px(56) square before the circle transform, so the
        // picture fills a round icon.
        Picasso.with(context).load(file).apply {
            centerCrop()
            resize(size, size)
            transform(CircleTransform())
        }.into(imageView)
    }

    private fun styleIconPlaceholder(
            view: ImageView,
            @ColorRes colorId: Int,
            @DrawableRes iconId: Int
    ) {
        // The padding insets the icon inside its colorId-tinted background, and the icon itself is
        // tinted white.
        val padding = Converter.dp2Px(view.context, 13F)

        view.apply {
            setPadding(padding, padding, padding, padding)
            setImageResource(iconId)

            ViewUtils.setBackgroundTint(this, colorId)
            ViewUtils.tint(this, R.color.white)
        }
    }

    private fun setProfileIcon(item: ServiceItem, view: ImageView) {
        val fileName = item.serviceNumber?.getNumber()
        // The type icon is only a fallback, used when no picture file exists for the number.
        val iconId = when (item.subscriptionType) {
            SubscriptionTypeJson.VTV -> R.drawable.ic_tv
            SubscriptionTypeJson.FMS -> R.drawable.ic_wireless
            else -> R.drawable.ic_admin
        }

        val file = FileUtils.getProfilePictureFile(context, fileName)
        if (file.exists()) {
            loadProfilePicture(view, file)
        } else {
            styleIconPlaceholder(view, R.color.turquoise, iconId)
        }
    }

    fun playIntroAnimation() {
        // addTotalBubble must be called first; without a bubble nothing animates and visibility
        // stays unchanged.
        val bubble = totalBubble ?: return
        val separator = separator ?: return
        visibility = View.VISIBLE

        animateScaleIn(bubble, 0)

        for (index in amountRows.indices) {
            // The bubble starts at 0 ms, the first row at 200 ms and the second at 400 ms, so rows
            // follow one after another.
            val startOffset = (index + 1) * 200
            animateScaleIn(amountRows[index].findViewById(R.id.img_icon), startOffset)
            animateRowSlideIn(amountRows[index], startOffset)
        }

        // Starts together with the first row; its length depends on the container's child count.
        animateGrowVertical(separator, delayMillis = 200)
    }

    private fun animateScaleIn(view: View, delayMillis: Int) {
        // Grows both axes from 0 to full size around the view's center.
        ScaleAnimation(
                0f,
                1.0f,
                0f,
                1.0f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
        ).apply {
            startOffset = delayMillis.toLong()
            interpolator = BounceInterpolator()
            duration = 200

            view.startAnimation(this)
        }
    }

    private fun animateRowSlideIn(view: View, delayMillis: Int) {
        AnimationUtils.loadAnimation(context, R.anim.slide_in_left)
                .apply {
                    startOffset = delayMillis.toLong()
                    duration = 200
                }
                .let { anim ->
                    view.findViewById<View>(R.id.txt_label).startAnimation(anim)
                }

        // One animation instance drives both the amount and the arrow so they move together, while
        // the label slides in from the other side.
        AnimationUtils.loadAnimation(context, R.anim.slide_in_right)
                .apply {
                    startOffset = delayMillis.toLong()
                    duration = 200
                }
                .let { anim ->
                    view.findViewById<View>(R.id.txt_amount).startAnimation(anim)
                    view.findViewById<View>(R.id.img_arrow).startAnimation(anim)
                }
    }

    private fun animateGrowVertical(view: View, delayMillis: Int) {
        // Scales only the height from 0, pivoting at the top, so the line grows downward.
        ScaleAnimation(
                1f,
                1f,
                0f,
                1f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0f
        ).apply {
            startOffset = delayMillis.toLong()
            // The length counts every container child, spacers included: a bubble, two rows and
            // one spacer give 4 * 100 = 400 ms.
            duration = (container.childCount * 100).toLong()
            view.startAnimation(this)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Edit mode never touches eventBus, so the lazy bus lookup does not run in the layout
        // preview.
        if (!isInEditMode) {
            eventBus.register(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Mirrors the attach check, so unregister is called only when the view registered.
        if (!isInEditMode) {
            eventBus.unregister(this)
        }
    }

    @Subscribe
    fun receiveChangeProfilePictureEvent(event: ProfilePictureEvent) {
        for (e in profileImages) {
            val number = e.key.serviceNumber
            // Matches on the number string; a null service number matches only when the event's
            // number is null too.
            val numberMatches = number?.getNumber() == event.number

            if (numberMatches) {
                // Drops Picasso's cached copy of the event picture, so the reload reads the
                // current file.
                Picasso.with(context).invalidate(event.picture)
                setProfileIcon(e.key, e.value)
            }
        }
    }
}
