/*
 * Builds a horizontal row with a star-image checkbox on the left and a vertical column of two text
 * lines on the right, all filled from the ExtendedCheckBox passed in. That ExtendedCheckBox is
 * kept as the row's model. A user click on the checkbox writes the new state into it and calls
 * FavoritesManager to add or remove it. setCheckBoxState and toggleCheckBoxState update the view
 * and the model but never call FavoritesManager. The text setters change only the displayed views.
 */
package com.mitaria.utils;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitaria.dict.english.spanish.R;

/**
 * A list item with a favorites checkbox and two lines of text.
 *
 */
public class ExtendedCheckBoxListView extends LinearLayout {
	
	private TextView mText;
	private TextView mText2;
    private CheckBox mCheckBox;
    protected LinearLayout mLl;
    /**
     * Model object held by reference; its checked flag is kept equal to mCheckBox's state by the
     * click listener and setCheckBoxState.
     */
    private ExtendedCheckBox mCheckBoxText;

    public ExtendedCheckBoxListView(Context context, final ExtendedCheckBox aCheckBoxtext, boolean aLargeText) {
        super(context);

        this.setOrientation(HORIZONTAL);

        mCheckBoxText = aCheckBoxtext;

        // CheckBox for favorites................................................
        mCheckBox = new CheckBox(context);
        // set the image for the checkbox
        mCheckBox.setButtonDrawable(R.drawable.checkbox_star);
        mCheckBox.setPadding(0, 0, 20, 0);
        // The initial state comes from the model, so an entry already marked checked shows a
        // filled star when the row is built.
        mCheckBox.setChecked(mCheckBoxText.getChecked());

        mCheckBox.setOnClickListener(
                new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // By the time onClick runs, the CheckBox has already toggled itself, so
                        // this reads the new state, which is copied into the model before add or
                        // remove is chosen.
                        boolean isChecked = getCheckBoxState();
                        mCheckBoxText.setChecked(isChecked);
                        if (mCheckBoxText.getChecked()) {
                            FavoritesManager.addToFavorites(mCheckBoxText);
                        } else {
                            FavoritesManager.removeFromFavorites(mCheckBoxText);
                        }
                    }
                }
        );

        this.addView(mCheckBox, new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // The checkbox is kept out of focus so that focus and key navigation stay with the
        // surrounding row.
        mCheckBox.setFocusable(false);
        mCheckBox.setFocusableInTouchMode(false);

        // container for the text..............................................
        mLl = new LinearLayout(context);
        mLl.setOrientation(VERTICAL);
        // Giving the column FILL_PARENT width after the wrap-content checkbox lets the text take
        // the rest of the row.
        this.addView(mLl, new LinearLayout.LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

        // first text element
        mText = new TextView(context);
        mText.setText(aCheckBoxtext.getText());
        mLl.addView(mText, new LinearLayout.LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
        // Non-clickable, non-focusable text views let touches on the text reach the row instead.
        mText.setClickable(false);
        mText.setFocusable(false);
        mText.setFocusableInTouchMode(false);
        // aLargeText switches both lines to their big style variants.
        if (aLargeText) {
            mText.setTextAppearance(context, R.style.text_top_big);
        } else {
            mText.setTextAppearance(context, R.style.text_top);
        }
        mText.setPadding(6, 6, 6, 2);

        // second text element
        mText2 = new TextView(context);
        mText2.setText(aCheckBoxtext.getText2());
        mLl.addView(mText2, new LinearLayout.LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
        mText2.setClickable(false);
        mText2.setFocusable(false);
        mText2.setFocusableInTouchMode(false);
        if (aLargeText) {
            mText2.setTextAppearance(context, R.style.text_middle_big);
        } else {
            mText2.setTextAppearance(context, R.style.text_middle);
        }
        mText2.setPadding(6, 6, 6, 2);
    }

    /**
     * Only the view changes; the model's text stays as it was.
     */
    public void setText(String words) {
        mText.setText(words);
    }

    public String getText() {
        return mText.getText().toString();
    }

    public void setText2(String words) {
        mText2.setText(words);
    }

    public String getText2() {
        return mText2.getText().toString();
    }

    public void toggleCheckBoxState() {
        // Toggle the checkbox..........................
        setCheckBoxState(!getCheckBoxState());
    }

    /**
     * A CheckBox does not call its OnClickListener when setChecked is called from code, so
     * FavoritesManager is not updated here.
     */
    public void setCheckBoxState(boolean aChecked) {
        // Set the state of the checkbox
        mCheckBox.setChecked(aChecked);
        // Set the internal represantion of boolean.
        mCheckBoxText.setChecked(aChecked);
    }

    public boolean getCheckBoxState() {
        return mCheckBox.isChecked();
    }
}
