/*
 * Edits a multi-anchor dubbing script: a list of DisplayAnchor rows, each holding an anchor, its
 * text and speech, intonation and volume settings, shown in a RecyclerView through
 * AdapterMultiAnchor. onCreate seeds the rows from intent extras (sample, then works, then draft
 * keys, with later keys overwriting earlier ones) or from the first two entries of
 * DubbingData.AnchorData. Other screens (anchor chooser, sample text, background music, sort)
 * return values through onNewIntent, which stores them in pending fields that onResume then
 * applies to the rows. For playback and saving, each row's text is turned into markup by
 * UtilsSSMLHandle and handed to UtilTts, which writes a PCM file under the public Music/dub
 * folder. Callbacks registered just before each synthesis then play that file with UtilPlayPcm and
 * optional background music, open the effect editor, or store works and drafts through DaoWorks
 * and DaoDraft.
 */
package com.jx.jzvoicer.Dubbing;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jx.jzvoicer.Bean.DataBean.BeanDraft;
import com.jx.jzvoicer.Bean.DataBean.BeanDraftDetails;
import com.jx.jzvoicer.Bean.DataBean.BeanWorks;
import com.jx.jzvoicer.Bean.DataBean.BeanWorksDetails;
import com.jx.jzvoicer.Bean.DisplayBean.DisplayAnchor;
import com.jx.jzvoicer.BgMusic.ActivityBgMusic;
import com.jx.jzvoicer.DAO.DaoDraft;
import com.jx.jzvoicer.DAO.DaoWorks;
import com.jx.jzvoicer.Fragment.AnchorTab.ActivityAnchorChoose;
import com.jx.jzvoicer.Fragment.SampleText.ActivitySampleText;
import com.jx.jzvoicer.Login.BeanUserInfo;
import com.jx.jzvoicer.R;
import com.jx.jzvoicer.SeekBar.BubbleSeekBar;
import com.jx.jzvoicer.SeekBar.CustomNodeSeekBar;
import com.jx.jzvoicer.SeekBar.OnSeekPositionListener;
import com.jx.jzvoicer.Utils.UtilFile;
import com.jx.jzvoicer.Utils.UtilMediaPlay;
import com.jx.jzvoicer.Utils.UtilPcmDuration;
import com.jx.jzvoicer.Utils.UtilPlayPcm;
import com.jx.jzvoicer.Utils.UtilScreen;
import com.jx.jzvoicer.Utils.UtilSeekBar;
import com.jx.jzvoicer.Utils.UtilTts;
import com.jx.jzvoicer.Utils.UtilsSSMLHandle;
import com.jx.jzvoicer.Utils.UtilsToast;
import com.jx.jzvoicer.Works.ActivityWorks;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/*多人配音页面类
 *软键盘的显示和隐藏由工具类SoftKeyBoardListener监听
 *recyclerView和adapter初始化后加入监听，item中的view点击、文本变化和隐藏系统软键盘在inneritem中实现
 *样例页面和添加主播返回的值在主页面onResume中设置，并且要刷新适配器，否则值无法显示
 * 值回显，recyclerView和adapter初始化之后添加值到dataList中
 * 得到主页面背景音乐的值，得到值之后进行对bt_nextstep的设置，如果已选择音乐，设为下一步，否之设为保存，通过回到主页面
 * onresume函数进行设置
 * */
public class ActivityMultiDubbing extends AppCompatActivity {
    private static final String TAG="TAGMultiDubbing";
    private RecyclerView recyclerView;
    /**
     * The one row list for the whole page; it is handed to AdapterMultiAnchor, changed in place
     * here, and followed by adapter notifications; saving, synthesis, sorting and the draft icon
     * all read from it.
     */
    private List<DisplayAnchor> dataList=new ArrayList<>();
    private AdapterMultiAnchor adapter;

    private LinearLayout ll_bottom;
    private LinearLayout ll_softKey;
    private RelativeLayout try_listen;
    private TextView tvSeconds;
    private AlertDialog LoadingDialog;
    /**
     * Labels for the pause-length seek bar; the chosen label reaches tvSeconds with an "s" suffix
     * and becomes a "[n秒]" marker in the text.
     */
    private String[] arrayNum={"0.5s","2s","5s"};
    /**
     * Positions for the three pause labels, as fractions of the bar: 0, 0.33 and 1.
     */
    private String[] arrayPosition = {"0", "0.33", "1"};
    /**
     * Five speed labels; displayDialog maps node index 0..4 to stored speech values -500, -250, 0,
     * 250 and 500.
     */
    private String[] array_speech = {"0.6X", "0.8X", "1.0X", "1.2X", "1.4X"};
    /**
     * Three volume labels placed at the fractions in array_volume_position.
     */
    private String[] array_volume = {"小", "默认", "大"};
    /**
     * Three intonation labels placed at the fractions in array_intonation_position.
     */
    private String[] array_intonation = {"低", "默认", "高"};
    private String[] array_volume_position = {"0", "0.5", "1"};
    private String[] array_intonation_position = {"0", "0.5", "1"};

    private BubbleSeekBar bubbleSeekBar;
    private ImageView iv_select_music, iv_add_anchor,iv_save_draft;
    private TextView tv_music_name;
    private LinearLayout llMultiAnchorBack;
    private Button btnMultiAnchorListen;
    private RelativeLayout rlMultiInsertSeconds;
    private ObjectAnimator animator;
    private EditText editText;
    private Button btnMultiNextStep;
    private ImageView ivMultiAnchorSort;
    /**
     * Set from the "dubSort" extra in onNewIntent; when true, sortMultiData copies the sorted rows
     * back.
     */
    private boolean isSort=false;
    /**
     * Set from the "is_cover" extra; true means returned sample text replaces the row text instead
     * of being appended.
     */
    private boolean isCover=false;

    /**
     * Background music choice from onNewIntent; "cancel" clears both music fields in
     * setDataFromBgMusic, "back" leaves them and the label untouched, and only a non-null name and
     * url make synthesis mix music and go to the effect editor.
     */
    private String musicName=null;
    private String musicUrl=null;
    /**
     * Pending anchor returned by the chooser; setDataFromAnchor uses it only when name, head and
     * English name are all set, then clears all three.
     */
    private String anchorName =null;
    private String anchorHeadUrl=null;
    private String anchorEnglishName=null;
    /**
     * Pending text returned by the sample page, consumed and cleared by setDataFromSample.
     */
    private String sampleContent =null;
    /**
     * Parallel lists read from the launching intent; index i of each list describes row i in
     * setDataSource.
     */
    private List<String> anchorNames=null;
    private List<String> anchorEnglishs=null;
    private List<String> anchorHeads=null;
    private List<String> anchorContents=null;
    private List<String> anchorSpeechs=null;
    private List<String> anchorIntonation=null;
    private List<String> anchorVolume=null;
    /**
     * True when the intent carries row lists, so setDataSource builds rows from them instead of
     * two default anchors.
     */
    private boolean isSent=false;
    /**
     * True when the intent lists also carry speech, intonation and volume values to copy into each
     * row.
     */
    private boolean isSetParam=false;
    /**
     * Row whose anchor is being replaced by the chooser; -1 means a returned anchor is added as a
     * new row.
     */
    private int anchorPosition=-1;
    /**
     * Row that opened the sample page; -1 means no sample text is applied.
     */
    private int samplePosition=-1;
    /**
     * Row of the last edited text box, set by the adapter's text-change callback; -1 disables
     * pause insertion.
     */
    private int textChangePosition=-1;
    //主播修改语速音量语调后的值
    private String change_speech, change_volume, change_intonation;
    private AlertDialog auditionDialog;
    /**
     * Character limit for audition and single-row listening; 60 holds until onCreate parses the
     * value from DubbingData.SampleData.
     */
    private int duration=60;
    String worksName = null;
    /**
     * Output folder with trailing slash; file names are appended directly, for example path +
     * "temporaryFile.pcm".
     */
    private String path= Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC) + "/dub/";
    /**
     * Base name of the PCM file shared by audition, single-row listening and the pre-editor
     * synthesis, so each run overwrites the last.
     */
    private  String temporaryName = "temporaryFile";
    private UtilPlayPcm playPcm=new UtilPlayPcm();
    private UtilMediaPlay utilMediaPlay=new UtilMediaPlay();
    /**
     * Scratch list filled per draft save and cleared after the record is stored, so the field does
     * not carry rows between saves.
     */
    private List<BeanDraftDetails> beanDraftDetailsList =new ArrayList<>();
    private List<BeanWorksDetails> beanWorksDetailsList =new ArrayList<>();
    /**
     * Created during field setup, so it posts to the thread that built the activity; it schedules
     * the end-of-playback callbacks and is set to null in onDestroy.
     */
    private Handler handler = new Handler();
    private Timer timer;
    /**
     * First draft save in this page inserts a record; later saves first call delete_last_data so
     * the new record takes the place of the last one.
     */
    private boolean isFirstSaveDraft = true;

    /**
     * Weak reference lets finishActivity close this page from elsewhere without keeping a
     * destroyed activity reachable.
     */
    private static WeakReference<ActivityMultiDubbing> activityMultiDubbing;
    public ActivityMultiDubbing() {
    }
    //结束当前页面
    public static void finishActivity() {
        // Does nothing if the page was never created or has already been collected.
        if (activityMultiDubbing != null
                && activityMultiDubbing.get() != null) {
            activityMultiDubbing.get().finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.w(TAG,"onCreate");
        setContentView(R.layout.activity_multi_anchor_dubbing);
        // Must be set before any caller uses finishActivity.
        activityMultiDubbing = new WeakReference<>(this);
        // Starts RefreshTask at once and repeats it every 1000 ms to keep the draft icon in step
        // with whether any row has text.
        if(timer == null){
            timer = new Timer();
            timer.scheduleAtFixedRate(new RefreshTask(), 0, 1000);
        }
        mkdir();

        // Order matters: views and adapter are set up before the intent data is read and rows are
        // added; any exception, such as an empty SampleData or a non-numeric duration, skips every
        // later step.
        try {
            // Reads the character limit from the first sample entry; a parse failure throws before
            // the list and views are set up.
            duration= Integer.parseInt(DubbingData.SampleData.get(0).getDuration());
            initRecyclerView();
            initActivity();
            initClick();
            setDataFromMultiSample();
            setDataFromWorks();
            setDataFromDraft();
            setDataSource();

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Creates the Music/dub folder used by every PCM output path; the mkdirs result is only
     * logged.
     */
    private  void mkdir() {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "dub");
        if (!file.exists()) {
            Log.d(TAG,"创建文件夹");
            file.mkdirs();
            Log.d("TAGMultiDubbing","创建结果："+file.exists());
        } else {
            Log.d("TAGMultiDubbing","文件夹已存在");
        }
    }
    /**
     * Reads the sample-page keys; it sets no speech, intonation or volume lists, so those only
     * come from works or draft extras.
     */
    private void setDataFromMultiSample(){
        Intent intent=getIntent();
        if(intent.getStringArrayListExtra("sample_anchor_name_list")!=null){
            anchorNames=intent.getStringArrayListExtra("sample_anchor_name_list");
        }
        if(intent.getStringArrayListExtra("sample_anchor_py_list")!=null){
            anchorEnglishs=intent.getStringArrayListExtra("sample_anchor_py_list");
        }
        if(intent.getStringArrayListExtra("sample_anchor_content_list")!=null){
            anchorContents=intent.getStringArrayListExtra("sample_anchor_content_list");
        }
        if(intent.getStringArrayListExtra("sample_anchor_head_list")!=null){
            anchorHeads=intent.getStringArrayListExtra("sample_anchor_head_list");
        }
        // isSent and isSetParam are read again by the two later readers with the same keys, so the
        // result is the same.
        isSent=intent.getBooleanExtra("isSent",false);
        isSetParam=intent.getBooleanExtra("isSetParam",false);
    }
    /**
     * Reads the saved-works keys; a list found here replaces one read from the sample keys.
     */
    private void setDataFromWorks(){
        Intent intent=getIntent();
        if(intent.getStringArrayListExtra("works_anchor_name")!=null){
            anchorNames=intent.getStringArrayListExtra("works_anchor_name");
        }
        if(intent.getStringArrayListExtra("works_anchor_English")!=null){
            anchorEnglishs=intent.getStringArrayListExtra("works_anchor_English");

        }
        if(intent.getStringArrayListExtra("works_content")!=null){
            anchorContents=intent.getStringArrayListExtra("works_content");
        }
        if(intent.getStringArrayListExtra("works_anchor_head")!=null){
            anchorHeads=intent.getStringArrayListExtra("works_anchor_head");
        }
        if(intent.getStringArrayListExtra("works_speech_speed")!=null){
            anchorSpeechs=intent.getStringArrayListExtra("works_speech_speed");
        }
        if(intent.getStringArrayListExtra("works_intonation")!=null){
            anchorIntonation=intent.getStringArrayListExtra("works_intonation");
        }
        if(intent.getStringArrayListExtra("works_volume")!=null){
            anchorVolume=intent.getStringArrayListExtra("works_volume");
        }
        isSent=intent.getBooleanExtra("isSent",false);
        isSetParam=intent.getBooleanExtra("isSetParam",false);
    }
    /**
     * Runs last in onCreate, so draft keys override sample and works keys for any list that is
     * present.
     */
    private void setDataFromDraft(){
        Intent intent=getIntent();
        if(intent.getStringArrayListExtra("draft_anchor_name")!=null){
            anchorNames=intent.getStringArrayListExtra("draft_anchor_name");
        }
        if(intent.getStringArrayListExtra("draft_anchor_english")!=null){
            anchorEnglishs=intent.getStringArrayListExtra("draft_anchor_english");

        }
        if(intent.getStringArrayListExtra("draft_content")!=null){
            anchorContents=intent.getStringArrayListExtra("draft_content");
        }
        if(intent.getStringArrayListExtra("draft_anchor_head")!=null){
            anchorHeads=intent.getStringArrayListExtra("draft_anchor_head");
        }
        if(intent.getStringArrayListExtra("draft_speech_speed")!=null){
            anchorSpeechs=intent.getStringArrayListExtra("draft_speech_speed");
        }
        if(intent.getStringArrayListExtra("draft_intonation")!=null){
            anchorIntonation=intent.getStringArrayListExtra("draft_intonation");
        }
        if(intent.getStringArrayListExtra("draft_volume")!=null){
            anchorVolume=intent.getStringArrayListExtra("draft_volume");
        }
        isSent=intent.getBooleanExtra("isSent",false);
        isSetParam=intent.getBooleanExtra("isSetParam",false);
    }
    /**
     * Looks up the page views and wires the keyboard listener and the pause seek bar.
     */
    private void initActivity(){
        ll_bottom=findViewById(R.id.ll_multi_anchor_bottom);
        ll_softKey=findViewById(R.id.ll_multi_anchor_softKey);
        try_listen = findViewById(R.id.rl_anchor_try_listen);
        tvSeconds = findViewById(R.id.tv_anchor_seconds);
        bubbleSeekBar=findViewById(R.id.multi_anchor_bsb);
        iv_select_music=findViewById(R.id.iv_multi_anchor_music);
        iv_add_anchor=findViewById(R.id.iv_multi_anchor_add);
        iv_save_draft=findViewById(R.id.iv_multi_anchor_draft);
        tv_music_name=findViewById(R.id.tv_anchor_music_name);
        llMultiAnchorBack=findViewById(R.id.ll_multi_anchor_back);
        btnMultiAnchorListen=findViewById(R.id.btn_multi_anchor_listen);
        rlMultiInsertSeconds=findViewById(R.id.rl_multi_insert_seconds);
        btnMultiNextStep=findViewById(R.id.btn_multi_nextStep);
        ivMultiAnchorSort=findViewById(R.id.iv_multi_anchor_sort);

        // While the soft keyboard is up the bottom bar is hidden and the keyboard toolbar shown,
        // and the reverse when it hides.
        SoftKeyBoardListener.setListener(this, UtilScreen.getScreenHeight(this), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                ll_bottom.setVisibility(View.GONE);
                ll_softKey.setVisibility(View.VISIBLE);
                Log.d("MultiDubbing","我显示了");
            }

            @Override
            public void keyBoardHide(int height) {
                ll_bottom.setVisibility(View.VISIBLE);
                ll_softKey.setVisibility(View.GONE);
                Log.d("MultiDubbing","我隐藏了");
            }
        });
        // Sizes are scaled from the screen through UtilSeekBar; the bar's radius is 1% of the
        // screen width.
        bubbleSeekBar.setSize(UtilSeekBar.TextSize(this,22),UtilSeekBar.offsetY(this,0.0172),0,0f,UtilSeekBar.TextSize(this,22),UtilSeekBar.offsetY(this,0.0172));
        bubbleSeekBar.setNumArray(arrayNum);
        bubbleSeekBar.setPositionArray(arrayPosition);
        bubbleSeekBar.setRadius((float) (UtilScreen.getScreenWidth(this)*0.01));
        // A chosen position such as "2" shows as "2s"; the insert click later strips that last
        // character back off.
        bubbleSeekBar.setOnPositionListener(new OnSeekPositionListener() {
            @Override
            public void onSeekPosition(String num) {
                tvSeconds.setText(num + "s");
            }
        });
    }
    /**
     * 主要方法，将bt_insert_seconds动态地插入编辑框中
     *
     * @param editText： edittext实例
     * @param value：    想要插入的字符串
     */
    private void insertAtFocusedPosition(EditText editText, String value) {
        // A selection start of -1 (no cursor) or a cursor at the end appends the value; otherwise
        // it is inserted at the cursor, so "abc" with the cursor at 1 becomes "a[2秒]bc".
        int index = editText.getSelectionStart();
        Editable editable = editText.getEditableText();
        if (index < 0 || index >= editable.length()) {
            editable.append(value);
        } else {
            editable.insert(index, value);
        }
    }
    private void initClick(){
        // Copies each row field by field into new DisplayAnchor objects in DubbingData.multiData,
        // so the sort page works on copies; sortMultiData writes them back when that page returns
        // with dubSort set.
        ivMultiAnchorSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DubbingData.multiData =new ArrayList<>();
                for(int i=0; i<dataList.size(); i++){
                    DisplayAnchor drafts=new DisplayAnchor();
                    drafts.setContent(dataList.get(i).getContent());
                    drafts.setAnchor_volume(dataList.get(i).getAnchor_volume());
                    drafts.setAnchor_intonation(dataList.get(i).getAnchor_intonation());
                    drafts.setAnchor_speech(dataList.get(i).getAnchor_speech());
                    drafts.setAnchor_English(dataList.get(i).getAnchor_English());
                    drafts.setAnchor_head(dataList.get(i).getAnchor_head());
                    drafts.setAnchor_name(dataList.get(i).getAnchor_name());
                    DubbingData.multiData.add(drafts);
                }
                startActivity(new Intent(ActivityMultiDubbing.this, ActivityMultiDubSort.class));
            }
        });
        rlMultiInsertSeconds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs a row to have reported a text change, which also stores the EditText used
                // below.
                if(textChangePosition!=-1) {
                    String secondsLabel = tvSeconds.getText().toString();
                    // Drops the trailing "s" from the label, so "0.5s" becomes "[0.5秒]".
                    String pauseMarker = "[" + secondsLabel.substring(0, secondsLabel.length() - 1) + "秒]";
                    // The row's stored text gets the marker at its end, while the visible box gets
                    // it at the cursor position.
                    String draft_content = dataList.get(textChangePosition).getContent() + pauseMarker;
                    dataList.get(textChangePosition).setContent(draft_content);
                    insertAtFocusedPosition(editText, pauseMarker);
                }
            }
        });
        //添加主播打开选择主播页面
        iv_add_anchor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // anchorPosition is left at -1 here, so the returned anchor is added as a new row
                // in setDataFromAnchor.
                Intent intent = new Intent(ActivityMultiDubbing.this,ActivityAnchorChoose.class);
                intent.putExtra("dubType","multi");
                startActivity(intent);
            }
        });
        //选择音乐打开选择音乐页面
        iv_select_music.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current music label so the music page can show the current choice.
                Bundle bundle = new Bundle();
                bundle.putString("btnName", String.valueOf(tv_music_name.getText()));
                bundle.putString("Type", "multi");
                Intent intent = new Intent(ActivityMultiDubbing.this, ActivityBgMusic.class);
                intent.putExtras(bundle);
                Log.d(TAG,String.valueOf(tv_music_name.getText()));
                startActivity(intent);
            }
        });
        //保存草稿
        iv_save_draft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A draft is only written when at least one row has non-empty text.
                if(haveContent()) {
                    saveDraft();
                    UtilsToast toast=new UtilsToast(ActivityMultiDubbing.this,"保存成功");
                    toast.show(0, Gravity.CENTER);
                }else{
                    UtilsToast toast=new UtilsToast(ActivityMultiDubbing.this,"请输入配音文本");
                    toast.show(0, Gravity.CENTER);
                }
            }
        });
        //试听播放，弹窗播放
        btnMultiAnchorListen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Audition needs at least one row with text; the bottom-bar variant also hides the
                // keyboard first.
                if(haveContent()) {
                    showAuditionDialog();
                }else{
                    UtilsToast toast=new UtilsToast(ActivityMultiDubbing.this,"请输入配音文本");
                    toast.show(0, Gravity.CENTER);
                }
            }
        });
        //底部按钮也有试听效果
        try_listen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(haveContent()) {
                    UtilScreen.hideKeyboard(ActivityMultiDubbing.this);
                    showAuditionDialog();
                }else{
                    UtilsToast toast=new UtilsToast(ActivityMultiDubbing.this,"请输入配音文本");
                    toast.show(0, Gravity.CENTER);
                }
            }
        });
        //开始按钮，点击进入下一步
        findViewById(R.id.btn_multi_anchor_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same path as the next-step button and the audition dialog's confirm button.
                nextStep();
            }
        });
        llMultiAnchorBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With text present the user is asked whether to keep a draft; otherwise the page
                // just closes.
                if (haveContent()) {
                    showSaveDraftDialog();
                } else {
                    finish();
                }
            }
        });
        btnMultiNextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextStep();
            }
        });
    }
    //停止播放时间线程，解放试听对话框，停止播放音乐
    public void try_listen_cancel(){
        if(auditionDialog!=null) {
            auditionDialog.dismiss();
            playPcm.stopPlay();
            if(musicUrl!=null&&musicName!=null) {
                utilMediaPlay.StopPlay();
            }
        }
        handler.removeCallbacks(runnable);
    }
    //显示试听弹窗，自定义UI
    public void showAuditionDialog(){
        // Builds the audition dialog, registers the play callback and then starts limited
        // synthesis into the temporary file; the dialog is not cancellable, so only its buttons or
        // the callbacks close it.
        auditionDialog = new AlertDialog.Builder(this).create();
        View auditionView = getLayoutInflater().inflate(R.layout.dialog_audition,null);
        auditionDialog.setView(auditionView);
        auditionDialog.show();
        final WindowManager m = (WindowManager) getSystemService(WINDOW_SERVICE);
        Window dialogwindow = auditionDialog.getWindow();
        // A transparent background lets the inflated layout draw its own shape.
        dialogwindow.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams p = dialogwindow.getAttributes();
        dialogwindow.setGravity(Gravity.CENTER);
        Display d = m.getDefaultDisplay();

        p.x = 0;
        p.y = 0;
        // Dialog width is the display width divided by 1.28, for example 1080 px gives 843 px.
        p.width = (int) (d.getWidth() / 1.28);
        dialogwindow.setAttributes(p);
        Button cancelBtn = auditionView.findViewById(R.id.btn_audition_cancel);
        Button certainBtn = auditionView.findViewById(R.id.btn_audition_certain);
        ImageView ivAudition = auditionView.findViewById(R.id.iv_audition);
        TextView tvAudition = auditionView.findViewById(R.id.tv_audition);

        final RelativeLayout rl_dialog_audition_pb = auditionView.findViewById(R.id.rl_dialog_audition_pb);
        final LinearLayout ll_dialog_audition_listen = auditionView.findViewById(R.id.ll_dialog_audition_listen);
        Glide.with(this).asGif().load(R.drawable.word_gif_audition).into(ivAudition);
        // Tells the user that only the first duration characters are heard, matching the limit
        // applied in TtsStart.
        tvAudition.setText("提示：试听仅能听取前"+duration+"个字符");
        // Stops playback and any synthesis still in progress.
        cancelBtn.setOnClickListener(listener->{
            try_listen_cancel();
            UtilTts.TtsStop();
        });
        certainBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the audition before nextStep starts a new full synthesis.
                try_listen_cancel();
                UtilTts.TtsStop();
                nextStep();
            }
        });
        // Same file TtsStart writes, because TtsStart(temporaryName, …) sets the output to path +
        // name + ".pcm".
        final String pcmFilePath = path+temporaryName+".pcm";
        //播放pcm同时混合背景音乐播放开始后需要的动作
        UtilTts.setMultiPlayCallback(new UtilTts.multiPlayCallback() {
            @Override
            public void playStart() {
                // Views are changed on the UI thread because this callback may arrive from another
                // thread.
                ActivityMultiDubbing.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        rl_dialog_audition_pb.setVisibility(View.GONE);
                        ll_dialog_audition_listen.setVisibility(View.VISIBLE);
                    }
                });
                playPcm.startPlay(pcmFilePath);//播放pcm格式的文件
                if(musicUrl!=null&&musicName!=null){
                    utilMediaPlay.SetSourcePath(musicUrl);
                    utilMediaPlay.StartPlay();
                }
                float duration = 0;
                try {
                    // The returned value is treated as seconds; if reading the file fails it stays
                    // 0.
                    duration = UtilPcmDuration.getPcmDuration(16000, 16, 1, UtilFile.getFileSize(new File(pcmFilePath)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Schedules the dialog to close 400 ms before the computed end, for example 9600
                // ms for a 10-second file; with 0 the delay is negative and the close runs almost
                // at once.
                handler.postDelayed(runnable, (long) (duration*1000)-400);
            }

            @Override
            public void playError() {
                //播放失败解除对话框
                if(auditionDialog!=null) {
                    auditionDialog.dismiss();
                }
            }
        });
        // true applies the duration character limit across rows.
        TtsStart(temporaryName,true);
        auditionDialog.setCancelable(false);
    }
    //试听结束后关闭试听弹窗
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try_listen_cancel();
        }
    };
    //点击开始以及下一步，需要的操作，背景音乐为空进行处理
    public void nextStep(){
        if(haveContent()) {
            if (musicName != null && musicUrl != null) {
                showLoadingAudition();
                UtilTts.setSaveCallback(new UtilTts.SaveCallback() {
                    @Override
                    public void finishs() {
                        // Closes the loading dialog shown before synthesis began.
                        LoadingDialog.dismiss(); //关闭dialog
                        Intent intent = new Intent(ActivityMultiDubbing.this,ActivityEffectEditor.class);
                        intent.putExtra("musicName", musicName);
                        intent.putExtra("musicPath", musicUrl);
                        // Local lists shadow the fields; each is filled in row order so index i
                        // across all seven lists describes the same row.
                        List<String> anchorNames = new ArrayList<>();
                        List<String> anchorHeads = new ArrayList<>();
                        List<String> contents = new ArrayList<>();
                        List<String> anchorSpeechs = new ArrayList<>();
                        List<String> anchorIntonation = new ArrayList<>();
                        List<String> anchorVolume = new ArrayList<>();
                        List<String> anchorEnglishs = new ArrayList<>();
                        for (int i = 0; i < dataList.size(); i++) {
                            anchorNames.add(dataList.get(i).getAnchor_name());
                            anchorHeads.add(dataList.get(i).getAnchor_head());
                            contents.add(dataList.get(i).getContent());
                            anchorSpeechs.add(dataList.get(i).getAnchor_speech());
                            anchorIntonation.add(dataList.get(i).getAnchor_intonation());
                            anchorVolume.add(dataList.get(i).getAnchor_volume());
                            anchorEnglishs.add(dataList.get(i).getAnchor_English());
                        }
                        intent.putExtra("dubType","多主播配音");
                        // The casts succeed because each list was created as an ArrayList above.
                        intent.putStringArrayListExtra("dubbing_anchor_name", (ArrayList<String>) anchorNames);
                        intent.putStringArrayListExtra("dubbing_anchor_head", (ArrayList<String>) anchorHeads);
                        intent.putStringArrayListExtra("dubbing_content", (ArrayList<String>) contents);
                        intent.putStringArrayListExtra("dubbing_speech_speed", (ArrayList<String>) anchorSpeechs);
                        intent.putStringArrayListExtra("dubbing_intonation", (ArrayList<String>) anchorIntonation);
                        intent.putStringArrayListExtra("dubbing_volume", (ArrayList<String>) anchorVolume);
                        intent.putStringArrayListExtra("dubbing_anchor_English", (ArrayList<String>) anchorEnglishs);
                        startActivity(intent);

                    }

                    @Override
                    public void error() {
                        // On synthesis failure only the loading dialog is closed and the page
                        // stays as it was.
                        if (LoadingDialog != null) {
                            LoadingDialog.dismiss();
                        }
                    }
                });
                // Callback is registered above before synthesis starts so the finish event is not
                // missed.
                TtsStart(temporaryName,false);
                Log.d(TAG, "下一步" + musicName + musicUrl);
            }else {
                showSaveWorksDialog();
            }
        }else{
            UtilsToast toast=new UtilsToast(ActivityMultiDubbing.this,"请输入配音文本");
            toast.show(0, Gravity.CENTER);
        }
    }
    /**
     * Non-cancellable loading dialog, width is display width divided by 1.4, for example 1080 px
     * gives 771 px.
     */
    public void showLoadingAudition(){
        LoadingDialog = new AlertDialog.Builder(this).create();
        View LoadingView ;
        LoadingView = getLayoutInflater().inflate(R.layout.dialog_editor_audition, null);
        LoadingDialog.setView(LoadingView);
        LoadingDialog.show();
        final WindowManager m = (WindowManager) getSystemService(WINDOW_SERVICE);
        Window dialogwindow = LoadingDialog.getWindow();
        dialogwindow.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams p = dialogwindow.getAttributes();
        dialogwindow.setGravity(Gravity.CENTER);
        Display d = m.getDefaultDisplay();

        p.x = 0;
        p.y = 0;
        p.width = (int) (d.getWidth() / 1.4);

        dialogwindow.setAttributes(p);
        LoadingDialog.setCancelable(false);
    }
    /**
     * Returns true at the first row whose text is non-null and non-empty; whitespace-only text
     * counts, and an empty list gives false.
     */
    private boolean haveContent(){
        boolean hasContent = false;
        for(int i=0;i<dataList.size();i++){
            //判断所有文本框是否为空
            if(dataList.get(i).getContent() != null && !dataList.get(i).getContent().equals("")){
                hasContent = true;
                break;
            }
        }
        return hasContent;
    }
    //显示保存作品弹窗，自定义UI
    public void showSaveWorksDialog(){
        AlertDialog saveDialog;
        saveDialog = new AlertDialog.Builder(this).create();
        View saveWorksView;
        saveWorksView = getLayoutInflater().inflate(R.layout.dialog_works_name,null);
        saveDialog.setView(saveWorksView);
        saveDialog.show();
        final WindowManager m = (WindowManager) getSystemService(WINDOW_SERVICE);
        Window dialogwindow = saveDialog.getWindow();
        dialogwindow.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams p = dialogwindow.getAttributes();
        dialogwindow.setGravity(Gravity.CENTER);
        Display d = m.getDefaultDisplay();

        p.x = 0;
        p.y = 0;
        p.width = (int) (d.getWidth() / 1.28);
        dialogwindow.setAttributes(p);
        Button cancelName = saveWorksView.findViewById(R.id.btn_works_save_cancel);
        Button certainName = saveWorksView.findViewById(R.id.btn_works_save_certain);
        EditText et_name = saveWorksView.findViewById(R.id.et_works_name);
        RelativeLayout rl_wait = saveWorksView.findViewById(R.id.rl_works_wait);
        LinearLayout ll_saveWorks = saveWorksView.findViewById(R.id.ll_works_name);
        // Starts from the box's current text and is kept in step by the watcher below.
        worksName = et_name.getText().toString();
        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                worksName = et_name.getText().toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        cancelName.setOnClickListener(listener->{
            saveDialog.dismiss();
        });
        certainName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断已有作品的名字和输入的名字有没有一样，重名提示Toast
                if(worksName!=null&&!worksName.equals("")) {
                    DaoWorks daoWorks = new DaoWorks();
                    List<BeanWorks> beanWorksList = daoWorks.findAll();
                    boolean duplicate_name = false;
                    for (int i = 0; i < beanWorksList.size(); i++) {
                        if (worksName.equalsIgnoreCase(beanWorksList.get(i).getWorksName())) {
                            duplicate_name = true;
                        }
                    }
                    if(duplicate_name){
                        Toast.makeText(ActivityMultiDubbing.this,"文件名字已存在，请重新命名",Toast.LENGTH_SHORT).show();
                    }else{
                        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        if (inputMethodManager != null) {
                            inputMethodManager.hideSoftInputFromWindow(et_name.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                        // On finish the record is saved and the dialog closed, then the toast,
                        // navigation to the works list and finish run on the UI thread.
                        UtilTts.setSaveCallback(new UtilTts.SaveCallback() {
                            @Override
                            public void finishs() {
                                saveWorks(worksName);
                                saveDialog.dismiss();
                                ActivityMultiDubbing.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        UtilsToast toast=new UtilsToast(ActivityMultiDubbing.this,"保存成功");
                                        toast.show(0, Gravity.CENTER);
                                        startActivity(new Intent(ActivityMultiDubbing.this, ActivityWorks.class));
                                        finish();
                                    }
                                });
                            }

                            @Override
                            public void error() {
                                //合成失败解除对话框

                                saveDialog.dismiss();

                            }
                        });

                        // The PCM is written under the works name, the same path saveWorks
                        // records; the dialog then switches to its waiting view.
                        TtsStart(worksName,false);
                        rl_wait.setVisibility(View.VISIBLE);
                        ll_saveWorks.setVisibility(View.GONE);

                    }

                }else{
                    Toast.makeText(ActivityMultiDubbing.this,"请输入作品名称",Toast.LENGTH_SHORT).show();
                }
            }
        });
        saveDialog.setCancelable(false);
    }
    //显示保存草稿弹窗，自定义UI
    public void showSaveDraftDialog(){
        AlertDialog saveDialog;
        saveDialog = new AlertDialog.Builder(this).create();
        View saveDraftView;
        saveDraftView = getLayoutInflater().inflate(R.layout.dialog_save_draft,null);
        saveDialog.setView(saveDraftView);
        saveDialog.show();
        final WindowManager m = (WindowManager) getSystemService(WINDOW_SERVICE);
        Window dialogwindow = saveDialog.getWindow();
        dialogwindow.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams p = dialogwindow.getAttributes();
        dialogwindow.setGravity(Gravity.CENTER);
        Display d = m.getDefaultDisplay();

        p.x = 0;
        p.y = 0;
        p.width = (int) (d.getWidth() / 1.28);
        dialogwindow.setAttributes(p);
        Button cancelName = saveDraftView.findViewById(R.id.btn_draft_save_cancel);
        Button certainName = saveDraftView.findViewById(R.id.btn_draft_save_certain);
        cancelName.setOnClickListener(listener->{
            saveDialog.dismiss();
            finish();
        });
        certainName.setOnClickListener(listener->{
            saveDraft();
            UtilsToast toast=new UtilsToast(ActivityMultiDubbing.this,"保存成功");
            toast.show(0, Gravity.CENTER);
            saveDialog.dismiss();
            finish();
        });
        saveDialog.setCancelable(false);
    }
    //合成时调用的ttsstart改变-Limit确认时候限制字数，改变重置音频地址
    private void TtsStart(String name,boolean limit){

        List<String> dialogData=new ArrayList<>();
        //限制字数的情况下所进行的处理
        if(limit) {
            int all_words = 0;
            for (int i = 0; i < dataList.size(); i++) {
                if(dataList.get(i).getContent()!=null){
                    // Running total uses trimmed lengths, so spaces at the ends of a row do not
                    // count toward the limit.
                    all_words = all_words + dataList.get(i).getContent().trim().length();
                    if (all_words <= duration) {
                        String words = dataList.get(i).getContent();
                        //防止添加空数据,字符为[]时候也是空数据，仅有字符的时候才能添加。
                        UtilsSSMLHandle utilsSSMLHandle=new UtilsSSMLHandle(dataList.get(i).getAnchor_English().toLowerCase(),
                                dataList.get(i).getAnchor_speech(), dataList.get(i).getAnchor_intonation(),
                                dataList.get(i).getAnchor_volume(),false);
                        words = utilsSSMLHandle.start(words);
                        if(!TextUtils.isEmpty(words)){
                            dialogData.add(words);
                            Log.w(TAG,"未超数量的字符"+words);
                        }
                    } else {
                        // The row that crosses the limit is cut to the remaining budget: limit 60,
                        // earlier rows 40 and this row 30 trimmed give a total of 70 and a cut of
                        // substring(0, 60 - 40) = 20 characters, after which the loop stops.
                        String words = dataList.get(i).getContent().substring(0, duration-(all_words - dataList.get(i).getContent().trim().length()));
                        // Each row is rendered with its own lowercased anchor English name, speed,
                        // intonation and volume.
                        UtilsSSMLHandle utilsSSMLHandle=new UtilsSSMLHandle(dataList.get(i).getAnchor_English().toLowerCase(),
                                dataList.get(i).getAnchor_speech(), dataList.get(i).getAnchor_intonation(),
                                dataList.get(i).getAnchor_volume(),false);
                        words = utilsSSMLHandle.start(words);
                        if(!TextUtils.isEmpty(words)){
                            dialogData.add(words);
                            Log.w(TAG,"超过数量的字符"+words);
                        }
                        break;
                    }
                }
            }
            Log.w(TAG,"字符数量"+all_words);
        }
        //不限制字符的情况下所进行的处理
        else{
            for (int i = 0; i < dataList.size(); i++) {
                if(dataList.get(i).getContent()!=null) {
                    String words = dataList.get(i).getContent();
                    UtilsSSMLHandle utilsSSMLHandle=new UtilsSSMLHandle(dataList.get(i).getAnchor_English().toLowerCase(),
                            dataList.get(i).getAnchor_speech(), dataList.get(i).getAnchor_intonation(),
                            dataList.get(i).getAnchor_volume(),false);
                    words = utilsSSMLHandle.start(words);
                    if(!TextUtils.isEmpty(words)){
                        dialogData.add(words);
                        Log.w(TAG,"不限制字符"+words);
                    }

                }
            }
        }
        // The list goes in the third argument with null text, while single-row listening passes
        // its text in the second argument and null in the third.
        UtilTts.setPath(path,name+".pcm");
        UtilTts.TtsStart(this, null,dialogData,false);
    }
    //保存草稿
    public void saveDraft(){
        //保存草稿时，如果是第一次保存草稿，插入一条数据，如果是继续点击保存，则覆盖之前的数据。
        if(!isFirstSaveDraft){
            DaoDraft daoDraft=new DaoDraft();
            //删除上一条数据
            daoDraft.delete_last_data();
        }
        // Name is built across rows: rows of 10 and 10 characters give the first row whole and
        // substring(0, 15 - 10) = 5 characters of the second, after which isNext stops further
        // appends.
        StringBuilder drafts=new StringBuilder();
        int totalLength=0;
        boolean isNext=true;
        for(int i=0; i<dataList.size(); i++){
            BeanDraftDetails beanDraftDetails =new BeanDraftDetails();
            beanDraftDetails.setDraftVolume(dataList.get(i).getAnchor_volume());
            beanDraftDetails.setDraftSpeechSpeed(dataList.get(i).getAnchor_speech());
            beanDraftDetails.setDraftIntonation(dataList.get(i).getAnchor_intonation());
            beanDraftDetails.setDraftContent(dataList.get(i).getContent());
            beanDraftDetails.setDraftAnchorName(dataList.get(i).getAnchor_name());
            beanDraftDetails.setDraftAnchorUrl(dataList.get(i).getAnchor_head());
            beanDraftDetails.setDraftAnchorEnglish(dataList.get(i).getAnchor_English());
            // Each detail is saved on its own before being attached to the parent draft record.
            beanDraftDetails.save();
            beanDraftDetailsList.add(beanDraftDetails);
            if(dataList.get(i).getContent()!=null) {
                //删除符号直接删除停顿
                UtilsSSMLHandle utilsSSMLHandle=new UtilsSSMLHandle();
                String pause=utilsSSMLHandle.deletePauseStr(dataList.get(i).getContent().trim());
                totalLength = totalLength + pause.length();
                if (isNext) {
                    if (totalLength <= 15) {
                        drafts.append(pause);
                    }
                    else {
                        drafts.append(pause.substring(0,15-(totalLength-pause.length())));
                        isNext = false;
                    }
                }
            }
        }
        // Creation time is stored as formatted text in the pattern above.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
        BeanDraft beanDraft=new BeanDraft();
        beanDraft.setDubbingType("多人配音");
        beanDraft.setDraftName(drafts.toString());
        beanDraft.setCreationTime(formatter.format(curDate));
        beanDraft.setDraftDetailsList(beanDraftDetailsList);

        DaoDraft daoDraft=new DaoDraft();
        daoDraft.add_data(beanDraft);

        // Cleared so the next save starts with an empty detail list, and later saves in this
        // session take the replace path.
        beanDraftDetailsList.clear();
        isFirstSaveDraft = false;
    }
    //作品保存的同时提交使用到的主播文本
    public void saveWorks(String name){
        //提交SampleUse接口，内容为主播名字+":"加 内容+"$$"
        StringBuilder setSampleContent = new StringBuilder();
        for(int i=0; i<dataList.size(); i++){

            BeanWorksDetails beanWorksDetails =new BeanWorksDetails();
            beanWorksDetails.setWorksVolume(dataList.get(i).getAnchor_volume());
            beanWorksDetails.setWorksSpeechSpeed(dataList.get(i).getAnchor_speech());
            beanWorksDetails.setWorksIntonation(dataList.get(i).getAnchor_intonation());
            beanWorksDetails.setWorksContent(dataList.get(i).getContent());
            beanWorksDetails.setWorksAnchorName(dataList.get(i).getAnchor_name());
            beanWorksDetails.setWorksAnchorUrl(dataList.get(i).getAnchor_head());
            beanWorksDetails.setWorksAnchorEnglish(dataList.get(i).getAnchor_English());
            beanWorksDetails.save();
            beanWorksDetailsList.add(beanWorksDetails);
            // Rows A "hi" and B "yo" give "A:hi$$B:yo$$"; a null text is appended as the word null
            // by StringBuilder.
            setSampleContent.append(dataList.get(i).getAnchor_name());
            setSampleContent.append(":");
            setSampleContent.append(dataList.get(i).getContent());
            setSampleContent.append("$$");
        }
        String userId= BeanUserInfo.getInstance().getU_id();
        // Without a logged-in user id the usage report is skipped but the works record is still
        // saved.
        if(userId!=null){
            BeanDubService beanDubService=BeanDubService.getInstance();

            DubbingDataOKHttp.GetHttpData(beanDubService.getSampleUseParam(userId, String.valueOf(setSampleContent)),
                    beanDubService.getSampleUse(), beanDubService.getUrlBase(),"SampleUse");
        }

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
        BeanWorks beanWorks=new BeanWorks();
        beanWorks.setDubbingType("多主播配音");
        beanWorks.setPath(path+name+".pcm");
        beanWorks.setCreationTime(formatter.format(curDate));
        beanWorks.setDubbingDetailsList(beanWorksDetailsList);
        beanWorks.setWorksName(name);

        DaoWorks daoWorks=new DaoWorks();
        daoWorks.add_data(beanWorks);

        // Cleared because the field is reused if another works save happens on this page.
        beanWorksDetailsList.clear();
    }
    /**
     * With isSent, one row per entry in anchorNames, reading the other lists at the same index;
     * otherwise two rows from the first two default anchors, with no text or settings.
     */
    private void setDataSource(){
        Log.w(TAG,"setDataSource");
        if(isSent){
            for (int i = 0; i < anchorNames.size(); i++) {
                DisplayAnchor drafts=new DisplayAnchor();
                drafts.setAnchor_name(anchorNames.get(i));
                drafts.setAnchor_English(anchorEnglishs.get(i));
                drafts.setAnchor_head(anchorHeads.get(i));
                drafts.setContent(anchorContents.get(i));
                // Only lists from works or draft extras carry these values; sample-page extras
                // leave them unset.
                if(isSetParam){
                    drafts.setAnchor_speech(anchorSpeechs.get(i));
                    drafts.setAnchor_intonation(anchorIntonation.get(i));
                    drafts.setAnchor_volume(anchorVolume.get(i));
                }
                dataList.add(drafts);
            }
        }else{
            for (int i = 0; i < 2; i++) {
                DisplayAnchor drafts=new DisplayAnchor();
                drafts.setAnchor_name(DubbingData.AnchorData.get(i).getAnchor_name());
                drafts.setAnchor_English(DubbingData.AnchorData.get(i).getAnchor_English());
                drafts.setAnchor_head(DubbingData.AnchorData.get(i).getAnchor_head());
                dataList.add(drafts);
            }
        }
    }

    /**
     * Listeners are attached to the adapter before it is set on the RecyclerView; added rows
     * animate over 1000 ms.
     */
    private void initRecyclerView(){
        recyclerView = findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new AdapterMultiAnchor(this, dataList);
        //先进行初始化，再初始化监听器
        initListener();
        adapter.setInnerItemTextChange(new AdapterMultiAnchor.InnerItemTextChange() {
            @Override
            public void textChange(int position, EditText editText) {
                // Remembers the box and row last edited, which the pause-insert button needs.
                setEditText(editText);
                textChangePosition = position;
            }
        });
        adapter.setOnInnerItemHideFocus(new AdapterMultiAnchor.InnerItemHideFocus() {
            @Override
            public void hideFocus() {
                // The adapter asks for the keyboard to be hidden when an item drops focus.
                UtilScreen.hideKeyboard(ActivityMultiDubbing.this);
            }
        });
        recyclerView.setAdapter(adapter);
        DefaultItemAnimator animator = new DefaultItemAnimator();
        animator.setAddDuration(1000);
        recyclerView.setItemAnimator(animator);
    }
    public void setEditText(EditText editText) {
        this.editText = editText;
    }



    //页面已存在时再次启动会调用这个方法
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.w(TAG,"newintent");
        //给当前intent赋予新数据
        setIntent(intent);
        //传递回背景音乐的页面的值
        if(intent.getStringExtra("musicName")!=null) {
            musicName = intent.getStringExtra("musicName");
        }
        if(intent.getStringExtra("musicPath")!=null) {
            musicUrl = intent.getStringExtra("musicPath");
        }
        Log.d(TAG,"选择音乐:"+ musicName + musicUrl);

        //传递回主播选择页面的值
        if(intent.getStringExtra("anchor_name")!=null) {
            anchorName = intent.getStringExtra("anchor_name");
        }
        if(intent.getStringExtra("anchor_head")!=null) {
            anchorHeadUrl = intent.getStringExtra("anchor_head");
        }
        if(intent.getStringExtra("anchor_English")!=null) {
            anchorEnglishName = intent.getStringExtra("anchor_English");
        }
        Log.d(TAG,"选择主播:"+ anchorName + anchorHeadUrl +anchorEnglishName);

        //传递回样例页面的值
        if(intent.getStringExtra("sample_text")!=null) {
            sampleContent = intent.getStringExtra("sample_text");
            Log.d(TAG,"样例页面内容:"+ sampleContent);
        }
        // Both flags fall back to false when the returning page does not send them.
        isCover = intent.getBooleanExtra("is_cover", false);
        isSort=intent.getBooleanExtra("dubSort", false);

        sortMultiData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.w(TAG,"onResume");
        setDataFromBgMusic();
        setDataFromAnchor();
        setDataFromSample();
        if(musicName==null){
            btnMultiNextStep.setText("保存");

        }else if(!musicName.equals("back")){
            btnMultiNextStep.setText("下一步");
        }
    }
    //主页面的参数设置
    private void sortMultiData(){
        if(isSort){
            for (int i = 0; i < DubbingData.multiData.size(); i++) {
                dataList.get(i).setContent(DubbingData.multiData.get(i).getContent());
                dataList.get(i).setAnchor_volume(DubbingData.multiData.get(i).getAnchor_volume());
                dataList.get(i).setAnchor_intonation(DubbingData.multiData.get(i).getAnchor_intonation());
                dataList.get(i).setAnchor_speech(DubbingData.multiData.get(i).getAnchor_speech());
                dataList.get(i).setAnchor_English(DubbingData.multiData.get(i).getAnchor_English());
                dataList.get(i).setAnchor_head(DubbingData.multiData.get(i).getAnchor_head());
                dataList.get(i).setAnchor_name(DubbingData.multiData.get(i).getAnchor_name());
            }
            adapter.notifyDataSetChanged();
        }
        DubbingData.multiData =null;
    }
    //主页面的参数设置
    private void setDataFromSample(){
        if(samplePosition!=-1) {
            if (sampleContent != null) {
                String changeContent = sampleContent;
                //isCover为true，直接赋值样例页面返回的值，否之在主页面基础上加上样例页面返回的值。
                if (!isCover) {
                    changeContent = dataList.get(samplePosition).getContent();
                    changeContent += this.sampleContent;
                }
                dataList.get(samplePosition).setContent(changeContent);
                sampleContent = null;
                adapter.notifyDataSetChanged();
            }
        }
        samplePosition=-1;
    }
    //主页面的参数设置
    private void setDataFromAnchor(){
        // Acts only once all three anchor values have arrived; each value is cleared after use so
        // a later resume does not apply it again.
        if (anchorName != null && anchorHeadUrl != null && anchorEnglishName!=null) {
            if (anchorPosition != -1) {
                Log.w(TAG,"设置主播传来的值");
                dataList.get(anchorPosition).setAnchor_name(anchorName);
                dataList.get(anchorPosition).setAnchor_head(anchorHeadUrl);
                dataList.get(anchorPosition).setAnchor_English(anchorEnglishName);
                anchorName =null;
                anchorHeadUrl=null;
                anchorEnglishName=null;
                //修改已有主播后要刷新适配器
                adapter.notifyDataSetChanged();
            } else {
                // No row was chosen, so the anchor becomes a new row with no text or settings;
                // addData refreshes the list itself.
                DisplayAnchor drafts=new DisplayAnchor();
                drafts.setAnchor_name(anchorName);
                drafts.setAnchor_English(anchorEnglishName);
                drafts.setAnchor_head(anchorHeadUrl);
                adapter.addData(drafts);
                anchorName =null;
                anchorHeadUrl=null;
                anchorEnglishName=null;
                //如果是通过添加主播的时候进入的，就不需要adapter.notifyDataSetChanged()，因为item变化的时候自动刷新。
            }

        }
        // Reset every resume so a later add-anchor click starts from "add new row".
        anchorPosition=-1;
    }
    //主页面的参数设置
    private void setDataFromBgMusic(){
        if (musicName != null && musicUrl != null && !musicName.equals("back")) {
            if(musicName.equals("cancel")){
                tv_music_name.setText("选择音乐");
                musicName =null;
                musicUrl=null;
            }else {
                tv_music_name.setText(musicName);
            }

        }
        Log.d(TAG,"设置背景音乐值"+ musicName);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops single-row listening when the page loses focus so audio does not keep playing
        // behind other screens.
        listenEnd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels synthesis in progress, then drops all pending handler work and stops the
        // draft-icon timer; the listen callback checks for a null handler before posting.
        UtilTts.TtsCancel();
        if(handler != null){
            handler.removeCallbacksAndMessages(null);;
            handler = null;
        }
        if (timer != null){
            timer.cancel();;
            timer = null;
        }
        Log.w(TAG,"onDestroy");
    }

    //Item内部控件的监听事件，试听按钮点击之后改为播放状态
    private void initListener() {
        adapter.setOnInnerItemOnClickListener(new AdapterMultiAnchor.InnerItemOnclickListener() {
            @Override
            public void itemClick(int position, View v, AdapterMultiAnchor.ViewHolder myHolder) {
                switch (v.getId()){
                    case R.id.ll_anchor_headName:
                        // Records the row so the anchor returned by the chooser replaces this
                        // row's anchor.
                        anchorPosition=position;
                        Intent intentAnchor=new Intent(ActivityMultiDubbing.this,ActivityAnchorChoose.class);
                        intentAnchor.putExtra("dubType","multi");
                        startActivity(intentAnchor);
                        break;
                    case R.id.btn_multi_anchor_textSample:

                        samplePosition=position;
                        Intent intent = new Intent(ActivityMultiDubbing.this, ActivitySampleText.class);
                        intent.putExtra("dubType","multi");
                        String content = dataList.get(position).getContent();
                        // Tells the sample page whether the row already has text, through the
                        // is_dialog extra.
                        if(content != null && !content.equals("")){
                            intent.putExtra("is_dialog",true);
                        }else{
                            intent.putExtra("is_dialog",false);
                        }
                        startActivity(intent);
                        break;
                    case R.id.btn_multi_anchor_set:
                        displayDialog(position);
                        break;
                    case R.id.btn_multi_anchor_listens:
                        // Stops any row that is already playing before this row becomes the
                        // current one.
                        listenEnd();
                        adapter.myHolder=myHolder;
                        String v_content = dataList.get(position).getContent();
                        if(v_content != null && !v_content.equals("")) {
                            myHolder.btn_multi_anchor_listens.setVisibility(View.GONE);
                            myHolder.ll_multi_anchor_listen.setVisibility(View.VISIBLE);
                            myHolder.ivMultiAnchorLoad.setVisibility(View.VISIBLE);
                            myHolder.animator.start();
                            // Raw length is used here, unlike the trimmed count in TtsStart; with
                            // a limit of 60 a 75-character text keeps its first 60.
                            if (v_content.length() > duration) {
                                v_content = v_content.substring(0, duration);
                            }
                            UtilsSSMLHandle utilsSSMLHandle=new UtilsSSMLHandle(dataList.get(position).getAnchor_English().toLowerCase(),
                                    dataList.get(position).getAnchor_speech(), dataList.get(position).getAnchor_intonation(),
                                    dataList.get(position).getAnchor_volume(),false);
                            v_content = utilsSSMLHandle.start(v_content);
                            // Cancels any earlier synthesis before the new callback and output
                            // path are set.
                            UtilTts.TtsCancel();
                            UtilTts.setMultiPlayCallback(new UtilTts.multiPlayCallback() {
                                @Override
                                public void playStart() {
                                    ActivityMultiDubbing.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The check skips the update if listenEnd already
                                            // cleared the current row before synthesis started.
                                            if(adapter.myHolder!=null) {
                                                adapter.myHolder.ivMultiAnchorLoad.setVisibility(View.GONE);
                                                adapter.myHolder.animator.end();
                                                adapter.myHolder.ivMultiAnchorGif.setVisibility(View.VISIBLE);
                                                Glide.with(ActivityMultiDubbing.this).asGif().load(R.drawable.works_play_gif).into(adapter.myHolder.ivMultiAnchorGif);
                                                playPcm.startPlay(path+temporaryName+".pcm");
                                            }
                                        }
                                    });
                                    float duration = 0;
                                    try {
                                        duration = UtilPcmDuration.getPcmDuration(16000, 16, 1, UtilFile.getFileSize(new File(path+temporaryName+".pcm")));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    if(handler!=null) {
                                        // Resets the row 200 ms after the computed end, for
                                        // example 10200 ms for a 10-second file.
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                listenEnd();
                                            }
                                        }, (long) (duration * 1000+200));
                                    }
                                }

                                @Override
                                public void playError() {
                                    ActivityMultiDubbing.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listenEnd();
                                        }
                                    });
                                }
                            });
                            UtilTts.setPath(path, temporaryName + ".pcm");
                            UtilTts.TtsStart(ActivityMultiDubbing.this, v_content, null, false);
                            Log.w(TAG,v_content);
                        }else{
                            UtilsToast toast=new UtilsToast(ActivityMultiDubbing.this,"请输入配音文本");
                            toast.show(0, Gravity.CENTER);
                        }
                        break;
                }

            }
        });
    }

    /**
     * Does nothing unless a row is playing; otherwise it stops synthesis and PCM, restores that
     * row's listen button and clears every pending handler message, including the audition close
     * runnable.
     */
    private void listenEnd(){
        if(adapter.myHolder!=null) {
            UtilTts.TtsStop();
            playPcm.stopPlay();
            adapter.myHolder.btn_multi_anchor_listens.setVisibility(View.VISIBLE);
            adapter.myHolder.ll_multi_anchor_listen.setVisibility(View.GONE);
            adapter.myHolder.ivMultiAnchorLoad.setVisibility(View.GONE);
            adapter.myHolder.ivMultiAnchorGif.setVisibility(View.GONE);
            adapter.myHolder.animator.end();
            handler.removeCallbacksAndMessages(null);
            adapter.myHolder=null;
        }
    }

    //展示自定义的对话框，点击item中的按钮，传出position索引，弹出对应的dialog，设置该item数据的语速语调和音量
    private void displayDialog(final int position) {
        final AlertDialog setDialog = new AlertDialog.Builder(ActivityMultiDubbing.this).create();
        View setDialogView = getLayoutInflater().inflate(R.layout.dialog_anchor_seek_bar, null);
        setDialog.setView(setDialogView);
        setDialog.show();
        final Window window = setDialog.getWindow();
        WindowManager.LayoutParams p = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(R.drawable.bg_mine);
        p.x = 0;
        p.y = 20;
        // Width is eleven twelfths of the screen, for example 1080 px gives 990 px, placed 20 px
        // up from the bottom.
        p.width = UtilScreen.getScreenWidth(ActivityMultiDubbing.this) * 11 / 12;
        window.setAttributes(p);
        Button btn_OK = setDialogView.findViewById(R.id.ok_button);
        CustomNodeSeekBar sb_anchor_speech = setDialogView.findViewById(R.id.sb_anchor_speech);
        BubbleSeekBar sb_anchor_volume = setDialogView.findViewById(R.id.sb_anchor_volume);
        BubbleSeekBar sb_anchor_intonation = setDialogView.findViewById(R.id.sb_anchor_intonation);

        //设置三个控件的尺寸
        sb_anchor_speech.setSize(UtilSeekBar.TextSize(ActivityMultiDubbing.this, 24), UtilSeekBar.offsetY(ActivityMultiDubbing.this, 0.03125), UtilSeekBar.TextSize(ActivityMultiDubbing.this, 26), UtilSeekBar.offsetY(ActivityMultiDubbing.this, 0.046875));
        sb_anchor_volume.setSize(UtilSeekBar.TextSize(ActivityMultiDubbing.this, 24), UtilSeekBar.offsetY(ActivityMultiDubbing.this, 0.03125), UtilSeekBar.TextSize(ActivityMultiDubbing.this, 26), UtilSeekBar.offsetY(ActivityMultiDubbing.this, 0.046875), UtilSeekBar.TextSize(ActivityMultiDubbing.this, 24), UtilSeekBar.offsetY(ActivityMultiDubbing.this, 0.01875));
        sb_anchor_intonation.setSize(UtilSeekBar.TextSize(ActivityMultiDubbing.this, 24), UtilSeekBar.offsetY(ActivityMultiDubbing.this, 0.03125), UtilSeekBar.TextSize(ActivityMultiDubbing.this, 26), UtilSeekBar.offsetY(ActivityMultiDubbing.this, 0.046875), UtilSeekBar.TextSize(ActivityMultiDubbing.this, 24), UtilSeekBar.offsetY(ActivityMultiDubbing.this, 0.01875));

        //从dataList取出传到Activity的语速百分比，
        int now_speech = 50 + strChangeInt(dataList.get(position).getAnchor_speech()) / 10;
        Log.w(TAG,"now_speech"+now_speech);

        int now_intonation = 50 + strChangeInt(dataList.get(position).getAnchor_intonation()) / 10;
        Log.w(TAG,"now_intonation"+now_intonation);
        // Volume is used as the progress unchanged; a missing or unparsable value gives 50.
        int now_volume = strChangeInt(dataList.get(position).getAnchor_volume());
        Log.w(TAG,"now_volume"+now_volume);
        // Working copies start at the row's values, so untouched bars keep their settings when OK
        // is pressed.
        change_speech = dataList.get(position).getAnchor_speech();
        change_volume = dataList.get(position).getAnchor_volume();
        change_intonation = dataList.get(position).getAnchor_intonation();

        sb_anchor_speech.setNodeCount(5);
        sb_anchor_speech.setArray(array_speech);
        sb_anchor_speech.setTitle("语速");
        sb_anchor_speech.setProgress(now_speech);
        sb_anchor_speech.setRadius((float) (UtilScreen.getScreenWidth(ActivityMultiDubbing.this)*0.01));
        sb_anchor_speech.setOnChoiceListener(new CustomNodeSeekBar.OnSeekChoiceListener() {
            @Override
            public void onSeekChoosen(int index) {
                // Node index steps by 250: 0 gives "-500", 2 gives "0", 4 gives "500".
                switch (index){
                    case 0:
                        change_speech="-500";
                        break;
                    case 1:
                        change_speech="-250";
                        break;
                    case 2:
                        change_speech="0";
                        break;
                    case 3:
                        change_speech="250";
                        break;
                    case 4:
                        change_speech="500";
                        break;
                }
            }
        });
        // Logs the value as set up, before any user choice.
        Log.w(TAG,"change_speech"+change_speech);

        sb_anchor_volume.setNumArray(array_volume);
        sb_anchor_volume.setPositionArray(array_volume_position);
        sb_anchor_volume.setTitle("音量");
        sb_anchor_volume.setProgress(now_volume);
        sb_anchor_volume.setRadius((float) (UtilScreen.getScreenWidth(ActivityMultiDubbing.this)*0.01));
        sb_anchor_volume.setOnPositionListener(new OnSeekPositionListener() {
            @Override
            public void onSeekPosition(String num) {
                // Volume keeps the bar's reported string unchanged.
                change_volume=num;
                Log.w(TAG,"change_volume"+change_volume);
            }
        });

        sb_anchor_intonation.setNumArray(array_intonation);
        sb_anchor_intonation.setPositionArray(array_intonation_position);
        sb_anchor_intonation.setTitle("语调");
        sb_anchor_intonation.setProgress(now_intonation);
        sb_anchor_intonation.setRadius((float) (UtilScreen.getScreenWidth(ActivityMultiDubbing.this)*0.01));
        sb_anchor_intonation.setOnPositionListener(new OnSeekPositionListener() {
            @Override
            public void onSeekPosition(String num) {
                try {
                    // Maps a 0..100 position to -500..500, e.g. "50" gives "0" and "100" gives
                    // "500"; a non-numeric value leaves the previous setting.
                    change_intonation = Integer.toString(Integer.parseInt(num) * 10 - 500);
                }catch(Exception e){
                    e.printStackTrace();
                }
                Log.w(TAG,"change_intonation"+change_intonation);
            }
        });
        btn_OK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //保存该主播调整后的语速、音量和语调
                dataList.get(position).setAnchor_speech(change_speech);
                dataList.get(position).setAnchor_volume(change_volume);
                dataList.get(position).setAnchor_intonation(change_intonation);
                setDialog.dismiss();
            }
        });
    }
    /**
     * Removes the temporary PCM file shared by audition and listening if it exists.
     */
    private void deleteFile(){
        File file = new File(path+temporaryName+".pcm");
        if(file.exists()){
            file.delete();
        }
    }
    //将String转为Int,发生错误，设置Int类型为50
    private int strChangeInt(String strChange){
        int intChanged;
        try{
            intChanged=Integer.parseInt(strChange);
        }catch (Exception e){
            intChanged=50;
        }
        return intChanged;
    }

    //手机后退键功能
    @Override
    public void onBackPressed() {
        playPcm.stopPlay();
        if(haveContent()) {
            showSaveDraftDialog();
        }else{
            finish();
        }
    }
    //动态显示保存草稿样式
    class RefreshTask extends TimerTask {
        @Override
        public void run() {
            ActivityMultiDubbing.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(haveContent()){
                        iv_save_draft.setBackgroundResource(R.drawable.btn_multi_anchor_draft);
                    }else{
                        iv_save_draft.setBackgroundResource(R.drawable.btn_multi_anchor_nodraft);
                    }
                }
            });
        }
    }
}
