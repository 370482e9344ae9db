/*
 * Holds the application context; the in-call service uses it for the contact lookup.
 */
package device

import android.content.Context

class NetworkMonitor(val context: Context)
