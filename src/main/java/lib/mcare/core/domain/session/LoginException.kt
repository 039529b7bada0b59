package lib.mcare.core.domain.session

/**
 * A sign-in the back end refused or could not be reached for; [cause] is the failure itself
 * (an HttpException carries the status), [error] the reason the back end gave, if any (for
 * example "UsernamePasswordMismatchException").
 */
class LoginException(val error: String?, cause: Exception) : Exception(error ?: cause.message, cause)
