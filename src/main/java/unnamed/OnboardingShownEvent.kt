// Sent once the onboarding screens were launched, so the state no longer asks for them.
package unnamed

data object OnboardingShownEvent : ActionBase(21.toByte())
