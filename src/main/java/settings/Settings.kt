/*
 * The main screen's name for the settings bundle.
 */
package settings

typealias Settings = app.relay.GatewaySettings
