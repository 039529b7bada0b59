package app.onboarding

/** What the personalised offers consent screen (OnboardingPersonalisedOffersConsentBinding) is bound to; its layout reads nothing yet. */
class OnboardingConsentViewModel
