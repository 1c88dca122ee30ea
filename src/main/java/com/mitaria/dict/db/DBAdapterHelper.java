package com.mitaria.dict.db;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Concrete implementation of SQLiteOpenHelper that installs the prebuilt
 * dictionary database from the assets folder
 */
public class DBAdapterHelper extends SQLiteOpenHelper {

	private final String DB_PATH;
	private Context ctx;
	
	/**
	 * Constructs super class SQLiteOpenHelper object using specified context
	 * parameter
	 * 
	 * @param context passed from DBAdapter
	 */
    public DBAdapterHelper(Context context) {
		// Since onUpgrade does nothing, raising DB_VERSION does not replace an already copied
		// file.
		super(context, DBConstants.DB_NAME, null, DBConstants.DB_VERSION);
		ctx = context;
		DB_PATH = context.getDatabasePath(DBConstants.DB_NAME).getPath();
    }

    /**
     * Calls createDataBase if database does not exist and then returns
     * the database opened read-only (which may have just been copied)
     * 
     * @return SQLiteDatabase object
     */
    public SQLiteDatabase openDataBase() throws SQLException {
    	// The IOException is rethrown as an unchecked Error, so callers of open() see no checked
    	// exception for a failed copy.
    	try {
    		createDataBase();
    	} catch (IOException ioe) { throw new Error("Unable to create database"); }
    	
    	// The database is opened read-only; the app only reads the copied file.
    	return SQLiteDatabase.openDatabase(DB_PATH, null,  SQLiteDatabase.OPEN_READONLY);
    }
    
    /**
     * Creates a empty database on the system and rewrites it with your
     * own database.
     */
 	public void createDataBase() throws IOException {
 		boolean dbExists = checkDataBase();
 		if (!dbExists) {
 			// An empty database is created through the helper first so the databases folder exists
 			// before the file is overwritten; closing it releases the file for the copy.
 			this.getReadableDatabase();
 			this.close();
 			try {
 				copyDataBase();
 			} catch (IOException e) {
 				e.printStackTrace();
 				throw new Error("Error copying database");
 			}
 		}
 	}
     	
    /**
     * Checks whether the database already exists in the databases folder
     * @return true if it exists, otherwise false
     */
    private boolean checkDataBase() {
    	SQLiteDatabase checkDB = null;
    	try {
    		// Any SQLiteException, such as a missing file, counts as not existing, so the asset is
    		// copied again.
    		checkDB = SQLiteDatabase.openDatabase(DB_PATH, null, SQLiteDatabase.OPEN_READONLY);
    	} catch (SQLiteException e) {
    		
    	}
    	if(checkDB != null) {
    		checkDB.close();
    	}
    	return checkDB == null ? false : true;
    }

    /**
     * Copies your database from your local assets-folder to /data/... where
     * the database is supposed to be stored.
     */
    private void copyDataBase() throws IOException{
    	//Open your local db as the input stream
    	InputStream myInput = ctx.getAssets().open(DBConstants.DB_ASSET_FILE);
    	//Open the just created empty db as the output stream
    	OutputStream myOutput = new FileOutputStream(DB_PATH);
    	//transfer bytes from the inputfile to the outputfile
    	byte[] buffer = new byte[16384];
    	int length;
    	BufferedInputStream bufStream = new BufferedInputStream(myInput);
    	// read returns -1 at end of stream, ending the loop; the whole asset is copied in
    	// 16384-byte chunks.
    	while ((length = bufStream.read(buffer)) > 0) {
    		myOutput.write(buffer, 0, length);
    	}
    	//Close the streams
    	myOutput.flush();
    	myOutput.close();
    	bufStream.close();
    	myInput.close();
    }
    

	/*
	 * Nothing to do; the database is copied from assets instead
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	/*
	 * Upgrades are not handled
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}

}
