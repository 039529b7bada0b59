/*
 * Runs a settings screen that edits one stored status and posts the edited result. onCreate
 * inflates the subclass layout and starts loading the store entries. When they and the
 * pending-order check succeed, setupFooter snapshots the loaded status into initialStatus and
 * builds the content and confirm button. The differences between the live store value and that
 * snapshot drive the observers, the back-press guard and the post task. After a successful post,
 * the accepted dialog can lock views until the order's polling interval ends, while a local
 * broadcast receiver shows notification messages meanwhile.
 */
package com.evnorix.vodafone.ui.onenet

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.widget.Button
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.evnorix.vodafone.R
import com.evnorix.vodafone.business.common.legacy.model.MCareData
import com.evnorix.vodafone.business.onenet.ObservableViewWrapper
import com.evnorix.vodafone.business.onenet.OneNetDelegate
import com.evnorix.vodafone.business.onenet.OneNetNotificationJob
import com.evnorix.vodafone.business.onenet.model.OneNetOmniture
import com.evnorix.vodafone.business.onenet.model.OneNetStatusPost
import com.evnorix.vodafone.business.onenet.model.PendingServiceOrder
import com.evnorix.vodafone.business.onenet.model.UseCaseCode
import com.evnorix.vodafone.common.servicenumber.ServiceNumber
import com.evnorix.vodafone.common.utils.StringUtils
import com.evnorix.vodafone.data.remote.legacy.tasks.MCareAsyncCommTask
import com.evnorix.vodafone.data.remote.legacy.tasks.onenet.CheckPendingServiceOrderTask
import com.evnorix.vodafone.ui.common.activities.ActionBarActivity
import app.analytics.tracking.Analytics
import app.analytics.tracking.AnalyticsTags as Tracking
import app.binding.core.common.ui.message.showMessage
import app.mcare.core.data.local.cache.DataCache as StoreManager
import mobile.core.app.framework.network.request.task.MCareTask
import mobile.core.app.framework.network.request.task.ManagerTask
import lib.mobile.core.data.remote.legacy.gw.Response
import mobile.core.app.framework.network.request.task.listener.ResultListener
import mobile.core.app.framework.network.request.task.listener.TaskCallback
import app.mobile.core.presentation.common.dialog.ConfirmDialog
import app.mobile.core.presentation.common.dialog.DialogButton
import mobile.core.app.ui.common.dialog.InfoDialog
import mobile.core.app.ui.common.task.CheckPendingCallback
import mobile.core.app.ui.common.task.MCareTaskCallback
import mobile.core.app.ui.common.task.TaskManager
import mobile.core.app.ui.common.view.util.setViewActive
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import java.util.ArrayList

/**
 * GetStatusType is the status kept under statusManager and must implement
 * OneNetDelegate.Changeable, because the casts in changedStatus and cloneCurrentStatus rely on it.
 * PostStatusType is read from postManager after a successful post.
 */
abstract class OneNetBaseActivity< GetStatusType : MCareData, PostStatusType : MCareData, PostTaskType : MCareAsyncCommTask<*, *> > :
    ActionBarActivity() {
    /**
     * Created in resetAndRegisterTasks, so addObserver or notifyObservers before onCreate would
     * throw.
     */
    private lateinit var viewObservers: MutableList<OneNetDelegate.Observer>
    /**
     * The view inflated from layoutResId, blocked by default when a post is accepted.
     */
    private lateinit var oneNetViewToBlock: View
    lateinit var footerButton: Button
    /**
     * Pre-edit snapshot from captureInitialStatus; null means no baseline yet, which also makes
     * changedStatus null.
     */
    var initialStatus: GetStatusType? = null
    var postStatus: PostStatusType? = null
        private set
    /**
     * While true, captureInitialStatus leaves initialStatus untouched.
     */
    var statusLocked = false
    var serviceNumber: ServiceNumber? = null
    /**
     * Both lazy injections pass this activity as the Koin parameter.
     */
    val oneNetDelegate: OneNetDelegate by inject { parametersOf(this) }
    val storeManager: StoreManager by inject()
    val taskManager: TaskManager by inject { parametersOf(this) }
    /**
     * Views kept disabled until UnblockViewsRunnable re-enables and empties the list.
     */
    val blockedViews: MutableList<View> = ArrayList()
    /**
     * Rebuilt on each resetAndRegisterTasks as the additional managers followed by statusManager.
     */
    private var managers: ArrayList<StoreManager.CacheKey> = ArrayList()

    /**
     * Listens on the local broadcast action of OneNetNotificationJob; intents without the string
     * extra are ignored.
     */
    private val notificationReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            intent.getStringExtra("key_notification_string")?.let {
                showNotificationMessage(it)
            }
        }
    }

    /**
     * Extra store keys loaded before statusManager and cancelled in unregisterManagers; null adds
     * none.
     */
    open val additionalManagers: Array<StoreManager.CacheKey>?
        get() = null
    abstract val statusManager: StoreManager.CacheKey
    abstract val pendingManager: StoreManager.CacheKey
    abstract val postManager: StoreManager.CacheKey
    abstract val useCaseCode: UseCaseCode

    @get:LayoutRes
    abstract val layoutResId: Int

    @get:StringRes
    abstract val titleResId: Int

    /**
     * Returning null means nothing is posted.
     */
    abstract fun createPostTask(changed: GetStatusType): PostTaskType?

    open fun setupContent() {
        // Runs after captureInitialStatus in setupFooter, so bindStatusToSwitch sees the snapshot.
        loadData()
        setUpViews()
        bindStatusToSwitch()
    }

    /** Reads what the loads stored; the status itself is initialStatus. */
    open fun loadData() {}

    open fun setUpViews() {}

    /** Binds the screen's switch to initialStatus. */
    open fun bindStatusToSwitch() {}

    /** Last touches to the changed status before it is posted. */
    open fun prepareChangedForPost(changed: GetStatusType) {}

    /**
     * Same value as currentStatus, read again from the store on every call.
     */
    fun loadCurrentStatus(): GetStatusType? = currentStatus

    override val toolbarMode: Int get() = 8

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_one_net_base)
        // Registered before loading starts so notifications arriving while the screen is open are
        // shown; onDestroy unregisters it.
        LocalBroadcastManager.getInstance(this).registerReceiver(notificationReceiver, IntentFilter(OneNetNotificationJob.ACTION_NOTIFICATION))
        setScreenTitleRes(titleResId)
        applyToolbarStyle()
        addMultiSimSwitcher(serviceNumber)
        val contentStub = findViewById<ViewStub>(R.id.lay_content_one_net)
        // The subclass layout replaces the stub, and the inflated view becomes the default view to
        // block.
        contentStub.layoutResource = layoutResId
        oneNetViewToBlock = contentStub.inflate()
        resetAndRegisterTasks()
    }

    public override fun onDestroy() {
        super.onDestroy()
        // Unregisters the receiver after the activity is destroyed, matching the registration in
        // onCreate.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(notificationReceiver)
    }

    /**
     * Called only after all managers loaded and the pending-order check succeeded.
     */
    open fun setupFooter() {
        showFooterContent()
        // Must precede setupContent, because the switch binding uses initialStatus.
        captureInitialStatus()
        footerButton = findViewById<View>(R.id.btn_confirm) as Button
        // The button listener is set before the button is observed, so its enabled state follows
        // notifyObservers below.
        footerButton.setOnClickListener { v -> submitChangeOnClick(v) }
        addObserver(ObservableViewWrapper(footerButton))
        setupContent()
        updateContentVisibility()
        notifyObservers()
    }

    /**
     * Posts the current diff without prepareChangedForPost, and does nothing when there is no
     * diff. On success the given code goes to onResultCode, so for example resultCode 7 finishes
     * no post, while 12345 does.
     */
    fun submitChanges(resultCode: Int) {
        val changedStatus = changedStatus ?: return
        val task = createPostTask(changedStatus)
        task?.setTaskMode(3)
        task?.setExceptionListener { handleTaskResult(task, resultCode) }
        if (task != null) {
            taskManager.execute(task, object : TaskCallback<PostTaskType>() {
                override fun onException(task: PostTaskType, e: Exception?) {
                    super.onException(task, e)
                    handleTaskResult(task, resultCode)
                }

                override fun onFailure(task: PostTaskType) {
                    super.onFailure(task)
                    handleTaskResult(task, resultCode)
                }

                override fun onSuccess(task: PostTaskType) {
                    super.onSuccess(task)
                    onResultCode(resultCode)
                }
            })
        }
    }

    /**
     * True exactly when changedStatus is non-null, that is, when getChanged found a difference
     * against the snapshot.
     */
    open fun hasChanges(): Boolean {
        return changedStatus != null
    }

    val changedStatus: GetStatusType?
        get() {
            val status = currentStatus
            val initial = initialStatus
            // Both the live value and the snapshot are required; before setupFooter or after a
            // reset this yields null.
            return if (status != null && initial != null) {
                (status as OneNetDelegate.Changeable<GetStatusType>).getChanged(initial) as GetStatusType?
            } else null
        }

    /**
     * Looked up under serviceNumber, so a null number reads whatever entry the store keeps for it.
     */
    val currentStatus: GetStatusType?
        get() = statusManager.get(storeManager, serviceNumber) as GetStatusType?

    fun cloneCurrentStatus(): GetStatusType? {
        // Null when nothing is stored yet, which leaves initialStatus null in
        // captureInitialStatus.
        val status = currentStatus as OneNetDelegate.Changeable<GetStatusType>? ?: return null
        return status.getClone() as GetStatusType
    }

    /**
     * Success goes through onPostComplete to finishPost; exception and failure both end in
     * onChangeTaskDone.
     */
    open fun submitChanged(changed: GetStatusType) {
        prepareChangedForPost(changed)
        val task = createPostTask(changed)
        task?.setTaskMode(3)
        task?.setExceptionListener { false }
        if (task != null) {
            taskManager.execute(task, object : MCareTaskCallback<PostTaskType>(this) {
                override fun onException(task: PostTaskType, e: Exception?) {
                    super.onException(task, e)
                    onChangeTaskDone(task)
                }

                override fun onFailure(task: PostTaskType) {
                    super.onFailure(task)
                    onChangeTaskDone(task)
                }

                override fun onSuccess(task: PostTaskType) {
                    super.onSuccess(task)
                    onPostComplete()
                }
            })
        }
    }

    /**
     * Failure and exception of submitChanged are both reported with the completed-submission code.
     */
    fun onChangeTaskDone(task: PostTaskType) {
        handleTaskResult(task, 12345)
    }

    /**
     * With no difference from the snapshot the user only gets an info dialog and nothing is
     * posted.
     */
    open fun submitChangeOnClick(v: View) {
        val changed = changedStatus
        if (changed == null) {
            dialogService().show(InfoDialog.create(this,
                R.string.common_alert, R.string.call_common_no_change), this)
        } else {
            submitChanged(changed)
        }
    }

    /**
     * Observers persist until resetAndRegisterTasks replaces the list.
     */
    fun addObserver(observer: OneNetDelegate.Observer) {
        viewObservers.add(observer)
    }

    fun removeObserver(observer: OneNetDelegate.Observer) {
        viewObservers.remove(observer)
    }

    /**
     * Computes hasChanges once and gives every observer the same value.
     */
    fun notifyObservers() {
        val hasChanges = hasChanges()
        for (observer in viewObservers) {
            observer.update(hasChanges)
        }
    }

    fun onPostComplete() {
        onResultCode(12345)
    }

    /**
     * Unsaved changes need a positive confirmation before leaving; any other button keeps the
     * screen open.
     */
    public override fun onBackPressed() {
        if (hasChanges()) {
            dialogService().show(ConfirmDialog(
                this, R.string.common_alert,
                R.string.call_common_some_changes), this) { button ->
                if (button == DialogButton.POSITIVE) {
                    exitActivity()
                }
            }
        } else {
            exitActivity()
        }
    }

    // 12345 is the request code of a completed change submission
    open fun onResultCode(resultCode: Int) {
        // Any other code is ignored here unless a subclass overrides this method.
        if (resultCode == 12345) {
            onSubmitSucceeded()
        }
    }

    open fun onSubmitSucceeded() {
        finishPost()
    }

    open fun finishPost() {
        // Read before the dialog so showAcceptedIfPost sees the fresh post result.
        postStatus = postManager.get(storeManager, serviceNumber) as PostStatusType?
        showAcceptedIfPost()
        // Order matters here. The pre-edit snapshot is written back to the store, and only then is
        // initialStatus cleared. captureInitialStatus fills only a null snapshot, so without the
        // clear the old baseline would survive. The following notifyObservers would then still
        // report changes. The switches are then bound to the new snapshot, which they edit.
        statusManager.store(storeManager, initialStatus, serviceNumber)
        initialStatus = null
        captureInitialStatus()
        bindStatusToSwitch()
        notifyObservers()
    }

    /**
     * Only a post result of type OneNetStatusPost triggers the accepted dialog.
     */
    fun showAcceptedIfPost() {
        val status = postStatus
        if (status is OneNetStatusPost) {
            showAcceptedDialogAndBlockView(status)
        }
    }

    fun captureInitialStatus() {
        // A locked status keeps its current baseline even when initialStatus is null.
        if (statusLocked) {
            return
        }
        // An existing snapshot is kept, so repeated calls do not move the baseline.
        if (initialStatus == null) {
            initialStatus = cloneCurrentStatus()
        }
    }

    /**
     * Clears all edit state before the managers load; onCreate calls it before any observer is
     * added.
     */
    fun resetAndRegisterTasks() {
        initialStatus = null
        postStatus = null
        statusLocked = false
        viewObservers = ArrayList()
        managers = ArrayList()
        additionalManagers?.let { managers.addAll(it) }
        managers.add(statusManager)
        // Store entries are loaded for serviceNumber; onAllDone then checks pending orders and
        // only a successful check builds the footer.
        taskManager.loadManagers(managers, object : CheckPendingCallback(this) {
            override fun onTaskError(task: ManagerTask<*, *>, error: Response?): Boolean {
                super.onTaskError(task, error)
                // The base version returns false, leaving error handling to CheckPendingCallback.
                return shouldHandleTaskError(task, error)
            }

            override fun onAllDone() {
                super.onAllDone()
                checkPendingOrder(object : MCareTaskCallback<MCareTask<Any>>(this@OneNetBaseActivity) {
                    override fun onSuccess(task: MCareTask<Any>) {
                        super.onSuccess(task)
                        setupFooter()
                    }
                })
            }
        }, serviceNumber)
    }

    fun isOrderPending(): Boolean {
        // The pending order is keyed additionally by the use case code as text; a missing entry
        // counts as not pending.
        val order = pendingManager.get(storeManager, serviceNumber, useCaseCode.toString()) as PendingServiceOrder?
        return order != null && order.isPending
    }

    open fun shouldHandleTaskError(task: ManagerTask<*, *>?, error: Response?): Boolean {
        return false
    }

    /**
     * Cancels loading for every key the screen uses and then clears storeManager, so a new screen
     * starts from an empty store.
     */
    open fun unregisterManagers() {
        taskManager.cancel(statusManager)
        taskManager.cancel(pendingManager)
        taskManager.cancel(postManager)
        additionalManagers?.let {
            for (manager in it) {
                taskManager.cancel(manager)
            }
        }
        storeManager.clear()
    }

    /**
     * Without a view the inflated content is blocked; useSMS only picks the dialog text.
     */
    fun showAcceptedDialogAndBlockView(oneNetStatusPost: OneNetStatusPost, view: View? = null, useSMS: Boolean = false) {
        dialogService().show(ConfirmDialog(
            this,
            R.string.common_alert,
                if (useSMS) R.string.call_common_accepted_to_processing_with_sms else R.string.call_common_accepted_to_processing), this) { button ->
            if (button == DialogButton.POSITIVE) {
                // Blocking and polling start only after the positive button.
                val blocking = view ?: oneNetViewToBlock
                blockViewAndStartPolling(oneNetStatusPost, blocking)
            }
        }
        // Analytics runs whatever button is chosen, but only with a page and a transaction id.
        val page = getAnalyticsPage()
        val transactionId = oneNetStatusPost.salesTransactionId
        if (page != null && transactionId != null) {
            reportPurchaseOmniture(page, transactionId, oneNetStatusPost.omniture)
        }
    }

    // Blocks the views until the polling interval of the order status has passed
    private fun blockViewAndStartPolling(status: OneNetStatusPost?, viewToBlock: View) {
        // Views from earlier calls stay in the list and are blocked again together with the new
        // one.
        blockedViews.add(viewToBlock)
        if (blockedViews.isNotEmpty()) {
            for (blocked in blockedViews) {
                blockView(blocked)
            }
            if (status != null) {
                // Seconds to milliseconds; queryIntervalSeconds 30 gives 30000 for both the
                // unblock delay and the notification service.
                val interval = status.queryIntervalSeconds * 1000
                // The first blocked view carries the delayed unblock.
                blockedViews[0].postDelayed(UnblockViewsRunnable(), interval.toLong())
                oneNetDelegate.startOneNetNotificationService(this, status.salesTransactionId, interval)
            }
        }
    }

    private fun reportPurchaseOmniture(pageIdentification: Tracking.AnalyticsPage, salesTransactionId: String, omniture: OneNetOmniture?) {
        var omnitureAttributes = ""
        if (omniture != null) {
            // The products string is the omniture text, or empty when there is none.
            omnitureAttributes = omniture.toString() ?: ""
        }
        val tags = Analytics.Builder()
        tags.addEvent("event28", "purchase")
        tags.setEVar(18, "Manage Service Settings")
        tags.setEVar(19, "Transaction")
        // The purchase id is the transaction id passed through cropStringFromEnd with 20.
        tags.addContextData("s.purchaseID", StringUtils.cropStringFromEnd(salesTransactionId, 20))
        tags.setProducts(omnitureAttributes)
        analyticsTracker().trackAction(pageIdentification, tags.build())
        analyticsTracker().trackPage(pageIdentification)
    }

    fun exitActivity() {
        // Calls the superclass back handling directly, skipping the unsaved-changes check in
        // onBackPressed.
        super.onBackPressed()
        unregisterManagers()
    }

    fun checkPendingOrder(listener: ResultListener<*>) {
        // Either id may be null when the session or billing data lacks it; the values are passed
        // to the task as they are.
        val productCode = sessionService().loginResponse()?.customer?.customerNumber
        val subscriberId = oneNetDelegate.userModelProvider.billingDetails?.serviceItem?.subscription?.subscriberId
        val task = CheckPendingServiceOrderTask(
             this,
            productCode,
            subscriberId,
            UseCaseCode.findByActivity(this),
            serviceNumber
        )
        task.setTaskMode(3)
        task.execute(listener)
    }

    /**
     * Returns false for every task and code.
     */
    fun handleTaskResult(task: ManagerTask<*, *>, requestCode: Int): Boolean {
        return false
    }

    fun showNotificationMessage(message: String?) {
        // While the screen is open the message is shown in a dialog; when it is finishing it falls
        // back to showMessage, and a null message is then dropped.
        if (!isFinishing) {
            dialogService().show(InfoDialog.createWithText(this, null, message), this)
        } else if (message != null) {
            showMessage(this, message)
        }
    }

    fun blockView(view: View) {
        setViewActive(view, false)
    }

    open fun unblockView(view: View) {
        setViewActive(view, true)
    }

    /**
     * Goes through blockView and unblockView, so overrides of unblockView also apply here.
     */
    fun setViewEnabled(view: View, enabled: Boolean) {
        if (enabled) {
            unblockView(view)
        } else {
            blockView(view)
        }
    }

    // Content and footer stay disabled while a service order is pending
    open fun updateContentVisibility(): Boolean {
        // Returns true when a pending order disabled the content and footer, otherwise enables
        // both and returns false.
        if (isOrderPending()) {
            val content = findViewById<View>(R.id.lay_content_one_net)
            setViewActive(content, false)
            setViewActive(footerButton, false)
            return true
        }
        val content = findViewById<View>(R.id.lay_content_one_net)
        setViewActive(content, true)
        setViewActive(footerButton, true)
        return false
    }

    inner class UnblockViewsRunnable : Runnable {
        override fun run() {
            // Skipped when the activity is finishing or nothing is blocked.
            if (!isFinishing && blockedViews.isNotEmpty()) {
                for (view in blockedViews) {
                    unblockView(view)
                }
                // Emptied so the next accepted post starts a fresh block list.
                blockedViews.clear()
            }
        }
    }
}
