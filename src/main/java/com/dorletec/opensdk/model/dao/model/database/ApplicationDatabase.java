/*
 * Declares the Application database, at schema version 2, which WalletPropertiesModel's table
 * names.
 */
package com.dorletec.opensdk.model.dao.model.database;

import com.reactiveandroid.annotation.Database;

@Database(name = "Application",version = 2)
public class ApplicationDatabase {
}
