/*
 * Shows the single-anchor samples of one category and starts a dubbing screen with the chosen
 * text. The category, dub type and dialog flag come from the constructor or, after recreation,
 * from the arguments read back in onAttach. onCreateView filters DubbingData.SampleData into
 * mSampleList, which AdapterSampleText renders. Without the dialog flag, a chosen text goes
 * straight to jumpActivity with cover set to true. With the flag, it goes through showCoverDialog,
 * whose two buttons call jumpActivity with false or true. Hiding the page collapses any expanded
 * row through the adapter's static methods.
 */
package com.jx.jzvoicer.Fragment.SampleText;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jx.jzvoicer.Bean.DisplayBean.DisplaySample;
import com.jx.jzvoicer.Dubbing.ActivityMultiDubbing;
import com.jx.jzvoicer.Dubbing.ActivityTtsBasic;
import com.jx.jzvoicer.Dubbing.DubbingData;
import com.jx.jzvoicer.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择朗读文本界面的fragment
 */

public class FragmentSampleText extends Fragment {

    private String mType;
    /**
     * Decides the target screen in jumpActivity: exactly "single" opens the single-voice screen,
     * and any other value opens the multi-voice one.
     */
    private String mDubType = "single";
    /**
     * When true, each chosen text first asks whether it should cover before any screen opens.
     */
    private boolean isDialog = false;
    private Context mContext;
    private View rootView;
    private RecyclerView recyclerView;
    private List<DisplaySample> mSampleList = new ArrayList<>();
    private AdapterSampleText adapter;

    public FragmentSampleText() {
    }

    public FragmentSampleText(Context context, String type, String dubType, boolean is_dialog) {
        this.mContext = context;
        this.mType = type;
        this.mDubType = dubType;
        this.isDialog = is_dialog;
        // All three values go into the arguments so onAttach can restore them when the system uses
        // the no-argument constructor.
        Bundle arguments = new Bundle();
        arguments.putString("type", type);
        arguments.putString("dubType", dubType);
        arguments.putBoolean("is_dialog", is_dialog);
        setArguments(arguments);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A fragment that the system recreates comes from the no-argument constructor.
        if (this.mContext == null) {
            this.mContext = context;
            this.mType = requireArguments().getString("type");
            this.mDubType = requireArguments().getString("dubType");
            this.isDialog = requireArguments().getBoolean("is_dialog");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_common_recycler_view, container, false);
        recyclerView = rootView.findViewById(R.id.hot_anchor_RecyclerView);
        loadSampleText();
        return rootView;
    }

    private void loadSampleText() {
        for (int i = 0; i < DubbingData.sampleTitle.size(); i++) {
            String tabTitle = DubbingData.sampleTitle.get(i);
            // Samples are kept only when the category is one of the tab titles; a title listed
            // twice adds each match twice.
            if (mType.equals(tabTitle)) {
                for (int j = 0; j < DubbingData.SampleData.size(); j++) {
                    if (mType.equals(DubbingData.SampleData.get(j).getSample_name())) {
                        // 只显示单人文本样例
                        if (DubbingData.SampleData.get(j).isSingle_anchor()) {
                            mSampleList.add(DubbingData.SampleData.get(j));
                        }
                    }
                }
            }
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new AdapterSampleText(mContext, mSampleList);
        // initListener dereferences adapter, so it must follow the adapter's creation.
        initListener();
        recyclerView.setAdapter(adapter);

    }

    private void initListener() {
        adapter.setOnInnerItemOnClickListener(new AdapterSampleText.InnerItemOnclickListener() {
            @Override
            public void itemClick(String content) {
                // Without the dialog, the text is passed with cover set to true.
                if (isDialog) {
                    showCoverDialog(content);
                } else {
                    jumpActivity(content, true);
                }
            }
        });
    }

    public void showCoverDialog(final String content) {
        final AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        final View view = getLayoutInflater().inflate(R.layout.dialog_text_cover, null);
        //给dialog指定自定义布局
        dialog.setView(view);
        //对话框显示出来
        dialog.show();
        //dialog需要在show之后才能重置大小所以只能在这里设置宽高
        final WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        //注意内容区域的背景设为透明否则圆角矩形的四个角会为矩形的样式
        dialogWindow.setGravity(Gravity.CENTER);
        Display display = windowManager.getDefaultDisplay();        //获取屏幕的宽和高
        params.x = 0;
        params.y = 0;
        // The dialog is as wide as the screen width divided by 1.28; a display 1080 pixels wide
        // gives 843.75, which the cast cuts to 843.
        params.width = (int) (display.getWidth() / 1.28);
        dialog.getWindow().setAttributes(params);                   //设置生效
        Button btn_no_cover = view.findViewById(R.id.btn_cover_text_cancel);
        Button btn_is_cover = view.findViewById(R.id.btn_cover_text_certain);
        // Both buttons dismiss the dialog first and then open the dubbing screen: the cancel
        // button sends cover false, the confirm button cover true.
        btn_no_cover.setOnClickListener(v -> {
            dialog.dismiss();
            jumpActivity(content, false);
        });
        btn_is_cover.setOnClickListener(v -> {
            dialog.dismiss();
            jumpActivity(content, true);
        });
        // Dismissing the dialog with back or an outside tap opens no screen.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
    }

    private void jumpActivity(String content, boolean is_cover) {
        Intent intent = new Intent();
        // mDubType must be non-null here, because equals is called on it.
        if (mDubType.equals("single")) {
            intent.setClass(mContext, ActivityTtsBasic.class);
        } else {
            intent.setClass(mContext, ActivityMultiDubbing.class);
        }
        // The screen receives the text and the cover flag; if the adapter passed null content,
        // null is sent.
        intent.putExtra("sample_text", content);
        intent.putExtra("is_cover", is_cover);
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptied so the next onCreateView, which appends, does not duplicate rows.
        mSampleList.clear();
        Log.w("TAGTabSample", "onDestroyView");
    }

    //不可见时收起展开的文本
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.w("TAGTabSample", "setUserVisibleHint" + isVisibleToUser);

        // The record is static, so hiding this page collapses a row expanded in any
        // AdapterSampleText instance.
        if (!isVisibleToUser) {
            if (AdapterSampleText.blSampleMyHolder()) {
                AdapterSampleText.sample_try_listen_end();
            }
        }
    }
}
