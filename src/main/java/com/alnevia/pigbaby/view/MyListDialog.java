/*
 * Shows a dialog with a list of strings and reports which string was tapped. The constructor
 * builds the content at once: it inflates the layout, binds the string array through
 * MyListDialogAdapter, and registers itself as that adapter's item-click callback. When a row is
 * tapped, the adapter calls OnTvNameClick, which passes the text to the caller's listener and then
 * closes the dialog.
 */
package com.alnevia.pigbaby.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.adapter.MyListDialogAdapter;

/**
 * 自定义dialog提示框
 */
@SuppressLint("InflateParams")
public class MyListDialog extends Dialog implements MyListDialogAdapter.setOnTvNameClick {
    private myListDialogButtonOnclickLinstener linstener;
    private Context context;
    private View mView;
    private TextView tvTitle;
    private ListView lvMsg;
    private String title;
    private String[] msg;
    private MyListDialogAdapter mAdapter;

    /**
     * canCelable decides whether back or an outside tap can close the dialog. The listener must be
     * non-null, because OnTvNameClick calls it without a check.
     */
    public MyListDialog(Context context, String title, String[] msg, boolean canCelable, myListDialogButtonOnclickLinstener linstener) {
        super(context, R.style.dialog);
        this.context = context;
        setCancelable(canCelable);
        this.title = title;
        this.msg = msg;
        this.linstener = linstener;
        showViewForDialog();
    }

    private void showViewForDialog() {
        mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_list_my, (ViewGroup) findViewById(R.id.dialog_my), false);
        tvTitle = (TextView) mView.findViewById(R.id.tv_title);
        lvMsg = (ListView) mView.findViewById(R.id.lv_msg);
        mAdapter = new MyListDialogAdapter(context, msg);
        lvMsg.setAdapter(mAdapter);
        mAdapter.setOnTvNameClickLinstener(this);
        // With a null or empty title, the title view keeps whatever text the layout gives it.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        super.setContentView(mView);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void cancel() {
        super.cancel();

    }

    @Override
    public void OnTvNameClick(String name) {
        linstener.ClickBack(name);
        dismiss();
    }

    public interface myListDialogButtonOnclickLinstener {
        void ClickBack(String str);
    }
}
