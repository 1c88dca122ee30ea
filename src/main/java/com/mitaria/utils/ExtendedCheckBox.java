package com.mitaria.utils;

/**
 * The model behind one list row: a word, its definition and whether it is a favorite.
 */
public class ExtendedCheckBox {

	/**
	 * mText is also the favorites key, and mText2 is the stored value.
	 */
	private String mText;
	private String mText2;
	private boolean mChecked;

	public ExtendedCheckBox(String text, String text2, boolean checked) {
		mText = text;
		mText2 = text2;
		mChecked = checked;
	}

	public String getText() {
		return mText;
	}

	public String getText2() {
		return mText2;
	}

	public boolean getChecked() {
		return mChecked;
	}

	/**
	 * Only changes this model and persists nothing.
	 */
	public void setChecked(boolean checked) {
		mChecked = checked;
	}
}
