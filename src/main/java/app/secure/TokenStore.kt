/*
 * Keeps the device's bearer token in its own SharedPreferences file; null clears it.
 */
package app.secure

import android.content.Context
import androidx.core.content.edit

class TokenStore(context: Context) {
    private val prefs = context.getSharedPreferences("telo_gateway_token", Context.MODE_PRIVATE)

    fun getToken(): String? = prefs.getString("token", null)

    fun setToken(token: String?) = prefs.edit { if (token == null) remove("token") else putString("token", token) }
}
