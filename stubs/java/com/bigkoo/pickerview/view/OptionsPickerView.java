// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview.view.OptionsPickerView), which no registry here
// serves: one to three linked columns (the second lists the entries under the first's choice, the third
// those under the second's) in a bottom dialog; submit hands the three indexes to the listener.
// Written from the app's calls.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.model.IPickerViewData;
import com.torroria.ddgt.R;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final NumberPicker mColumn1;
    private final NumberPicker mColumn2;
    private final NumberPicker mColumn3;
    private List<T> mOptions1;
    private List<List<T>> mOptions2;
    private List<List<List<T>>> mOptions3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        mColumn1 = addColumn(R.id.stub_picker_options1);
        mColumn2 = addColumn(R.id.stub_picker_options2);
        mColumn3 = addColumn(R.id.stub_picker_options3);
        NumberPicker.OnValueChangeListener relink = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (picker == mColumn1) setQuietly(mColumn2, 0);
                setQuietly(mColumn3, 0);
                refill();
            }
        };
        mColumn1.setOnValueChangedListener(relink);
        mColumn2.setOnValueChangedListener(relink);
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        mOptions1 = options1Items;
        mOptions2 = options2Items;
        mOptions3 = options3Items;
        setQuietly(mColumn1, 0);
        setQuietly(mColumn2, 0);
        setQuietly(mColumn3, 0);
        refill();
    }

    private void refill() {
        fill(mColumn1, texts(mOptions1), mOptions.cyclic);
        int i1 = mColumn1.getValue();
        List<T> second = mOptions2 != null && i1 < mOptions2.size() ? mOptions2.get(i1) : null;
        fill(mColumn2, texts(second), mOptions.cyclic);
        mColumn2.setVisibility(mOptions2 == null ? View.GONE : mColumn2.getVisibility());
        int i2 = mColumn2.getValue();
        List<List<T>> thirdGroups = mOptions3 != null && i1 < mOptions3.size() ? mOptions3.get(i1) : null;
        List<T> third = thirdGroups != null && i2 < thirdGroups.size() ? thirdGroups.get(i2) : null;
        fill(mColumn3, texts(third), mOptions.cyclic);
        mColumn3.setVisibility(mOptions3 == null ? View.GONE : mColumn3.getVisibility());
    }

    private static String[] texts(List<?> items) {
        if (items == null) return new String[0];
        String[] out = new String[items.size()];
        for (int i = 0; i < out.length; i++) {
            Object item = items.get(i);
            out[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        return out;
    }

    @Override
    protected void onSubmit(View submitView) {
        if (mOptions.optionsSelectListener != null) {
            mOptions.optionsSelectListener.onOptionsSelect(mColumn1.getValue(),
                    mOptions2 == null ? 0 : mColumn2.getValue(), mOptions3 == null ? 0 : mColumn3.getValue(), submitView);
        }
    }
}
