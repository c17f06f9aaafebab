/*
 * Holds a province's name and its cities for the three-column place picker, as LocalCityDataSource
 * builds it.
 */
package cn.torroria.mall.library.model;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * A province of the local place list, with its cities.
 */
public class ProvinceModel implements IPickerViewData {
    private String name;
    private List<CityModel> cityList;

    public ProvinceModel(String name, List<CityModel> cityList) {
        this.name = name;
        this.cityList = cityList;
    }

    public String getName() {
        return name;
    }

    public List<CityModel> getCityList() {
        return cityList;
    }

    /**
     * The picker shows the plain province name as its column text.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }
}
