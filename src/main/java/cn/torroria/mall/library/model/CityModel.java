package cn.torroria.mall.library.model;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * A city of a province in the local place list, with its districts.
 */
public class CityModel implements IPickerViewData {
    private String name;
    private List<DistrictModel> districtList;

    public CityModel(String name, List<DistrictModel> districtList) {
        this.name = name;
        this.districtList = districtList;
    }

    public String getName() {
        return name;
    }

    public List<DistrictModel> getDistrictList() {
        return districtList;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
