/*
 * The item behind a call row (CallScreenContent's row kind): details.flagged shows the row's
 * "Relayed" badge, set when the call has a gateway session.
 */
package app.calls.items

import app.relay.CallSnapshot

class CallListItem(@JvmField val details: Details) {
    constructor(call: CallSnapshot) : this(Details(call.sessionId != null))

    class Details(@JvmField val flagged: Boolean)
}
