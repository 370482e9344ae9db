/*
 * The main screen's name for the app's object graph.
 */
package main

typealias MainModel = app.di.AppContainer
