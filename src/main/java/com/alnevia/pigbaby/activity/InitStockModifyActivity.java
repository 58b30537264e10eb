/*
 * Shows one batch's stock details and posts an inventory adjustment, either a surplus ("ADD") or a
 * shortfall ("REDUCE"). afterViews deserializes the batch passed as a string extra, fills the
 * labels, captures the ids the request needs and wires the radio group that switches stockflag.
 * btCommit checks the quantity, logs an analytics event, shows the loading dialog and starts the
 * background post. getDate reports success, returns result code 1017 and closes the screen.
 */
package com.alnevia.pigbaby.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.net.model.BatchListInfo;
import com.alnevia.pigbaby.net.result.BaseResult;
import com.alnevia.pigbaby.utils.ToastUtil;
import com.alnevia.pigbaby.view.LoadingDialog;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * 期初库存调整（盘盈/盘亏）
 */
@EActivity(R.layout.activity_init_stock_modify)
public class InitStockModifyActivity extends BaseActivity {

    @ViewById
    TextView tvEar;
    @ViewById
    TextView tvNum;
    @ViewById
    TextView tvPigMatdes;
    @ViewById
    TextView tvDay;
    @ViewById
    TextView tvColumn;
    @ViewById
    Button tvClick;
    @ViewById
    EditText etNum;
    @ViewById
    Button btCommit;
    @ViewById
    RadioGroup rgRg;
    @ViewById
    RadioButton rbLeft;
    @ViewById
    RadioButton rbRight;

    /**
     * 获取页面跳转的信息
     */
    @Extra
    String batchListInfoStr;

    /**
     * Set from the batch in setData; stockflag is later overwritten by the radio group and sent
     * unchanged as the adjustment direction.
     */
    String batchid;
    String stockflag;

    /**
     * Filled from the input only at commit time, then read by the background request.
     */
    String num;
    String pigmaterialid;
    String columnid;

    private LoadingDialog loadingDialog;
    private BaseResult baseResult;

    @Override
    void afterViews() {
        setTitle("调整");
        loadingDialog=new LoadingDialog(this);

        // If deserialization yields null, setData skips filling the labels and ids, so they stay
        // empty or null.
        BatchListInfo t=(BatchListInfo) serializeUtils.deSerialization(batchListInfoStr);
        setData(t);
        setButtonChange();

    }

    /**
     * 设置所需数据
     */
    private void setData(final BatchListInfo t){
        if(t!=null){
            tvEar.setText(t.getBatchname());
            tvNum.setText(t.getPignum()+" 头");
            tvPigMatdes.setText(t.getPigmatdes());
            tvDay.setText("日龄 "+t.getOld()+" 天");
            tvColumn.setText(t.getColumnname());
            tvClick.setVisibility(View.GONE);
            batchid=t.getBatchid();
            // Defaults to a surplus, so committing without touching the radio group posts "ADD".
            stockflag="ADD";
            pigmaterialid=t.getMaterialid();
            columnid=t.getColumnid();
        }
        // Tapping the batch name opens the detail screen for the same batch id.
        tvEar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BatchDeatilsActivity_.intent(InitStockModifyActivity.this).batchId(t.getBatchid()).start();
            }
        });
    }

    /**
     * 提交库存调整
     * */
    @Background
    void getInitStockModify(){
        // Runs off the UI thread because of @Background; all five fields must already be set by
        // setData, the radio group and btCommit.
        baseResult=netHandler.postAddOrReduce(batchid,stockflag,num,pigmaterialid,columnid);
        setNet(baseResult,1,loadingDialog,null);
    }

    @Override
    void getDate(int type) {
        ToastUtil.ToastCenter(context,"调整成功！");
        // Result code 1017 tells the launching screen that the adjustment went through.
        setResult(1017);
        finish();
        overridePendingTransition(R.anim.push_left_in,R.anim.push_right_out);
    }

    /**
     * 单选按钮点击监听
     * */
    private void setButtonChange(){
        rgRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.rb_left:
                        rgRg.check(R.id.rb_left);
                        // Each radio choice sets the flag and a matching hint, and swaps the text
                        // colours so the selected button shows white.
                        stockflag="ADD";
                        etNum.setHint("请输入盘盈数量");
                        rbLeft.setTextColor(getResources().getColor(R.color.white));
                        rbRight.setTextColor(getResources().getColor(R.color.blue_00b));
                        break;
                    case R.id.rb_right:
                        rgRg.check(R.id.rb_right);
                        stockflag="REDUCE";
                        etNum.setHint("请输入盘亏数量");
                        rbLeft.setTextColor(getResources().getColor(R.color.blue_00b));
                        rbRight.setTextColor(getResources().getColor(R.color.white));
                        break;
                    default:
                        break;

                }
            }
        });
    }

    @Click
    void btCommit(){
        // A blank quantity only shows a toast; no event is logged and no request is sent.
        if(utils.isNull(etNum.getText().toString())){
            ToastUtil.ToastCenter(context,"请输入数量");
        }else{

            // The analytics event follows the direction: "ADD" logs one event, and any other flag,
            // including "REDUCE", logs the other.
            if("ADD".equals(stockflag)){

                iUmengUtils.setInitStockSuccess(this);

            }else{

                iUmengUtils.setInitStockFailure(this);

            }

            // Copied here before starting the background call, so the request uses the value
            // entered at commit time.
            num=etNum.getText().toString();
            loadingDialog.show(3);
            getInitStockModify();
        }
    }
}
