/*
 * Searches a local address table for cities. An empty query lists names matched on "市" in mode 0,
 * and any other query uses mode 2. In both cases, names ending in 区, 镇, 县 or 州 are dropped. Typing
 * a prefix of 北京市, 上海市, 天津市 or 重庆市 puts that name first. Picking a row stores it in Constant.city,
 * adds it to the history in preferences and finishes with result 1045.
 */
package com.alnevia.pigbaby.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.adapter.ChooseCitySearchAdapter;
import com.alnevia.pigbaby.constant.Constant;
import com.alnevia.pigbaby.model.AddressInfo;
import com.alnevia.pigbaby.sp.SearchHistorySp_;
import com.alnevia.pigbaby.utils.AddressTableUtils;
import com.mellalor.myrecycleview.listview.MyRecycleView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EActivity(R.layout.activity_choose_city_search)
public class ChooseCitySearchActivity extends BaseActivity implements ChooseCitySearchAdapter.OnAdressClickLinstener {

    @ViewById
    TextView tvSearch;
    @ViewById
    EditText etSearch;
    @ViewById
    MyRecycleView myList;
    /**
     * Replaced on each search; the adapter receives each new list through setList.
     */
    List<AddressInfo> list = new ArrayList<>();
    private ChooseCitySearchAdapter bAdapter;
    private List<AddressInfo> searchList;
    @Bean
    AddressTableUtils addressUtils;
    @Pref
    SearchHistorySp_ searchHistorySP;
    private AddressInfo info;

    @Override
    void afterViews() {
        tvSearch.setVisibility(View.VISIBLE);
        myList.canNotLoad();
        // The table must be ready before any tvSearch query runs.
        addressUtils.createDB(this);
        setAdapter();
        getSearchHistory();
    }

    @Override
    void getDate(int disposeType) {

    }

    @Click
    void tvSearch() {
        String s = etSearch.getText().toString();
        if (utils.isNull(s)) {
            list = addressUtils.queryByName("市", 0);
            if (utils.isNull(list)) {
                list = new ArrayList<>();
            }
            for (int i = 0; i < list.size(); i++) {
                // Takes the name's final character to test for the excluded suffixes.
                String last = list.get(i).getName().substring(list.get(i).getName().length() - 1, list.get(i).getName().length());
                if ("区".equals(last) || "镇".equals(last) || "县".equals(last) || "州".equals(last)) {
                    list.remove(i);
                    // Stepping back checks the element that moved into slot i; with [甲区, 乙县, 丙市],
                    // index 0 is removed twice and only 丙市 is left.
                    i--;
                }
            }
            bAdapter.setList(list, "" + s);
        } else {
            list = addressUtils.queryByName("" + s, 2);
            if (utils.isNull(list)) {
                list = new ArrayList<>();
            }
            for (int i = 0; i < list.size(); i++) {
                String last = list.get(i).getName().substring(list.get(i).getName().length() - 1, list.get(i).getName().length());
                if ("区".equals(last) || "镇".equals(last) || "县".equals(last) || "州".equals(last)) {
                    list.remove(i);
                    i--;
                }
            }
            // For example, "北" or "北京" puts a 北京市 entry at index 0 ahead of the table results.
            if ("北".equals(s) || "北京".equals(s) || "北京市".equals(s)) {
                info = new AddressInfo();
                info.setName("北京市");
                list.add(0, info);
            } else if ("上".equals(s) || "上海".equals(s) || "上海市".equals(s)) {
                info = new AddressInfo();
                info.setName("上海市");
                list.add(0, info);
            } else if ("天".equals(s) || "天津".equals(s) || "天津市".equals(s)) {
                info = new AddressInfo();
                info.setName("天津市");
                list.add(0, info);
            } else if ("重".equals(s) || "重庆".equals(s) || "重庆市".equals(s)) {
                info = new AddressInfo();
                info.setName("重庆市");
                list.add(0, info);
            }
            bAdapter.setList(list, "" + s);
        }
    }

    //------------------------------------历史搜索-------------------------------------------------

    void getSearchHistory() {
        searchList = (List<AddressInfo>) lSheft.String2SceneList(searchHistorySP.chooseCitySearchList().get());

        if (utils.isNull(searchList)) {
            searchList = new ArrayList<>();
        }

    }

    void setSearchHistory(String search) {
        if (utils.isNull(search)) {
            return;
        }

        // A name already in the history returns early, so it keeps its place and is not added
        // twice.
        if (searchList != null && searchList.size() > 0) {
            for (int i = 0; i < searchList.size(); i++) {
                if (search.equals(searchList.get(i).getName())) {
                    return;
                }
            }

        }
        AddressInfo it = new AddressInfo();
        it.setName(search);
        // Newest entries go first, which is the order ChooseCityActivity shows them in.
        searchList.add(0, it);

        // At most one entry is added per call, so a history of eight grows to nine and the entry
        // at index 8 is removed, leaving the eight most recent.
        for (int i = 0; i < searchList.size(); i++) {
            if (i >= 8) {
                searchList.remove(i);
            }
        }
        // Saved under the same preference key that ChooseCityActivity reads when it builds its
        // history grid.
        searchHistorySP.chooseCitySearchList().put(lSheft.SceneList2String(searchList));

    }


    public void setAdapter() {
        bAdapter = new ChooseCitySearchAdapter(context, list, R.layout.item_adress_add);
        bAdapter.setOnAdressClick(this);
        myList.setLineVertical();
        myList.setAdapter(bAdapter);
    }

    @Override
    public void onTextViewAdressClick(AddressInfo addressInfo, int position) {
        Constant.city = addressInfo.getName();
        setSearchHistory(addressInfo.getName());
        // ChooseCityActivity watches for result code 1045 to broadcast "build_list" and close as
        // well.
        setResult(1045);
        finish();
    }
}
