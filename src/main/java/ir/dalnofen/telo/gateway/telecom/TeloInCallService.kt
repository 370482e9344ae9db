/*
 * Tracks every call the system hands to this in-call service and reports its state changes. For
 * each added call it builds a TrackedCall from the call's direction, normalized number, a fresh
 * session id, the subscription and a looked-up contact name. It then adds the call to the
 * registry's call list and registers a TrackedCallCallback, which is kept in a map keyed by the
 * platform Call. Outgoing calls may consume the registry's one-shot pending request and open
 * InCallActivity. On removal the callback is unregistered, the entry is dropped and a final state
 * may be reported. After every add or removal the registry publishes the active call and the
 * notification is rebuilt from the registry's current state value.
 */
package ir.dalnofen.telo.gateway.telecom

import android.telecom.Call
import android.telecom.InCallService
import androidx.core.content.ContextCompat
import calls.TrackedCall
import calls.TrackedCallCallback
import device.getCallState
import device.getDisconnectReason
import ir.dalnofen.telo.gateway.TeloGatewayApp
import ir.dalnofen.telo.gateway.ui.calls.InCallActivity
import app.relay.CallDirection
import app.relay.PhoneNormalizer
import java.util.HashMap
import java.util.UUID

/**
 * Receives the system's calls, tracks them in the call registry and reports
 * their state changes.
 */
class TeloInCallService : InCallService() {

    /**
     * Resolved lazily from the application on first use, so the Application must be a
     * TeloGatewayApp or the cast throws.
     */
    private val graph by lazy { (application as TeloGatewayApp).graph }

    /** Registers this instance with the call registry while it is alive. */
    override fun onCreate() {
        super.onCreate()
        graph.callRegistry.telecomService = this
    }

    override fun onDestroy() {
        // The identity check means that if another instance has since registered itself, this
        // instance's destruction leaves that reference in place.
        if (graph.callRegistry.telecomService === this) {
            graph.callRegistry.telecomService = null
        }
        super.onDestroy()
    }

    /** Callbacks kept in a map so we can unregister on removal. */
    private val callbacks = HashMap<Call, TrackedCallCallback>()

    override fun onCallAdded(call: Call) {
        super.onCallAdded(call)
        val platformCall = call
        // Any direction other than DIRECTION_INCOMING, including an unknown one, is treated as
        // OUTGOING.
        val direction = if (platformCall.details.callDirection == Call.Details.DIRECTION_INCOMING) {
            CallDirection.INCOMING
        } else {
            CallDirection.OUTGOING
        }
        // A handle of "tel:12345" yields "12345", and a null handle yields an empty string.
        val rawNumber = platformCall.details.handle?.schemeSpecificPart.orEmpty()
        // A blank number becomes the literal "unknown" instead of being normalized. The contact
        // lookup below uses the raw number, not this one.
        val number = if (rawNumber.isBlank()) "unknown" else PhoneNormalizer.normalize(rawNumber)
        // A new random id is made for each added call, so two calls to the same number get
        // different session ids.
        val sessionId = UUID.randomUUID().toString()
        // Subscription of the account that carries the call.
        val subscriptionId = graph.permissionChecker.subscriptionIdFor(
            platformCall.details.accountHandle,
        )
        // Look up the contact name for the number. Skipped for empty numbers
        // or when READ_CONTACTS isn't granted.
        val monitor = graph.networkMonitor
        // The lookup runs only when the raw number is non-blank and the permission check returns
        // PERMISSION_GRANTED; otherwise contactName is null.
        val contactName: String? = if (
            rawNumber.isNotBlank() &&
            ContextCompat.checkSelfPermission(
                monitor.context,
                android.Manifest.permission.READ_CONTACTS,
            ) == android.content.pm.PackageManager.PERMISSION_GRANTED
        ) {
            // The raw number is URI-encoded and appended to the PhoneLookup filter URI.
            val lookupUri = android.net.Uri.withAppendedPath(
                android.provider.ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                android.net.Uri.encode(rawNumber),
            )
            // Any exception from the query gives null instead of aborting call setup, and so do a
            // null cursor or an empty result. Only the first row's display name is used.
            runCatching {
                monitor.context.contentResolver.query(
                    lookupUri,
                    arrayOf(android.provider.ContactsContract.PhoneLookup.DISPLAY_NAME),
                    null, null, null,
                )?.use { c ->
                    if (c.moveToFirst()) c.getString(0) else null
                }
            }.getOrNull()
        } else null
        val tracked = TrackedCall(
            call = platformCall,
            sessionId = sessionId,
            direction = direction,
            peerNumber = number,
            subscriptionId = subscriptionId,
            contactName = contactName,
        )
        val registry = graph.callRegistry
        // Only outgoing calls consult the pending request; incoming calls leave
        // requestedSubscriptionId unset.
        if (direction == CallDirection.OUTGOING) {
            // A pending request from the last 30 seconds tags a matching
            // outgoing call.
            val pending = registry.pendingCall
            tracked.requestedSubscriptionId = when {
                pending == null -> null
                // A request made at t=0 is stale for a call arriving at t=31000 ms, so it is
                // cleared and no subscription is applied. A request exactly 30000 ms old still
                // qualifies.
                System.currentTimeMillis() - pending.requestedAt > 30_000L -> {
                    registry.pendingCall = null
                    null
                }
                // When the numbers don't match, the result is null but the pending request stays
                // in place for a later call.
                number.isNotBlank() &&
                    PhoneNormalizer.normalize(number) != PhoneNormalizer.normalize(pending.number) -> null
                // Consume the one-shot pending request.
                else -> {
                    registry.pendingCall = null
                    pending.subscriptionId
                }
            }
        }
        registry.calls += tracked
        registry.publishActiveCall()

        val router = graph.messageRouter
        val sender = graph.networkInfo
        val cb = TrackedCallCallback(tracked, router, sender, registry)
        // The map lets onCallRemoved find this exact callback instance to unregister it.
        callbacks[platformCall] = cb
        platformCall.registerCallback(cb)

        // The call may already be past its first state; report the current one.
        val existing = getCallState(platformCall)
        // getCallState can return null, in which case nothing is reported here and later
        // transitions arrive through the callback.
        if (existing != null) {
            router.updateCallState(tracked, existing, disconnect = null)
        }

        // The notification is rebuilt from the registry's state value after the call is added and
        // published.
        sender.showCallNotification(registry.stateHolder.stateChannel.value)

        // Outgoing calls open the full-screen call UI; incoming ones don't.
        if (direction == CallDirection.OUTGOING) {
            // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from a Service
            // context. A failure to start it is only logged, so tracking is not affected.
            runCatching {
                startActivity(
                    android.content.Intent(this, InCallActivity::class.java)
                        .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK),
                )
            }.onFailure { android.util.Log.w("TeloInCallService", "cannot open in-call screen", it) }
        }
    }

    override fun onCallRemoved(call: Call) {
        super.onCallRemoved(call)
        // The callback is unregistered only if one was stored for this Call.
        callbacks.remove(call)?.let { call.unregisterCallback(it) }
        val registry = graph.callRegistry
        // The entry is matched by Call equality. If nothing matches, the registry list is left
        // unchanged and no final state is sent, but the notification is still refreshed.
        val tracked = registry.calls.firstOrNull { it.call == call }
        if (tracked != null) {
            registry.calls -= tracked
            registry.publishActiveCall()
        }
        // Report the state the call was removed in, with its disconnect reason.
        if (tracked != null && tracked.endState.isActive()) {
            // The final report is sent only when tracked.endState is still active while getCallState
            // reports an ended state. It carries the reason from getDisconnectReason.
            val current = getCallState(call)
            if (current != null && current.isEnded()) {
                graph.messageRouter.updateCallState(
                    call = tracked,
                    state = current,
                    disconnect = getDisconnectReason(call),
                )
            }
        }
        // The notification is refreshed on every removal, whether or not the call was tracked.
        graph.networkInfo.showCallNotification(registry.stateHolder.stateChannel.value)
    }

    private companion object {
        const val DEFAULT_ID = 0
    }
}
