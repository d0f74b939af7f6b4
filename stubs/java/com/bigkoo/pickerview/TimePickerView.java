// Stand-in for com.bigkoo.pickerview.TimePickerView of Android-PickerView 3.x (not served by any
// registry): shows wheels for the chosen parts of a date and time (year, month, day, hours, minutes,
// seconds), starting at now, and reports the picked Date on submit.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private final String[] labels;
    private final boolean centerLabel;
    private final Calendar time = Calendar.getInstance();
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];

    private TimePickerView(Builder builder) {
        super(builder);
        this.listener = builder.listener;
        this.type = builder.type;
        this.labels = builder.labels;
        this.centerLabel = builder.centerLabel;
    }

    @Override
    protected void addColumns(LinearLayout row) {
        time.setTimeInMillis(System.currentTimeMillis());
        time.set(Calendar.MILLISECOND, 0);
        for (int i = 0; i < FIELDS.length; i++) {
            if (!type[i]) {
                continue;
            }
            wheels[i] = addColumn(row, centerLabel ? labels[i] : null);
            final int field = i;
            wheels[i].setOnValueChangedListener((picker, oldValue, newValue) -> {
                int day = time.get(Calendar.DAY_OF_MONTH);
                time.set(Calendar.DAY_OF_MONTH, 1);
                time.set(FIELDS[field], first(field) + newValue);
                if (FIELDS[field] != Calendar.DAY_OF_MONTH) {
                    time.set(Calendar.DAY_OF_MONTH, Math.min(day, time.getActualMaximum(Calendar.DAY_OF_MONTH)));
                }
                showTime();
            });
        }
        showTime();
    }

    /** Puts the values of the time on the shown wheels (the days follow the month's length). */
    private void showTime() {
        for (int i = 0; i < FIELDS.length; i++) {
            if (wheels[i] == null) {
                continue;
            }
            int first = first(i);
            int last = i == 0 ? first + 200 : time.getActualMaximum(FIELDS[i]);
            String[] texts = new String[last - first + 1];
            for (int v = first; v <= last; v++) {
                texts[v - first] = (i == 0 ? String.valueOf(v) : String.format("%02d", i == 1 ? v + 1 : v))
                        + (centerLabel ? "" : labels[i]);
            }
            fill(wheels[i], texts);
            wheels[i].setValue(time.get(FIELDS[i]) - first);
        }
    }

    private int first(int field) {
        if (field == 0) {
            return Calendar.getInstance().get(Calendar.YEAR) - 100;
        }
        return field == 2 ? 1 : 0;
    }

    @Override
    protected void onSubmit(View submit) {
        if (listener != null) {
            listener.onTimeSelect(time.getTime(), submit);
        }
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder extends BasePickerView.Builder<Builder> {
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, false, false, false};
        private String[] labels = {"", "", "", "", "", ""};
        private boolean centerLabel = true;

        public Builder(Context context, OnTimeSelectListener listener) {
            super(context);
            this.listener = listener;
        }

        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            this.labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        public Builder isCenterLabel(boolean centerLabel) {
            this.centerLabel = centerLabel;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
