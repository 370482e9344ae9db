/*
 * The manifest's application: holds the one AppContainer that the activities, the in-call service
 * and the screens read as graph.
 */
package ir.dalnofen.telo.gateway

import android.app.Application
import app.di.AppContainer

class TeloGatewayApp : Application() {
    val graph by lazy { AppContainer(this) }
}
