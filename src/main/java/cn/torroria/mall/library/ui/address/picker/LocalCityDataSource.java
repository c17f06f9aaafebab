/*
 * Parses the bundled city_data.json into provinces, cities and districts, and keeps them in three
 * parallel lists for a three-column picker. Each public loader clears the lists, reads the whole
 * asset as UTF-8 text, walks the JSON and refills the lists, optionally dropping places with
 * nothing below them. Each loader returns this, so a caller can chain the getters after it;
 * loading again replaces the earlier content.
 */
package cn.torroria.mall.library.ui.address.picker;

import android.content.Context;

import cn.torroria.mall.library.model.CityModel;
import cn.torroria.mall.library.model.DistrictModel;
import cn.torroria.mall.library.model.ProvinceModel;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Provinces, cities and districts read from the app's asset city_data.json
 * ([{"name", "city": [{"name", "area": [district names]}]}]), in the three parallel lists a
 * three-column picker takes.
 */
public class LocalCityDataSource {
    private static final String FILE = "city_data.json";

    /**
     * The three lists stay aligned: cityList.get(p) and districtList.get(p) belong to
     * provinceList.get(p), and districtList.get(p).get(c) holds the districts of city c of that
     * province.
     */
    private final List<ProvinceModel> provinceList = new ArrayList<>();
    private final List<List<CityModel>> cityList = new ArrayList<>();
    private final List<List<List<DistrictModel>>> districtList = new ArrayList<>();

    /** Every place of the file; a city without districts keeps an empty district list. */
    public LocalCityDataSource getAllCityData(Context context) {
        load(context, false);
        return this;
    }

    /** Only the places that have data below them: cities without districts and provinces without cities are left out. */
    public LocalCityDataSource getAllCityWithoutNoData(Context context) {
        load(context, true);
        return this;
    }

    public List<ProvinceModel> getProvinceList() {
        return provinceList;
    }

    public List<List<CityModel>> getCityList() {
        return cityList;
    }

    public List<List<List<DistrictModel>>> getDistrictList() {
        return districtList;
    }

    private void load(Context context, boolean skipEmpty) {
        // Clearing first lets the same object load again without the old places doubling up.
        provinceList.clear();
        cityList.clear();
        districtList.clear();
        try {
            JSONArray provinces = new JSONArray(read(context));
            for (int p = 0; p < provinces.length(); p++) {
                JSONObject province = provinces.getJSONObject(p);
                JSONArray cities = province.optJSONArray("city");
                List<CityModel> cityModels = new ArrayList<>();
                List<List<DistrictModel>> districtsOfCities = new ArrayList<>();
                for (int c = 0; cities != null && c < cities.length(); c++) {
                    JSONObject city = cities.getJSONObject(c);
                    JSONArray areas = city.optJSONArray("area");
                    List<DistrictModel> districts = new ArrayList<>();
                    for (int d = 0; areas != null && d < areas.length(); d++) {
                        districts.add(new DistrictModel(areas.getString(d)));
                    }
                    // The check comes after the areas are read. With skipEmpty, a province with
                    // city A (two areas) and city B (no areas) keeps only A, so A is index 0 in
                    // all three lists.
                    if (skipEmpty && districts.isEmpty()) continue;
                    cityModels.add(new CityModel(city.getString("name"), districts));
                    districtsOfCities.add(districts);
                }
                // With skipEmpty, a province with no surviving city is skipped and the next one
                // takes its index, so the kept indices no longer follow the file's order.
                if (skipEmpty && cityModels.isEmpty()) continue;
                provinceList.add(new ProvinceModel(province.getString("name"), cityModels));
                cityList.add(cityModels);
                districtList.add(districtsOfCities);
            }
        } catch (Exception e) {
            // Any read or JSON error, such as a missing name, ends in an IllegalStateException
            // that names the file; the lists may then be half filled.
            throw new IllegalStateException("cannot read the place list " + FILE, e);
        }
    }

    private static String read(Context context) throws Exception {
        try (InputStream in = context.getAssets().open(FILE)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            // read returns -1 at the end of the stream, which ends the loop. The whole asset is
            // buffered before decoding, so multi-byte characters are never split.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
