/*
 * The app's object graph, built once by TeloGatewayApp: the settings store, the token store, the
 * gateway client and the call parts. The screens read the settings store as appConfig (main
 * screen) and settingsRepository (call screens); sessionEvents is the media bridge's status.
 */
package app.di

import android.app.Application
import app.calls.CallRegistry
import app.secure.Settings
import app.secure.TokenStore
import app.sync.CallRepository
import calls.MessageRouter
import device.CallNotifier
import device.NetworkMonitor
import device.PermissionChecker
import gateway.GatewayClient
import okhttp3.OkHttpClient
import telecom.callmedia.AudioSourceProvider
import telecom.callmedia.CallMediaBridge
import telecom.callmedia.RoomFactory

class AppContainer(val application: Application) {
    val settings = Settings(application)
    val tokens = TokenStore(application)
    val api = GatewayClient(OkHttpClient(), settings, tokens)
    val appConfig get() = settings
    val settingsRepository get() = settings
    val callRegistry = CallRegistry()
    val callRepository = CallRepository(callRegistry, api)
    val permissionChecker = PermissionChecker(application)
    val networkMonitor = NetworkMonitor(application)
    val networkInfo = CallNotifier(application)
    val mediaBridge = CallMediaBridge(
        callRepository, AudioSourceProvider(application), RoomFactory(application), callRegistry, settings,
    )
    val messageRouter = MessageRouter(api, callRegistry, mediaBridge)
    val sessionEvents get() = mediaBridge.state
}
