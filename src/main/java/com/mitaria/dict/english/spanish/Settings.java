package com.mitaria.dict.english.spanish;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * The preferences screen: search type and bigger text
 */
public class Settings extends PreferenceActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Holds the search-type and bigger-text keys that Dictionary reads on each search.
		addPreferencesFromResource(R.xml.preferences);
	}
}
