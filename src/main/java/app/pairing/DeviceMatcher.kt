/*
 * Picks the ComponentInfo entry whose brand names occur in the device's manufacturer or brand, and
 * orders all entries with that match first for fallback attempts.
 */
package app.pairing

import android.os.Build

/**
 * Decides which [ComponentInfo] entry best matches this device.
 */
object DeviceMatcher {
  fun findBrandMatch(): ComponentInfo? {
    val pairs = listOf(Build.MANUFACTURER, Build.BRAND).map { it.orEmpty().lowercase() }
    // The first entry in declaration order wins, and brand names are matched as substrings of the
    // lowercased values.
    return ComponentInfo.entries.firstOrNull { c ->
      c.brandNames.any { brand -> pairs.any { it.contains(brand) } }
    }
  }

  /** Returns fallback candidates starting from [findBrandMatch] when possible. */
  fun listFallbackBrands(): List<ComponentInfo> {
    val current = findBrandMatch()
    return if (current != null) listOf(current) + ComponentInfo.entries.filter { it != current }
    else ComponentInfo.entries
  }
}
