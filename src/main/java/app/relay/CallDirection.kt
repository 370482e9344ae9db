/*
 * Which side started a call: the phone network (incoming) or this device (outgoing).
 */
package app.relay

enum class CallDirection { INCOMING, OUTGOING }
