/*
 * MainActivity's ContentLambda(graph, queue): the main screen, case 1, with the graph as MainModel
 * and the SyncRequestQueue as K_2.
 */
package app.ui.components

fun ContentLambda(model: Any?, queue: Any?) = ContentLambda(model, 1, queue)
