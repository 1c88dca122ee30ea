package com.mitaria.dict.db;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

/**
 * Custom Database Adapter (DBAdapter) for Android; wraps the dictionary database
 */
public class DBAdapter {

	protected DBAdapterHelper DBHelper;
	protected SQLiteDatabase db;

	/**
	 * Constructor that assigns the context to the DBAdapterHelper object
	 * @param context context passed from Activity
	 */
	public DBAdapter(Context context) {
		DBHelper = new DBAdapterHelper(context);
	}

	/**
	 * Opens the database
	 * @return DBAdapter instance
	 * @throws SQLException if an error occurs opening the database
	 */
	public synchronized DBAdapter open() throws SQLException {
		// queryDict uses db, so open() must be called first; an open handle is kept.
		if (db == null || !db.isOpen()) db = DBHelper.openDataBase();
		return this;
	}
	
	/**
	 * Closes database
	 */
	public synchronized void close() {
		if (db != null) db.close();
		DBHelper.close();
	}

	/**
	 * Queries the database and returns the resulting cursor
	 * @param word word to query database with
	 * @param queryType exact match, word start, or any other value for substring search
	 * @return Cursor with query results
	 */
	public Cursor queryDict(String word, int queryType){
		// Single quotes are doubled so the word stays inside the quoted SQL literal, e.g. don't
		// becomes don''t.
		word = word.replaceAll("'", "''");
		String where = null;
		// Any queryType other than exact match or word start, including unknown values, falls back
		// to a LIKE search over the word and the normalized definition.
		if(queryType != DBConstants.QUERY_TYPE_WORD_START && queryType != DBConstants.QUERY_TYPE_EXACT_MATCH){
			where = DBConstants.COLUMN_WORD + " LIKE '%" + word + "%'";
			where += " OR " + DBConstants.COLUMN_DEF_NORM + " LIKE '%" + word + "%'";
		}
		else{
			where = DBConstants.TABLE_DICT + " MATCH '";
			// The trailing * turns the full-text MATCH into a prefix search.
			if(queryType == DBConstants.QUERY_TYPE_WORD_START) where += word + "*";
			else where += word;
			where += "'";
		}
		// Results are ordered case-insensitively by the normalized word column.
		return db.query(DBConstants.TABLE_DICT, new String[]{
				DBConstants.COLUMN_WORD,
				DBConstants.COLUMN_DEF
			},where, null, null, null,
				DBConstants.COLUMN_WORD_NORM + " COLLATE NOCASE", null);
	}

}
