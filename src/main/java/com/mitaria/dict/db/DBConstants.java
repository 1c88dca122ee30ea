package com.mitaria.dict.db;

import com.mitaria.dict.english.spanish.Constants;

/**
 * Database constants: names, paths, columns and query types
 */
public interface DBConstants {
	/**
	 * DBAdapterHelper checks, copies and opens DB_NAME where SQLiteOpenHelper keeps it
	 * (context.getDatabasePath); DB_BASEPATH is only that folder's usual place on a device.
	 */
	public static final String
	
		// Actual name of database (see assets folder)
		DB_NAME = "dict_en_es.db",
		
		// File within assets folder
		DB_ASSET_FILE = "dict_en_es.db",
		
		// Starter path of database
		DB_BASEPATH = "/data/data/" + Constants.PACKAGE_NAME + "/databases/",

		// Table name
		TABLE_DICT = "dict_en_es",

		// Columns
		COLUMN_WORD = "en",
		COLUMN_WORD_NORM = "en",
		COLUMN_DEF = "es",
		COLUMN_DEF_NORM = "es_norm";

	/**
	 * Query types 1 and 2 are tested by DBAdapter.queryDict; any other value gives a substring
	 * search.
	 */
	public static final int
		// Current version of the database
		DB_VERSION = 1,

		QUERY_TYPE_EXACT_MATCH = 1,
		QUERY_TYPE_WORD_START = 2,
		QUERY_TYPE_ANY_SUBSTRING = 3;
}
