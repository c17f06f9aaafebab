/*
 * Lets the user pick a place through an AMap POI search limited to the city in the CODE extra. The
 * choice goes back by posting a LocationAddressInfo on the event bus and then finishing. Coarse
 * location permission is needed first; once it is granted, the code searches the region name built
 * from the PROVINCE, CITY and DISTRICT extras. While the keyword box is empty, the first hit of
 * that search is kept as a fallback result. Each edit of the box runs a new search and lists its
 * hits, and tapping one posts it. Leaving posts the fallback, or asks whether to give up or retry
 * when there is none.
 */
package com.torroria.ddgt.util.map;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.torroria.ddgt.R;
import com.torroria.ddgt.util.ActivityUtil;
import com.lorvelin.util.EventBusUtil;
import com.lorvelin.util.StatusBarUtil;
import com.lorvelin.widget.dialog.LoadingDialog;
import com.lorvelin.widget.util.DialogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the listener for the asynchronous POI replies; onPoiItemSearched is left empty.
 */
public class SearchActivity extends AppCompatActivity implements PoiSearch.OnPoiSearchListener {
    private QMUITopBarLayout toolbar; // top bar
    private PoiResult poiResult;
    private EditText mEt_keyword;
    private RecyclerView listView;
    private LoadingDialog mLoadingDialog;

    /**
     * 搜索关键字
     */
    private String keyWord = "";
    /**
     * City code from the CODE extra, passed as the search city, to which setCityLimit(true)
     * confines results.
     */
    private String code;
    private String district;
    private String province;
    private String city;
    /**
     * The most recent query. onPoiSearched ignores any reply whose query does not equal it, so
     * replies to earlier text are dropped.
     */
    private PoiSearch.Query query;
    /**
     * 当前第几页
     */
    private int currentPage = 0;
    private PoiSearch poiSearch;
    private List<LocationAddressInfo> mData = new ArrayList<>();
    /**
     * Fallback choice: the first hit of a search answered while the keyword box is empty.
     * closeActivity posts it when it is non-null.
     */
    private LocationAddressInfo mInfo;
    /**
     * TYPE extra, copied onto each LocationAddressInfo before it is posted.
     */
    private int type;
    private LocationListAdapter listAdapter;

    /**
     * A null context is ignored. onCreate reads DISTRICT, PROVINCE, CITY, TYPE and CODE from the
     * intent extras without checks, so the bundle must carry them.
     */
    public static void start(Context context, Bundle bundle) {
        if (context == null) return;
        ActivityUtil.startActivity(context, SearchActivity.class, bundle);
    }

    @TargetApi(23)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        mLoadingDialog = new LoadingDialog(this);
        // Stays visible until onPoiSearched handles a reply or the permission is refused in
        // onRequestPermissionsResult.
        mLoadingDialog.showLoading("请稍后");
        district = getIntent().getExtras().getString("DISTRICT");
        province = getIntent().getExtras().getString("PROVINCE");
        city = getIntent().getExtras().getString("CITY");
        type = getIntent().getExtras().getInt("TYPE");
        code = getIntent().getExtras().getString("CODE");
        mEt_keyword = findViewById(R.id.et_keyword);
        toolbar = findViewById(R.id.topBar);
        StatusBarUtil.darkMode(this);
        StatusBarUtil.setPaddingSmart(this, toolbar);

        toolbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivity();
            }
        });
        toolbar.setTitle(city);

        listView = findViewById(R.id.irc_listview);
        listView.setLayoutManager(new LinearLayoutManager(this));

        // Without the permission, both the text watcher and the region search wait for
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_PERMISSION_LOCATION);
        } else {
            initListener();
            // When district equals 市辖区 it is left out of the region text. With province "A", city
            // "B" and district "C", the search text is "ABC"; with district 市辖区 it is "AB".
            if ("市辖区".equals(district)) {
                doSearchQuery(province + city);
            } else {
                doSearchQuery(province + city + district);
            }

        }
    }

    /**
     * Posts only when a fallback exists; otherwise the user has to confirm leaving in a dialog.
     */
    private void closeActivity() {
        if (mInfo != null) {
            mInfo.setType(type);
            EventBusUtil.post(mInfo);
            finish();
        } else {
            showMessageDialog();
        }
    }

    private void showMessageDialog() {
        DialogUtil.showDialogRedTextNoTitle(this, "未获取到位置信息,这样我们将不能准确的发布货源信息,您确定要放弃本次操作么?", "确定", "重试", new QMUIDialogAction.ActionListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                // Index 0 finishes without posting anything. Any other index repeats the
                // permission check and the region search, then shows the loading dialog again.
                if (index == 0) {
                    finish();
                } else {
                    //重试
                    if (ContextCompat.checkSelfPermission(SearchActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_PERMISSION_LOCATION);
                    } else {
                        if ("市辖区".equals(district)) {
                            doSearchQuery(province + city);
                        } else {
                            doSearchQuery(province + city + district);
                        }
                    }
                    // onPoiSearched hides this dialog again when the reply is handled or fails.
                    mLoadingDialog.showLoading("请稍后");
                }
            }
        });
    }


    /**
     * Request code that links the permission reply to the requests made in onCreate and in the
     * retry dialog.
     */
    private static final int REQUEST_PERMISSION_LOCATION = 0;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // On a grant this follows the same start as onCreate. A refusal with this code only hides
        // the loading dialog, so mInfo stays null and leaving shows the retry dialog.
        if (requestCode == REQUEST_PERMISSION_LOCATION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            initListener();
            if ("市辖区".equals(district)) {
                doSearchQuery(province + city);
            } else {
                doSearchQuery(province + city + district);
            }
        } else if (requestCode == REQUEST_PERMISSION_LOCATION) {
            mLoadingDialog.hideLoading();
        }
    }

    private void initListener() {
        mEt_keyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Every change searches the whole box text, not only the characters just typed.
                keyWord = String.valueOf(charSequence);
                // Clearing the box shows a hint and starts no search, so the list keeps the last
                // results.
                if ("".equals(keyWord)) {
                    Toast.makeText(SearchActivity.this, "请输入搜索关键字", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    doSearchQuery(keyWord);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


    }

    /**
     * 开始进行poi搜索
     */
    protected void doSearchQuery(String searchText) {
        // Every search restarts at page 0. Replacing query makes replies to earlier queries stale.
        currentPage = 0;
        query = new PoiSearch.Query(searchText, "", code);
        Log.e("xxxxxxxxxxxxxxx", "--------" + code);
        query.setCityLimit(true);
        // 设置每页最多返回多少条poiItem
        query.setPageSize(10);
        // 设置查第一页
        query.setPageNum(currentPage);

        // Each call builds a new PoiSearch; its reply arrives in onPoiSearched.
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }


    /**
     * POI信息查询回调方法
     */
    @Override
    public void onPoiSearched(PoiResult result, int rcode) {
        // Failure codes only hide the loading dialog, leaving both the list and mInfo as they
        // were.
        if (rcode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                if (result.getQuery().equals(query)) {// 是否是同一条
                    poiResult = result;
                    //地址数据
                    List<LocationAddressInfo> data = new ArrayList<>();
                    List<PoiItem> poiItems = poiResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始
                    poiResult.getSearchSuggestionCitys();// 当搜索不到poiitem数据时，会有一些搜索建议，
                    // 如果搜索关键字明显为误输入，则会出现搜索不到结果，但是会出现建议搜索关键字
                    poiResult.getSearchSuggestionKeywords();

                    // An empty box means a region search, so the first hit becomes the fallback
                    // and no list is shown. If that search has no hits, the else branch runs and
                    // sets an empty list.
                    if (mEt_keyword.getText().toString().isEmpty() && poiItems.size() > 0) {//输入框没信息，就拿第一个
                        mLoadingDialog.hideLoading();
                        PoiItem item = poiItems.get(0);
                        LatLonPoint latLonPoint = item.getLatLonPoint();//获取经纬度对象
                        double lon = latLonPoint.getLongitude();//获取经度
                        double lat = latLonPoint.getLatitude();//获取纬度
                        String title = item.getTitle();//地址
                        String snippet = item.getSnippet();//获取周边信息
                        // Coordinates are stored as text through String.valueOf, so a longitude of
                        // 116.4 becomes "116.4".
                        mInfo = new LocationAddressInfo(String.valueOf(lon), String.valueOf(lat), title, snippet);
                        mInfo.setType(type);
                        return;
                    } else {
                        //组装数据集合
                        for (PoiItem pi : poiItems) {
                            LatLonPoint latLonPoint = pi.getLatLonPoint();//获取经纬度对象
                            double lon = latLonPoint.getLongitude();//获取经度
                            double lat = latLonPoint.getLatitude();//获取纬度
                            String title = pi.getTitle();//地址
                            String snippet = pi.getSnippet();//获取周边信息
                            // A separate local, so building the list never changes mInfo. Row
                            // items get their type only when tapped.
                            LocationAddressInfo info = new LocationAddressInfo(String.valueOf(lon), String.valueOf(lat), title, snippet);
                            data.add(info);
                        }
                        mLoadingDialog.hideLoading();
                        // Each accepted reply gets a new adapter that replaces the whole list, not
                        // one that adds to it.
                        listAdapter = new LocationListAdapter(this, data);
                        listView.setAdapter(listAdapter);
                        listAdapter.setmOnItemOnclickLinter(new LocationListAdapter.OnItemOnclickLinter() {
                            @Override
                            public void onClick(LocationAddressInfo pi, int position) {
                                // A tapped row is posted with the TYPE value and the screen
                                // closes, bypassing mInfo.
                                pi.setType(type);
                                EventBusUtil.post(pi);
                                finish();
                            }
                        });
                    }

                }
            } else {
                // Reached when the reply or its query is null.
                mLoadingDialog.hideLoading();
                Toast.makeText(this, "无搜索结果", Toast.LENGTH_SHORT).show();
            }
        } else {
            mLoadingDialog.hideLoading();
        }
    }

    /**
     * POI信息查询回调方法
     */
    @Override
    public void onPoiItemSearched(PoiItem item, int rcode) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through closeActivity. Returning true stops the default handling,
        // which would finish without posting.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 如果拦截则返回true
            closeActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
