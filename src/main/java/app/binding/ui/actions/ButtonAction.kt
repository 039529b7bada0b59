package app.binding.ui.actions

/**
 * What a button of a dashboard status message (EioStatusCode) does when tapped.
 */
sealed class ButtonAction {
    object PayNow : ButtonAction()
    object RetryPayment : ButtonAction()
    object PostponePayment : ButtonAction()
    object PostponePaymentInfo : ButtonAction()
    object TopUpData : ButtonAction()
    object ChangePassword : ButtonAction()
    object UnblockSim : ButtonAction()
    class RechargeCredit : ButtonAction()
    class OpenLink(val url: String) : ButtonAction()
}
