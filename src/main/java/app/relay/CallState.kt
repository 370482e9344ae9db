/*
 * The states a relayed call passes through, in the order of the call row's labels; ENDED and FAILED
 * are the two final ones. wire is the name the gateway server uses.
 */
package app.relay

enum class CallState {
    RINGING, DIALING, ACTIVE, HOLDING, ENDED, FAILED;

    val wire: String get() = name.lowercase()

    fun isEnded() = this == ENDED || this == FAILED

    fun isActive() = !isEnded()

    val isTerminal: Boolean get() = isEnded()
}
