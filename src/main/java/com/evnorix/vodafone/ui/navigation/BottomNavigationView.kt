/*
 * Builds the bottom navigation bar from a BottomMenu, deciding for each item whether a tap
 * navigates, does nothing, or leads to login. populateMenu takes one snapshot of an access mask
 * derived from login and outage state, then rebuilds the bar from scratch. The listener from
 * setNavigationListener is read only at tap time, so it may be set before or after populating.
 * setSelected works on the id and view pairs recorded by the last populateMenu.
 */
package com.evnorix.vodafone.ui.navigation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import lib.mcare.core.ui.common.dialog.DialogService
import app.mobile.shared.ui.navigation.util.ActivityNavigator
import app.core.main.domain.menu.BottomMenu
import app.core.main.domain.menu.BottomMenuItem
import app.core.main.domain.menu.MenuType
import app.binding.domain.session.OutageType
import lib.mcare.core.domain.session.SessionService
import app.binding.domain.session.UserModelProvider
import app.core.main.databinding.BottomNavigationBinding
import app.core.main.databinding.BottomNavigationItemBinding
import com.evnorix.vodafone.R
import com.evnorix.vodafone.data.remote.model.LoginAccessTypeJson
import com.evnorix.vodafone.ui.login.LoginActivity
import com.evnorix.vodafone.ui.login.LoginActivityArgs
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class BottomNavigationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0) :
        ConstraintLayout(context, attrs, defStyleAttr), KoinComponent {

    private var navigationListener: ((BottomMenuItem) -> Unit)? = null
    private val sessionService: SessionService by inject()
    private val userModelProvider: UserModelProvider by inject()
    private val dialogService: DialogService by inject()
    /**
     * Id and view pairs in menu order, cleared and refilled by every populateMenu and read by
     * setSelected.
     */
    private val menuItemViews = ArrayList<Pair<Int, View>>()

    // Access bit flags that menu items are checked against
    private val mask: Int
        get() = when {
            // Outage is tested before temporary access, so an OUTAGE_LOGIN session gets 7 even
            // with a TEMPORARY login type. Of the four results only 7 has bit 4 set (7 = 1+2+4, 25
            // = 1+8+16, 3 = 1+2, 17 = 1+16).
            sessionService.isLoggedIn() -> {
                val billingDetails = userModelProvider.billingDetails
                when {
                    sessionService.outageType() == OutageType.OUTAGE_LOGIN -> 7

                    billingDetails?.loginAccessType == LoginAccessTypeJson.TEMPORARY -> 25

                    else -> 3
                }
            }

            else -> 17
        }

    fun populateMenu(menu: BottomMenu) {
        // Read once because the getter queries the session on each access; this keeps every item
        // checked against the same value.
        val mask = this.mask
        // remove any known views
        removeAllViews()
        menuItemViews.clear()
        addView(BottomNavigationBinding.inflate(LayoutInflater.from(context), this, false).root)

        val menuLayout = LinearLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1f)
        }

        menu.items().forEach { item ->
            val menuItemView = this@BottomNavigationView.createMenuItemView(item)
            // The first matching branch wins. For example, a disabled item that isAllowedFor would
            // reject is only greyed out and never prompts a login.
            when {
                item.showsLoginPrompt() -> disableWithLoginPrompt(menuItemView)
                item.isDisabled() -> disableView(menuItemView)
                // bit 4 marks an outage session
                mask and 4 > 0 && !item.isAvailableInOutage() ->
                    disableWithLoginPrompt(menuItemView, R.string.err_no_acces_light_outage)

                !item.isAllowedFor(mask) -> disableWithLoginPrompt(menuItemView, R.string.err_no_acces_private_section)
                else -> menuItemView.setOnClickListener { navigationListener?.invoke(item) }
            }
            menuLayout.addView(menuItemView, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1f))
            menuItemViews.add(item.id() to menuItemView)
        }
        addView(menuLayout)
    }

    fun createMenuItemView(item: BottomMenuItem): View {
        return BottomNavigationItemBinding.inflate(LayoutInflater.from(context), this, false).also {
            it.item = item
        }.apply {
            // TOBI items skip the label and icon assignment and rely only on the bound item.
            if (item.type() != MenuType.TOBI) {
                label.text = item.label()
                icon.setImageResource(item.iconRes())
            }
        }.root
    }

    fun disableView(menuItemView: View) {
        with(menuItemView) {
            findViewById<View>(R.id.txt_label).isEnabled = false
            findViewById<View>(R.id.img_icon).isEnabled = false
            // Without a background and with an empty listener, taps do nothing, but the view still
            // consumes them.
            background = null
            setOnClickListener {}
        }
    }

    fun disableWithLoginPrompt(menuItemView: View, @StringRes errorMsgResId: Int? = null) {
        disableView(menuItemView)
        // Replaces the no-op listener from disableView. The toast appears only when a message
        // resource was passed, and LoginActivity starts in either case.
        menuItemView.setOnClickListener {
            errorMsgResId?.let { Toast.makeText(context, it, Toast.LENGTH_LONG).show() }
            ActivityNavigator.start(context, LoginActivity::class.java, LoginActivityArgs(true), 0)
        }
    }

    fun setNavigationListener(navigationListener: (BottomMenuItem) -> Unit) {
        this.navigationListener = navigationListener
    }

    /**
     * Every recorded view is updated, so an id that is not in the menu leaves all items
     * unselected.
     */
    fun setSelected(menuItemId: Int) = menuItemViews.forEach { it.second.isSelected = it.first == menuItemId }
}
