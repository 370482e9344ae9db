/*
 * Pairs an integer device id with a user display name in one immutable value.
 */
package app.relay

data class EnrollResult(val deviceId: Int, val userDisplayName: String)
