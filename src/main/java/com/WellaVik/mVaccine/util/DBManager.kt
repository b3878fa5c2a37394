/*
 * Lazily builds one shared SQLite helper at database version 2: onCreate runs a single statement,
 * and onUpgrade runs one statement and then calls onCreate.
 */
package com.WellaVik.mVaccine.util

import android.content.Context
import android.database.sqlite.SQLiteDatabase

import com.dalleria.mvaccine.crypto.m_2

class DBManager private constructor(context: Context, name: String, factory: SQLiteDatabase.CursorFactory?, version: Int) :
	MVaccineDBHelper(context, name, factory, version) {
		
	override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
		db.execSQL(m_2.anyValidIdentifierName(""))
		onCreate(db)
	}
	
	override fun onCreate(db: SQLiteDatabase) {
		db.execSQL(m_2.anyValidIdentifierName(""))
	}
	
	companion object {
		private val emptyText = ""
		private val databaseName = emptyText
		private const val databaseVersion = 2
		private var instance: DBManager? = null
		
		/**
		 * Synchronized, so concurrent first calls cannot build two helpers; later calls ignore
		 * their context argument.
		 */
		@Synchronized
		@JvmStatic
		fun getInstance(context: Context): DBManager {
			if (instance == null) {
				instance = DBManager(context, databaseName, null, databaseVersion)
			}
			return instance!!
		}
	}
}
