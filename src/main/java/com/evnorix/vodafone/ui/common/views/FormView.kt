/*
 * A ConstraintLayout-based form container inflates a fixed frame with a title, a footer and a
 * content column, then routes every later child into that column. Rows are made through RowBuilder
 * or its ProductRowBuilder subclass. Callers set fields fluently, and build() asks createRow to
 * inflate a layout, fill the TextViews tagged "1", "2", … from the label and values, and add the
 * row to the content column. build() then styles the icon, arrow, colors, click handling and
 * switch. ContentLinearLayout keeps a per-position flag, set by build(), that lets a row suppress
 * the middle divider above it, and XML attributes can supply the title, footer, divider and
 * background.
 */
package com.evnorix.vodafone.ui.common.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.util.AttributeSet
import android.util.SparseBooleanArray
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.Keep
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import app.deeplink.widget.view.setViewEnabled
import com.evnorix.vodafone.R

open class FormView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var titleView: TextView? = null
    private var footerView: TextView? = null

    /**
     * Receives all rows. It is null only if the inflated frame lacks form_content, and then every
     * content call here is skipped.
     */
    private var contentLayout: ContentLinearLayout? = null

    // once the form layout is inflated, further children go into the content layout
    private var contentAttached = false

    /**
     * Filled lazily by findViewCached. It is created at the end of init, so code that runs during
     * inflation must not use it.
     */
    private lateinit var viewCache: MutableMap<Int, View>

    init {
        // Inflating with this view as root adds the frame's children through addView while
        // contentAttached is still false, so they land in this ConstraintLayout rather than in the
        // content column.
        LayoutInflater.from(context)
            .inflate(R.layout.view_form, this)

        titleView = findViewById(R.id.txt_form_title)
        footerView = findViewById(R.id.txt_form_footer)
        contentLayout = findViewById(R.id.form_content)

        // From here on both addView overrides send children, including ones declared inside this
        // view in XML, into contentLayout.
        contentAttached = true

        if (attrs != null) {
            // The indices are positions in the FormView styleable, read by raw index: 4 feeds the
            // title, 3 the footer, 1 the divider, 2 the divider inset and 0 the content
            // background.
            val styled = context.obtainStyledAttributes(attrs, R.styleable.FormView)

            setTitle(styled.getText(4))
            setFooter(styled.getText(3))

            if (styled.hasValue(1)) {
                setContentDividerDrawable(styled.getDrawable(1))
            }

            // This runs after the divider step because the inset wraps whatever divider is already
            // set. With no divider it does nothing.
            if (styled.hasValue(2)) {
                setDividerLeftPadding(
                    styled.getDimensionPixelSize(
                        2,
                        0
                    )
                )
            }

            if (styled.hasValue(0)) {
                setContentBackgroundDrawable(styled.getDrawable(0))
            }
            styled.recycle()
        }

        viewCache = mutableMapOf()
    }

    /**
     * Returns false, not true, when contentLayout is missing, because a null childCount never
     * equals 0.
     */
    fun isContentEmpty(): Boolean {
        return contentLayout?.childCount == 0
    }

    /**
     * This three-argument form is the one inflation uses. Before contentAttached is set, the
     * frame's own children go to super.
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        if (contentAttached) {
            contentLayout?.addView(child, index, params)
        } else {
            super.addView(child, index, params)
        }
    }

    /**
     * Rows added this way get full-width, wrap-height LinearLayout params that suit the vertical
     * content column. createRow relies on this overload.
     */
    override fun addView(child: View?) {
        val params = LinearLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        if (contentAttached) {
            contentLayout?.addView(child, params)
        } else {
            super.addView(child, params)
        }
    }

    /**
     * Clears only the rows, so the title, footer and frame stay. ContentLinearLayout also forgets
     * its divider flags here.
     */
    override fun removeAllViews() {
        contentLayout?.removeAllViews()
    }

    /**
     * Nothing is inflated until build() is called on the returned builder.
     */
    fun newKeyValueBuilder(@LayoutRes layoutRes: Int = R.layout.form_key_value_builder): RowBuilder {
        return RowBuilder(this, layoutRes)
    }

    fun newProductRowBuilder(): ProductRowBuilder {
        return ProductRowBuilder(this)
    }

    /**
     * Holds row settings in mutable fields. Each setter returns the builder for chaining, and only
     * build() touches views, so order matters only where setters overlap: setClickListener turns
     * the arrow on, and a later hideArrow turns it off again.
     */
    open class RowBuilder(
        val container: FormView,
        @LayoutRes val layoutRes: Int
    ) {
        var label: CharSequence? = null
        var textColorRes = 0
        var textSize = 0f
        @ColorRes
        var subTextColorRes = 0
        @DrawableRes
        var iconRes = 0
        var iconTint: ColorStateList? = null

        @DrawableRes
        var arrowRes = 0
        var arrowTint: ColorStateList? = null
        var noTopPadding = false
        var arrowVisible = false
        var clickListener: View.OnClickListener? = null
        var arrowClickListener: View.OnClickListener? = null
        var labelStyle = 0
        var subTextStyle = 0
        var hasSwitch = false
        var checkedListener: CompoundButton.OnCheckedChangeListener? = null
        var checked = false
        /**
         * Maps a TextView id to a color resource. build() applies these after the tag-based
         * colors, so they win over them.
         */
        val colorIds = SparseIntArray()

        /**
         * Holds the texts after the label. build() prepends the label, so values[0] fills the view
         * tagged "2".
         */
        var values: Array<CharSequence?> = arrayOf()
        var animated = true
        var enabled = true

        /**
         * Replaces rather than appends, as setValue does with a single entry.
         */
        fun setValues(vararg values: CharSequence?): RowBuilder {
            this.values = arrayOf(*values)
            return this
        }

        fun setCheckedListener(
            checked: Boolean,
            checkedChangeListener: CompoundButton.OnCheckedChangeListener
        ): RowBuilder {
            // build() makes R.id.sw visible only when this flag is set.
            hasSwitch = true
            this.checked = checked
            this.checkedListener = checkedChangeListener
            return this
        }

        fun setCheckedCallback(
            checked: Boolean,
            checkedChangeListener: (buttonView: CompoundButton, isChecked: Boolean) -> Unit
        ): RowBuilder = setCheckedListener(checked, CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            checkedChangeListener.invoke(buttonView, isChecked)
        })

        fun setClickListener(clickListener: View.OnClickListener): RowBuilder {
            this.clickListener = clickListener
            // A clickable row also gets the clickable text color on its label and a visible arrow.
            textColorRes = R.color.text_clickable
            showArrowIcon()
            return this
        }

        fun setClickCallback(
            clickListener: (view: View) -> Unit
        ): RowBuilder = setClickListener { v -> clickListener.invoke(v) }

        fun setEnabled(enabled: Boolean): RowBuilder {
            this.enabled = enabled
            return this
        }

        fun hideArrow(): RowBuilder {
            arrowVisible = false
            return this
        }

        fun setLabelRes(
            @StringRes labelRes: Int
        ): RowBuilder {
            setLabel(container.resources.getText(labelRes))
            return this
        }

        fun setLabel(label: CharSequence?): RowBuilder {
            this.label = label
            return this
        }

        fun setTextSize(size: Float) = apply {
            textSize = size
        }

        fun setIconRes(
            @DrawableRes iconRes: Int
        ): RowBuilder {
            this.iconRes = iconRes
            return this
        }

        fun setIconTint(
            @ColorRes tintColorRes: Int
        ): RowBuilder {
            iconTint = ContextCompat.getColorStateList(container.context, tintColorRes)
            return this
        }

        fun disableAnimation(): RowBuilder {
            this.animated = false
            return this
        }

        /**
         * build() zeroes only the top padding; the left, right and bottom padding keep the
         * layout's values.
         */
        fun removePadding(): RowBuilder {
            noTopPadding = true
            return this
        }

        fun setArrowRes(
            @DrawableRes arrowRes: Int
        ): RowBuilder {
            this.arrowRes = arrowRes
            showArrowIcon()
            return this
        }

        fun setArrowTint(
            @ColorRes tintColorRes: Int
        ): RowBuilder {
            arrowTint = ContextCompat.getColorStateList(container.context, tintColorRes)
            return this
        }

        fun setArrowClickListener(
            @DrawableRes rightIconRes: Int,
            rightIconClickListener: View.OnClickListener
        ): RowBuilder {
            setArrowRes(rightIconRes)
            arrowClickListener = rightIconClickListener
            return this
        }

        fun setArrowClickCallback(
            @DrawableRes rightIconRes: Int,
            rightIconClickListener: (view: View) -> Unit
        ): RowBuilder = setArrowClickListener(rightIconRes) { v -> rightIconClickListener.invoke(v) }

        fun showArrow(): RowBuilder {
            this.arrowVisible = true
            return this
        }

        /**
         * Has the same effect as showArrow: both only set the flag.
         */
        fun showArrowIcon(): RowBuilder {
            this.arrowVisible = true
            return this
        }

        fun setSubTextColor(
            @IdRes textId: Int,
            @ColorRes colorRes: Int
        ): RowBuilder {
            colorIds.put(textId, colorRes)
            return this
        }

        fun setValueRes(
            @StringRes valueRes: Int
        ): RowBuilder {
            setValue(container.resources.getText(valueRes))
            return this
        }

        fun setValue(value: CharSequence?): RowBuilder {
            values = arrayOf(value)
            return this
        }

        open fun build(): View {
            // Example: label "Plan" with values ["5 GB", null] gives ["Plan", "5 GB", null], which
            // fills tags "1" and "2" and hides tag "3".
            val values = mutableListOf(label).apply {
                addAll(this@RowBuilder.values)
            }.toTypedArray()

            // createRow also adds the view to the form, so the row is already a child of
            // contentLayout when its divider flag is set below.
            val view = container.createRow(layoutRes, *values)

            view.findViewById<ImageView>(R.id.img_icon)?.let {
                it.visibility = if (iconRes == 0) View.GONE else View.VISIBLE
                if (iconRes != 0) {
                    it.setImageResource(iconRes)
                    ImageViewCompat.setImageTintList(it, iconTint)
                }
            }

            view.findViewById<ImageView>(R.id.img_arrow)?.let {
                it.visibility = if (arrowVisible) View.VISIBLE else View.GONE

                // With arrowRes 0 the layout's own arrow image is kept. The tint is applied either
                // way, so a null arrowTint removes any tint.
                if (arrowRes != 0) {
                    it.setImageResource(arrowRes)
                }

                ImageViewCompat.setImageTintList(it, arrowTint)

                arrowClickListener?.let { listener ->
                    it.setOnClickListener(listener)
                }
            }

            (view.findViewWithTag<View>("1") as? TextView)?.let {
                // Label styling targets only the view tagged "1".
                if (textColorRes != 0) {
                    it.setTextColor(ContextCompat.getColorStateList(container.context, textColorRes))
                }

                if (textSize > 0f) {
                    it.textSize = textSize
                }

                if (labelStyle != 0) {
                    it.setTypeface(it.typeface, labelStyle)
                }
            }

            // Indices 1..n-1 map to tags "2".."n", so every value text gets the sub-text color and
            // style, but the label does not.
            values.indices.drop(1).forEach {
                (view.findViewWithTag<View>("${it + 1}") as? TextView)?.let {
                    if (subTextColorRes != 0) {
                        it.setTextColor(ContextCompat.getColor(container.context, subTextColorRes))
                    }

                    if (subTextStyle != 0) {
                        it.setTypeface(it.typeface, subTextStyle)
                    }
                }
            }

            (0 until colorIds.size()).map { colorIds.keyAt(it) }.forEach {
                (view.findViewById<View>(it) as? TextView)?.let {
                    // The lookup colorIds[it.id] works because the view was found by that same
                    // key.
                    it.setTextColor(ContextCompat.getColor(this.container.context, colorIds[it.id]))
                }
            }

            // Without a listener the row is explicitly set non-clickable.
            clickListener?.let {
                view.setOnClickListener(it)
                view.isClickable = true
            } ?: kotlin.run {
                view.isClickable = false
            }

            if (noTopPadding) {
                view.setPadding(
                    view.paddingLeft,
                    0,
                    view.paddingRight,
                    view.paddingBottom
                )
            }

            if (!enabled) {
                view.setViewEnabled(false)
            }

            if (hasSwitch) {
                view.findViewById<Switch>(R.id.sw).apply {
                    visibility = View.VISIBLE
                    isChecked = checked
                    setOnCheckedChangeListener(checkedListener)
                }
            }

            // The animated flag is passed as the divider flag, so disableAnimation() stops the
            // middle divider from being drawn above this row.
            container.contentLayout?.setChildDivider(view, animated)

            return view
        }
    }

    /**
     * Fixes the layout and maps the label to tag "1", the leading text to "2", the subtitle to "3"
     * and the trailing text to "4".
     */
    class ProductRowBuilder(
        container: FormView
    ) : RowBuilder(container, R.layout.form_product_builder) {

        val texts = arrayOfNulls<CharSequence>(3)

        /**
         * Kept apart from the base switch fields. If both are set, these settings are applied last
         * and win.
         */
        var hasSwitch2: Boolean = false
        var switchListener: CompoundButton.OnCheckedChangeListener? = null
        var switchChecked: Boolean = false

        fun setLeadingText(value: CharSequence?): ProductRowBuilder {
            texts[0] = value
            return this
        }

        fun setSubtitle(value: CharSequence?): ProductRowBuilder {
            texts[1] = value
            return this
        }

        fun setTitleRes(@StringRes titleRes: Int): ProductRowBuilder {
            setLabelRes(titleRes)
            return this
        }

        fun setTitle(value: CharSequence?): ProductRowBuilder {
            setLabel(value)
            return this
        }

        fun setSwitch(
            checked: Boolean,
            listener: CompoundButton.OnCheckedChangeListener?
        ): ProductRowBuilder {
            hasSwitch2 = true
            switchChecked = checked
            switchListener = listener
            return this
        }

        fun setSwitchCallback(
            checked: Boolean,
            switchChanged: ((buttonView: CompoundButton, isChecked: Boolean) -> Unit)?
        ): ProductRowBuilder = setSwitch(checked, CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            switchChanged?.invoke(buttonView, isChecked)
        })

        fun setTrailingText(value: CharSequence?): ProductRowBuilder {
            texts[2] = value
            return this
        }

        /**
         * Adds an entry to colorIds, so txt_status gets this color after the generic sub-text
         * color.
         */
        fun setStatusColor(@ColorRes colorRes: Int): ProductRowBuilder {
            setSubTextColor(R.id.txt_status, colorRes)
            return this
        }

        override fun build(): View {
            // Overwrites any values set through setValue or setValues, so texts is the only source
            // of value texts for product rows.
            setValues(*texts)
            return super.build().apply {
                if (hasSwitch2) {
                    findViewById<Switch>(R.id.sw).apply {
                        visibility = View.VISIBLE
                        isChecked = switchChecked
                        setOnCheckedChangeListener(switchListener)
                    }
                }
            }
        }
    }

    /**
     * Goes through the cache, so repeated calls search the tree only once after the badge is
     * found.
     */
    fun showTitleBadge() {
        (findViewCached(R.id.txt_form_title_badge) as TextView).visibility = View.VISIBLE
    }

    fun setContentDividerDrawable(divider: Drawable?) {
        contentLayout?.setDividerDrawable(divider)
    }

    fun setContentBackgroundDrawable(drawable: Drawable?) {
        contentLayout?.background = drawable
    }

    fun setContentEnabled(enabled: Boolean) {
        contentLayout?.setViewEnabled(enabled)
    }

    /**
     * Wraps the current divider, so each call nests another inset; call it after
     * setContentDividerDrawable. Example: padding 16 starts the divider 16 px in from the left.
     */
    fun setDividerLeftPadding(padding: Int) {
        contentLayout?.dividerDrawable?.also {
            val left = padding
            setContentDividerDrawable(InsetDrawable(it, left, 0, 0, 0))
        }
    }

    val title: CharSequence
        get() = titleView?.text.toString()

    fun setTitle(@StringRes textRes: Int) {
        val text = if (textRes != 0) {
            resources.getText(textRes)
        } else {
            null
        }
        setTitle(text)
    }

    /**
     * The cast selects the nullable CharSequence overload instead of recursing into this one.
     */
    fun setTitle(text: String) {
        setTitle(text as? CharSequence)
    }

    /**
     * Null or empty text hides the title view so it takes no space; setFooter follows the same
     * rule.
     */
    fun setTitle(text: CharSequence?) {
        titleView?.let {
            it.isVisible = !text.isNullOrEmpty()
        }
        titleView?.text = text
    }

    fun setFooter(@StringRes textRes: Int) {
        val text = if (textRes != 0) {
            resources.getText(textRes)
        } else {
            null
        }
        setFooter(text)
    }

    fun setFooter(text: CharSequence?) {
        footerView?.let {
            it.isVisible = !text.isNullOrEmpty()
        }
        footerView?.text = text
    }

    val footer: CharSequence
        get() = footerView?.text.toString()

    fun createButton(
        label: CharSequence,
        @DrawableRes iconRes: Int?,
        onClickListener: View.OnClickListener
    ): View {
        // createRow adds the button to the content column at once, and only the label fills tag
        // "1".
        return createRow(
            R.layout.form_button,
            label
        )
            .apply {
                // A null iconRes leaves the icon view as the layout defines it.
                if (iconRes != null) {
                    findViewById<AppCompatImageView>(R.id.icon).setImageResource(iconRes)
                    findViewById<AppCompatImageView>(R.id.icon).visibility = VISIBLE
                }
            }
            .apply { setOnClickListener(onClickListener) }
    }

    fun addFormButton(
        label: CharSequence,
        @DrawableRes iconRes: Int? = null,
        onClickListener: () -> Unit
    ): View = createButton(label, iconRes) { onClickListener() }


    /**
     * Inflates without attaching, then fills each TextView tagged with a 1-based index from
     * values, hiding the view when its entry is null or empty. Tagged views beyond the length of
     * values are left untouched.
     */
    fun createRow(@LayoutRes layoutId: Int, vararg values: CharSequence?): View {
        return LayoutInflater.from(context)
            .inflate(layoutId, this, false)
            .apply {
                values.indices.forEach {
                    (findViewWithTag<View>((it + 1).toString()) as? TextView)?.apply {
                        val column = values[it]

                        text = column

                        visibility = if (column.isNullOrEmpty()) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                    }
                }
            }.also {
                // Goes through the single-argument addView override, so the row lands in
                // contentLayout with full-width params.
                addView(it)
            }
    }

    class ContentLinearLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : LinearLayoutCompat(context, attrs, defStyleAttr) {

        /**
         * Keyed by the child's position at the time setChildDivider ran. Positions with no entry
         * default to showing the divider.
         */
        private val viewDividers = SparseBooleanArray()

        override fun removeAllViews() {
            viewDividers.clear()
            super.removeAllViews()
        }

        // a middle divider is drawn only after a visible child and when the row has not disabled it
        @Keep
        override fun hasDividerBeforeChildAt(childIndex: Int): Boolean {
            // The beginning and end dividers follow showDividers alone and ignore per-row flags.
            if (childIndex == 0) {
                return (showDividers and SHOW_DIVIDER_BEGINNING) != 0
            }
            // An index equal to childCount is the query for the divider after the last child.
            if (childIndex == childCount) {
                return (showDividers and SHOW_DIVIDER_END) != 0
            }
            var hasVisibleViewBefore = false
            if ((showDividers and SHOW_DIVIDER_MIDDLE) != 0) {
                // Walks backwards past GONE children, so a middle divider appears only when some
                // earlier child is visible.
                var i = childIndex - 1
                while (i >= 0) {
                    if (getChildAt(i).visibility != View.GONE) {
                        hasVisibleViewBefore = true
                        break
                    }
                    i--
                }
            }
            // Example: with children [A gone, B visible], index 1 finds no visible child before it
            // and returns false, so B gets no divider above it.
            return if (hasVisibleViewBefore) viewDividers.get(childIndex, true) else false
        }

        /**
         * Does nothing if childView is not a direct child of this layout.
         */
        fun setChildDivider(childView: View, enable: Boolean) {
            for (i in 0 until childCount) {
                if (getChildAt(i) == childView) {
                    viewDividers.put(i, enable)
                    break
                }
            }
        }
    }

    /**
     * Only views that were found are cached, so a missing id is searched again on every call.
     */
    fun findViewCached(@IdRes id: Int): View? {
        var v = viewCache[id]
        if (v == null) {
            v = findViewById(id)
            if (v != null) {
                viewCache[id] = v
            }
        }

        return v
    }
}
