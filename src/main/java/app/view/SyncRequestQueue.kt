/*
 * Queue of contact sync requests (the main screen's sync button). One coroutine takes the requests
 * in turn: it reads the phone book, uploads it as a full sync and stores the time in the settings.
 * A failure, also a phone book it cannot read (no READ_CONTACTS, no cursor), sends nothing more,
 * keeps the previous lastSyncAt and shows its message in state.
 */
package app.view

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.provider.ContactsContract.CommonDataKinds.Phone
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import app.R
import app.di.AppContainer
import app.relay.PhoneBookEntry
import app.relay.PhoneNormalizer
import ir.dalnofen.telo.gateway.data.api.dto.ContactSyncRequest
import ir.dalnofen.telo.gateway.data.api.dto.ContactUploadDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import sync.SyncState

class SyncRequestQueue(
    private val application: Application,
    capacity: Int,
    private val graph: AppContainer,
) {
    private val requests = Channel<Unit>(capacity)
    private val mutableState = MutableStateFlow(SyncState(inProgress = false))
    val state: StateFlow<SyncState> = mutableState

    init {
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            for (request in requests) sync()
        }
    }

    /** Queues a sync; false when the queue is full. */
    fun request(): Boolean = requests.trySend(Unit).isSuccess

    private suspend fun sync() {
        mutableState.value = SyncState(inProgress = true)
        val error = try {
            val contacts = readPhoneBook().map {
                ContactUploadDto(it.externalId, it.name, PhoneNormalizer.normalize(it.phoneNumber), it.label, it.isFavorite)
            }
            graph.api.syncContacts(ContactSyncRequest(isFullSync = true, contacts = contacts))
            graph.settings.prefs.edit { putLong("last_sync_at", System.currentTimeMillis()) }
            graph.settings.load()
            null
        } catch (e: Exception) {
            e.message ?: e.javaClass.simpleName
        }
        mutableState.value = SyncState(inProgress = false, error = error)
    }

    private fun readPhoneBook(): List<PhoneBookEntry> {
        if (ContextCompat.checkSelfPermission(application, Manifest.permission.READ_CONTACTS) !=
            PackageManager.PERMISSION_GRANTED
        ) error(application.getString(R.string.sync_no_phone_book))
        val columns = arrayOf(Phone._ID, Phone.DISPLAY_NAME, Phone.NUMBER, Phone.TYPE, Phone.LABEL, Phone.STARRED)
        val cursor = application.contentResolver.query(Phone.CONTENT_URI, columns, null, null, null)
            ?: error(application.getString(R.string.sync_no_phone_book))
        return cursor.use { c ->
            generateSequence { if (c.moveToNext()) c else null }.map {
                PhoneBookEntry(
                    externalId = it.getLong(0).toString(),
                    name = it.getString(1).orEmpty(),
                    phoneNumber = it.getString(2).orEmpty(),
                    label = Phone.getTypeLabel(application.resources, it.getInt(3), it.getString(4)).toString(),
                    isFavorite = it.getInt(5) == 1,
                )
            }.toList()
        }
    }
}
