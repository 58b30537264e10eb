/*
 * Lets the user pick a building, then a unit, a column and a batch, each list filled by a network
 * request whose answer triggers the next one. Each @Background getter stores its result in a field
 * and hands it to setNet with a code from 1 to 4. getDate routes that code to the matching success
 * handler, which preselects the first row and starts the next level. Extras choose the mode:
 * column only, batch only, or the full chain, where isDissLw skips columns and isShowPc adds
 * batches. The save button validates the picks, then either opens the activity named by the extra
 * or returns the picks to the caller.
 */
package com.alnevia.pigbaby.activity;

import android.content.Intent;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.adapter.ChooseBatchAdapter;
import com.alnevia.pigbaby.adapter.ChooseBuildAdapter;
import com.alnevia.pigbaby.adapter.ChooseColumnAdapter;
import com.alnevia.pigbaby.adapter.ChooseUnitAdapter;
import com.alnevia.pigbaby.net.model.BuildListsInfo;
import com.alnevia.pigbaby.net.model.ColumnListInfo;
import com.alnevia.pigbaby.net.model.CombineBatchListInfo;
import com.alnevia.pigbaby.net.model.UnitListInfo;
import com.alnevia.pigbaby.net.result.BuildListResult;
import com.alnevia.pigbaby.net.result.ColumnListResult;
import com.alnevia.pigbaby.net.result.CombineBatchResult;
import com.alnevia.pigbaby.net.result.UnitListResult;
import com.alnevia.pigbaby.view.LoadingDialog;
import com.mellalor.myrecycleview.listview.MyRecycleView;
import com.mellalor.myrecycleview.listview.ToastUtil;

import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_public_build_choose)
public class PublicBuildChooseActivity extends BaseActivity implements ChooseBuildAdapter.onBuildClickItemListener,
        ChooseUnitAdapter.onUnitClickItemListener, ChooseColumnAdapter.onColumnClickItemListener, ChooseBatchAdapter.onBatchClickItemListener {
    //栋舍
    @Extra
    String buildid;
    /**
     * Working copy of the buildid extra, seeded in setIsOnlyLw. List responses and clicks then
     * overwrite it, and setCommonIntent sends it back as buildId. The unitId and columnId fields
     * below follow the same pattern.
     */
    private String buildId = "";
    private String buildName;
    private List<BuildListsInfo> buildListsInfos;
    private ChooseBuildAdapter chooseBuildAdapter;
    private BuildListResult buildResult;
    @ViewById
    MyRecycleView myBuildList;
    //单元号
    @Extra
    String unitid;
    private String unitId = "";
    private String unitName;
    private List<UnitListInfo> unitListInfos;
    private ChooseUnitAdapter chooseUnitAdapter;
    private UnitListResult unitResult;
    @ViewById
    MyRecycleView myUnitList;
    //栏位
    @Extra
    String columnid;
    private String columnId = "";
    private String columnName;
    private List<ColumnListInfo> columnListInfos;
    private ChooseColumnAdapter chooseColumnAdapter;
    private ColumnListResult columnResult;
    @ViewById
    MyRecycleView myColumnList;
    //随单元号列表一起显示隐藏
    @ViewById
    View viewUnit;
    //随栏位列表一起显示隐藏
    @ViewById
    View viewColumn;

    @ViewById
    TextView tvContent;
    @ViewById
    Button btSave;
    //下一步要跳转的页面类名
    @Extra
    String activity;
    //是否显示批次
    @Extra
    boolean isShowPc;
    //请求批次用的类型id
    @Extra
    String typeid;
    /**
     * Seeded from the typeid extra and sent together with columnId as the filter of the batch
     * request.
     */
    private String typeId = "";
    //请求栋舍列表用
    @Extra
    String pigTypeDateId;

    //只显示批次
    @Extra
    boolean isOnlyPc;
    //只选择栏位
    @Extra
    boolean isOnlyLw;
    //不要栏位信息
    @Extra
    boolean isDissLw;

    //传给下一步页面的标记
    @Extra
    int flag;

    /**
     * Currently picked batch. Null means no batch is picked, which canIntent rejects when batches
     * are required and neither add nor unchanged is chosen.
     */
    private CombineBatchListInfo batchInfos;
    private CombineBatchResult batchResult;
    @ViewById
    CardView cvCv;
    @ViewById
    TextView tvPc;
    @ViewById
    MyRecycleView myPcList;

    @ViewById
    CardView cvContent;
    @ViewById
    View vLine;
    @ViewById
    View vLineOne;
    private List<CombineBatchListInfo> batchListInfos;
    private ChooseBatchAdapter chooseBatchAdapter;
    @ViewById
    TextView tvAdd;//添加批次
    @ViewById
    TextView tvPcNoChange;//批次不变
    @ViewById
    TextView tvPcTitle;//批次标题

    private String pageSize = "100";
    private String page = "1";
    private String sort = "batchname asc,columnname asc";

    @Extra
    String date;//这里记录一下自己选了哪一天
    //是否选了批次不变
    private boolean isOldPC;
    //是否选了添加批次
    private boolean isFirstPc;
    //是否显示子折转栏
    @Extra
    boolean isShowZJZL;

    private LoadingDialog ld;
    /**
     * Class resolved from the activity extra in afterViews. It stays null when the extra is empty
     * or the class cannot be found.
     */
    private Class<?> mActivity;

    @Override
    void afterViews() {
        setTitle("选择");
        // A class name that cannot be resolved only prints the stack trace, so mActivity is left
        // null.
        try {
            if (!utils.isNull(activity)) {
                mActivity = Class.forName(activity);
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        // Starts in next-step mode, but buttonChange shows that label only when an activity extra
        // is present.
        buttonChange(true);
        //初始化
        myBuildList.canNotLoad();
        myColumnList.canNotLoad();
        myUnitList.canNotLoad();
        myPcList.canNotLoad();

        ld = new LoadingDialog(this);
        // Must run after ld is created, because every branch of setIsOnlyLw can show the dialog.
        setIsOnlyLw();

    }


    private void setIsOnlyLw() {
        // Copies the caller's ids into the working fields, so the first request in any mode starts
        // from them. For example, column-only mode requests columns for the caller's building and
        // unit.
        buildId = buildid;
        unitId = unitid;
        columnId = columnid;
        typeId = typeid;
        // isOnlyLw takes priority over isOnlyPc. When neither is set, the chain starts with
        // buildings filtered by pigTypeDateId.
        if (isOnlyLw) {//如果只要栏位
            //先进去就请求栏位吧
            setOnlyLw();
        } else if (isOnlyPc) {//只要批次
            //这里是走批次逻辑的
            setOnlyPc();
        } else {
            ld.show();
            getBuildListData();
        }

        //判断添加批次是不是要显示
        if (isShowZJZL) {
            tvPcNoChange.setVisibility(View.VISIBLE);
            vLine.setVisibility(View.VISIBLE);
            tvAdd.setVisibility(View.GONE);
            vLineOne.setVisibility(View.GONE);
        } else {
            tvPcNoChange.setVisibility(View.GONE);
            vLine.setVisibility(View.GONE);
            tvAdd.setVisibility(View.VISIBLE);
            vLineOne.setVisibility(View.VISIBLE);
        }

    }

    //只要批次
    private void setOnlyPc() {
        // Batch-only mode hides the location card and goes straight to the batch request, using
        // the caller's typeId and columnId.
        tvContent.setVisibility(View.GONE);
        cvContent.setVisibility(View.GONE);
        setShowPC(true);
        ld.show();
        getBatchListData();
    }

    //只要栏位
    private void setOnlyLw() {
        // Column-only mode hides the building and unit lists and asks for columns with the buildId
        // and unitId copied from the extras.
        tvContent.setText("栏位选择");
        myBuildList.setVisibility(View.GONE);
        viewUnit.setVisibility(View.GONE);
        myUnitList.setVisibility(View.GONE);
        ld.show();

        getColumnListData();


    }

    public void buttonChange(boolean bool) {
        // Both conditions are needed for the next-step label. A false argument or an empty
        // activity shows the confirm label, meaning the choice is returned rather than forwarded.
        if (bool && !utils.isNull(activity)) {
            btSave.setText("下一步");
        } else {
            btSave.setText("确定");
        }
    }

    //是否显示单元号列表
    public void setShowUnitList(boolean isShow) {
        // The divider and its list share visibility, so they appear or vanish together.
        viewUnit.setVisibility(isShow ? View.VISIBLE : View.GONE);
        myUnitList.setVisibility(!isShow ? View.GONE : View.VISIBLE);
    }

    //是否显示栏位列表
    public void setShowColumn(boolean isShow) {
        viewColumn.setVisibility(isShow ? View.VISIBLE : View.GONE);
        myColumnList.setVisibility(!isShow ? View.GONE : View.VISIBLE);
    }

    //是否显示批次
    public void setShowPC(boolean isShowPc) {
        // INVISIBLE keeps the space of the batch block. Hiding the block also drops batchInfos, so
        // a stale batch is neither validated nor sent back.
        tvPc.setVisibility(isShowPc ? View.VISIBLE : View.INVISIBLE);
        cvCv.setVisibility(!isShowPc ? View.INVISIBLE : View.VISIBLE);
        if (!isShowPc) {
            batchInfos = null;
        }
    }


    /**
     * 这里是请求逻辑
     */
    @Background
    void getBuildListData() {
        // The second argument to setNet is the code getDate uses: 1 for buildings, 2 for units, 3
        // for columns, 4 for batches.
        buildResult = netHandler.postBuildList(pigTypeDateId);
        setNet(buildResult, 1, ld, myBuildList);
    }


    @Background
    void getUnitListData() {
        unitResult = netHandler.postUnitList(buildId);
        setNet(unitResult, 2, ld, myUnitList);
    }

    @Background
    void getColumnListData() {
        columnResult = netHandler.postColumnList(buildId, unitId);
        setNet(columnResult, 3, ld, myColumnList);
    }

    @Background
    void getBatchListData() {
        batchResult = netHandler.postComineBatchList(typeId, columnId);
        setNet(batchResult, 4, ld, myPcList);
    }

    /**
     * 这里是统一处理返回数据
     *
     * @param t 请求类型
     */
    @Override
    void getDate(int t) {
        // Each code matches the one a getter passes to setNet; any other value is ignored.
        if (t == 1) {
            setBuildSuccess();
        } else if (t == 2) {
            setUnitSuccess();
        } else if (t == 3) {
            setColumnSuccess();
        } else if (t == 4) {
            setBatchSuccess();
        }
    }

    /**
     * 这里是返回的数据处理
     */
    private void setBuildSuccess() {
        // The adapter is built only on the first response; later responses just swap its list.
        // This way the click listener and divider are set up a single time.
        buildListsInfos = buildResult.getBody();
        if (chooseBuildAdapter == null) {
            chooseBuildAdapter = new ChooseBuildAdapter(this, buildListsInfos, R.layout.item_public_build_choose);
            myBuildList.setAdapter(chooseBuildAdapter);
            chooseBuildAdapter.setOnBuildClickIetmListener(this);
            //这里是显示一个横线
            myBuildList.setLineVertical();
        } else {
            chooseBuildAdapter.setList(buildListsInfos);
        }

        // Preselects the first building and takes its unit and column ids as defaults before
        // asking for units. With no buildings, the unit list is hidden and the chain stops here.
        if (buildListsInfos != null && buildListsInfos.size() > 0) {
            buildId = buildListsInfos.get(0).getBuildid();
            buildName = buildListsInfos.get(0).getBuilddes();
            buildListsInfos.get(0).setSelect(true);
            chooseBuildAdapter.notifyDataSetChanged();

            unitId = buildListsInfos.get(0).getUnitid();
            columnId = buildListsInfos.get(0).getColumnid();

            // Called from the result handler, but the @Background annotation still runs the
            // request off the UI thread.
            getUnitListData();
        } else {
            setShowUnitList(false);
        }
    }

    private void setUnitSuccess() {
        unitListInfos = unitResult.getBody();
        if (chooseUnitAdapter == null) {
            chooseUnitAdapter = new ChooseUnitAdapter(this, unitListInfos, R.layout.item_public_build_choose);
            myUnitList.setAdapter(chooseUnitAdapter);
            chooseUnitAdapter.setOnUnitClickIetmListener(this);
            //这里是显示一个横线 这个专用的
            myUnitList.setLineVertical();
        } else {
            chooseUnitAdapter.setList(unitListInfos);
        }
        if (unitListInfos != null && unitListInfos.size() > 0) {
            // The unit list appears only when there is a real choice. With exactly one unit it
            // stays hidden and unitName is empty, yet that unit's id is still used.
            if (unitListInfos.size() > 1) {
                setShowUnitList(true);
                unitName = unitListInfos.get(0).getUnitdes();
            } else {
                setShowUnitList(false);
                unitName = "";
            }

            unitId = unitListInfos.get(0).getUnitid();
            columnId = unitListInfos.get(0).getColumnid();
            unitListInfos.get(0).setSelect(true);
            chooseUnitAdapter.notifyDataSetChanged();


        } else {
            // No units hides the column, unit and batch blocks. The code below still runs, so the
            // next request uses the ids kept from the building.
            setShowColumn(false);
            setShowUnitList(false);
            setShowPC(false);
        }

        // The next level is columns unless isDissLw is set. When columns are skipped, batches are
        // requested directly if isShowPc is set.
        if (!isDissLw) {
            setLwRequest();
        } else {
            if (isShowPc) {
                setPcRequest();
            }
        }

    }

    private void setColumnSuccess() {
        columnListInfos = columnResult.getBody();
        if (chooseColumnAdapter == null) {
            chooseColumnAdapter = new ChooseColumnAdapter(this, columnListInfos, R.layout.item_public_build_choose);
            myColumnList.setAdapter(chooseColumnAdapter);
            chooseColumnAdapter.setOnColumnClickIetmListener(this);
            //这里是显示一个横线 这个专用的
            myColumnList.setLineVertical();
        } else {
            chooseColumnAdapter.setList(columnListInfos);
        }
        // Batches are requested next in both branches, so a location without columns can still
        // offer batches. An empty list hides the column list, which canIntent later reads as no
        // column found.
        if (columnListInfos != null && columnListInfos.size() > 0) {
            setShowColumn(true);
            columnId = columnListInfos.get(0).getColumnid();
            columnName = columnListInfos.get(0).getColumndes();

            columnListInfos.get(0).setSelect(true);
            chooseColumnAdapter.notifyDataSetChanged();
            setPcRequest();
        } else {
            setShowColumn(false);
            setPcRequest();
        }

    }

    private void setBatchSuccess() {
        batchListInfos = batchResult.getBody();
        // The adapter is created on the first non-empty response. An empty first reply leaves it
        // null, so a later non-empty reply still takes this branch.
        if (chooseBatchAdapter == null && batchListInfos.size() > 0) {
            chooseBatchAdapter = new ChooseBatchAdapter(this, batchListInfos, R.layout.item_public_batch_choose);
            chooseBatchAdapter.setOnBatchClickIetmListener(this);
            //这里是显示一个横线 这个专用的
            myPcList.setLineVertical();
            myPcList.setVisibility(View.VISIBLE);
            tvPcTitle.setVisibility(View.VISIBLE);

            // The first batch is picked by default. setChooseColor highlights the batch title and
            // clears the add and unchanged flags.
            batchInfos = batchListInfos.get(0);
            batchListInfos.get(0).setSelect(true);
            buttonChange(true);
            setChooseColor(tvPcTitle, context.getResources().getColor(R.color.blue_00b), context.getResources().getColor(R.color.gray_3a));
            myPcList.setAdapter(chooseBatchAdapter);
        } else if (batchListInfos.size() > 0) {
            batchInfos = batchListInfos.get(0);
            batchListInfos.get(0).setSelect(true);
            buttonChange(true);
            setChooseColor(tvPcTitle, context.getResources().getColor(R.color.blue_00b), context.getResources().getColor(R.color.gray_3a));
            myPcList.setVisibility(View.VISIBLE);
            tvPcTitle.setVisibility(View.VISIBLE);
            chooseBatchAdapter.setList(batchListInfos);
        } else {
            //没有批次的时候
            buttonChange(false);
            if (isShowZJZL) {
                setChooseColor(tvPcNoChange, context.getResources().getColor(R.color.blue_00b), context.getResources().getColor(R.color.gray_3a));
                isOldPC = true;
            } else {//直接选中添加批次
                setChooseColor(tvAdd, context.getResources().getColor(R.color.blue_00b), context.getResources().getColor(R.color.gray_3a));
                isFirstPc = true;
            }
            myPcList.setVisibility(View.GONE);
            tvPcTitle.setVisibility(View.GONE);
        }
    }


    /**
     * 这个是列表点击事件
     */
    @Override
    public void onBuildItemClick(int position, BuildListsInfo buildListsInfo) {
        // Single selection: every row is unmarked, then the clicked one is marked. For example,
        // clicking row 2 of 5 leaves only row 2 selected.
        if (buildListsInfos != null && buildListsInfos.size() > 0) {
            for (int i = 0; i < buildListsInfos.size(); i++) {
                buildListsInfos.get(i).setSelect(false);
            }
            buildListsInfos.get(position).setSelect(true);
            chooseBuildAdapter.notifyDataSetChanged();
            buildId = buildListsInfos.get(position).getBuildid();
            buildName = buildListsInfos.get(position).getBuilddes();

            unitId = buildListsInfos.get(position).getUnitid();
            columnId = buildListsInfos.get(position).getColumnid();
            // A new building invalidates the earlier unit and column names. Requesting units
            // restarts the chain from this building's defaults.
            unitName = "";
            columnName = "";
            ld.show();
            getUnitListData();
        }
    }

    @Override
    public void onUnitItemClick(int position, UnitListInfo unitListInfo) {
        if (unitListInfos != null && unitListInfos.size() > 0) {
            for (int i = 0; i < unitListInfos.size(); i++) {
                unitListInfos.get(i).setSelect(false);
            }
            unitListInfos.get(position).setSelect(true);

            chooseUnitAdapter.notifyDataSetChanged();
            unitId = unitListInfos.get(position).getUnitid();
            unitName = unitListInfos.get(position).getUnitdes();
            columnId = unitListInfos.get(position).getColumnid();
            columnName = "";

            ld.show();
            // Uses the same branching as setUnitSuccess, so choosing a unit reloads its columns,
            // or its batches when columns are skipped.
            if (!isDissLw) {
                setLwRequest();
            } else {
                if (isShowPc) {
                    setPcRequest();
                }
            }

        }
    }

    @Override
    public void onColumnItemClick(int position, ColumnListInfo columnListInfo) {
        if (columnListInfos != null && columnListInfos.size() > 0) {
            for (int i = 0; i < columnListInfos.size(); i++) {
                columnListInfos.get(i).setSelect(false);
            }
            columnListInfos.get(position).setSelect(true);

            chooseColumnAdapter.notifyDataSetChanged();
            columnId = columnListInfos.get(position).getColumnid();
            columnName = columnListInfos.get(position).getColumndes();
            // A new column only matters when batches depend on it. The batch request is then
            // filtered by the new columnId.
            if (isShowPc) {
                ld.show();
                setPcRequest();
            }
        }
    }

    /**
     * 批次列表点击
     *
     * @param position
     * @param combineBatchListInfo
     */

    @Override
    public void onBatchItemClick(int position, CombineBatchListInfo combineBatchListInfo) {
        // Picking a batch restores the next-step label. Through setChooseColor it also clears the
        // add and unchanged flags.
        buttonChange(true);
        //这几个是切换颜色的
        setChooseColor(tvPcTitle, context.getResources().getColor(R.color.blue_00b), context.getResources().getColor(R.color.gray_3a));
        if (batchListInfos != null && batchListInfos.size() > 0) {
            for (int i = 0; i < batchListInfos.size(); i++) {
                batchListInfos.get(i).setSelect(false);
            }
            batchInfos = batchListInfos.get(position);
            batchListInfos.get(position).setSelect(true);
            chooseBatchAdapter.notifyDataSetChanged();
        }
    }


    /**
     * 按条件请求栏位或批次
     */
    private void setLwRequest() {
        // Guards isDissLw itself, so callers may invoke it without checking.
        if (!isDissLw) {
            ld.show();
            getColumnListData();
        }
    }

    private void setPcRequest() {
        // When batches are off, the block is hidden and batchInfos is cleared instead of
        // requested.
        if (isShowPc) {
            setShowPC(true);
            getBatchListData();
        } else {
            setShowPC(false);
        }
    }


    /**
     * 保存按钮 下一步
     */
    @Click
    void btSave() {


        // Nothing happens unless validation passes; canIntent has already shown the reason as a
        // toast.
        if (canIntent()) {
            // The no-plan column-change activity is always opened next, whatever the batch state.
            if (!utils.isNull(activity) && activity.equals(ChangeColumnNoPlanAddPigTypeActivity_.class.getName())) {//更改栏位没有计划的页面直接进下一步
                Intent intent = new Intent(this, mActivity);
                intent.putExtra("flag", flag);
                setCommonIntent(intent);
                startActivityForResult(intent, 1025);
            } else if (isShowPc && !utils.isNull(activity) && !isFirstPc && !isOldPC) {//当要选批次的时候 并且有下一步的时候  并且不是说添加批次 并且不是要上一个批次不变
                Intent intent = new Intent(this, mActivity);
                intent.putExtra("flag", flag);
                setCommonIntent(intent);
                startActivityForResult(intent, 1025);
            } else {
                // Reuses the launching intent, adds the picks to its extras and returns it with
                // 1015 before closing.
                Intent intent = getIntent();
                setCommonIntent(intent);
                setResult(1015, intent);
                finish();
                overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
            }
        }
    }

    //能走就返回true
    private boolean canIntent() {
        boolean canSave = false;
        //如果选择栋号以上信息的时候 点击下一步
        if (!isOnlyPc && !isOnlyLw && utils.isNull(buildId)) {
            ToastUtil.ToastCenter(context, "找不到栋舍信息");
        } else if (myColumnList.getVisibility() == View.GONE && !isOnlyPc && !isDissLw) {
            ToastUtil.ToastCenter(context, "找不到栏位信息");
        } else if (isOnlyLw && myColumnList.getVisibility() == View.GONE) {
            ToastUtil.ToastCenter(context, "找不到栏位信息");
        } else if (isShowPc && !isOldPC && !isFirstPc && batchInfos == null) {
            ToastUtil.ToastCenter(context, "请选择批次");
        } else {

            canSave = true;
        }
        return canSave;
    }


    /**
     * Fills the location ids and names, the chosen date and the serialized batchInfos, which is
     * sent whatever the batch flags say.
     */
    private void setCommonIntent(Intent intent) {
        intent.putExtra("buildId", buildId);
        intent.putExtra("buildName", buildName);

        intent.putExtra("unitId", unitId);
        intent.putExtra("unitName", unitName);

        intent.putExtra("columnId", columnId);
        intent.putExtra("columnName", columnName);


        intent.putExtra("date", date);
        intent.putExtra("batchInfo", serializeUtils.serialize(batchInfos));
        intent.putExtra("isFirstPc", isFirstPc);
        // batchId and batchName are empty for add batch and for the unchanged mode. For a real
        // batch they come from batchInfos. When batches are off they are not put at all.
        if (isFirstPc) {
            intent.putExtra("batchId", "");
            intent.putExtra("batchName", "");
        } else {

            if (isShowZJZL) {
                // isOldPC is only sent when the unchanged option exists.
                intent.putExtra("isOldPC", isOldPC);
                intent.putExtra("batchId", "");
                intent.putExtra("batchName", "");
            } else if (isShowPc) {
                if (!utils.isNull(batchInfos)) {
                    intent.putExtra("batchId", batchInfos.getBatchid());
                    intent.putExtra("batchName", batchInfos.getBatchname());
                }
            }
        }

    }


    /**
     * 添加批次
     */

    @Click
    void tvAdd() {
        // The flag is set after setChooseColor because that call resets it. The button becomes
        // confirm, since adding a batch returns here instead of forwarding.
        setChooseColor(tvAdd, context.getResources().getColor(R.color.blue_00b), context.getResources().getColor(R.color.gray_3a));
        isFirstPc = true;
        buttonChange(false);
        cleanListChoose();
    }

    //清除之前的选择值
    private void cleanListChoose() {
        //有批次的情况去清理
        if (batchListInfos != null && batchListInfos.size() > 0) {
            for (int i = 0; i < batchListInfos.size(); i++) {
                batchListInfos.get(i).setSelect(false);
            }
            chooseBatchAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 批次不变
     */

    @Click
    void tvPcNoChange() {

        // Ignored unless the unchanged option is visible.
        if (isShowZJZL) {
            setChooseColor(tvPcNoChange, context.getResources().getColor(R.color.blue_00b), context.getResources().getColor(R.color.gray_3a));
            isOldPC = true;
            cleanListChoose();
        }

    }

    /**
     * 设置添加批次和批次标题颜色
     *
     * @param tv
     * @param color1
     * @param color2
     */
    private void setChooseColor(TextView tv, int color1, int color2) {
        // Greys all three options, then highlights the chosen one. It also clears both flags, so
        // callers must set their flag afterwards.
        tvAdd.setTextColor(color2);
        tvPcTitle.setTextColor(color2);
        tvPcNoChange.setTextColor(color2);
        tv.setTextColor(color1);

        isOldPC = false;
        isFirstPc = false;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // When the next page finishes with 1025, its int date extra becomes operateflag, and the
        // picks go back with 1015. A 1030 from that page is passed on as 1030 without data,
        // closing this page too.
        if (requestCode == 1025 && resultCode == 1025) {
            //接收下一步页面返回的值
            int date2 = data.getIntExtra("date", 0);


            Intent intent = getIntent();
            intent.putExtra("operateflag", date2);
            setCommonIntent(intent);
            setResult(1015, intent);
            finish();
            overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);

        } else if (requestCode == 1025 && resultCode == 1030) {
            setResult(1030);
            finish();
        }
    }
}
