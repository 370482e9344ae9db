/*
 * The dialer: the number from a tel: intent, the keypad, and placing the call through Telecom.
 */
package ir.dalnofen.telo.gateway.ui.calls

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.telecom.TelecomManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testutil.click
import testutil.isEnabled
import testutil.node
import testutil.texts

@RunWith(RobolectricTestRunner::class)
class DialerActivityTest {
    /**
     * Opens the dialer with an ACTION_DIAL intent carrying the given URI and runs it through
     * setup.
     */
    private fun open(uri: String) =
        Robolectric.buildActivity(DialerActivity::class.java, Intent(Intent.ACTION_DIAL, Uri.parse(uri))).setup().get()

    @Test
    fun keypadEditsTheNumberAndTheCallIsPlaced() {
        // Grants CALL_PHONE so that pressing Call can place the call.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE)
        val activity = open("tel:09121234567")
        assertTrue("09121234567" in activity.texts())
        assertTrue(activity.node("Call").isEnabled())
        // Keypad presses append to the prefilled number, and # is kept as a literal digit.
        activity.click("8")
        activity.click("#")
        activity.click("Call")
        // The shadow TelecomManager records the placed call; its address is 09121234567 plus the
        // typed 8 and #.
        val call = shadowOf(activity.getSystemService(TelecomManager::class.java)).onlyOutgoingCall
        assertEquals(Uri.fromParts("tel", "091212345678#", null), call.address)
        // The dialer closes itself once the call is placed.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun otherSchemesShowThePlaceholderAndADisabledButton() {
        // A URI that is not tel: prefills nothing, so the field shows the placeholder and Call
        // stays disabled until a digit is entered.
        val activity = open("https://example.com/09121234567")
        assertTrue("Enter a number" in activity.texts())
        assertFalse(activity.node("Call").isEnabled())
        activity.click("5")
        assertTrue("5" in activity.texts() && activity.node("Call").isEnabled())
    }
}
