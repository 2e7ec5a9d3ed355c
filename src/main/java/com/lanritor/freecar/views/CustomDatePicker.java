package com.lanritor.freecar.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * A dialog of wheels for year, month and day, and hour and minute when specific time is shown,
 * held between a start and an end time. The picked time is handed over as "yyyy-MM-dd HH:mm".
 */
public class CustomDatePicker {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE};

    private final Context context;
    private final ResultHandler handler;
    private final Calendar startTime = Calendar.getInstance();
    private final Calendar endTime = Calendar.getInstance();
    private final int[] values = new int[FIELDS.length];
    private NumberPicker[] pickers;
    private boolean showSpecificTime = true;
    private boolean isLoop;

    public interface ResultHandler {
        void handle(String time);
    }

    /** start and end are "yyyy-MM-dd HH:mm". */
    public CustomDatePicker(Context context, ResultHandler handler, String startDate, String endDate) {
        this.context = context;
        this.handler = handler;
        startTime.setTime(parse(startDate));
        endTime.setTime(parse(endDate));
    }

    /** Whether hour and minute can be picked too. */
    public void showSpecificTime(boolean show) {
        this.showSpecificTime = show;
    }

    /** Whether a wheel goes round from its last value to its first. */
    public void setIsLoop(boolean isLoop) {
        this.isLoop = isLoop;
    }

    /** Opens at the given "yyyy-MM-dd" or "yyyy-MM-dd HH:mm" time, or now if it can't be read. */
    public void show(String time) {
        Calendar selected = Calendar.getInstance();
        selected.setTime(parse(time));
        for (int i = 0; i < FIELDS.length; i++) {
            values[i] = selected.get(FIELDS[i]);
        }
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER);
        pickers = new NumberPicker[showSpecificTime ? FIELDS.length : 3];
        for (int i = 0; i < pickers.length; i++) {
            final int index = i;
            pickers[i] = new NumberPicker(context);
            pickers[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    values[index] = newVal - shift(index);
                    updatePickers();
                }
            });
            layout.addView(pickers[i]);
        }
        updatePickers();
        new AlertDialog.Builder(context)
                .setView(layout)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.handle(format(toCalendar().getTime()));
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Sets each wheel's range from the wheels before it: a field is held to the start (or end)
     * only while every field before it equals the start's (or end's).
     */
    private void updatePickers() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            int min = atStart ? startTime.get(field) : calendar.getActualMinimum(field);
            int max = atEnd ? endTime.get(field) : calendar.getActualMaximum(field);
            values[i] = Math.max(min, Math.min(max, values[i]));
            calendar.set(field, values[i]);
            atStart &= values[i] == startTime.get(field);
            atEnd &= values[i] == endTime.get(field);
            if (i < pickers.length) {
                pickers[i].setMinValue(min + shift(i));
                pickers[i].setMaxValue(max + shift(i));
                pickers[i].setValue(values[i] + shift(i));
                pickers[i].setWrapSelectorWheel(isLoop);
            }
        }
    }

    /** Months show from 1. */
    private static int shift(int index) {
        return FIELDS[index] == Calendar.MONTH ? 1 : 0;
    }

    private Calendar toCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        for (int i = 0; i < FIELDS.length; i++) {
            calendar.set(FIELDS[i], values[i]);
        }
        return calendar;
    }

    private static String format(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(date);
    }

    private static Date parse(String time) {
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(time.trim());
            } catch (ParseException | NullPointerException e) {
                // try the next pattern
            }
        }
        return new Date();
    }
}
