/*
 * Reads a word from the text field, queries the dictionary database through DBAdapter with the
 * match mode saved in the preferences, and lists each hit as a row with a favorite star. The
 * options menu opens Settings or lists the stored favorites instead of results. Both search and
 * the favorites menu read FavoritesManager, so onCreate initialises it before either can run. The
 * DBAdapter opened in onCreate stays open until onDestroy closes it. Both kinds of list go through
 * show, which replaces the list's adapter each time.
 */
package com.mitaria.dict.english.spanish;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.mitaria.dict.db.DBAdapter;
import com.mitaria.dict.db.DBConstants;
import com.mitaria.utils.ExtendedCheckBox;
import com.mitaria.utils.ExtendedCheckBoxListView;
import com.mitaria.utils.FavoritesManager;
import com.mitaria.utils.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher activity: looks words up and lists the results or the favorites
 */
public class Dictionary extends Activity {

	private DBAdapter dbAdapter;
	private EditText searchText;
	private ListView list;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		FavoritesManager.init(this);
		dbAdapter = new DBAdapter(this).open();
		searchText = findViewById(R.id.search_text);
		list = findViewById(R.id.list);
		findViewById(R.id.search_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				search();
			}
		});
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The cast holds because show is the only place this class sets the list's
				// adapter, and its items are ExtendedCheckBox.
				Util.share(Dictionary.this, (ExtendedCheckBox) parent.getItemAtPosition(position));
			}
		});
	}

	@Override
	protected void onDestroy() {
		// Pairs with the open in onCreate; once closed, queryDict throws IllegalStateException.
		dbAdapter.close();
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.settings) {
			startActivity(new Intent(this, Settings.class));
		} else if (item.getItemId() == R.id.favorites) {
			show(FavoritesManager.getFavorites());
		} else {
			return super.onOptionsItemSelected(item);
		}
		// True marks settings and favorites as handled; any other item falls through to the
		// framework.
		return true;
	}

	/**
	 * Looks the field's word up with the search type of the preferences
	 */
	private void search() {
		// Trimming comes before normalizing, so input of only spaces becomes empty and skips the
		// query entirely.
		String word = Util.normalizeString(searchText.getText().toString().trim());
		String type = PreferenceManager.getDefaultSharedPreferences(this)
				.getString(Constants.PREF_SEARCH_TYPE, Constants.SEARCH_TYPE_DEFAULT);
		// Any stored value other than the exact-match and any-substring constants maps to
		// word-start matching.
		int queryType = DBConstants.QUERY_TYPE_WORD_START;
		if (type.equals(Constants.SEARCH_TYPE_EXACT_MATCH)) {
			queryType = DBConstants.QUERY_TYPE_EXACT_MATCH;
		} else if (type.equals(Constants.SEARCH_TYPE_ANY_SUBSTRING)) {
			queryType = DBConstants.QUERY_TYPE_ANY_SUBSTRING;
		}
		List<ExtendedCheckBox> results = new ArrayList<ExtendedCheckBox>();
		if (word.length() > 0) {
			Cursor cursor = dbAdapter.queryDict(word, queryType);
			while (cursor.moveToNext()) {
				// Column 0 is read as the word and column 1 as the definition; the star state is
				// looked up by the word.
				results.add(new ExtendedCheckBox(cursor.getString(0), cursor.getString(1),
						FavoritesManager.isFavorite(cursor.getString(0))));
			}
			cursor.close();
		}
		// Runs even when there are no results, so the previous list is cleared before the
		// no-results dialog appears.
		show(results);
		if (results.isEmpty()) {
			Util.showInfoDialog(this, R.string.no_results);
		}
	}

	/**
	 * Shows the entries as rows with a favorites star
	 */
	private void show(List<ExtendedCheckBox> entries) {
		// Read once per call and captured by the adapter, so a changed bigger-text preference
		// shows only after the next search or favorites view.
		final boolean largeText = PreferenceManager.getDefaultSharedPreferences(this)
				.getBoolean(Constants.PREF_BIGGER_TEXT, false);
		// Resource id 0 is never used because getView builds a new ExtendedCheckBoxListView for
		// every position and ignores convertView.
		list.setAdapter(new ArrayAdapter<ExtendedCheckBox>(this, 0, entries) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				return new ExtendedCheckBoxListView(getContext(), getItem(position), largeText);
			}
		});
	}
}
