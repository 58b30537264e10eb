/*
 * Shows one sow's card for the ear tag and ear id passed in the arguments. Two background requests
 * share one loading dialog: header info, tagged type 1, and the list of detail records, tagged
 * type 2. getDate fills the header views and the records adapter from those results. The header
 * step also passes refresh parameters to FileCardDetailsActivity. Opening the remark list or a
 * record editor uses request code 1006; a result of 1007 or 1051 reloads both requests and sets
 * result 1041 on the host activity. setAdapter and setRefreshProduct switch edit mode on every
 * record.
 */
package com.alnevia.pigbaby.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.activity.FileCardDetailsActivity;
import com.alnevia.pigbaby.activity.FileCardDetailsEditActivity_;
import com.alnevia.pigbaby.activity.RemarkListActivity_;
import com.alnevia.pigbaby.adapter.FileCardSowDetailsAdapter;
import com.alnevia.pigbaby.net.model.FileCardDetailsInfo;
import com.alnevia.pigbaby.net.model.SowCardInfo;
import com.alnevia.pigbaby.net.result.FileCardDetailResult;
import com.alnevia.pigbaby.net.result.SowCardInfoResult;
import com.alnevia.pigbaby.view.LoadingDialog;
import com.mellalor.myrecycleview.listview.MyChildListView;

import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.frament_file_card_details_product)
public class FileCardDetailsProductFragment extends BaseFragment implements FileCardSowDetailsAdapter.onClickItemListener {

    @ViewById
    MyChildListView myList;
    @ViewById
    TextView tvTai;
    @ViewById
    TextView tvEar;
    @ViewById
    TextView tvOld;
    @ViewById
    TextView tvPigbrddes;
    @ViewById
    TextView tvColum;
    @ViewById
    TextView tvRemark;
    @ViewById
    TextView tvAllJz;
    @ViewById
    TextView tvAllNum;
    @ViewById
    TextView tvNull;
    @ViewById
    TextView tvDate;

    private String pigearid;
    private FileCardDetailResult fileCardDetailResult;
    /**
     * Public; it stays null until the header request returns, and onItemClick serializes its body.
     */
    public SowCardInfoResult sowCardInfoResult;
    private String eartagsn;
    private LoadingDialog ld;
    private List<FileCardDetailsInfo> body;
    private FileCardSowDetailsAdapter bAdapter;
    /**
     * Edit mode flag; getDate applies it to each record of a reloaded list.
     */
    private boolean isShowEidt;

    @Override
    void afterViews() {
        ld = new LoadingDialog(getActivity());
        // One dialog covers both requests started below.
        ld.show();
        Bundle mBundle = getArguments();
        eartagsn = mBundle.getString("eartagsn");
        pigearid = mBundle.getString("pigearid");
        getHeadContent();
        getList();
    }

    @Background
    void getHeadContent() {
        // Runs on a background thread; the result goes on with type 1, the header branch of
        // getDate.
        sowCardInfoResult = netHandler.postSowCardInfo(eartagsn, pigearid);
        setNet(sowCardInfoResult, 1, ld, null);
    }

    @Background
    void getList() {
        // Runs on a background thread; the result goes on with type 2, the records branch of
        // getDate.
        fileCardDetailResult = netHandler.postFileCardDetais(eartagsn, pigearid);
        setNet(fileCardDetailResult, 2, ld, null);
    }

    @Override
    void getDate(int type) {
        if (type == 1) {
            // setHeadContent itself returns early for a null body or a detached fragment.
            setHeadContent(sowCardInfoResult.getBody());
        } else if (type == 2 && myList != null) {
            body = fileCardDetailResult.getBody();
            // A reload brings new record objects, so edit mode has to be set on them again.
            for (int i = 0; i < body.size(); i++) {
                if (isShowEidt) {
                    body.get(i).setShow(true);
                }
            }
            // The adapter is built only once; later loads replace its list through setList.
            if(bAdapter==null){
                bAdapter=new FileCardSowDetailsAdapter(getContext(),body,R.layout.item_file_card_details_proucty);
                bAdapter.setOnClickIetmListener(this);
                myList.setAdapter(bAdapter);
            }else {
                bAdapter.setList(body);
            }

        }
    }

    public void setHeadContent(SowCardInfo t) {
        // Returns without effect when the fragment is detached or the header body is null.
        if (getActivity() == null || t == null) {
            return;
        } else {
            ((FileCardDetailsActivity) getActivity()).setRefreshParam(t.getEartagsns(), t.getPigearids()+"",t.getPigmatdes(),
                    t.getBuildid(),t.getUnitid(),
                    t.getColumnid(), t.getVirtualcolumnid(), t.getTag(), t.getColumndes(),t.getPigphasestatid(),
                    t.getPigType(),t.getListCardOption());
            tvEar.setText(t.getEartagsns());
            setSpanTextSize(t.getPigphasestatdes(), t.getDay() + "", "天", tvOld);
            // Status ids ZRS, ZSP, ZEP and ZSANP show the due date, ZPR shows the expected weaning
            // date, and any other or empty status hides tvDate.
            if (!utils.isNull(t.getPigphasestatid()) && ("ZRS".equals(t.getPigphasestatid())
                    || "ZSP".equals(t.getPigphasestatid()) || "ZEP".equals(t.getPigphasestatid())
                    ||"ZSANP".equals(t.getPigphasestatid()))) {
                tvDate.setVisibility(View.VISIBLE);
                tvDate.setText("预产期" + t.getDuedate());
            } else if (!utils.isNull(t.getPigphasestatid()) && ("ZPR".equals(t.getPigphasestatid()))) {
                tvDate.setVisibility(View.VISIBLE);
                tvDate.setText("预计断奶" + t.getExpectDnDate());
            } else {
                tvDate.setVisibility(View.GONE);
            }
            tvPigbrddes.setText(t.getPigmatdes());
            tvColum.setText(t.getColumndes());
            // utils.isNull decides whether the remark is missing, and a missing remark shows "暂无".
            tvRemark.setText("备注：" + (utils.isNull(t.getEartagRemark()) ? "暂无" : t.getEartagRemark()));
            tvAllJz.setText(t.getAvgjznum());
            tvAllNum.setText(t.getNomarlcount());
            tvNull.setText(t.getLkfcount() + "");
            // The tvTai marker is shown only when pigflag is exactly "BRL".
            if (!utils.isNull(t.getPigflag()) && "BRL".equals(t.getPigflag())) {
                tvTai.setVisibility(View.VISIBLE);
            } else {
                tvTai.setVisibility(View.GONE);
            }
        }

    }

    public void setSpanTextSize(String str1, String str2, String str3, TextView tvDay) {
        // Only str2 gets the larger size: with a 2-character str1 and str2 "15", the span covers
        // indexes 2 to 4 and the trailing "天" keeps the normal size.
        SpannableString ss = new SpannableString(str1 + str2 + str3);
        ss.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.sp30)), str1.length(), (str1 + str2).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvDay.setText(ss);
    }
    @Click
    void tvRemark(){
        // Uses the same request code 1006 as the record editor, so returning 1007 or 1051 from
        // either one triggers the same reload.
        Intent intent=new Intent(getActivity(),RemarkListActivity_.class);
        intent.putExtra("pigEarId",pigearid);
        intent.putExtra("EartagsnOrBatch",eartagsn);
        startActivityForResult(intent,1006);
    }

    @Override
    public void onItemClick(int position, FileCardDetailsInfo t) {
        Intent intent=new Intent(getActivity(),FileCardDetailsEditActivity_.class);
        // Needs the header result to have arrived, because it serializes sowCardInfoResult's body.
        intent.putExtra("fileCardInfo",serializeUtils.serialize(sowCardInfoResult.getBody()));
        intent.putExtra("fileCardDetailsInfo",serializeUtils.serialize(t));
        startActivityForResult(intent,1006);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1006) {
            // Only result codes 1007 and 1051 reload; the reload keeps the current edit mode, and
            // 1041 is set as the host activity's own result.
            if (resultCode == 1007||resultCode==1051) {
                setRefreshProduct(isShowEidt);
                getActivity().setResult(1041);
            }
        }
    }
    public  void setRefreshProduct(boolean isShowEidt){
        this.isShowEidt=isShowEidt;
        // ld is created here when this is called before afterViews has run.
        if(ld==null){
            ld = new LoadingDialog(getActivity());
        }
        ld.show();
        getHeadContent();
        getList();
    }
    public void setAdapter(int type){
        // Type 1 enters edit mode and any other value leaves it; when no records are loaded,
        // isShowEidt is left unchanged, so for example setAdapter(1) before the list arrives does
        // not turn edit mode on.
        if(body!=null&&body.size()>0){
            for (int i = 0; i < body.size(); i++) {
                if(type==1){
                    isShowEidt=true;
                    body.get(i).setShow(true);
                }else {
                    isShowEidt=false;
                    body.get(i).setShow(false);
                }
            }
            bAdapter.setList(body);
        }
    }
}
