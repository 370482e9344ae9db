/*
 * The call screens' name for the settings bundle.
 */
package app.relay

typealias AppSettings = GatewaySettings
