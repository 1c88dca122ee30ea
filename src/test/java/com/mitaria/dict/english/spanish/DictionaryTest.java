/*
 * Drives Dictionary through its views and menu the way a user does, under Robolectric. The static
 * helpers start, setSearchType, search and rows are shared with Launch. Most assertions depend on
 * the bundled database's contents, such as "house" with the definition "casa". One test works on
 * DBAdapter directly to check that the database file appears on first open and that later opens
 * keep its edits. Favorites persist in SharedPreferences across activities started within the same
 * test.
 */
package com.mitaria.dict.english.spanish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.preference.ListPreference;
import android.widget.EditText;
import android.widget.ListView;

import com.mitaria.dict.db.DBAdapter;
import com.mitaria.dict.db.DBConstants;
import com.mitaria.utils.ExtendedCheckBox;
import com.mitaria.utils.ExtendedCheckBoxListView;
import com.mitaria.utils.FavoritesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DictionaryTest {

	/**
	 * setup() runs create, start and resume, so the database is open and favorites are initialised
	 * before the caller touches the views.
	 */
	static Dictionary start() {
		return Robolectric.buildActivity(Dictionary.class).setup().get();
	}

	/** Saves the search type through the Settings screen that Dictionary's menu opens */
	static void setSearchType(Dictionary dictionary, String type) {
		// Clicking the menu item only records the started intent; Settings must be built from that
		// intent before its preference exists.
		shadowOf(dictionary).clickMenuItem(R.id.settings);
		// ListPreference.setValue persists the value, and search reads it from the default
		// preferences on the next click.
		Settings settings = Robolectric.buildActivity(Settings.class,
				shadowOf(dictionary).getNextStartedActivity()).setup().get();
		((ListPreference) settings.findPreference(Constants.PREF_SEARCH_TYPE)).setValue(type);
	}

	/** Types the word, presses Search and returns the rows shown */
	static List<ExtendedCheckBoxListView> search(Dictionary dictionary, String word) {
		((EditText) dictionary.findViewById(R.id.search_text)).setText(word);
		// The click runs search synchronously, so the rows can be read straight afterwards.
		dictionary.findViewById(R.id.search_button).performClick();
		return rows(dictionary);
	}

	static List<ExtendedCheckBoxListView> rows(Dictionary dictionary) {
		ListView list = dictionary.findViewById(R.id.list);
		List<ExtendedCheckBoxListView> rows = new ArrayList<ExtendedCheckBoxListView>();
		// The adapter null check covers a list that no search or favorites view has filled yet;
		// each row is built fresh from a null convertView.
		for (int i = 0; list.getAdapter() != null && i < list.getCount(); i++) {
			rows.add((ExtendedCheckBoxListView) list.getAdapter().getView(i, null, list));
		}
		return rows;
	}

	private static List<String> words(List<ExtendedCheckBoxListView> rows) {
		List<String> words = new ArrayList<String>();
		for (ExtendedCheckBoxListView row : rows) {
			words.add(row.getText());
		}
		return words;
	}

	@Test
	public void searchShowsMatchingRows() {
		// The default word-start mode matches the three words beginning with "house", in the order
		// the query returns them.
		List<ExtendedCheckBoxListView> rows = search(start(), "house");
		assertEquals(Arrays.asList("house", "household", "housewife"), words(rows));
		assertEquals("casa", rows.get(0).getText2());
	}

	@Test
	public void eachSearchTypeFromSettings() {
		Dictionary dictionary = start();
		// All three modes are switched on one activity: exact match gives only "house", substring
		// "ouse" adds "mouse", and prefix "ho" adds "horse".
		setSearchType(dictionary, Constants.SEARCH_TYPE_EXACT_MATCH);
		assertEquals(Arrays.asList("house"), words(search(dictionary, "house")));
		setSearchType(dictionary, Constants.SEARCH_TYPE_ANY_SUBSTRING);
		assertEquals(Arrays.asList("house", "household", "housewife", "mouse"), words(search(dictionary, "ouse")));
		setSearchType(dictionary, Constants.SEARCH_TYPE_WORD_START);
		assertEquals(Arrays.asList("horse", "house", "household", "housewife"), words(search(dictionary, "ho")));
	}

	@Test
	public void accentsAndApostrophesFound() {
		Dictionary dictionary = start();
		// The Spanish side is searched too: "Corazón", with its capital and accent, still finds
		// "heart".
		assertEquals(Arrays.asList("heart"), words(search(dictionary, "Corazón")));
		assertEquals(Arrays.asList("don't"), words(search(dictionary, "don't")));
		setSearchType(dictionary, Constants.SEARCH_TYPE_ANY_SUBSTRING);
		assertEquals(Arrays.asList("mouse"), words(search(dictionary, "Ratón")));
		assertEquals(Arrays.asList("don't"), words(search(dictionary, "don't")));
	}

	@Test
	public void databaseCopiedOnFirstOpenAndKept() {
		Context context = RuntimeEnvironment.getApplication();
		File file = context.getDatabasePath(DBConstants.DB_NAME);
		// Relies on each Robolectric test starting with empty app data.
		assertFalse(file.exists());
		DBAdapter adapter = new DBAdapter(context).open();
		assertTrue(file.exists());
		adapter.close();
		SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
		// Deletes a row behind the adapter's back; if the reopen copied the database again,
		// "house" would return, so a count of 0 proves the file is kept.
		db.execSQL("DELETE FROM " + DBConstants.TABLE_DICT + " WHERE en = ?", new Object[] {"house"});
		db.close();
		DBAdapter reopened = new DBAdapter(context).open();
		assertEquals(0, reopened.queryDict("house", DBConstants.QUERY_TYPE_EXACT_MATCH).getCount());
		reopened.close();
		assertThrows(IllegalStateException.class, () -> reopened.queryDict("house", DBConstants.QUERY_TYPE_EXACT_MATCH));
	}

	@Test
	public void starredWordStaysFavorite() {
		// Child 0 of a row is the star; clicking it stores the favorite, and a second start()
		// shows the star survives a new activity.
		search(start(), "house").get(0).getChildAt(0).performClick();
		Dictionary dictionary = start();
		assertTrue(search(dictionary, "house").get(0).getCheckBoxState());
		shadowOf(dictionary).clickMenuItem(R.id.favorites);
		assertEquals(Arrays.asList("house"), words(rows(dictionary)));
	}

	@Test
	public void favoritesInCollatorOrderAndUncheckRemoves() {
		Dictionary dictionary = start();
		// Calling FavoritesManager directly works only because start() has already initialised it.
		FavoritesManager.addToFavorites(new ExtendedCheckBox("Zebra", "cebra", true));
		FavoritesManager.addToFavorites(new ExtendedCheckBox("apple", "manzana", true));
		shadowOf(dictionary).clickMenuItem(R.id.favorites);
		List<ExtendedCheckBoxListView> rows = rows(dictionary);
		// "apple" comes before "Zebra" although plain String order puts uppercase first, so the
		// comparator ignores case.
		assertEquals(Arrays.asList("apple", "Zebra"), words(rows));
		// Unchecking removes the favorite, and reopening the favorites menu rebuilds the list from
		// storage.
		rows.get(0).getChildAt(0).performClick();
		shadowOf(dictionary).clickMenuItem(R.id.favorites);
		assertEquals(Arrays.asList("Zebra"), words(rows(dictionary)));
	}

	@Test
	public void rowTapSharesEntry() {
		Dictionary dictionary = start();
		ExtendedCheckBoxListView row = search(dictionary, "house").get(0);
		((ListView) dictionary.findViewById(R.id.list)).performItemClick(row, 0, 0);
		// The item click reaches Util.share, which must start a chooser wrapping an intent whose
		// text is "word: definition".
		Intent chooser = shadowOf(dictionary).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("house: casa", send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void noMatchOrEmptyFieldShowsInfoDialog() {
		Dictionary dictionary = start();
		// " " trims to empty, so no query runs, yet the no-results dialog must still appear.
		for (String word : new String[] {"xyzzy", " "}) {
			assertTrue(search(dictionary, word).isEmpty());
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals(dictionary.getString(R.string.no_results), shadowOf(dialog).getMessage());
			assertEquals("OK", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
			dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			// Idling the main looper lets the dismissal finish before isShowing is checked.
			shadowOf(Looper.getMainLooper()).idle();
			assertFalse(dialog.isShowing());
		}
	}
}
