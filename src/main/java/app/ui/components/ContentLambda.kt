/*
 * Emits one of five pieces of UI depending on caseIndex, casting payload and extra to whatever
 * that case needs. Case 1 reads a state from a MainModel's appConfig flow and passes its darkTheme
 * flag to ThemeDefaults.ThemedContainer. That container wraps its content in a case 0 instance
 * carrying the layout direction. Case 2 lays out the keypad rows, case 3 shows sync progress or an
 * icon, and every other index builds a button. Click callbacks are cached in composer slots and
 * rebuilt only when their inputs change.
 */
@file:OptIn(InternalComposeApi::class)

package app.ui.components

import B.O_2
import B.g_2
import B.s_2

import P.H_2
import P.g0_2
import P.l0_2
import P.u0_2
import P.*

import S.M0_2
import S.*

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

import a0.f_2

import actions.StateAction

import app.R

import keypad.KeyLabel
import keypad.KeyPress
import keypad.KeypadLayout

import app.colorspace.M
import app.colorspace.r_2

import app.view.SyncRequestQueue

import main.MainModel

import q0.z_2

import screens.MainScreenContent

import settings.Settings

import sync.SyncContent
import sync.SyncState

/**
 * Composable content lambdas; [caseIndex] selects which content is emitted.
 */
class ContentLambda(
    @JvmField val payload: Any?,
    @JvmField val caseIndex: Int,
    @JvmField val extra: Any?,
) : Function2<Any?, Any?, Any> {

    /**
     * p1 must be a Composer and p2 a Number, otherwise the casts throw ClassCastException.
     * Every case returns Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any {
        // emptyModifier is the starting modifier for rows, keys and the progress indicator.
        // emptyMarker is compared by identity against cached slot values to spot a slot that was
        // never filled.
        val emptyModifier = Modifier
        val emptyMarker = Composer.Empty
        val composer = p1 as Composer
        // Only the low two bits of flags are read. For example, flags 2 or 6 both give 2, so the
        // body is replaced by skipToGroupEnd() whenever composer.skipping is true, while flags 0,
        // 1 or 3 always run the body.
        val flags = (p2 as Number).toInt()
        return when (caseIndex) {
            0 -> {
                // Provides the layout direction to the wrapped content
                if ((flags and 3) != 2 || !composer.skipping) {
                    // payload is the LayoutDirection from ThemeDefaults.ThemedContainer and extra
                    // its content. The direction is provided as LocalLayoutDirection through
                    // S.d_2.a.
                    val direction = payload as LayoutDirection
                    val wrapped = extra as ComposableLambda
                    S.d_2.a(LocalLayoutDirection provides direction, wrapped, composer, 8)
                } else composer.skipToGroupEnd()
                Unit
            }
            1 -> {
                // Applies the theme from the collected settings around the main content
                if ((flags and 3) != 2 || !composer.skipping) {
                    // payload must be a MainModel. The same state object is also handed to
                    // MainScreenContent, so the content gets the value that chose the theme.
                    val vmCtx = payload as MainModel
                    val state = k0.k_2.L(vmCtx.appConfig.flow, composer)
                    val snap = state.value as Settings
                    // snap.darkTheme decides whether darkColors or lightColors is applied; extra
                    // must be a SyncRequestQueue.
                    ThemeDefaults.ThemedContainer(
                        snap.darkTheme,
                        f_2.b(238993296, MainScreenContent(extra as SyncRequestQueue, vmCtx, state, 1), composer),
                        composer,
                        48,
                    )
                } else composer.skipToGroupEnd()
                Unit
            }
            2 -> {
                // Column of key rows, one button per character
                if ((flags and 3) != 2 || !composer.skipping) {
                    // The column's modifier comes from payload, a Modifier. composer.U
                    // is closed by composer.p(true) after all rows, each startReplaceGroup by an
                    // endReplaceGroup, so edits must keep these pairs matched.
                    val columnPolicy = s_2.a(g_2(14), e0.b_2.q, composer, 54)
                    val columnHash = composer.P
                    val columnLocals = composer.m()
                    val mod = e0.a_2.d(composer, payload as Modifier)
                    val columnFactory = B0.j.b
                    composer.U()
                    // When composer.O is true the factory goes to composer.l, otherwise
                    // composer.d0 is called; the row block repeats this pattern.
                    if (composer.O) {
                        composer.l(columnFactory)
                    } else {
                        composer.d0()
                    }
                    S.d_2.O(B0.j.e, composer, columnPolicy)
                    S.d_2.O(B0.j.d, composer, columnLocals)
                    val columnHashSetter = B0.j.f
                    // The hash is written only when composer.O is true or rememberedValue() differs
                    // from columnHash.
                    if (composer.O || composer.rememberedValue() != columnHash) {
                        com.google.crypto.tink.shaded.protobuf.e_2.p(columnHash, composer, columnHash, columnHashSetter)
                    }
                    S.d_2.O(B0.j.c, composer, mod)
                    composer.startReplaceGroup(-695442697)
                    // One row is emitted per inner list and one button per character. For example,
                    // rows [[1,2,3],[4,5,6]] give two rows of three keys. An empty inner list
                    // still emits an empty row.
                    for (chunk in (KeypadLayout.rows as List<List<Char>>)) {
                        val rowPolicy = O_2.a(g_2(22), e0.b_2.m, composer, 6)
                        val rowHash = composer.P
                        val rowLocals = composer.m()
                        val rowModifier = e0.a_2.d(composer, emptyModifier)
                        val rowFactory = B0.j.b
                        composer.U()
                        if (composer.O) {
                            composer.l(rowFactory)
                        } else {
                            composer.d0()
                        }
                        S.d_2.O(B0.j.e, composer, rowPolicy)
                        S.d_2.O(B0.j.d, composer, rowLocals)
                        val rowHashSetter = B0.j.f
                        if (composer.O || composer.rememberedValue() != rowHash) {
                            com.google.crypto.tink.shaded.protobuf.e_2.p(rowHash, composer, rowHash, rowHashSetter)
                        }
                        S.d_2.O(B0.j.c, composer, rowModifier)
                        composer.startReplaceGroup(-1605263553)
                        for (ch in chunk) {
                            val key = ch
                            val shape = CircleShape
                            val color = composer.consume(P.u_2.a).surfaceVariant
                            val keyModifier = androidx.compose.foundation.layout.c_2.g(emptyModifier, 72)
                            composer.startReplaceGroup(-1605261275)
                            // extra must be a one-argument function; changed(onKey) gives the
                            // callback half of the change test.
                            val onKey = extra as Function1<*, *>
                            val callbackChanged = composer.changed(onKey)
                            val saved = composer.rememberedValue()
                            // Remembers the last character and reports whether it changed
                            val charChanged = if (saved is Char && key == saved) {
                                false
                            } else {
                                composer.updateRememberedValue(ch)
                                true
                            }
                            // Either change, or a slot still holding emptyMarker, replaces the
                            // KeyPress with one stored by updateRememberedValue. Example: the
                            // same onKey with saved char 'A' and key 'A' keeps the stored
                            // KeyPress.
                            val changed = callbackChanged or charChanged
                            var stored = composer.rememberedValue()
                            if (changed || stored === emptyMarker) {
                                stored = KeyPress(onKey, key)
                                composer.updateRememberedValue(stored)
                            }
                            val onClick = stored as Function0<*>
                            composer.endReplaceGroup()
                            // Each button is labelled by a KeyLabel for the same character its
                            // KeyPress reports.
                            u0_2.b(
                                onClick, keyModifier, false, shape, color, 0L, 0.0f, null, null,
                                f_2.b(840896914, KeyLabel(key), composer), composer, 48, 996,
                            )
                        }
                        composer.endReplaceGroup()
                        composer.p(true)
                    }
                    composer.endReplaceGroup()
                    composer.p(true)
                } else composer.skipToGroupEnd()
                Unit
            }
            3 -> {
                // Progress indicator while in progress, otherwise the sync icon
                if ((flags and 3) != 2 || !composer.skipping) {
                    // payload must be a SyncState and only inProgress is read. Each branch opens
                    // its own startReplaceGroup group, closed by endReplaceGroup.
                    val cfg = payload as SyncState
                    if (cfg.inProgress) {
                        composer.startReplaceGroup(1877368916)
                        g0_2.a(
                            androidx.compose.foundation.layout.c_2.g(emptyModifier, 22),
                            0L, 2, 0L, 0, composer, 390, 26,
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1877474347)
                        // The icon is built once and cached
                        var icon = R3.a_2.e
                        // The path is built only while the static R3.a_2.e is null and is then
                        // stored there, so later calls reuse the same icon.
                        if (icon == null) {
                            val builder = q0.e_2("Rounded.Sync", false)
                            val fillType = z_2.a
                            val path = M(r_2.b)
                            val seg = M0_2(1).apply {
                                j(12f, 4f)
                                h(12f, 2.21f)
                                e(0f, -0.45f, -0.54f, -0.67f, -0.85f, -0.35f)
                                i(-2.8f, 2.79f)
                                e(-0.2f, 0.2f, -0.2f, 0.51f, 0f, 0.71f)
                                i(2.79f, 2.79f)
                                e(0.32f, 0.31f, 0.86f, 0.09f, 0.86f, -0.36f)
                                h(12f, 6f)
                                e(3.31f, 0f, 6f, 2.69f, 6f, 6f)
                                e(0f, 0.79f, -0.15f, 1.56f, -0.44f, 2.25f)
                                e(-0.15f, 0.36f, -0.04f, 0.77f, 0.23f, 1.04f)
                                e(0.51f, 0.51f, 1.37f, 0.33f, 1.64f, -0.34f)
                                e(0.37f, -0.91f, 0.57f, -1.91f, 0.57f, -2.95f)
                                e(0f, -4.42f, -3.58f, -8f, -8f, -8f)
                                c()
                                j(12f, 18f)
                                e(-3.31f, 0f, -6f, -2.69f, -6f, -6f)
                                e(0f, -0.79f, 0.15f, -1.56f, 0.44f, -2.25f)
                                e(0.15f, -0.36f, 0.04f, -0.77f, -0.23f, -1.04f)
                                e(-0.51f, -0.51f, -1.37f, -0.33f, -1.64f, 0.34f)
                                d(4.2f, 9.96f, 4f, 10.96f, 4f, 12f)
                                e(0f, 4.42f, 3.58f, 8f, 8f, 8f)
                                o(1.79f)
                                e(0f, 0.45f, 0.54f, 0.67f, 0.85f, 0.35f)
                                i(2.79f, -2.79f)
                                e(0.2f, -0.2f, 0.2f, -0.51f, 0f, -0.71f)
                                i(-2.79f, -2.79f)
                                e(-0.31f, -0.31f, -0.85f, -0.09f, -0.85f, 0.36f)
                                h(12f, 18f)
                                c()
                            }
                            // The commands collected in seg.d are attached together with the path
                            // M(r_2.b) before builder.b() produces the icon.
                            q0.e_2.a(builder, seg.d, path)
                            icon = builder.b()
                            R3.a_2.e = icon
                        }
                        // extra is a ColorScheme. Its primary and a string resource are passed with
                        // the icon to H_2.a.
                        H_2.a(icon, L4.d_2.E(R.string.sync_icon, composer), null, (extra as ColorScheme).primary, composer, 0, 4)
                        composer.endReplaceGroup()
                    }
                } else composer.skipToGroupEnd()
                Unit
            }
            else -> {
                // Button whose click runs the callback with the given state
                if ((flags and 3) != 2 || !composer.skipping) {
                    composer.startReplaceGroup(842417743)
                    // Reached for every caseIndex other than 0 to 3, including negative values.
                    // payload must be a State and extra a no-argument function. The StateAction is
                    // rebuilt and stored when either input changes according to changed(), or
                    // when the slot holds emptyMarker.
                    val cat = payload as State<*>
                    val catChanged = composer.changed(cat)
                    val cb = extra as Function0<*>
                    val changedTwo = catChanged or composer.changed(cb)
                    val current = composer.rememberedValue()
                    val wrapped = if (changedTwo || current === emptyMarker) {
                        StateAction(cb, 5, cat).also { composer.updateRememberedValue(it) }
                    } else current
                    val onClick = wrapped as Function0<*>
                    composer.endReplaceGroup()
                    // The click runs the cached StateAction, and SyncContent.buttonLabel is the
                    // button content.
                    l0_2.g(
                        onClick, null, false, null, null, null, null, null, null,
                        SyncContent.buttonLabel, composer, 805306368, 510,
                    )
                } else composer.skipToGroupEnd()
                Unit
            }
        }
    }
}
