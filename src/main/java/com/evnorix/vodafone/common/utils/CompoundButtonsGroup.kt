/*
 * Keeps buttons exclusive, like radio buttons, by installing its own checked-change listener on
 * each added button and storing the button's id in its tag. When a button becomes checked, the
 * others are unchecked, and the single group listener hears only about the newly checked button.
 */
package com.evnorix.vodafone.common.utils

import android.widget.CompoundButton
import java.util.ArrayList

/**
 * Radio-style group of compound buttons: checking one button unchecks all others.
 *
 */

class CompoundButtonsGroup {
    val items = ArrayList<CompoundButton>()

    /**
     * Replaces any checked-change listener the button already had, and overwrites its tag with the
     * id.
     */
    fun add(id: String, compoundButton: CompoundButton) {

        compoundButton.setOnCheckedChangeListener { _, b ->
            onEntryCheckedChanged(compoundButton, b)
        }
        compoundButton.tag = id
        items.add(compoundButton)
    }

    /**
     * Checking the button fires the group listener, which unchecks the rest. An unknown id does
     * nothing.
     */
    fun select(id: String) {
        val compoundButton = getCompoundButton(id)
        if (compoundButton != null) {
            compoundButton.isChecked = true
        }
    }

    /**
     * Each uncheck reaches onEntryCheckedChanged with false and returns early, so the group
     * listener is not told.
     */
    fun deselectAll() {
        for (compoundButton in items) {
            compoundButton.isChecked = false
        }
    }

    /**
     * Gives the tag of the first checked button in insertion order, or null if none is checked.
     */
    fun getSelectedCompoundButtonId(): String? {
        for (compoundButton in items) {
            if (compoundButton.isChecked) {
                return compoundButton.tag.toString()
            }
        }
        return null
    }


    fun getCompoundButton(id: String): CompoundButton? {
        for (compoundButton in items) {
            if (compoundButton.tag == id) {
                return compoundButton
            }
        }
        return null
    }

    private var onCheckedChangeListener: CompoundButton.OnCheckedChangeListener? = null


    private fun onEntryCheckedChanged(entry: CompoundButton, b: Boolean) {
        // Unchecking the other buttons re-enters this method with false. Returning here stops the
        // recursion and keeps unchecks from reaching the group listener.
        if (!b) return
        for (item in items) {
            if (item != entry) {
                item.isChecked = false
            }
        }
        onCheckedChangeListener?.onCheckedChanged(entry, b)
    }

    /**
     * Wraps the lambda in a listener and replaces any listener set before, because only one is
     * kept.
     */
    fun setOnCheckedChangeListener(listener: (buttonView: CompoundButton, isChecked: Boolean) -> Unit) {
        onCheckedChangeListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            listener.invoke(buttonView, isChecked)
        }
    }

    fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener) {
        onCheckedChangeListener = listener
    }
}
