/*
 * Builds a CreationExtras whose map starts with all entries of another instance, reading that
 * library-internal map through the suppressed visibility checks.
 * get() reads the copied map.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.extras

import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Extras that start out as a copy of the entries in [initialExtras].
 */
class ExtrasCopy(initialExtras: CreationExtras) : CreationExtras() {
  init {
    super.map.putAll(initialExtras.map)
  }

  @Suppress("UNCHECKED_CAST")
  override fun <T> get(key: Key<T>): T? = super.map[key] as T?
}
