/*
 * This default always throws IllegalStateException, so reading the local without a provider fails.
 */
package app.lifecycle

internal val LocalLifecycleOwnerDefault = {
    error("CompositionLocal LocalLifecycleOwner not present")
}
