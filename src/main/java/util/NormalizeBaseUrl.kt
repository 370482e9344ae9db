/*
 * Trims a server URL and drops its trailing slashes, so "/api/v1" can be appended directly.
 */
package util

fun String.normalizeBaseUrl(): String = trim().trimEnd('/')
