/*
 * Stand-in for bigkoo PickerView's TimePickerView (the library is not served): shows Android's
 * DatePickerDialog for the date columns and TimePickerDialog for the time columns (date first when
 * both are asked), starting from now. Android's time picker has no seconds column, so the seconds
 * stay those of the moment the picker opened; every field that is not offered keeps its current
 * value too.
 */
package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {
    private final Context context;
    private final boolean[] type;
    private final OnTimeSelectListener listener;

    public TimePickerView(Context context, boolean[] type, OnTimeSelectListener listener) {
        this.context = context;
        this.type = type;
        this.listener = listener;
    }

    public void show() {
        Calendar calendar = Calendar.getInstance();
        boolean askDate = type[0] || type[1] || type[2];
        boolean askTime = type[3] || type[4] || type[5];
        if (askDate) {
            new DatePickerDialog(context, (view, year, month, dayOfMonth) -> {
                calendar.set(year, month, dayOfMonth);
                if (askTime) {
                    showTime(calendar);
                } else {
                    select(calendar);
                }
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)).show();
        } else if (askTime) {
            showTime(calendar);
        }
    }

    private void showTime(Calendar calendar) {
        new TimePickerDialog(context, (view, hourOfDay, minute) -> {
            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            calendar.set(Calendar.MINUTE, minute);
            select(calendar);
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
    }

    private void select(Calendar calendar) {
        if (listener != null) {
            listener.onTimeSelect(calendar.getTime(), null);
        }
    }
}
