/*
 * A FormView whose rows are choices with an arrow image that switches between selected and
 * unselected drawables and tints, so at most one row is marked at a time. The add methods chain
 * down to addChoiceItemWithLayout, which builds the row through newKeyValueBuilder and records it
 * in itemViews. A click on a row calls refreshArrows, stores the index it returns and then
 * notifies the listener with the new and previous index. Selecting through selectedItem or
 * setSelectedItem also redraws the arrows but calls no listener.
 */
package com.evnorix.vodafone.ui.common.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.res.use
import androidx.core.widget.ImageViewCompat
import com.evnorix.vodafone.R

class ChoiceFormView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : FormView(context, attrs, defStyleAttr) {
    // Rows in the order they were added; an index into this list is the item index used by
    // selectedItem, setItemTexts and the listener.
    private val itemViews = ArrayList<View>()
    // Stays NO_SELECTED_INDEX (-1) until a row is selected, and returns to it when a selection
    // matches no row.
    private var selectedIndex = NO_SELECTED_INDEX

    var drawableSelected: Drawable? = null
    var drawableUnselected: Drawable? = null
    var drawableSelectedTintList: ColorStateList? = null
    var drawableUnselectedTintList: ColorStateList? = null

    private var onItemSelectedListener: ((selectedView: View?, selectedIndex: Int, previouslySelectedIndex: Int) -> Unit)? =
        null

    val items: Int get() = this.itemViews.size

    init {
        // Attribute indices: 0 selected drawable, 1 its tint, 2 unselected drawable, 3 its tint
        context.obtainStyledAttributes(attrs, R.styleable.ChoiceFormView).use {
            // From Lollipop on, the drawables are read directly; below it, the resource id is
            // resolved through AppCompatResources, and an id of -1 marks an unset attribute and
            // leaves the drawable null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                drawableSelected = it.getDrawable(0)
                drawableUnselected = it.getDrawable(2)
            } else {
                val resIdSelected = it.getResourceId(0, -1)

                val resIdUnselected = it.getResourceId(2, -1)

                if (resIdSelected != -1) {
                    drawableSelected = AppCompatResources.getDrawable(
                        context,
                        resIdSelected
                    )
                }
                if (resIdUnselected != -1) {
                    drawableUnselected = AppCompatResources.getDrawable(
                        context,
                        resIdUnselected
                    )
                }
            }

            // An unset tint attribute yields null, and refreshArrows then applies that null tint
            // list to the arrow.
            drawableSelectedTintList = it.getColorStateList(1)

            drawableUnselectedTintList = it.getColorStateList(3)
        }
    }

    var selectedItem: Int
        get() = this.selectedIndex
        set(index) = if (index in this.itemViews.indices) {
            this.setSelectedItem(this.itemViews[index])
        } else {
            this.setSelectedItem(null as View?)
        }

    fun setSelectedItem(itemView: View?) {
        // A view that is not one of the rows also leaves the index at -1.
        this.selectedIndex = this.refreshArrows(itemView)
    }

    fun setOnItemSelectedListener(itemSelectedOn: (selectedView: View?, selectedIndex: Int, previouslySelectedIndex: Int) -> Unit) {
        this.onItemSelectedListener = itemSelectedOn
    }

    /**
     * Adds a new choice item to the list, using it's own layout.
     * @return The layout view of the new choice item.
     */
    open fun addChoiceItemWithLayout(
        @LayoutRes layoutId: Int, label: CharSequence?,
        @DrawableRes iconId: Int, vararg values: CharSequence
    ): View {
        val builder = this.newKeyValueBuilder(layoutId)
        builder.setIconRes(iconId)
        builder.showArrow()
        builder.setLabel(label)
        builder.setValues(*values)
        // The previous index is captured before the refresh so that the listener gets both values;
        // clicking the row that is already selected reports the same index twice.
        builder.setClickCallback { v ->
            val previouslySelectedIndex = this.selectedIndex
            this.selectedIndex = this.refreshArrows(v)
            this.notifyItemSelected(v, this.selectedIndex, previouslySelectedIndex)
        }
        val view = builder.build()
        // The row is added after it is built, so its index is the list size before the add; the
        // third row added gets index 2.
        this.itemViews.add(view)
        return view
    }

    /**
     * Adds a new choice item to the list with a label from a string resource and no icon.
     * @return The view of the newly added item.
     */
    open fun addChoiceItemFromStringRes(
        @StringRes label: Int, vararg values: CharSequence
    ): View {
        return this.addChoiceItemWithDefaultIcon(this.context.getText(label), *values)
    }

    /**
     * Adds a new choice item to the list with the given icon.
     * @return The view of the newly added item.
     */
    open fun addChoiceItem(
        label: CharSequence, @DrawableRes iconId: Int, vararg values: CharSequence
    ): View {
        return this.addChoiceItemWithLayout(
            R.layout.form_key_value_builder_choice, label, iconId,
            *values
        )
    }

    /**
     * Adds a new choice item to the list without any icon.
     * @return The view of the newly added item.
     */
    open fun addChoiceItemWithDefaultIcon(
        label: CharSequence, vararg values: CharSequence
    ): View {
        // Passes 0 as the icon resource id, which is how this chain expresses no icon.
        return this.addChoiceItem(label, 0, *values)
    }

    private fun notifyItemSelected(
        selectedView: View, selectedIndex: Int,
        previousIndex: Int
    ) {
        this.onItemSelectedListener?.invoke(selectedView, selectedIndex, previousIndex)
    }

    private fun refreshArrows(selectedView: View?): Int {
        // Starts at -1, so the result stays -1 when no row is the given view.
        var selectedIndex: Int = -1
        val size = this.itemViews.size

        for (i in 0 until size) {
            // Every row layout must contain an ImageView with id img_arrow, or this cast fails.
            val iv = (this.itemViews[i].findViewById<View>(R.id.img_arrow) as ImageView)
            // Every row is redrawn on each call, so the previous selection is cleared without
            // tracking it separately.
            if (itemViews[i] == selectedView) {
                selectedIndex = i
                iv.setImageDrawable(this.drawableSelected)
                ImageViewCompat.setImageTintList(iv, this.drawableSelectedTintList)
            } else {
                iv.setImageDrawable(this.drawableUnselected)
                ImageViewCompat.setImageTintList(iv, this.drawableUnselectedTintList)
            }
        }

        return selectedIndex
    }

    /**
     * Set the value of one of the items.
     */
    fun setItemTexts(index: Int, vararg values: CharSequence) {
        if (index in this.itemViews.indices) {
            for (i in values.indices) {
                // Value i goes to the view tagged with the string of i+2, so values[0] fills tag
                // "2"; a missing or non-TextView view is skipped, and an out-of-range index
                // changes nothing.
                val tv = this.itemViews[index].findViewWithTag<View>((i + 2).toString())
                if (tv is TextView) {
                    tv.text = values[i]
                    // An empty value hides its text view with GONE instead of leaving a blank
                    // line.
                    tv.visibility = if (values[i].isNotEmpty()) View.VISIBLE else View.GONE
                }
            }
        }
    }

    companion object {
        const val NO_SELECTED_INDEX: Int = -1
    }
}
