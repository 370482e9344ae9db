/*
 * The client's name for the server's error body.
 */
package gateway

typealias ApiErrorResponse = ir.dalnofen.telo.gateway.data.api.dto.ErrorResponse
