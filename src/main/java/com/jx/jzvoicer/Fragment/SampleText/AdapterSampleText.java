/*
 * Binds text samples to collapsible rows and reports the chosen text to a listener. Each row shows
 * a title and the first content string in two text views, one collapsed and one expanded; the open
 * and close buttons toggle which one shows. A static holder reference, shared by every adapter
 * instance, records the single expanded row. Opening a row collapses the previously recorded one,
 * and the static methods let a fragment collapse it from outside. Tapping the use area first sends
 * a SaveSampleUse request for the sample's id, then passes the text to the listener.
 */
package com.jx.jzvoicer.Fragment.SampleText;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jx.jzvoicer.Bean.DisplayBean.DisplaySample;
import com.jx.jzvoicer.Dubbing.BeanDubService;
import com.jx.jzvoicer.Dubbing.DubbingDataOKHttp;
import com.jx.jzvoicer.R;

import java.util.List;

/**
 * 样例列表的适配器
 */

public class AdapterSampleText extends RecyclerView.Adapter<AdapterSampleText.ViewHolder> {

    private static final String TAG = "AdapterSampleText";
    private Context mContext;
    private List<DisplaySample> mSampleList;

    //当前处于展开状态的ViewHolder

    private static AdapterSampleText.ViewHolder myHolder = null;

    /**
     * Receives the chosen text. While it is null, taps on the use area do nothing, and no usage
     * request is sent either.
     */
    private InnerItemOnclickListener mListener;

    public void setOnInnerItemOnClickListener(InnerItemOnclickListener listener) {
        this.mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.display_text_item, parent, false);
        return new ViewHolder(view);
    }

    public AdapterSampleText(Context mContext, List<DisplaySample> mSampleList) {

        this.mContext = mContext;
        this.mSampleList = mSampleList;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final DisplaySample sampleBean = mSampleList.get(position);
        // On these early returns the holder keeps whatever a previous bind left in it, because a
        // recycled view is not reset first.
        if (sampleBean == null) {
            return;
        }
        if (sampleBean.getContents()==null){
            return;
        }
        if (sampleBean.getContents().size()==0){
            return;
        }
        // Captured at bind time, so the listener gets the text as it was when this row was last
        // bound.
        final String sampleContent=sampleBean.getContents().get(0);
        holder.tvSampleTitle.setText(sampleBean.getTitle());
        // The tag lets the use click look up the sample by its bound position.
        holder.rlUse.setTag(position);
        if(sampleBean.getContents().get(0)!=null) {
            holder.tvSampleContentOpen.setText(sampleBean.getContents().get(0));
            holder.tvSampleContentClose.setText(sampleBean.getContents().get(0));
        }
        else{
            Log.d(TAG,"文本样例内容是空");
        }
        // A row is bound collapsed; if it was the expanded one, no row stays expanded.
        holder.btnTextClose.setVisibility(View.GONE);
        holder.btnTextOpen.setVisibility(View.VISIBLE);
        holder.tvSampleContentClose.setVisibility(View.VISIBLE);
        holder.tvSampleContentOpen.setVisibility(View.GONE);
        if (myHolder == holder) {
            myHolder = null;
        }

//一键展开
        holder.btnTextOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collapses the previously expanded row before this one expands; that row may
                // belong to another tab's list.
                if (myHolder != null) {
                    myHolder.tvSampleContentClose.setVisibility(View.VISIBLE);
                    myHolder.tvSampleContentOpen.setVisibility(View.GONE);
                    myHolder.btnTextClose.setVisibility(View.GONE);
                    myHolder.btnTextOpen.setVisibility(View.VISIBLE);
                }
                holder.btnTextOpen.setVisibility(View.GONE);
                holder.btnTextClose.setVisibility(View.VISIBLE);
                holder.tvSampleContentOpen.setVisibility(View.VISIBLE);
                holder.tvSampleContentClose.setVisibility(View.GONE);
                myHolder = holder;
            }
        });
//收起
        holder.btnTextClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this row is collapsed. myHolder still points at it, so blSampleMyHolder
                // stays true until another row opens or sample_try_listen_end runs.
                holder.btnTextClose.setVisibility(View.GONE);
                holder.btnTextOpen.setVisibility(View.VISIBLE);
                holder.tvSampleContentClose.setVisibility(View.VISIBLE);
                holder.tvSampleContentOpen.setVisibility(View.GONE);
            }
        });
//使用文本
        holder.rlUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener!=null){
                    int viewTag=(int)v.getTag();
                    BeanDubService service=BeanDubService.getInstance();
                    // The usage request uses the id of the sample at the tagged position and is
                    // sent before the listener opens the next screen.
                    DubbingDataOKHttp.GetHttpData(service.getSaveSampleUseParam(mSampleList.get(viewTag).getSp_id()),
                            service.getSaveSampleUse(),service.getUrlBase(),"SaveSampleUse");
                    mListener.itemClick(sampleContent);
                }
            }
        });
        // Only the last row shows the end-of-list footer; the else branch hides it again on
        // recycled holders.
        if (position==mSampleList.size()-1){
            holder.ll_sample_end_page.setVisibility(View.VISIBLE);
        }
        else{
            holder.ll_sample_end_page.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mSampleList.size();
    }

    //收起当前展开的条目
    public static void sample_try_listen_end() {
        // Resets the recorded row to its collapsed look and clears the record; with nothing
        // recorded, it does nothing.
        if (myHolder!=null){
            myHolder.btnTextOpen.setVisibility(View.VISIBLE);
            myHolder.btnTextClose.setVisibility(View.GONE);
            myHolder.tvSampleContentOpen.setVisibility(View.GONE);
            myHolder.tvSampleContentClose.setVisibility(View.VISIBLE);
            myHolder = null;
        }
    }
    /**
     * True while a row is recorded, including a row already collapsed by its own close button.
     */
    public static boolean blSampleMyHolder(){
        return myHolder!=null;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvSampleTitle;
        TextView tvSampleContentClose;
        TextView tvSampleContentOpen;
        RelativeLayout rlUse;
        View ll_sample_end_page;
        Button btnTextOpen;
        Button btnTextClose;

        public ViewHolder(View view) {
            super(view);
            tvSampleTitle = view.findViewById(R.id.tv_text_title);
            tvSampleContentClose = view.findViewById(R.id.tv_close_text);
            tvSampleContentOpen = view.findViewById(R.id.tv_open_text);
            rlUse = view.findViewById(R.id.rl_text_use);
            ll_sample_end_page = view.findViewById(R.id.ll_text_end_page);
            btnTextOpen = view.findViewById(R.id.btn_text_open);
            btnTextClose = view.findViewById(R.id.btn_text_close);
        }
    }

    interface InnerItemOnclickListener {
        public void itemClick(String content);
    }
}
