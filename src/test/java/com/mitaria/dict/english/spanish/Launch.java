/*
 * Drives Dictionary from system properties and prints what a user would see, reusing
 * DictionaryTest's helpers. The search type is applied first, then each word is searched, with
 * rows printed, starred or shared as the properties ask. An open dialog is printed and dismissed
 * after each search. Finally the favorites list can be shown the same way.
 */
package com.mitaria.dict.english.spanish;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.mitaria.utils.ExtendedCheckBoxListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

/**
 * The start command, not a test: starts Dictionary on Robolectric and uses it as a user would.
 * mvn -q test -Dtest=Launch -Dwords=house,corazón -Dtype="Any substring" -Dstar=house -Dshare=house -Dfavorites=true
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void run() {
		Dictionary dictionary = DictionaryTest.start();
		if (System.getProperty("type") != null) {
			DictionaryTest.setSearchType(dictionary, System.getProperty("type"));
		}
		// With no -Dwords the default "" splits into one empty word, so one empty search runs and
		// prints the no-results dialog.
		for (String word : System.getProperty("words", "").split(",")) {
			System.out.println("Search \"" + word + "\":");
			use(dictionary, DictionaryTest.search(dictionary, word));
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			// The latest dialog may come from an earlier word and already be dismissed; the
			// isShowing check keeps it from printing twice.
			if (dialog != null && dialog.isShowing()) {
				System.out.println("Dialog: " + shadowOf(dialog).getMessage());
				dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
				shadowOf(Looper.getMainLooper()).idle();
			}
		}
		// Boolean.getBoolean is true only when the "favorites" property reads "true", ignoring
		// case.
		if (Boolean.getBoolean("favorites")) {
			System.out.println("Favorites:");
			shadowOf(dictionary).clickMenuItem(R.id.favorites);
			use(dictionary, DictionaryTest.rows(dictionary));
		}
	}

	/** Prints each row, stars the row of -Dstar and taps the row of -Dshare */
	private static void use(Dictionary dictionary, List<ExtendedCheckBoxListView> rows) {
		for (int i = 0; i < rows.size(); i++) {
			ExtendedCheckBoxListView row = rows.get(i);
			// Stars only an unchecked row, since clicking a checked star would remove the
			// favorite.
			if (row.getText().equals(System.getProperty("star")) && !row.getCheckBoxState()) {
				row.getChildAt(0).performClick();
			}
			System.out.println((row.getCheckBoxState() ? "  [*] " : "  [ ] ") + row.getText() + " - " + row.getText2());
			if (row.getText().equals(System.getProperty("share"))) {
				((ListView) dictionary.findViewById(R.id.list)).performItemClick(row, i, i);
				Intent chooser = shadowOf(dictionary).getNextStartedActivity();
				System.out.println("  Share: " + ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT))
						.getStringExtra(Intent.EXTRA_TEXT));
			}
		}
	}
}
