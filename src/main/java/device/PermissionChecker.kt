/*
 * Looks up the SIM subscription behind a call's phone account; needs READ_PHONE_STATE and API 30,
 * otherwise (or for a handle that is no SIM) gives null.
 */
package device

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telecom.PhoneAccountHandle
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat

class PermissionChecker(private val context: Context) {
    fun subscriptionIdFor(handle: PhoneAccountHandle?): Int? {
        if (handle == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.R ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) !=
            PackageManager.PERMISSION_GRANTED
        ) return null
        val telephony = context.getSystemService(TelephonyManager::class.java) ?: return null
        return runCatching { telephony.getSubscriptionId(handle) }.getOrNull()
            ?.takeIf { it != SubscriptionManager.INVALID_SUBSCRIPTION_ID }
    }
}
