// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview.view.TimePickerView), which no registry here
// serves: columns for the year, month, day, hour, minute and second the builder's type asks for, kept
// inside its date range, in a bottom dialog; submit hands the chosen Date to the listener.
// Written from the app's calls.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.torroria.ddgt.R;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[] IDS = {R.id.stub_picker_year, R.id.stub_picker_month, R.id.stub_picker_day,
            R.id.stub_picker_hour, R.id.stub_picker_minute, R.id.stub_picker_second};

    private final NumberPicker[] mColumns = new NumberPicker[6];
    private final Calendar mSelected = Calendar.getInstance();

    public TimePickerView(PickerOptions options) {
        super(options);
        if (options.date != null) mSelected.setTimeInMillis(options.date.getTimeInMillis());
        clampToRange();
        int startYear = options.startDate != null ? options.startDate.get(Calendar.YEAR) : mSelected.get(Calendar.YEAR) - 100;
        int endYear = options.endDate != null ? options.endDate.get(Calendar.YEAR) : mSelected.get(Calendar.YEAR) + 100;
        int[][] ranges = {{startYear, endYear}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
        NumberPicker.OnValueChangeListener onChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                readColumns();
                clampToRange();
                showSelected();
            }
        };
        for (int i = 0; i < 6; i++) {
            final String label = options.labels[i] == null ? "" : options.labels[i];
            NumberPicker column = addColumn(IDS[i]);
            column.setMinValue(ranges[i][0]);
            column.setMaxValue(ranges[i][1]);
            column.setFormatter(new NumberPicker.Formatter() {
                @Override
                public String format(int value) {
                    return (value < 10 ? "0" + value : String.valueOf(value)) + label;
                }
            });
            column.setWrapSelectorWheel(options.cyclic);
            column.setOnValueChangedListener(onChange);
            column.setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            mColumns[i] = column;
        }
        showSelected();
    }

    private void readColumns() {
        int year = mColumns[0].getValue();
        int month = mColumns[1].getValue() - 1;
        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(year, month, 1);
        int day = Math.min(mColumns[2].getValue(), first.getActualMaximum(Calendar.DAY_OF_MONTH));
        mSelected.set(year, month, day, mColumns[3].getValue(), mColumns[4].getValue(), mColumns[5].getValue());
    }

    private void clampToRange() {
        if (mOptions.startDate != null && mSelected.before(mOptions.startDate)) {
            mSelected.setTimeInMillis(mOptions.startDate.getTimeInMillis());
        }
        if (mOptions.endDate != null && mSelected.after(mOptions.endDate)) {
            mSelected.setTimeInMillis(mOptions.endDate.getTimeInMillis());
        }
    }

    private void showSelected() {
        for (NumberPicker column : mColumns) quiet(column, true);
        mColumns[2].setMaxValue(mSelected.getActualMaximum(Calendar.DAY_OF_MONTH));
        for (int i = 0; i < 6; i++) {
            mColumns[i].setValue(mSelected.get(FIELDS[i]) + (FIELDS[i] == Calendar.MONTH ? 1 : 0));
        }
        for (NumberPicker column : mColumns) quiet(column, false);
    }

    @Override
    protected void onSubmit(View submitView) {
        if (mOptions.timeSelectListener != null) {
            mOptions.timeSelectListener.onTimeSelect(mSelected.getTime(), submitView);
        }
    }
}
