/*
 * Draws four screen bodies from one class: the dialer, a text row with a button, the in-call
 * screen and a call list row. Which body is drawn depends on kind. The three Any? fields hold
 * different objects for each kind, and each branch casts them, so callers must store them in the
 * order that branch expects. Every branch first tests p2 and composer.skipping to decide whether
 * to draw and always returns Unit. The dialer and in-call branches read state from AppContainer and
 * wrap their body in AppTheme using the saved theme mode. They pass the real work to
 * DialerScreenBody and InCallScreenBody, and the in-call branch also passes it to
 * FinishCallAfterDelay.
 */
@file:OptIn(InternalComposeApi::class)

package app.calls.ui

import B.O_2
import B.S_2
import E2.v_2
import P.C0_2
import P.H_2
import P.I0_2
import P.l0_2
import P.*
import S.Q_2
import S.*
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.R
import app.callbacks.ActivityResultHandler
import app.calls.items.CallListItem
import app.calls.state.InCallArgs
import app.di.AppContainer
import app.relay.AppSettings
import app.relay.CallSnapshot
import app.theme.AppTheme
import app.util.StateInitializer
import ir.dalnofen.telo.gateway.ui.calls.DialerActivity
import ir.dalnofen.telo.gateway.ui.calls.InCallActivity
import k0.k_2

/**
 * Composable bodies of the call screens, chosen by [kind]:
 * 0 dialer screen, 1 text row with an action button, 2 in-call screen, anything else a call row.
 */
class CallScreenContent(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * Builds kind 1 and stores colors in first, text in second and onClick in third, because the
     * kind 1 branch casts the fields in that order. The parameter order here is different from the
     * stored order.
     */
    constructor(text: String, colors: ColorScheme, onClick: Function0<Unit>) : this(colors, text, onClick, 1)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                // Every branch uses this test. When the low two bits of p2 equal 2 and
                // skipping is true, only skipToGroupEnd() runs and nothing is drawn. For example,
                // p2 = 6 gives 6 and 3 = 2, so it may skip, while p2 = 7 gives 3 and always draws.
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // In the dialer branch, first must be an AppContainer, second the starting
                    // number String and third the DialerActivity. Any other types make these casts
                    // throw.
                    val settings = k_2.L((first as AppContainer).settingsRepository.state, composer)
                    val saveableInputs = arrayOfNulls<Any>(0)
                    composer.startReplaceGroup(1917511860)
                    val number = second as String
                    val numberChanged = composer.changed(number)
                    var initializer = composer.rememberedValue()
                    val empty = Composer.Empty
                    // A new StateInitializer is built and stored only when number differs from its
                    // last value or the slot still holds Composer.Empty. Otherwise the stored one is
                    // handed to B4.l_2.T again.
                    if (numberChanged || initializer === empty) {
                        initializer = StateInitializer(7, number)
                        composer.updateRememberedValue(initializer)
                    }
                    val initialValue = initializer as Function0<*>
                    composer.endReplaceGroup()
                    val query = B4.l_2.T(saveableInputs, null, initialValue, composer, 0, 6) as State<*>
                    val contract = v_2(2)
                    composer.startReplaceGroup(1917517405)
                    val activity = third as DialerActivity
                    // The callback is rebuilt when either activity or query differs from before,
                    // since ActivityResultHandler is built with both. Keeping an old one would
                    // keep the old objects.
                    val callbackChanged = composer.changed(activity) or composer.changed(query)
                    var callback = composer.rememberedValue()
                    if (callbackChanged || callback === empty) {
                        callback = ActivityResultHandler(activity, 3, query)
                        composer.updateRememberedValue(callback)
                    }
                    val onResult = callback as Function1<Any?, Unit>
                    composer.endReplaceGroup()
                    val launcher = R3.a_2.y(contract, onResult, composer)
                    // The theme mode comes from the current settings value. DialerScreenBody
                    // receives query, activity and the launcher built from the callback.
                    AppTheme(
                        (settings.value as AppSettings).themeMode,
                        a0.f_2.b(726386049, DialerScreenBody(query, activity, launcher, 1), composer),
                        composer,
                        48
                    )
                }
                return Unit
            }

            1 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier
                    val fillMaxSize = androidx.compose.foundation.layout.c_2.a
                    val centerVertically = e0.b_2.n
                    // Builds a row that fills the available size and centers its children
                    // vertically.
                    val rowPolicy = O_2.a(B.j.a, centerVertically, composer, 48)
                    val compositeKey = composer.P
                    val locals = composer.m()
                    val rowModifier = e0.a_2.d(composer, fillMaxSize)
                    val factory = B0.j.b
                    composer.U()
                    // composer.O picks between composer.l(factory) and composer.d0(). The call row
                    // and its inner column below repeat the same sequence.
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.d0()
                    }
                    S.d_2.O(B0.j.e, composer, rowPolicy)
                    S.d_2.O(B0.j.d, composer, locals)
                    val setCompositeKey = B0.j.f
                    // The composite key step runs only when composer.O is true or the stored value
                    // differs from compositeKey.
                    if (composer.O || composer.rememberedValue() != compositeKey) {
                        com.google.crypto.tink.shaded.protobuf.e_2.p(compositeKey, composer, compositeKey, setCompositeKey)
                    }
                    S.d_2.O(B0.j.c, composer, rowModifier)
                    composer.startReplaceGroup(-702352738)
                    val text = second as String
                    // An empty text shows a placeholder string instead.
                    val label = if (text.length == 0) L4.d_2.E(R.string.dialer_placeholder, composer) else text
                    composer.endReplaceGroup()
                    val style: TextStyle
                    // Style and color follow the same emptiness test as label. Empty text uses
                    // titleMedium and onSurfaceVariant; otherwise headlineMedium and onBackground.
                    if (text.length == 0) {
                        composer.startReplaceGroup(-702348775)
                        style = composer.consume(I0_2.a).titleMedium
                    } else {
                        composer.startReplaceGroup(-702347428)
                        style = composer.consume(I0_2.a).headlineMedium
                    }
                    composer.endReplaceGroup()
                    val length = text.length
                    val colors = first as ColorScheme
                    val color = if (length == 0) colors.onSurfaceVariant else colors.onBackground
                    C0_2.b(label, S_2.b(), color, 0L, null, null, null, 0L, null, V0.i_2(3), 0L, 0, false, 0, 0, null,
                        style, composer, 0, 0, 65016)
                    // The button is enabled only for non-empty text, so a placeholder row always
                    // shows a disabled button. 48f is the size passed for the button.
                    val enabled = text.length > 0
                    val buttonModifier = androidx.compose.foundation.layout.c_2.g(modifier, 48f)
                    val icon = CallScreenLambdas.iconButtonContent
                    l0_2.e(third as Function0<Unit>, buttonModifier, enabled, null, null, icon, composer, 196656, 24)
                    composer.p(true)
                }
                return Unit
            }

            2 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // In the in-call branch, first is the AppContainer, second the InCallActivity
                    // and third the InCallArgs.
                    val settings = k_2.L((first as AppContainer).settingsRepository.state, composer)
                    val callState = k_2.L((first as AppContainer).callRepository.state, composer)
                    composer.startReplaceGroup(-1412510884)
                    val args = third as InCallArgs
                    var remembered = composer.rememberedValue()
                    val empty = Composer.Empty
                    // selected is created once from args.initialValue and then kept. Unlike the
                    // other stored values, it has no change check, so a later InCallArgs with a
                    // different initialValue does not reset it.
                    if (remembered === empty) {
                        remembered = S.d_2.H(args.initialValue, Q_2.i)
                        composer.updateRememberedValue(remembered)
                    }
                    val selected = remembered as State<*>
                    composer.endReplaceGroup()
                    // True when there is no call or the call has ended.
                    val ended = (callState.value as CallSnapshot?) == null ||
                        (callState.value as CallSnapshot?)?.state?.isEnded() == true
                    composer.startReplaceGroup(-1412506918)
                    // The effect is rebuilt when callState or the activity changes, since
                    // FinishCallAfterDelay is built with both of them.
                    val effectChanged = composer.changed(callState) or composer.changed(second as InCallActivity)
                    val activity = second as InCallActivity
                    var effect = composer.rememberedValue()
                    if (effectChanged || effect === empty) {
                        effect = FinishCallAfterDelay(activity, callState, null)
                        composer.updateRememberedValue(effect)
                    }
                    val finishEffect = effect as Function2<Any?, Any?, Any?>
                    composer.endReplaceGroup()
                    // ended is passed along with finishEffect. FinishCallAfterDelay rechecks
                    // callState itself, so it finishes the activity only when ended would be true.
                    S.d_2.e(finishEffect, composer, ended)
                    // InCallScreenBody receives the args, the live call state and the selected
                    // value.
                    AppTheme(
                        (settings.value as AppSettings).themeMode,
                        a0.f_2.b(1388612725, InCallScreenBody(third as InCallArgs, callState, selected, 1), composer),
                        composer,
                        48
                    )
                }
                return Unit
            }

            else -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // In the call row, first is the color set, second the CallSnapshot and third
                    // the CallListItem. The row has 20f padding and 14f spacing between its
                    // children.
                    val padded = androidx.compose.foundation.layout.b_2.e(Modifier, 20f)
                    val centerVertically = e0.b_2.n
                    val rowPolicy = O_2.a(B.g_2(14f), centerVertically, composer, 54)
                    val rowKey = composer.P
                    val rowLocals = composer.m()
                    val rowModifier = e0.a_2.d(composer, padded)
                    val factory = B0.j.b
                    composer.U()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.d0()
                    }
                    val setPolicy = B0.j.e
                    S.d_2.O(setPolicy, composer, rowPolicy)
                    val setLocals = B0.j.d
                    S.d_2.O(setLocals, composer, rowLocals)
                    val setCompositeKey = B0.j.f
                    if (composer.O || composer.rememberedValue() != rowKey) {
                        com.google.crypto.tink.shaded.protobuf.e_2.p(rowKey, composer, rowKey, setCompositeKey)
                    }
                    val setModifier = B0.j.c
                    S.d_2.O(setModifier, composer, rowModifier)
                    val leadingIcon = a.a_2.x()
                    val colors = first as ColorScheme
                    H_2.a(leadingIcon, null, null, colors.secondary, composer, 48, 4)
                    // An inner column stacks the title, the peer, the state label and the optional
                    // badge between the leading and trailing icons.
                    val columnModifier = S_2.b()
                    val columnPolicy = B.s_2.a(B.j.c, e0.b_2.p, composer, 0)
                    val columnKey = composer.P
                    val columnLocals = composer.m()
                    val columnContent = e0.a_2.d(composer, columnModifier)
                    composer.U()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.d0()
                    }
                    S.d_2.O(setPolicy, composer, columnPolicy)
                    S.d_2.O(setLocals, composer, columnLocals)
                    if (composer.O || composer.rememberedValue() != columnKey) {
                        com.google.crypto.tink.shaded.protobuf.e_2.p(columnKey, composer, columnKey, setCompositeKey)
                    }
                    S.d_2.O(setModifier, composer, columnContent)
                    val title = L4.d_2.E(R.string.call_row_title, composer)
                    val typography = I0_2.a
                    val titleStyle = composer.consume(typography).labelMedium
                    C0_2.b(title, null, colors.secondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        titleStyle, composer, 0, 0, 65530)
                    val call = second as CallSnapshot
                    val name = call.contactName
                    // Falls back to number only when contactName is null; an empty but
                    // non-null name is shown as it is.
                    val peer = name ?: call.number
                    val peerStyle = composer.consume(typography).titleMedium
                    C0_2.b(peer, null, colors.onSurface, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        peerStyle, composer, 0, 0, 65530)
                    // The label is chosen by the ordinal of call.state. Ordinals 0 to 3 each get
                    // their own string, while 4 and 5 share one, so ordinal 5 shows the same text
                    // as 4. Any other ordinal throws NoWhenBranchMatchedException.
                    val stateText = when (call.state.ordinal) {
                        0 -> R.string.call_state_ringing
                        1 -> R.string.call_state_dialing
                        2 -> R.string.call_state_active
                        3 -> R.string.call_state_held
                        4, 5 -> R.string.call_state_ended
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val stateLabel = L4.d_2.E(stateText, composer)
                    val stateStyle = composer.consume(typography).bodySmall
                    C0_2.b(stateLabel, null, colors.onSurfaceVariant, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        stateStyle, composer, 0, 0, 65530)
                    composer.startReplaceGroup(-1753236446)
                    // The badge text is drawn only for flagged items; other items draw nothing
                    // between the group calls.
                    if ((third as CallListItem).details.flagged) {
                        val badge = L4.d_2.E(R.string.call_badge_relayed, composer)
                        val badgeStyle = composer.consume(typography).bodySmall
                        C0_2.b(badge, null, colors.primary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            badgeStyle, composer, 0, 0, 65530)
                    }
                    // Each startReplaceGroup is followed by endReplaceGroup, and each U call by a
                    // later p(true). Adding or removing one side of a pair alone breaks that
                    // pairing.
                    composer.endReplaceGroup()
                    composer.p(true)
                    H_2.a(B4.d_2.j0(), null, null, colors.onSurfaceVariant, composer, 48, 4)
                    composer.p(true)
                }
                return Unit
            }
        }
    }
}
