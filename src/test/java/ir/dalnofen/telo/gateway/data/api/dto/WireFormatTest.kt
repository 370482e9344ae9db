/*
 * Pins the JSON wire format of the gateway DTOs under the shared json instance. HeartbeatRequest
 * writes its nulls explicitly and adds audioMode only when one is passed, and outbox items decode
 * from the items array.
 */
package ir.dalnofen.telo.gateway.data.api.dto

import gateway.DefaultConfig.json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WireFormatTest {
    @Test fun wireFormat() {
        assertEquals("""{"batteryLevel":null,"isCharging":true,"networkType":"wifi","signalLevel":2}""",
            json.encodeToString(HeartbeatRequest.serializer(), HeartbeatRequest(null, true, "wifi", 2)))
        assertEquals("""{"batteryLevel":5,"isCharging":false,"networkType":"lte","signalLevel":null,"audioMode":"x"}""",
            json.encodeToString(HeartbeatRequest.serializer(), HeartbeatRequest(5, false, "lte", null, "x")))
        // The decoded value equals a default OkResponse, so the unknown extra key is dropped
        // rather than rejected.
        assertEquals(OkResponse(), json.decodeFromString(OkResponse.serializer(), """{"extra":1}"""))
        assertEquals(OutboxListResponse(listOf(OutboxItemDto(1, 2, 3, "+98", "hi"))), json.decodeFromString(OutboxListResponse.serializer(),
            """{"items":[{"outboxId":1,"lineId":2,"subscriptionId":3,"to":"+98","body":"hi"}]}"""))
    }
}
