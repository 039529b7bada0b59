package app.binding.domain.session

/**
 * The signed-in user's own profile: [ciAccount] is their customer (web) account, the e-mail they
 * signed in with; null when they signed in with a number.
 */
class Profile(val ciAccount: String?)
