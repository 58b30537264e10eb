/*
 * Lets the user pick a province and then a city from a local address table, and hands the choice
 * back to the calling screen. A province click clears the lower levels and, unless it is one of
 * the four names listed in the checks, loads that province's cities into a second list that slides
 * in. Confirming needs either one of those four names or a chosen city. The chosen name is written
 * to Constant.city, added to a saved search history of at most 8 names, and the screen closes with
 * result code 1045. Only the province and city lists are ever filled here; the district and street
 * lists are only hidden.
 */
package com.alnevia.pigbaby.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.adapter.AdressAddAdapter;
import com.alnevia.pigbaby.constant.Constant;
import com.alnevia.pigbaby.model.AddressInfo;
import com.alnevia.pigbaby.sp.SearchHistorySp_;
import com.alnevia.pigbaby.utils.AddressTableUtils;
import com.alnevia.pigbaby.utils.SerializeUtils;
import com.alnevia.pigbaby.utils.ToastUtil;
import com.mellalor.myrecycleview.listview.MyRecycleView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EActivity(R.layout.activity_adress_add)
@Fullscreen
public class AdressAddActivity extends BaseActivity {
    @ViewById
    MyRecycleView mvProvince;
    @ViewById
    MyRecycleView mvCity;
    @ViewById
    MyRecycleView mvDistrict;
    @ViewById
    MyRecycleView mvStreet;

    @ViewById
    Button btCancel;//取消
    @ViewById
    Button btSure;//确定
    //省、市、区、街道-----列表
    private List<AddressInfo> pList;
    private List<AddressInfo> cList;
    private List<AddressInfo> dList;
    private List<AddressInfo> sList;
    //省、市、区、街道-----适配器
    private AdressAddAdapter pAdapter;
    private AdressAddAdapter cAdapter;
    private AdressAddAdapter dAdapter;
    private AdressAddAdapter sAdapter;
    //省、市、区、街道-----当前选择对象
    private AddressInfo pAddress;
    private AddressInfo cAddress;
    private AddressInfo dAddress;
    private AddressInfo sAddress;

    private List<AddressInfo> searchList;//搜索集合
    @Bean
    AddressTableUtils addressUtils;//添加地址工具类
    @Pref
    SearchHistorySp_ searchHistorySP;//搜索缓存
    @Bean
    SerializeUtils sUtils;//转换

    @Override
    void afterViews() {
        initRecycleView();
        // The table must be created before the first query in addAddressData, so this comes before
        // the province load.
        addressUtils.createDB(this);
        // Parent id 0 at level 1 returns the top-level rows, the provinces.
        pList = addAddressData(0, 1);//获得省集合
        pAdapter = initAdapter(pList, mvProvince, pAdapter, onProvinceClick);
        getSearchHistory();
    }

    @Override
    void getDate(int type) {

    }

    //初始化RecycleView
    private void initRecycleView() {
        mvProvince.canNotLoad();
        mvCity.canNotLoad();
        mvDistrict.canNotLoad();
        mvStreet.canNotLoad();
    }

    /**
     * Builds a new adapter on every call and returns it. Callers store the returned value, as the
     * province and city code does with pAdapter and cAdapter.
     */
    private AdressAddAdapter initAdapter(List<AddressInfo> list, MyRecycleView rv, AdressAddAdapter adapter, AdressAddAdapter.OnAdressClickLinstener onClick) {
        AdressAddAdapter adapter1 = new AdressAddAdapter(this, list, R.layout.item_adress_add);
        rv.setAdapter(adapter1);
        adapter1.setOnAdressClick(onClick);
        return adapter1;
    }

    //获取地址
    private List<AddressInfo> addAddressData(int upId, int level) {
        // Returns the rows under parent upId at the given level. The city branch checks the result
        // for null and for an empty list before using it.
        List<AddressInfo> addressList = addressUtils.queryByParnet(upId, level);
        return addressList;
    }

    //上级菜单点击监听
    AdressAddAdapter.OnAdressClickLinstener onProvinceClick = new AdressAddAdapter.OnAdressClickLinstener() {
        @Override
        public void onTextViewAdressClick(AddressInfo addressInfo, int position) {
            //选中其他的时候隐藏下级列表
            setRecycleViewDissmissContrall(2);
            pAdapter.setCheck(position);
            pAddress = addressInfo;
            // For the four names listed, no city list is loaded, so cAddress stays null. btSure
            // and intentBack then accept the province name on its own.
            if (pAddress == null || !"上海市".equals(pAddress.getName()) && !"北京市".equals(pAddress.getName())
                    && !"天津市".equals(pAddress.getName()) && !"重庆市".equals(pAddress.getName())) {
                // Children sit one level below their parent. For example, a province at level 1
                // loads its cities at level 2.
                cList = addAddressData(addressInfo.getId(), addressInfo.getLevel() + 1);
                // When a province has no cities, the city list stays hidden. btSure then shows the
                // reach-city-level message.
                if (cList != null && cList.size() > 0) {
                    cAdapter = initAdapter(cList, mvCity, cAdapter, onCityClick);
                    setRecycleViewShow(mvCity);
                }
            }
        }
    };


    //城市点击监听
    AdressAddAdapter.OnAdressClickLinstener onCityClick = new AdressAddAdapter.OnAdressClickLinstener() {
        @Override
        public void onTextViewAdressClick(AddressInfo addressInfo, int position) {
            // Marks the tapped row. The city is stored only once the user confirms.
            cAdapter.setCheck(position);
            cAddress = addressInfo;
        }
    };

    //带动画显示列表
    private void setRecycleViewShow(MyRecycleView mv) {
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.push_right_in);
        // setFillAfter keeps the end frame of the slide on screen after the animation finishes.
        animation.setFillAfter(true);
        mv.startAnimation(animation);
        mv.setVisibility(View.VISIBLE);
    }

    private void setRecycleViewDissmiss(MyRecycleView mv) {
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.push_right_out);
        animation.setFillAfter(true);
        mv.startAnimation(animation);
        // The list is set to GONE right after the slide-out starts.
        mv.setVisibility(View.GONE);
    }

    //按层级隐藏下级列表并清空其选择
    private void setRecycleViewDissmissContrall(int where) {
        // The checks cascade. A value of 2 clears street, district and city; 3 clears street and
        // district; 4 clears only street; any value above 4 clears nothing.
        if (where <= 4) {
            sAddress = null;
            setRecycleViewDissmiss(mvStreet);
        }
        if (where <= 3) {
            dAddress = null;
            setRecycleViewDissmiss(mvDistrict);
        }
        if (where <= 2) {
            cAddress = null;
            setRecycleViewDissmiss(mvCity);
        }
    }

    @Click
    void btCancel() {
        finish();
    }

    @Click
    void btSure() {
        // Three outcomes: no province gives one message; one of the four listed names, or any
        // chosen city, confirms; a province with no city gives the other message.
        if (pAddress == null) {
            ToastUtil.ToastCenter(this, "请选择省市");
        } else if ((pAddress != null && ("上海市".equals(pAddress.getName())
                ||"北京市".equals(pAddress.getName()) ||"天津市".equals(pAddress.getName())
                ||"重庆市".equals(pAddress.getName())))|| cAddress != null) {
            intentBack();
        } else {
            ToastUtil.ToastCenter(this, "请选择到市级别");
        }
    }


    void getSearchHistory() {
        // Restores the saved history from its stored string form. When the check reports it
        // missing, an empty list is used, so setSearchHistory can add to it.
        searchList = (List<AddressInfo>) lSheft.String2SceneList(searchHistorySP.chooseCitySearchList().get());
        if (utils.isNull(searchList)) {
            searchList = new ArrayList<>();
        }
    }

    void setSearchHistory(String search) {
        if (utils.isNull(search)) {

        } else {
            // A name that is already saved is not added again and keeps its old position.
            if (searchList != null && searchList.size() > 0) {
                for (int i = 0; i < searchList.size(); i++) {
                    if (search.equals(searchList.get(i).getName())) {
                        return;
                    }
                }
            }

            AddressInfo info = new AddressInfo();
            info.setName(search);

            // The newest name goes to the front of the list.
            searchList.add(0, info);

            // Trims the list to 8 entries. For example, 8 saved names plus the new one make 9, and
            // the entry at index 8, the oldest, is removed.
            for (int i = 0; i < searchList.size(); i++) {
                if (i >= 8) {
                    searchList.remove(i);
                }
            }

            // Writes the whole list back as a string, so the history survives the activity.
            searchHistorySP.chooseCitySearchList().put(lSheft.SceneList2String(searchList));
        }
    }


    void intentBack() {
        // One of the four listed names is used as the city itself. Otherwise the city choice is
        // used, which btSure has already ensured is set.
        if(pAddress!=null&&("上海市".equals(pAddress.getName())
                ||"北京市".equals(pAddress.getName()) ||"天津市".equals(pAddress.getName())
                ||"重庆市".equals(pAddress.getName()))){
            Constant.city = pAddress.getName();
        }else {
            Constant.city =cAddress.getName();
        }
        setSearchHistory(Constant.city);
        // No data intent is sent back; the chosen name travels only through Constant.city.
        setResult(1045);
        finish();
    }
}
