/*
 * Registers a database named Application, at schema version 1, with ReactiveAndroid through its
 * annotation.
 */
package com.bradavio.sdk.storage.lde;

import com.reactiveandroid.annotation.Database;

@Database(version = 1, name = "Application")
public class ApplicationDatabase {

}
