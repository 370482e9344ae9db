/*
 * A way to feed the call's audio into the bridge room: the mode it records, the Android capture
 * source id the room's microphone uses, whether it can be used now, and the audio route it sets
 * through the in-call service while active.
 */
package telecom.callmedia

import app.relay.AudioMode
import ir.dalnofen.telo.gateway.telecom.TeloInCallService

interface AudioSource {
    val audioMode: AudioMode
    val sourceId: Int
    fun isAvailable(): Boolean
    fun activate(telecomService: TeloInCallService?)
    fun deactivate(telecomService: TeloInCallService?)
}
