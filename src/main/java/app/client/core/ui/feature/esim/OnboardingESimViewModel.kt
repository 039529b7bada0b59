package app.client.core.ui.feature.esim

/** View model of the eSIM onboarding pager: its buttons' actions, as on the other eSIM screens. */
class OnboardingESimViewModel : ESimViewModel()
