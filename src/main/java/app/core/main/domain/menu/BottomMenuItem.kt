package app.core.main.domain.menu

import androidx.annotation.DrawableRes

/**
 * One item of the bottom navigation. [access] holds the access bits (see BottomNavigationView's
 * mask) of the sessions that may open it.
 */
class BottomMenuItem(
    private val id: Int,
    private val type: MenuType,
    private val label: String,
    @DrawableRes private val iconRes: Int,
    private val access: Int,
    private val availableInOutage: Boolean = true,
    private val disabled: Boolean = false,
    private val loginPrompt: Boolean = false
) {
    fun id(): Int = id

    fun type(): MenuType = type

    fun label(): String = label

    @DrawableRes
    fun iconRes(): Int = iconRes

    fun isDisabled(): Boolean = disabled

    /** Tapping the item asks the user to sign in instead of opening it. */
    fun showsLoginPrompt(): Boolean = loginPrompt

    fun isAvailableInOutage(): Boolean = availableInOutage

    fun isAllowedFor(mask: Int): Boolean = access and mask != 0
}
