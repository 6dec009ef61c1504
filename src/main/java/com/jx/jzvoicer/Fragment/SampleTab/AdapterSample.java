/*
 * Shows a scrolling list of voice samples and lets the user hear or use each one. onBindViewHolder
 * fills a card with title, anchor names, up to four overlapping anchor avatars and an end page on
 * the last card, and wires its buttons. Listen and use taps first pass a write-permission check
 * and, on Android R and up, an all-files check, then reach getLastStep. Listening plays a cached
 * audio file or synthesizes a new one through TtsStart, while static fields track the one card
 * whose audition is active. Use ends any audition, reports the use to the server and passes the
 * position to the listener.
 */
package com.jx.jzvoicer.Fragment.SampleTab;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.jx.common.radiuimage.RadiuImageView;
import com.jx.jzvoicer.Bean.DataBean.BeanSample;
import com.jx.jzvoicer.Bean.DisplayBean.DisplaySample;
import com.jx.jzvoicer.DAO.DaoSample;
import com.jx.jzvoicer.Dubbing.BeanDubService;
import com.jx.jzvoicer.Dubbing.DubbingData;
import com.jx.jzvoicer.Dubbing.DubbingDataOKHttp;
import com.jx.jzvoicer.R;
import com.jx.jzvoicer.Utils.FloatDialogActivity;
import com.jx.jzvoicer.Utils.PermissionFloatDialog;
import com.jx.jzvoicer.Utils.UtilFile;
import com.jx.jzvoicer.Utils.UtilMediaPlay;
import com.jx.jzvoicer.Utils.UtilOneStyleDialog;
import com.jx.jzvoicer.Utils.UtilThumb;
import com.jx.jzvoicer.Utils.UtilTts;
import com.jx.jzvoicer.Utils.UtilTwoStyleDialog;
import com.jx.jzvoicer.Utils.UtilsNetWork;
import com.jx.jzvoicer.Utils.UtilsPermission;
import com.jx.jzvoicer.Utils.UtilsSSMLHandle;
import com.jx.jzvoicer.Utils.UtilsToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Positions are stored as view tags on the listen, use and end buttons, and getLastStep reads them
 * back as indexes into mSampleList.
 */
public class AdapterSample extends RecyclerView.Adapter<AdapterSample.ViewHolder>{

    private Context mContext;
    private Fragment fragment;

    private List<DisplaySample> mSampleList;
    private List<String> permission= new ArrayList<>();
    /**
     * Keeps the refusal flags refuse_write and refuse_all_file, which decide whether a tap asks
     * for a permission again or only shows a dialog.
     */
    private SharedPreferences sharedPreferences;
    /**
     * The explanation dialog shown while the system write-permission request is pending. Both
     * request callbacks finish it and null it.
     */
    private PermissionFloatDialog writeDialog;
    /**
     * App-private "listen" directory ending in a slash, so the synthesized file name can be
     * appended to it directly.
     */
    private String path;

    /**
     * Besides the card views, each holder owns its rotation animator, so the spinner of one card
     * can be started and ended without touching the others.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{

        RadiuImageView sampleImage;
        TextView sampleTitle,anchorName,tv_sample_text;
        ImageView sample_listen,sample_load,sample_end,sample_use;
        View ll_sample_end_page;
        RelativeLayout rl_img_anchor;
        ObjectAnimator animator;//旋转动画

        public ViewHolder(View view){
            super(view);
            sampleImage=view.findViewById(R.id.img_sample_item);
            sampleTitle=view.findViewById(R.id.tv_sample_title);
            anchorName=view.findViewById(R.id.tv_sample_anchor_name);
            tv_sample_text=view.findViewById(R.id.tv_sample_text);
            sample_listen=view.findViewById(R.id.img_sample_audition);
            sample_load=view.findViewById(R.id.iv_sample_listen_load);
            sample_end=view.findViewById(R.id.iv_sample_listen_end);
            sample_use=view.findViewById(R.id.img_sample_use);
            ll_sample_end_page=view.findViewById(R.id.ll_sample_end_page);
            rl_img_anchor=view.findViewById(R.id.rl_img_anchor);

            //样本试听圈圈旋转动画
            animator = ObjectAnimator.ofFloat(sample_load, "rotation", 0f, 360f);
            // One full turn takes 10 seconds and repeats with no end. It only stops when
            // sample_try_listen_end calls end().
            animator.setDuration(10000);
            animator.setInterpolator(new LinearInterpolator());
            animator.setRepeatCount(ObjectAnimator.INFINITE);
            animator.setRepeatMode(ObjectAnimator.RESTART);
        }
    }

    /**
     * Request code for both all-files settings launches through startActivityForResult.
     */
    private final int code=123;

    public AdapterSample(Context context, List<DisplaySample> sample_list, Fragment fragment, SharedPreferences pref){
        this.mContext=context;
        this.mSampleList=sample_list;
        this.sharedPreferences=pref;
        this.fragment=fragment;
        // getDir creates the directory if it is missing, so the synthesis output path exists
        // before the first audition.
        this.path=context.getDir("listen", Context.MODE_PRIVATE).getAbsolutePath()+"/";

        permission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permission.add(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * item的事件监听接口
     */
    interface InnerItemOnclickListener {
        /**
         * Gets the adapter position of the used sample and the tapped view.
         */
        void itemClick(int position, View view);
    }

    /**
     * When no listener is set, use taps still pass the permission checks but then do nothing.
     */
    private InnerItemOnclickListener mListener;

    public void setOnInnerItemOnClickListener(InnerItemOnclickListener l) {
        this.mListener = l;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.display_sample_item,parent,
                false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Log.d("PIC","--------------------------------");
        // The avatar list is rebuilt on every bind from anchor names that match an entry in
        // DubbingData.AnchorData.
        DisplaySample d_sample=mSampleList.get(position);
        List<String> anchor_head_use = new ArrayList<>();   //需要填充的主播头像路径

        if (d_sample.getTitle()!=null) holder.sampleTitle.setText(d_sample.getTitle());

        //主播名字
        List<String> anchor_name=d_sample.getAnchorName();
        // With an empty name list, the name text is not set, no avatar paths are collected, and
        // the card shows no avatars.
        if(anchor_name.size()!=0){
            if(d_sample.isSingle_anchor()){
                holder.anchorName.setText(anchor_name.get(0));
            }else{
                // Names are joined with single spaces and no trailing space, so ["A","B","C"]
                // becomes "A B C".
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < anchor_name.size(); i++) {
                    if(i!=anchor_name.size()-1){
                        builder.append(anchor_name.get(i)).append(" ");
                    }else{
                        builder.append(anchor_name.get(i));
                    }
                }
                holder.anchorName.setText(builder.toString());
            }

            //获取头像图片路径
            for (int i = 0; i < anchor_name.size(); i++) {
                // For each name, the first anchor with an equal name supplies the avatar. A name
                // with no match adds nothing, so there can be fewer avatars than names.
                for (int j = 0; j < DubbingData.AnchorData.size(); j++) {
                    if(anchor_name.get(i).equals(DubbingData.AnchorData.get(j).getAnchor_name())){
                        anchor_head_use.add(DubbingData.AnchorData.get(j).getAnchor_head());
                        break;
                    }
                }
            }
        }

        //试听和使用控件标志
        holder.sample_use.setTag(position);
        holder.sample_listen.setTag(position);
        holder.sample_end.setTag(position);

        //设置要加载的图片
        holder.sampleImage.setTag(d_sample.getPicUrl());
        // The tag is set to the same URL that is passed to the thumbnail loader.
        UtilThumb.addImageView(mContext,d_sample.getPicUrl(),holder.sampleImage);

        int max_anchor_image=0;
        // A recycled card still holds the avatars of its last sample.
        holder.rl_img_anchor.removeAllViews();
        //最多显示4个主播头像，从第二个起依次向右偏移
        if(anchor_head_use.size()!=0){
            // At most four avatars are shown. The i-th one gets a left margin of i*11 dp, giving
            // offsets of 0, 11, 22 and 33 dp, so they overlap left to right.
            max_anchor_image=Math.min(anchor_head_use.size(), 4);
            for (int i = 0; i < max_anchor_image; i++) {
                //添加主播头像
                ImageView anchor_head=new ImageView(mContext);
                RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(
                        mContext.getResources().getDimensionPixelSize(R.dimen.pic_width),mContext.getResources().getDimensionPixelSize(R.dimen.pic_height)
                );
                // The first avatar keeps a zero margin and sits at the left edge of the container.
                if (i!=0){
                    layoutParams.setMargins(dip2px(mContext,i*11),0,0,0);//左上右下
                }
                anchor_head.setLayoutParams(layoutParams);
                Glide.with(mContext)    //加载图片
                        .load(anchor_head_use.get(i))
                        .placeholder(R.drawable.load_img_loading)
                        .error(R.drawable.load_img_default)
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(anchor_head);
                holder.rl_img_anchor.addView(anchor_head);
            }
        }

        //决定是否显示尾页
        if(position==mSampleList.size()-1)
            holder.ll_sample_end_page.setVisibility(View.VISIBLE);
        else
            holder.ll_sample_end_page.setVisibility(View.GONE);

        // The end button stops the active audition wherever it is playing, not only the one on
        // this card.
        holder.sample_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sample_try_listen_end();
            }
        });

        //样本试听
        holder.sample_listen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing write permission is requested only until one refusal has been
                // recorded. After that, each tap shows the settings dialog instead of asking the
                // system again.
                if(!UtilsPermission.isGetPermission(fragment.getActivity(),Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                    if(!sharedPreferences.getBoolean("refuse_write",false)){
                        loadFloatDialog();

                        UtilsPermission.applyWritePermission(fragment, new UtilsPermission.TryCallBack() {
                            @Override
                            public void success() {
                                if(writeDialog!=null){
                                    writeDialog.finish();
                                    writeDialog=null;
                                }
                                getLastStep(holder,v,"试听");
                            }

                            @Override
                            public void fail() {
                                // The refusal is stored before the dialog closes, so the next tap
                                // goes straight to the settings dialog.
                                sharedPreferences.edit().putBoolean("refuse_write",true).apply();
                                if(writeDialog!=null){
                                    writeDialog.finish();
                                    writeDialog=null;
                                }
                                loadSettingDialog();
                            }
                        });
                    }else {
                        loadSettingDialog();
                    }
                }else{
                    getLastStep(holder,v,"试听");
                }
            }
        });

        //样本使用
        holder.sample_use.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same permission flow as the listen button and differs only in the label
                // passed to getLastStep.
                if(!UtilsPermission.isGetPermission(fragment.getActivity(),Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                    if(!sharedPreferences.getBoolean("refuse_write",false)){
                        loadFloatDialog();

                        UtilsPermission.applyWritePermission(fragment, new UtilsPermission.TryCallBack() {
                            @Override
                            public void success() {
                                if(writeDialog!=null){
                                    writeDialog.finish();
                                    writeDialog=null;
                                }
                                getLastStep(holder,v,"使用");
                            }

                            @Override
                            public void fail() {
                                sharedPreferences.edit().putBoolean("refuse_write",true).apply();
                                if(writeDialog!=null){
                                    writeDialog.finish();
                                    writeDialog=null;
                                }
                                loadSettingDialog();
                            }
                        });
                    }else {
                        loadSettingDialog();
                    }
                }else{
                    getLastStep(holder,v,"使用");
                }
            }
        });

        // When an audition is active for another position, this card's controls are put back to
        // idle, so a recycled holder does not show the playing state of a different sample.
        if(myHolder!=null&&myPosition!=position){
            holder.sample_listen.setVisibility(View.VISIBLE);
            holder.sample_load.setVisibility(View.GONE);
            holder.sample_end.setVisibility(View.GONE);
        }
    }

    /**
     * 将dip转换为PX
     *
     * @param context
     * @param dip
     * @return
     */
    public int dip2px(Context context, float dip) {
        // Adds 0.5 and then truncates, which rounds to the nearest pixel. For example, 11 dp at
        // density 3.0 gives 33.5, which becomes 33 px.
        float scale = context.getResources().getDisplayMetrics().density;
        return (int)(dip * scale + 0.5f);
    }

    @Override
    public int getItemCount() {
        return mSampleList.size();
    }

    /**
     * These static fields are shared by every adapter instance, so only one audition can be active
     * in the whole app at a time.
     */
    private static UtilMediaPlay mediaPlay = new UtilMediaPlay();
    private static Handler handler = new Handler();//试听文件

    /**
     * The card whose audition is active, or null when none is. The static start and end routines
     * act only on this holder.
     */
    private static ViewHolder myHolder=null;
    /**
     * Instance field that holds the position of the last audition started from this adapter. It
     * starts at 999 until the first audition.
     */
    private int myPosition=999;

    /**
     * 播放临时试听的音侧
     */
    public static void sample_listen_start(String listen_path){

        // Does nothing when myHolder is null, for example when the audition was stopped before
        // playback could begin.
        if(myHolder!=null){
            Log.w("UtilTts","listen_start");
            mediaPlay.SetSourcePath(listen_path);
            mediaPlay.StartPlay();
            // The total play time is used as the postDelayed delay in milliseconds, so the card
            // resets by itself when playback finishes.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    sample_try_listen_end();
                }
            },mediaPlay.getTotalTime());

            // May be called off the main thread. The UI update is then posted through handler,
            // which getLastStep creates on the click thread.
            if(Looper.getMainLooper().getThread()==Thread.currentThread()){
                myHolder.sample_end.setVisibility(View.VISIBLE);
                myHolder.tv_sample_text.setText("停止");
            }else{
                Log.w("UtilTts","转移到主线程更新UI");
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The audition may have been stopped on the main thread in between.
                        if (myHolder != null) {
                            myHolder.sample_end.setVisibility(View.VISIBLE);
                            myHolder.tv_sample_text.setText("停止");
                        }
                    }
                });
            }
        }
    }

    /**
     * 临时音频播放 ： 结束
     */
    public static void sample_try_listen_end(){
        // handler and mediaPlay are nulled together by cancelHandle, so checking handler also
        // covers mediaPlay.
        if(myHolder!=null&&handler!=null){
            // Stops playback, then removes every pending callback, including the scheduled end and
            // any posted UI update, and then stops synthesis before resetting the card. myHolder
            // is cleared last, so a second call does nothing.
            mediaPlay.StopPlay();
            //停止handler.postDelay();
            handler.removeCallbacksAndMessages(null);
            //试听合成后立即播放，所以必须停止合成
            UtilTts.TtsStop();

            myHolder.sample_load.setVisibility(View.GONE);
            myHolder.sample_end.setVisibility(View.GONE);
            myHolder.sample_listen.setVisibility(View.VISIBLE);
            myHolder.animator.end();
            myHolder.tv_sample_text.setText("试听");
            myHolder=null;
        }
    }

    /**
     * Reports whether any card is in audition state.
     */
    public static boolean blSampleMyHolder(){
        return myHolder!=null;
    }

    /**
     * After this, sample_try_listen_end does nothing until getLastStep creates a new handler and
     * media player.
     */
    public static void cancelHandle(){
        if(handler!=null){
            handler=null;
        }
        if(mediaPlay!=null){
            mediaPlay=null;
        }
    }

    /**
     * 尝试生成临时样本合成文件
     */
    private void TtsStart(int sample_position,String sp_name){

        //切音加入
        List<String> content = mSampleList.get(sample_position).getContents();
        // Contents and anchor identifiers are paired by index. Each identifier is lowercased
        // before it goes into the SSML builder.
        List<String> anchor_name = mSampleList.get(sample_position).getAnchorPY();
        List<String> ssmlList=new ArrayList<>();
        int max_words;
        try{
            // The duration string is used as a character budget. A null or non-numeric value
            // throws and falls back to 60.
            max_words=Integer.parseInt(mSampleList.get(sample_position).getDuration());
        }catch (Exception e){
            max_words=60;
        }
        Log.w("TabSample","可播放的字符数量"+max_words);
        // Contents and anchor lists must pair one to one. On a size mismatch nothing is
        // synthesized and the audition ends.
        if(content.size()==anchor_name.size()){
            String ssml;
            int hand_up_chara_number=0;//已合成的字符数量
            for (int i = 0; i < anchor_name.size(); i++) {
                // Whole segments are added while the running total stays below the budget. The
                // first segment that would reach or pass it is cut to the remaining characters,
                // and the loop stops. With a budget of 60 and lengths 30 and 40: 0+30<60 adds all
                // 30, then 30+40 is not below 60, so substring(0,30) is added and the loop ends.
                // The remaining count is always at least 1.
                if(hand_up_chara_number+content.get(i).length()<max_words){
                    //字母全部小写
                    ssml=new UtilsSSMLHandle(anchor_name.get(i).toLowerCase(),"0","0","50",false)
                            .start(content.get(i),false);
                    if(!TextUtils.isEmpty(ssml)){
                        ssmlList.add(ssml);
                        Log.w("TabSample2","未超数量的字符"+ssml);
                    }

                    hand_up_chara_number+=content.get(i).length();
                }else {
                    //截取到剩余可用的字符数量
                    ssml=new UtilsSSMLHandle(anchor_name.get(i).toLowerCase(),"0","0","50",false)
                            .start(content.get(i).substring(0,max_words-hand_up_chara_number),false);
                    if(!TextUtils.isEmpty(ssml)){
                        ssmlList.add(ssml);
                        Log.w("TabSample","超过数量的字符"+ssml);
                    }

                    hand_up_chara_number+=content.get(i).length();
                    break;
                }
            }
            Log.w("TabSample","字符数量"+hand_up_chara_number);

            // The output file is named after the same sample-name-plus-title key used for the
            // database lookup, with a .pcm extension.
            UtilTts.setPath(path,sp_name+".pcm");
            UtilTts.TtsStart(mContext, null,ssmlList,true);
        } else {
            sample_try_listen_end();
        }
        Log.w("TabSample","没数据");
    }

    private void getLastStep(ViewHolder holder,View v, String listen_or_use){
        // On Android R and up, a tap without all-files access ends here in every case, so the user
        // has to tap again after granting it.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
            if(!Environment.isExternalStorageManager()){
                if(!sharedPreferences.getBoolean("refuse_all_file",false)){
                    // The flag is set before the settings screen opens, so every later tap without
                    // access shows loadAllHintDialog instead.
                    sharedPreferences.edit().putBoolean("refuse_all_file",true).apply();
                    Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                    intent.setData(Uri.parse("package:"+fragment.getActivity().getApplication().getPackageName()));
                    fragment.getActivity().startActivityForResult(intent, code);

                    // 500 ms after the settings intent is sent, FloatDialogActivity is started on
                    // the UI thread.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            fragment.getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    fragment.getActivity().startActivity(new Intent(fragment.getActivity(), FloatDialogActivity.class));
                                }
                            });
                        }
                    },500);
                }else {
                    loadAllHintDialog();
                }
                return;
            }
        }
        // Any label other than "试听" is handled as a use.
        if(listen_or_use.equals("试听")){
            //释放试听,防止多次播放
            sample_try_listen_end();
            // handler is null after cancelHandle; without this the ending routine would stay a
            // no-op.
            if(handler==null){
                handler=new Handler();
            }

            // Network is checked before any UI change, so when offline only a toast appears and
            // the card stays idle.
            if(UtilsNetWork.isConn(mContext)){
                int sample_position=(int)v.getTag();

                //悬浮动画以及加载外框
                holder.sample_listen.setVisibility(View.INVISIBLE);
                holder.sample_load.setVisibility(View.VISIBLE);
                holder.animator.start();

                if(mediaPlay==null){
                    mediaPlay=new UtilMediaPlay();
                }
                // These fields mark this card as the active one, and the static start and end
                // routines use them.
                myHolder=holder;
                myPosition=sample_position;

                String sp_id = mSampleList.get(sample_position).getSample_name();
                String sp_name = mSampleList.get(sample_position).getTitle();

                //从库中获取该文件，head为sample
                DaoSample daoSample = new DaoSample();
                // The cache key is the sample name followed by the title, the same string TtsStart
                // uses for the output file name.
                List<BeanSample> s_list = daoSample.singleFind(sp_id+sp_name);

                if(s_list.size()!=0){
                    Log.w("TabSample","有数据");
                    String path = s_list.get(0).getPath();
                    File f = new File(path);
                    // A cached file of 40960 bytes or less is removed from the database and from
                    // disk before resynthesis, so the next lookup finds no entry.
                    if(f.length()<=40960){
                        //小于此阙值，说明不是音频文件，删除
                        daoSample.delete_data(path);//库里删除
                        new UtilFile().deleteLocal(new File(path));

                        TtsStart(sample_position,sp_id+sp_name);
                    }else {
                        //大于此阙值，说明音频文件是可用的
                        sample_listen_start(s_list.get(0).getPath());
                    }
                }else{
                    TtsStart(sample_position,sp_id+sp_name);
                }
            }else {
                new UtilsToast(mContext,"网络异常").show(Toast.LENGTH_SHORT,Gravity.CENTER);
            }
        }else{
            //使用事件
            if(mListener!=null){
                // Ending the audition and then nulling the handler and player leaves the static
                // routines idle until the next listen tap.
                sample_try_listen_end();//停止播放态的试听
                cancelHandle();

                int user_position=(int)v.getTag();

                //构建服务器参数
                BeanDubService beanDubService = BeanDubService.getInstance();
                // The use is reported with the sample's sp_id through the SaveSampleUse endpoint
                // before the position is passed on.
                DubbingDataOKHttp.GetHttpData(beanDubService.getSaveSampleUseParam(mSampleList.get(user_position).getSp_id()),
                        beanDubService.getSaveSampleUse(),beanDubService.getUrlBase(),
                        "SaveSampleUse");
                mListener.itemClick(user_position,v);//传递给主要页面
            }
        }

    }

    private void loadAllHintDialog(){
        // Every dialog helper returns without showing anything when the fragment is no longer
        // attached to an activity.
        if(fragment.getActivity()==null){
            return;
        }
        UtilOneStyleDialog utilOneStyleDialog = new UtilOneStyleDialog(fragment.getActivity());
        utilOneStyleDialog.create("权限请求","需要授权所有文件访问权限，以便我们能扫描全盘文件提供更好的服务。" +
                "\n请您点击“去设置”进行开启", "去设置",new UtilOneStyleDialog.CenterOneClickListen() {
            @Override
            public void centerBtn() {
                utilOneStyleDialog.finish();
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                intent.setData(Uri.parse("package:"+fragment.getActivity().getApplication().getPackageName()));
                fragment.getActivity().startActivityForResult(intent, code);
            }
        });
        // Unlike the settings dialog, this hint can be dismissed by back or by an outside touch.
        utilOneStyleDialog.setCancelable(true);
        utilOneStyleDialog.setCanceledOnTouchOutside(true);
        utilOneStyleDialog.show();
    }

    private void loadFloatDialog(){
        if(fragment.getActivity()==null){
            return;
        }
        // Any earlier explanation dialog is finished first, so repeated taps do not stack copies.
        if(writeDialog!=null){
            writeDialog.finish();
        }
        writeDialog=new PermissionFloatDialog(fragment.getActivity());
        writeDialog.create(R.drawable.write_logo,"用于保存生成的配音文件到手机","读写权限");
        writeDialog.setCancelable(true);
        writeDialog.setCanceledOnTouchOutside(true);
        writeDialog.show();
    }

    private void loadSettingDialog(){
        if(fragment.getActivity()==null){
            return;
        }
        UtilTwoStyleDialog utilTwoStyleDialog = new UtilTwoStyleDialog(fragment.getActivity());
        utilTwoStyleDialog.create("存储空间权限被关闭，您可以在\n“系统设置”中开启","拒绝","去设置");
        // Back and outside touches are disabled, so the dialog closes only through one of its two
        // buttons.
        utilTwoStyleDialog.setCancelable(false);
        utilTwoStyleDialog.setCanceledOnTouchOutside(false);
        utilTwoStyleDialog.setBtnOnclickListen(new UtilTwoStyleDialog.BtnOnclickListen() {
            @Override
            public void leftBtn() {
                utilTwoStyleDialog.finish();
            }

            @Override
            public void rightBtn() {
                utilTwoStyleDialog.finish();
                // The right button opens this app's system details page, where storage permission
                // can be turned on by hand.
                Intent intent = new Intent( Settings .ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:"+mContext.getApplicationContext().getPackageName()));
                fragment.getActivity().startActivity(intent);
            }
        });
        utilTwoStyleDialog.show();
    }
}
