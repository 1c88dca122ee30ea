/*
 * Static helpers. normalizeString lowercases text and replaces Spanish accented letters using
 * MAP_NORM. share sends a favorite's two text lines through the system share chooser.
 * showInfoDialog shows a string resource in a dialog with a single button.
 */
package com.mitaria.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.mitaria.dict.english.spanish.Constants;
import com.mitaria.dict.english.spanish.R;

import java.util.HashMap;
import java.util.Map;

public class Util {

	/**
	 * Maps each lowercase accented Spanish letter to its plain letter; only lowercase keys are
	 * needed because normalizeString lowercases the text first.
	 */
	private static Map<Character,Character> MAP_NORM = new HashMap<Character,Character>();
	static {
		MAP_NORM.put('ñ', 'n');
		MAP_NORM.put('á', 'a');
		MAP_NORM.put('é', 'e');
		MAP_NORM.put('í', 'i');
		MAP_NORM.put('ó', 'o');
		MAP_NORM.put('ú', 'u');
		MAP_NORM.put('ü', 'u');
	}
	
    public static String normalizeString(String data) {
        if (data == null) {
            return null;
        }
        // Bring the string into lowercase....
        StringBuilder sb = new StringBuilder(data.toLowerCase(Constants.DEFAULT_LOCALE));
        // Example: "Él Niño" is first lowercased to "él niño", then mapped to "el nino";
        // characters not in the map are left as they are.
        for (int i = 0; i < data.length(); ++i) {
            Character newChar = MAP_NORM.get(sb.charAt(i));
            if (newChar != null) {
                sb.setCharAt(i, newChar);
            }
        }
        return sb.toString();
    }
    
    public static void share(Context context, ExtendedCheckBox favorite) {
    	StringBuilder sb = new StringBuilder();
    	// The shared text has the form "text: text2".
    	sb.append(favorite.getText());
    	sb.append(": ");
    	sb.append(favorite.getText2());
    	
    	Intent sendIntent = new Intent();
    	sendIntent.setAction(Intent.ACTION_SEND);
    	sendIntent.setType("text/plain");
    	sendIntent.putExtra(Intent.EXTRA_TEXT, sb.toString());
    	context.startActivity(Intent.createChooser(sendIntent, context.getString(R.string.share)));
    }

    public static void showInfoDialog(Context context, int resourceId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Because the dialog is not cancelable, the back key and taps outside it do not close it;
        // only the positive button does.
        builder.setMessage(context.getString(resourceId))
            .setCancelable(false)
            .setPositiveButton(context.getString(com.ironsource.sdk.mediation.R.string.ok), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });
        AlertDialog alert = builder.create();
        alert.show();
    }
}
