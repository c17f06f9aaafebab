/*
 * Builds and shows an options picker in one step, either one column or three linked columns; the
 * listener receives the picked indices.
 */
package com.torroria.ddgt.util;

import android.app.Activity;
import android.content.Context;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.model.IPickerViewData;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.List;

public class PickerViewUtil {

    /**
     * A one-column picker over the list.
     */
    public static void showPickerView(Context context, OnOptionsSelectListener listener, String title,
                                      List<? extends IPickerViewData> list) {
        OptionsPickerView pickerView = new OptionsPickerBuilder(context, listener)
                .setTitleText(title)
                .build();
        pickerView.setPicker(list);
        pickerView.show();
    }

    /**
     * A province, city and district picker.
     */
    public static void showPickerView(Activity activity, OnOptionsSelectListener listener, String title,
                                      List<?> provinces, List<? extends List<?>> cities,
                                      List<? extends List<? extends List<?>>> districts) {
        OptionsPickerView pickerView = new OptionsPickerBuilder(activity, listener)
                .setTitleText(title)
                .build();
        // The raw List casts let the wildcard lists through setPicker's generic signature. The
        // lists must line up: cities.get(i) holds the cities of provinces.get(i), and
        // districts.get(i).get(j) holds the districts of that city.
        pickerView.setPicker((List) provinces, (List) cities, (List) districts);
        pickerView.show();
    }
}
