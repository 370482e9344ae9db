/*
 * The JSON settings for the gateway API: unknown fields are skipped, and fields still at their
 * default (such as a null audioMode) are left out of encoded bodies.
 */
package gateway

import kotlinx.serialization.json.Json

object DefaultConfig {
    val json = Json { ignoreUnknownKeys = true }
}
