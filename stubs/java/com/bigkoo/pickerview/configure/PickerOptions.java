// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview), which no registry here serves;
// what a builder collects and its picker reads. Written from the app's builder calls.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;

    public String titleText = "";
    public int titleSize = 18;
    public int titleBgColor = Color.WHITE;
    public int bgColor = Color.WHITE;
    public String cancelText = "取消";
    public String submitText = "确定";
    public int cancelColor = Color.GRAY;
    public int submitColor = Color.BLUE;
    public int dividerColor = Color.LTGRAY;
    public int textColorCenter = Color.BLACK;
    public int contentTextSize = 18;
    public boolean cancelable = true;
    public boolean cyclic;

    // time picker: which of year, month, day, hour, minute, second show, their labels, the range
    public boolean[] type = {true, true, true, false, false, false};
    public String[] labels = {"", "", "", "", "", ""};
    public boolean centerLabel = true;
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;

    public PickerOptions(Context context) {
        this.context = context;
    }
}
