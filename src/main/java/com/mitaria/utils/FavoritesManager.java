package com.mitaria.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.mitaria.dict.english.spanish.Constants;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Keeps the favorites, word to definition, in the SharedPreferences named PREF_FAVORITES.
 */
public class FavoritesManager {

	/**
	 * Null until init, so any other member called first throws NullPointerException.
	 */
	private static SharedPreferences prefs;

	/**
	 * Must be called before any other member, with the activity that shows the favorites.
	 */
	public static void init(Context context) {
		prefs = context.getSharedPreferences(Constants.PREF_FAVORITES, Context.MODE_PRIVATE);
	}

	public static void addToFavorites(ExtendedCheckBox favorite) {
		// Keyed by word, so starring the same word again overwrites its definition.
		prefs.edit().putString(favorite.getText(), favorite.getText2()).commit();
	}

	public static void removeFromFavorites(ExtendedCheckBox favorite) {
		prefs.edit().remove(favorite.getText()).commit();
	}

	public static boolean isFavorite(String word) {
		return prefs.contains(word);
	}

	/**
	 * @return the favorites, checked and ordered by FavoritesComparator
	 */
	public static List<ExtendedCheckBox> getFavorites() {
		// Keys that FavoritesComparator ranks equal collapse into one entry here.
		TreeMap<String, Object> sorted = new TreeMap<String, Object>(new FavoritesComparator());
		sorted.putAll(prefs.getAll());
		List<ExtendedCheckBox> favorites = new ArrayList<ExtendedCheckBox>();
		for (Map.Entry<String, Object> entry : sorted.entrySet()) {
			// The cast holds because addToFavorites stores only strings.
			favorites.add(new ExtendedCheckBox(entry.getKey(), (String) entry.getValue(), true));
		}
		return favorites;
	}
}
