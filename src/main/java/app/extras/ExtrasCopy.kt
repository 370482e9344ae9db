/*
 * Builds a CreationExtras whose map starts with all entries of another instance, reading that
 * library-internal map through the suppressed visibility checks.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.extras

import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Extras that start out as a copy of the entries in [initialExtras].
 */
class ExtrasCopy(initialExtras: CreationExtras) : CreationExtras() {
  init {
    map.putAll(initialExtras.map)
  }
}
