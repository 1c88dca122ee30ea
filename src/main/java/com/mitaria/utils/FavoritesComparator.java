/*
 * Orders strings with a Collator for Constants.COLLATOR_LOCALE, so sorting follows that locale's
 * alphabet rules.
 */
package com.mitaria.utils;

import com.mitaria.dict.english.spanish.Constants;

import java.text.Collator;
import java.util.Comparator;

/**
 * Sorts a String based on a given locale....
 *
 */
public class FavoritesComparator implements Comparator<String> {

    Collator myCollator = Collator.getInstance(Constants.COLLATOR_LOCALE);

    @Override
    public int compare(String lhs, String rhs) {
        return myCollator.compare(lhs, rhs);
    }
}
