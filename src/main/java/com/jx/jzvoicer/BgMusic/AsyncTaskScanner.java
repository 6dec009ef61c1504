/*
 * Scans the device's external audio store off the main thread and shows the results in a list.
 * doInBackground queries the media store sorted by title key. It keeps only entries whose path
 * ends in "mp3" and whose duration is nonzero, collecting their title, mm:ss length and path into
 * mMusicList. onPostExecute hands that same list to an AdapterBgMusic on the given RecyclerView;
 * tapping an item opens the dubbing screen chosen by Type, passing the music name and path, and
 * then finishes the host activity. A custom toast can report the count, and Stop() halts the
 * adapter's playback.
 */
package com.jx.jzvoicer.BgMusic;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jx.jzvoicer.Bean.BeanBackgroundMusic;
import com.jx.jzvoicer.Dubbing.ActivityEffectEditor;
import com.jx.jzvoicer.Dubbing.ActivityMultiDubbing;
import com.jx.jzvoicer.Dubbing.ActivityTtsBasic;
import com.jx.jzvoicer.R;
import com.jx.jzvoicer.Utils.UtilFormatTime;

import java.util.ArrayList;
import java.util.List;

public class AsyncTaskScanner extends AsyncTask<Void, Integer, List<BeanBackgroundMusic> > {
    private LinearLayout mLinearLayout;
    /**
     * Filled on the background thread and returned from doInBackground, so the list argument of
     * onPostExecute is this same object.
     */
    private List<BeanBackgroundMusic> mMusicList = new ArrayList<>();//存放音乐文件信息的集合
    private Context mContext;//上下文引用
    private RecyclerView mRlMusic;
    /**
     * Chooses which screen an item tap opens: "single", "multi" or "effect"; when null, a tap
     * opens nothing and only finishes the activity.
     */
    private String Type;
    /**
     * Supplies the layout inflater for the result toast and is finished after an item tap.
     */
    private Activity activity;
    private String mBtnName;//扫描出音乐存放在哪个按钮布局里
    private boolean mBtnMusicScan;//扫描时弹出提示的因子

    private AdapterBgMusic adapterBgMusic ;

    //构造函数对变量初始化
    public AsyncTaskScanner(Activity activity,
                            Context context,
                            RecyclerView rv_music,
                            String btnName,
                            boolean btnMusicScan,
                            String type,
                            LinearLayout linearLayout) {
        this.mRlMusic = rv_music;
        this.mContext = context;
        this.mBtnName = btnName;
        this.mBtnMusicScan = btnMusicScan;
        this.activity = activity ;
        this.Type =type ;
        this.mLinearLayout = linearLayout ;
    }

    /**
     * 后台线程主要完成将music读取保存的工作
     *
     * @param params 未使用
     * @return 返回音频信息的列表
     */
    @Override
    protected List<BeanBackgroundMusic> doInBackground(Void... params) {
        //获取ContentResolver
        ContentResolver resolver = mContext.getContentResolver();
        //获得游标
        Cursor cursor = resolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null,
                MediaStore.Audio.AudioColumns.TITLE_KEY);
        //判断游标是否为空
        if (cursor.moveToFirst()) {
            //遍历游标
            while (!cursor.isAfterLast()) {
                //获取音频名称
                String title = cursor.getString(cursor
                        .getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.TITLE));

                //获取文件地址

                String data = cursor.getString(cursor
                        .getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DATA));

                //获取音频时长
                long duration = cursor.getLong(cursor
                        .getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DURATION));
                //截取音频文件后缀名
                String fileName = data.substring(data.lastIndexOf(".") + 1);

                // 判断音频
                if (fileName.equals("mp3") && duration != 0) {
                    // Reached only when the text after the path's last dot is exactly "mp3" and
                    // the duration is nonzero. "/music/a.mp3" passes, but "/music/a.MP3" does not
                    // because the compare is case-sensitive. A path with no dot is compared whole,
                    // since lastIndexOf gives -1 and substring(0) returns it unchanged.
                    BeanBackgroundMusic musicBean = new BeanBackgroundMusic();
                    musicBean.setMusicName(title);//获得标题
                    // The media store gives duration in milliseconds, which is formatted here with
                    // the pattern "mm:ss".
                    musicBean.setMusicTime(UtilFormatTime.milliSecondToDuration(duration,"mm:ss"));
                    musicBean.setMusicPath(data);//获取音频地址
                    mMusicList.add(musicBean);
                }
                // Advancing for every row, kept or skipped, is what lets the isAfterLast loop end.
                cursor.moveToNext();//移动到下一个
            }
        }
        cursor.close();
        return mMusicList;//返回获取到的集合
    }


    /**
     * Nothing in this class calls publishProgress, so this override only defers to the base class.
     */
    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);

    }

    /**
     * 计算完成后的回调函数
     *
     * @param list 返回的集合列表
     */
    @Override
    protected void onPostExecute(List<BeanBackgroundMusic> list) {
        // Runs on the main thread after the scan, which is why all view work is done here and not
        // in doInBackground.
        super.onPostExecute(list);
        Log.d("AsyncTaskScanner",list.size()+"");
        //创建LinearLayoutManager
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        // 设置布局管理器
        mRlMusic.setLayoutManager(linearLayoutManager);

        // mBtnName is passed through to the adapter unchanged.
        adapterBgMusic = new AdapterBgMusic(list,mContext, mBtnName);
        adapterBgMusic.setUseOnclickListener(new AdapterBgMusic.UseOnclickListener() {
            @Override
            public void itemClick(int position,BeanBackgroundMusic beanBackgroundMusic) {
                if (Type!=null){
                    Intent intent = new Intent();
                    if (Type.equals("single")){
                        intent = new Intent(mContext,ActivityTtsBasic.class);//单人配音
                    }else if (Type.equals("multi")){
                        intent = new Intent(mContext,ActivityMultiDubbing.class);//多人配音
                    }else if (Type.equals("effect")){
                        intent = new Intent(mContext, ActivityEffectEditor.class);//剪辑配音
                    }
                    // The opened dubbing screen receives the choice under the "musicName" and
                    // "musicPath" extras.
                    intent.putExtra("musicName",beanBackgroundMusic.getMusicName());
                    intent.putExtra("musicPath",beanBackgroundMusic.getMusicPath());
                    mContext.startActivity(intent);//返回背景音乐名称到配音界面
                }

                if (activity!=null){
                    activity.finish();//关闭当前页面，回到配音界面
                }
            }
        });
        // 设置适配器显示
        mRlMusic.setAdapter(adapterBgMusic);

        // 显示音频扫描结果
        View view = activity.getLayoutInflater().inflate(R.layout.activity_toast,null);
        TextView textView = view.findViewById(R.id.tv_notify_content);
        // Equals list.size(), because both names refer to the same list.
        String musicTotal = String.valueOf(mMusicList.size());
        String notifyText = "扫描完成，发现 " + musicTotal + " 首本地音乐";
        SpannableString spannableString = new SpannableString(notifyText);
        // The prefix "扫描完成，发现 " is eight characters long, so the count begins at index 8. The span
        // runs from 7 to 8 plus the count's length. For 12 songs that is [7, 10), which covers the
        // space before the count and its two digits.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF9623")),7,musicTotal.length() +7+ 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);

        Toast toast = new Toast(mContext);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(view);
        // 如果只是点击音乐扫描则弹出扫描提示
        if (mBtnMusicScan) {
            // The toast is shown only when mBtnMusicScan is true; otherwise the scan finishes
            // without a notice.
            toast.show();
            // Clearing activity means item taps after a scan that showed the toast open the
            // dubbing screen but no longer finish this page.
            activity = null;
        }
        // An empty result makes mLinearLayout visible; nothing here hides it again.
        if (mMusicList.size() == 0) {
            mLinearLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Stops the adapter's playback and drops the adapter. Calling this before onPostExecute has
     * built it, or calling it twice, does nothing.
     */
    public void Stop(){
        if (adapterBgMusic != null) {
            adapterBgMusic.stopPlay();
            adapterBgMusic = null;
        }
    }
}
