package app.mobile.core.ui.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.mobile.core.business.session.AutoLoginMode
import lib.mcare.core.data.persistence.Persistence
import mobile.selfcare.app.ui.common.livedata.BaseViewModel
import mobile.selfcare.app.ui.common.livedata.EventLiveData

/**
 * Automated-login settings: the sign-in mode and the permanent-login choice as the user sets
 * them on the screen, measured against the stored settings they started from. The screen writes
 * them to [Persistence] when it saves and then tells this view model the outcome.
 */
class AutomatedLoginViewModel(persistence: Persistence) : BaseViewModel() {

    private val events = EventLiveData<AutomatedLoginEvent>()

    private var savedMode: AutoLoginMode = persistence.autoLoginMode()
    private var savedPermanentLogin: Boolean = persistence.isPermanentLoginEnabled

    /** The mode chosen on the screen. */
    val mode = MutableLiveData(savedMode)

    /** The permanent-login switch of the screen. */
    val permanentLogin = MutableLiveData(savedPermanentLogin)

    fun events(): LiveData<AutomatedLoginEvent> = events

    fun selectedMode(): AutoLoginMode = mode.value ?: savedMode

    fun isPermanentLoginChecked(): Boolean = permanentLogin.value == true

    /** The screen's choices differ from the stored settings. */
    fun hasChanges(): Boolean = selectedMode() != savedMode || isPermanentLoginChecked() != savedPermanentLogin

    fun selectMode(mode: AutoLoginMode) {
        this.mode.value = mode
    }

    fun setPermanentLoginChecked(checked: Boolean) {
        permanentLogin.value = checked
    }

    /** The save button: the screen saves the choices as they are. */
    fun save() {
        events.value = AutomatedLoginEvent.Save
    }

    /** The settings were saved and permanent login is now active. */
    fun onPermanentLoginEnabled() = resync(true)

    /** The settings were saved and permanent login is now off. */
    fun onPermanentLoginDisabled() = resync(false)

    private fun resync(permanentLoginActive: Boolean) {
        savedMode = selectedMode()
        savedPermanentLogin = permanentLoginActive
        permanentLogin.value = permanentLoginActive
    }
}
