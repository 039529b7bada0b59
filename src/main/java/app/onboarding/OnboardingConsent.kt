package app.onboarding

/** The permissions consent of the onboarding (OnboardingPermissionsConsentBinding); its layout reads nothing yet. */
class OnboardingConsent
