/*
 * Stand-in for bigkoo PickerView's OnTimeSelectListener (the library is not served).
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Receives the date and time the user confirmed in a TimePickerView. */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
