/*
 * Seek-bar dialog preference for a size from 8 to 32. Each time the dialog opens, onBindDialogView
 * builds a seek bar that starts at the current size, and onProgressChanged keeps the label in step
 * while the user drags. onDialogClosed then decides whether the choice is kept.
 */
package com.welvivan.hoverbrowser.UI;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.welvivan.hoverbrowser.R;

/**
 * Text size of the browser windows, picked with a seek bar in a dialog. The value is a number
 * string; a confirmed change goes through the change listener, then is persisted.
 */
public class TextSizePreference extends DialogPreference implements SeekBar.OnSeekBarChangeListener {

    /**
     * The seek bar counts from 0, so sizes 8 to 32 map to progress 0 to 24.
     */
    private static final int MIN_SIZE = 8;
    private static final int MAX_SIZE = 32;

    /**
     * Used as the fallback when nothing has been persisted yet.
     */
    private int size = 12;
    private SeekBar seekBar;
    private TextView valueText;

    public TextSizePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDialogLayoutResource(R.layout.seek_bar_preference);
    }

    @Override
    protected Object onGetDefaultValue(TypedArray attributes, int index) {
        return attributes.getString(index);
    }

    @Override
    protected void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
        // The persisted or default string must be a plain integer, or parseInt throws
        // NumberFormatException.
        size = Integer.parseInt(restorePersistedValue ? getPersistedString(String.valueOf(size)) : (String) defaultValue);
    }

    @Override
    protected void onBindDialogView(View view) {
        super.onBindDialogView(view);
        valueText = (TextView) view.findViewById(R.id.seekBarPrefValue);
        // A new seek bar is created and added to the container on every bind, and the field always
        // points at the latest one.
        seekBar = new SeekBar(getContext());
        seekBar.setMax(MAX_SIZE - MIN_SIZE);
        // Example: size 12 gives progress 12 - 8 = 4.
        seekBar.setProgress(size - MIN_SIZE);
        seekBar.setOnSeekBarChangeListener(this);
        valueText.setText(String.valueOf(size));
        ((ViewGroup) view.findViewById(R.id.seekBarPrefBarContainer)).addView(seekBar);
    }

    @Override
    protected void onDialogClosed(boolean positiveResult) {
        // Example: progress 10 gives the string "18".
        String value = String.valueOf(seekBar.getProgress() + MIN_SIZE);
        // On cancel, or when the change listener returns false, both size and the stored value
        // stay as they were.
        if (positiveResult && callChangeListener(value)) {
            size = seekBar.getProgress() + MIN_SIZE;
            persistString(value);
        }
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        valueText.setText(String.valueOf(progress + MIN_SIZE));
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
    }
}
