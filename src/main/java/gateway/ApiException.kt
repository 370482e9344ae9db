/*
 * Pairs a numeric status code with the message of a failed request.
 */
package gateway

class ApiException(
    val statusCode: Int,
    override val message: String,
) : Exception(message)
