package cn.torroria.mall.library.model;

import com.bigkoo.pickerview.model.IPickerViewData;

/**
 * A district (county) of a city in the local place list.
 */
public class DistrictModel implements IPickerViewData {
    private String name;

    public DistrictModel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
