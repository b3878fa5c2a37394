/*
 * Stand-in for the Airbridge SDK's standard event categories (not served here): the ones the app
 * tracks.
 */
package co.ab180.airbridge.event

object StandardEventCategory {
    const val SIGN_UP = "airbridge.user.signup"
    const val SIGN_IN = "airbridge.user.signin"
}
