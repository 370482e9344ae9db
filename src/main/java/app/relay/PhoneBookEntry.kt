/*
 * Immutable contact entry with external id, name, number, optional label and favorite flag.
 */
package app.relay

data class PhoneBookEntry(
    val externalId: String,
    val name: String,
    val phoneNumber: String,
    val label: String?,
    val isFavorite: Boolean,
)
