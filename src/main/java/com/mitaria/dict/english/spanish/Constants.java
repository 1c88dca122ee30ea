package com.mitaria.dict.english.spanish;

import java.util.Locale;

/**
 * Application-wide constants
 */
public class Constants {
	/**
	 * PACKAGE_NAME comes from the package of Dictionary, so moving that class changes DB_BASEPATH.
	 * SEARCH_TYPE_DEFAULT must follow SEARCH_TYPE_WORD_START, because a static field can only
	 * reference fields declared before it.
	 */
	public static final String
	
		// Locale Names
		LOCALE_NAME_EN_US = "en-US",
		LOCALE_NAME_EN_UK = "en-UK",
		LOCALE_NAME_OTHER = "es-ES",
		
		// Search Types
		SEARCH_TYPE_WORD_START = "Word start",
		SEARCH_TYPE_ANY_SUBSTRING = "Any substring",
		SEARCH_TYPE_EXACT_MATCH = "Exact match",
		SEARCH_TYPE_DEFAULT = Constants.SEARCH_TYPE_WORD_START,
		
		// Text-to-Speech Preference(s)
    	PREF_ENABLE_TTS = "enable_tts",
    	PREF_TTS_LOCALE = "tts_locale",
    	
    	// Background Preference(s)
    	PREF_BACKGROUND = "pref_background",
    	
    	// Favorites Preference(s)
    	PREF_FAVORITES = "PREF_FAVORITES",
    	
    	PREF_HISTORY = "PREF_HISTORY",

    	// Search Type Preference(s)
    	PREF_SEARCH_TYPE = "pref_search_type",

    	// Bigger Text
    	PREF_BIGGER_TEXT = "pref_bigger_text",
    	
    	// File name when exporting database
		BACKUP_FILE_NAME = "spanish_english.txt",

		// The package of this application
		PACKAGE_NAME = Dictionary.class.getPackage().getName(),
		
		SD_BACKUP_DIR = "/com.mitaria.dict/";

	// The default locale name
	public static final String DEFAULT_LOCALE_NAME = LOCALE_NAME_EN_US;

	/*
	 * Locales English US, English UK and Spanish used for text-to-speech engine
	 */
	public static final Locale
		US_LOCALE = new Locale("eng", "US"),
		UK_LOCALE = new Locale("eng", "GB"),
		OTHER_LOCALE = new Locale("es", "ES");
	
	/*
	 * Default locale used for items such as collator
	 */
	public static final Locale
	
		DEFAULT_LOCALE = new Locale("eng"),
		COLLATOR_LOCALE = DEFAULT_LOCALE;
		
	
	/**
	 * This request code identifies the text-to-speech data check result and must not collide with
	 * other request codes used by the same activity.
	 */
	public static final int
		// Data check result intent result code used when checking text-to-speech data
		TTS_DATA_CHECK_CODE = 1;
}
