/*
 * Tracks the pick in mProvince and mCity: both null means the province list is showing, mProvince
 * set means the city list, and both set means the district list. Every list tap goes to onPick,
 * which either shows the next level through show or ends in finish, which emits the RegionResult
 * and dismisses; onDismiss then calls the optional dismiss listener. Arguments are read in
 * onCreateView, so they survive recreation, while the picked state starts over.
 */
package cn.torroria.widget.picker.library;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.torroria.mall.library.model.CityModel;
import cn.torroria.mall.library.model.DistrictModel;
import cn.torroria.mall.library.model.ProvinceModel;
import cn.torroria.mall.library.ui.address.picker.LocalCityDataSource;

import com.lorsalix.apollo.core.Apollo;

import java.util.ArrayList;
import java.util.List;

/**
 * A region picker that steps through province, city and (with three levels) district from the
 * app's place list. The picked region is emitted through Apollo under the key given to
 * newInstance, then the dialog closes. With nationwide set the province list starts with "全国";
 * with unlimited set the city and district lists start with "不限" (the region ends there).
 */
public class RegionPickerDialogFragment extends DialogFragment {
    public static final String NATIONWIDE = "全国";
    public static final String UNLIMITED = "不限";

    private String mKey;
    /**
     * 2 or 3, from the arguments; below 3 the pick ends at the city.
     */
    private int mLevel;
    private boolean mNationwide;
    private boolean mUnlimited;
    private DialogInterface.OnDismissListener mDismissListener;

    private LocalCityDataSource mData;
    /**
     * The province picked so far, null while the province list is showing; together with mCity it
     * decides which list a tap belongs to.
     */
    private ProvinceModel mProvince;
    private CityModel mCity;
    private TextView mTitle;
    private ListView mList;

    /**
     * Uses three levels by default.
     */
    public static RegionPickerDialogFragment newInstance(String key, boolean nationwide, boolean unlimited) {
        return newInstance(key, 3, nationwide, unlimited);
    }

    /**
     * level 2 picks province and city only, 3 also the district.
     */
    public static RegionPickerDialogFragment newInstance(String key, int level, boolean nationwide, boolean unlimited) {
        RegionPickerDialogFragment fragment = new RegionPickerDialogFragment();
        Bundle args = new Bundle();
        args.putString("key", key);
        args.putInt("level", level);
        args.putBoolean("nationwide", nationwide);
        args.putBoolean("unlimited", unlimited);
        fragment.setArguments(args);
        return fragment;
    }

    public RegionPickerDialogFragment setOnDismissResultListener(DialogInterface.OnDismissListener listener) {
        mDismissListener = listener;
        return this;
    }

    /**
     * Uses the class's simple name as the fragment tag.
     */
    public void show(FragmentManager manager) {
        show(manager, getClass().getSimpleName());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        mKey = args.getString("key");
        // Defaults to 3 when the argument is missing.
        mLevel = args.getInt("level", 3);
        mNationwide = args.getBoolean("nationwide");
        mUnlimited = args.getBoolean("unlimited");
        // Loaded here, before showProvinces reads it.
        mData = new LocalCityDataSource().getAllCityData(getContext());

        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        mTitle = new TextView(getContext());
        mTitle.setPadding(32, 24, 32, 24);
        mTitle.setTextSize(16);
        mList = new ListView(getContext());
        root.addView(mTitle);
        root.addView(mList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 900));
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onPick(position);
            }
        });
        showProvinces();
        return root;
    }

    /**
     * Builds each level's rows: the optional leading entry, then the names in data order. A row
     * index minus that entry's count therefore maps back to the data list.
     */
    private void show(String title, boolean withFirst, String first, List<String> names) {
        List<String> items = new ArrayList<>();
        if (withFirst) items.add(first);
        items.addAll(names);
        mTitle.setText(title);
        mList.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, items));
    }

    private void showProvinces() {
        List<String> names = new ArrayList<>();
        for (ProvinceModel p : mData.getProvinceList()) names.add(p.getName());
        show("选择省份", mNationwide, NATIONWIDE, names);
    }

    private void onPick(int position) {
        // Rows shift by one when a leading entry is shown: 全国 only on the province list, 不限 on the
        // city and district lists. E.g. with nationwide set, tapping row 3 picks province index 2,
        // and row 0 picks 全国.
        int offset = (mProvince == null ? mNationwide : mUnlimited) ? 1 : 0;
        if (mProvince == null) {
            // The leading 全国 row ends the pick with empty city and district.
            if (position < offset) {
                finish(new RegionResult(NATIONWIDE, "", ""));
                return;
            }
            mProvince = mData.getProvinceList().get(position - offset);
            List<String> names = new ArrayList<>();
            for (CityModel c : mProvince.getCityList()) names.add(c.getName());
            // The province name becomes the title of its city list.
            show(mProvince.getName(), mUnlimited, UNLIMITED, names);
        } else if (mCity == null) {
            // 不限 at the city level keeps only the province.
            if (position < offset) {
                finish(new RegionResult(mProvince.getName(), "", ""));
                return;
            }
            mCity = mProvince.getCityList().get(position - offset);
            // Ends at the city when only two levels are asked for or the city has no districts,
            // e.g. level 2 gives province and city with an empty district.
            if (mLevel < 3 || mCity.getDistrictList().isEmpty()) {
                finish(new RegionResult(mProvince.getName(), mCity.getName(), ""));
                return;
            }
            List<String> names = new ArrayList<>();
            for (DistrictModel d : mCity.getDistrictList()) names.add(d.getName());
            show(mCity.getName(), mUnlimited, UNLIMITED, names);
        } else {
            // 不限 here gives an empty district; otherwise the tapped district's name, taken at
            // index position minus offset.
            String district = position < offset ? "" : mCity.getDistrictList().get(position - offset).getName();
            finish(new RegionResult(mProvince.getName(), mCity.getName(), district));
        }
    }

    private void finish(RegionResult result) {
        Apollo.emit(mKey, result);
        // The state-loss variant lets a pick close the dialog even after the host has saved its
        // state.
        dismissAllowingStateLoss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs after the fragment's own dismiss handling, both after a pick and after a plain
        // cancel.
        if (mDismissListener != null) mDismissListener.onDismiss(dialog);
    }

    /**
     * The picked region; a level left open is "".
     */
    public static class RegionResult {
        private final String provinceName;
        private final String cityName;
        private final String districtName;

        /**
         * E.g. 全国 alone gives ("全国", "", ""), and a province with 不限 at the city level gives
         * (province, "", "").
         */
        public RegionResult(String provinceName, String cityName, String districtName) {
            this.provinceName = provinceName;
            this.cityName = cityName;
            this.districtName = districtName;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getCityName() {
            return cityName;
        }

        public String getDistrictName() {
            return districtName;
        }
    }
}
