/*
 * Runs the single-voice dubbing screen, where the user edits text, inserts pause markers and picks
 * the anchor, speed, intonation and optional background music. From here the user can audition the
 * result, save a draft, save a named work, or continue to ActivityEffectEditor. Settings arrive as
 * intent extras: receiveDraft, receiveWorks and receiveAnchor read them in onResume, and
 * onNewIntent reads music and sample text. They live in fields such as mContent, anchorName,
 * certainSpeed and certainIntonation, and setDubInfo pushes them back into the views. Every
 * synthesis goes through TtsStart, which builds SSML with UtilsSSMLHandle and has UtilTts write a
 * .pcm file under the Music/dub folder. Each caller registers a UtilTts callback before calling
 * TtsStart, and that callback decides what happens when synthesis finishes or fails.
 */
package com.jx.jzvoicer.Dubbing;

import android.app.Activity;
import android.content.Context;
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

/**
 * Settings have two stages: choose* fields hold the value picked in an open dialog, and certain*
 * fields hold the confirmed value used for synthesis and saving. Only a dialog's confirm button
 * copies a choose* value into its certain* field.
 */
public class ActivityTtsBasic extends Activity {
    private static final String TAG = "TtsBasicActivity";
    private EditText etContent;
    private TextView tvSeconds;
    private LinearLayout llClose,llOpen;
    private TextView tvWordNum;
    private TextView tvWordSpeed;
    private RelativeLayout rlAudition;
    private Button btnTtsStart;
    private BubbleSeekBar bubbleSeekBar;
    /**
     * Labels and positions pair up by index: "0.5s" sits at 0, "2s" at 0.33 and "5s" at 1 on the
     * pause slider. The value the user picks is shown in tvSeconds with an "s" suffix.
     */
    private String[] arrayNum = {"0.5s", "2s", "5s"};
    private String[] arrayPosition = {"0", "0.33", "1"};
    private Button btnChooseMusic;
    private String musicName = null;
    private String musicUrl = null;
    private Button btnNext;
    private RelativeLayout rlSpeedSpeech;
    private RelativeLayout rlInsertPause;
    private RelativeLayout rlIntonation;
    private LinearLayout llTtsBack;
    private RelativeLayout rlWordSample;
    private ImageView ivAnchorHead;
    private TextView tvAnchorName;
    private RelativeLayout rlAnchor;
    private Button btnSaveDraft;
    private String mContent;
    /**
     * The five labels line up with node indices 0 to 4 in showSpeedSpeechDialog, and with the five
     * speed cases in TtsStart.
     */
    private String[] array_speed = {"0.6X", "0.8X", "1.0X", "1.2X", "1.4X"};
    private String chooseSpeed = null;
    /**
     * A multiplier string from "0.6" to "1.4". TtsStart turns any value outside those five into a
     * null speed.
     */
    private String certainSpeed = "1.0";
    /**
     * The three intonation labels sit at slider positions 0, 0.5 and 1, paired by index with
     * array_intonation_position.
     */
    private String[] array_intonation = {"低", "默认", "高"};
    private String[] array_intonation_position = {"0", "0.5", "1"};
    private String chooseIntonation = null;
    /**
     * TtsStart parses this and sends value*10-500 as the pitch, so "50" gives pitch 0.
     */
    private String certainIntonation = "50";
    /**
     * These defaults do not survive onCreate: setDataFromDubSample overwrites all three, and
     * setDefaultAnchor restores them when no sample anchor was passed.
     */
    private String anchorName = "艾佳";
    private String anchorHeadUrl = null;
    private String anchorEnglishName="aijia";
    /**
     * Shares the DubbingData.AnchorData list. setDefaultAnchor reads it to find the default
     * anchor's head image.
     */
    private List<DisplayAnchor> AnchorDataList = DubbingData.AnchorData;
    /**
     * Scratch list for saveDraft. It holds one detail during a save and is emptied right after
     * add_data.
     */
    private List<BeanDraftDetails> beanDraftDetailsList = new ArrayList<>();
    private List<BeanWorksDetails> beanWorksDetailsList = new ArrayList<>();
    /**
     * Ends in "/" so that callers can append a name plus ".pcm". It is the same Music/dub folder
     * that mkdir creates.
     */
    private String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC)+"/dub/";
    /**
     * Base name of the audition file and of the file synthesized before moving to the effect
     * editor. deleteFile removes it in onDestroy.
     */
    private String temporaryName = "temporaryFile";
    private UtilPlayPcm playPcm = new UtilPlayPcm();
    private UtilMediaPlay utilMediaPlay=new UtilMediaPlay();
    /**
     * Handler() binds to the Looper of the thread that builds the activity. It schedules the
     * automatic close of the audition dialog.
     */
    private Handler handler=new Handler();
    private AlertDialog auditionDialog;
    private AlertDialog LoadingDialog;
    /**
     * Follows the name field of the works dialog on every keystroke. The duplicate check and
     * saveWorks read it.
     */
    String worksName=null;
    /**
     * False after the first saveDraft on this screen, so later saves call delete_last_data before
     * adding a new record.
     */
    private boolean isFirstSaveDraft=true;
    /**
     * Set from the "is_cover" extra. When true, the incoming sample text replaces the editor text;
     * when false, it is appended.
     */
    private boolean isCover=false;
    /**
     * Maximum number of characters sent to synthesis for an audition. The audition dialog's hint
     * also shows it.
     */
    private int duration=60;
    /**
     * Sample text received in onNewIntent. setDubInfo applies it once and then resets it to null.
     */
    private String sampleTextContent=null;
    /**
     * The last intent whose extras were applied. onResume compares it by reference.
     */
    private Intent receivedIntent;

    /**
     * A weak reference, so that another screen can close this one without keeping a destroyed
     * activity reachable.
     */
    private static WeakReference<ActivityTtsBasic> activityTtsBasic;
    /**
     * Finishes the instance that ran onCreate most recently, if it still exists. Otherwise it does
     * nothing.
     */
    public static void finishActivity(){
        if (activityTtsBasic!=null&&activityTtsBasic.get()!=null){
            activityTtsBasic.get().finish();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "TTS+onCreate");
        // Set first, so that finishActivity can reach this instance even while the rest of
        // onCreate runs.
        activityTtsBasic=new WeakReference<>(this);
        setContentView(R.layout.activity_tts);
        // The dub folder has to exist before TtsStart writes a .pcm file into it.
        mkdir();
        try {
            // If SampleData is empty or its first duration is not an integer, the default of 60
            // stays.
            duration = Integer.parseInt(DubbingData.SampleData.get(0).getDuration());
        }catch (Exception e){
            e.printStackTrace();
        }
        // The views must be bound before OnClick attaches listeners to them. setDataFromDubSample
        // must run before setDefaultAnchor, which checks what it left behind.
        init();
        OnClick();
        setDataFromDubSample();
        setDefaultAnchor();
    }
    private void mkdir() {
        // The same directory as the path field, which adds a trailing slash.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC),"dub");
        if (!file.exists()) {
            Log.d(TAG, "创建文件夹");
            file.mkdirs();
            Log.d(TAG, "创建结果：" + file.exists());
        } else {
            Log.d(TAG, "文件夹已存在");
        }

    }

    /**
     * Assigns all four fields without checks, so a missing extra leaves the field null.
     * setDefaultAnchor relies on that null.
     */
    private void setDataFromDubSample(){
        Intent intent = getIntent();
        anchorName=intent.getStringExtra("sample_anchor_name");
        anchorHeadUrl=intent.getStringExtra("sample_anchor_head");
        anchorEnglishName=intent.getStringExtra("sample_anchor_english");
        mContent=intent.getStringExtra("sample_content");
    }

    private void setDefaultAnchor(){
        // Defaults apply only when all three anchor extras were absent. If only some were passed,
        // the missing ones stay null.
        if (anchorHeadUrl==null&&anchorName==null&&anchorEnglishName==null){
            for (int i = 0; i < AnchorDataList.size(); i++) {
                String name = AnchorDataList.get(i).getAnchor_name();
                // The head URL comes from the first entry named "艾佳". If no entry matches,
                // anchorHeadUrl stays null and setDubInfo skips the image load.
                if (name.equals("艾佳")) {
                    Log.d(TAG, AnchorDataList.get(i).getAnchor_name());
                    Log.d(TAG, AnchorDataList.get(i).getAnchor_head());
                    anchorHeadUrl=AnchorDataList.get(i).getAnchor_head();
                    Log.d(TAG, anchorHeadUrl);
                    break;
                }
            }
            // The name and English name are set whether or not the list lookup found a match.
            anchorName="艾佳";
            anchorEnglishName="aijia";
        }
    }

    /**
     * Binds every view field. This must run before OnClick and setDubInfo, which dereference these
     * fields.
     */
    private void init() {
        etContent = findViewById(R.id.tts_content);
        tvSeconds = findViewById(R.id.tv_seconds);
        llClose=findViewById(R.id.ll_close_keyboard);
        llOpen=findViewById(R.id.ll_open_keyboard);
        tvWordNum = findViewById(R.id.tv_wordNum);
        tvWordSpeed = findViewById(R.id.tv_word_speed);
        rlAudition = findViewById(R.id.rl_audition);
        btnTtsStart = findViewById(R.id.btn_tts_start);
        bubbleSeekBar = findViewById(R.id.bsb);
        btnChooseMusic=findViewById(R.id.btn_word_music);
        btnNext=findViewById(R.id.btn_next);
        rlSpeedSpeech=findViewById(R.id.rl_speed_speech);
        rlInsertPause=findViewById(R.id.rl_insert_pause);
        rlIntonation=findViewById(R.id.rl_intonation);
        llTtsBack=findViewById(R.id.ll_tts_back);
        rlWordSample=findViewById(R.id.rl_word_sample);
        ivAnchorHead=findViewById(R.id.iv_word_anchor);
        tvAnchorName=findViewById(R.id.tv_anchor_name);
        rlAnchor=findViewById(R.id.rl_anchor);
        btnSaveDraft=findViewById(R.id.btn_save_draft);
    }
    private void OnClick(){
        // Opens the music picker and passes the current button label and Type "single". The result
        // comes back through onNewIntent as musicName and musicPath.
        btnChooseMusic.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("btnName", String.valueOf(btnChooseMusic.getText()));
            bundle.putString("Type", "single");//表示发自单人配音
            Intent intent = new Intent(ActivityTtsBasic.this, ActivityBgMusic.class);
            intent.putExtras(bundle);
            Log.d(TAG, String.valueOf(btnChooseMusic.getText()));
            startActivity(intent);
        });
        // Auditioning needs non-empty mContent. This entry point hides the keyboard first, and
        // btnTtsStart below does not.
        rlAudition.setOnClickListener(view -> {
            if (mContent!= null&&!mContent.equals("")) {
                UtilScreen.hideKeyboard(ActivityTtsBasic.this);
                showAuditionDialog();
            } else {
                UtilsToast utilsToast = new UtilsToast(ActivityTtsBasic.this, "请输入配音文本");
                utilsToast.show(0, Gravity.BOTTOM);
            }
        });
        btnTtsStart.setOnClickListener(view->{
            if (mContent!= null&&!mContent.equals("")){
                showAuditionDialog();
            } else {
                UtilsToast utilsToast = new UtilsToast(ActivityTtsBasic.this, "请输入配音文本");
                utilsToast.show(0, Gravity.BOTTOM);
            }
        });

        // Swaps the two keyboard-toggle layouts so that only the one matching the keyboard's state
        // is visible.
        SoftKeyBoardListener.setListener(ActivityTtsBasic.this,UtilScreen.getScreenHeight(ActivityTtsBasic.this), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                llClose.setVisibility(View.GONE);
                llOpen.setVisibility(View.VISIBLE);
                Log.d(TAG, "我显示了");
            }
            @Override
            public void keyBoardHide(int height) {
                llClose.setVisibility(View.VISIBLE);
                llOpen.setVisibility(View.GONE);
                Log.d(TAG, "我隐藏了");
            }
        });
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Re-reads the whole editor on every change, so mContent mirrors the editor,
                // including text set by setDubInfo.
                mContent = etContent.getText().toString();//配音文本
                UtilsSSMLHandle utilsSSMLHandle = new UtilsSSMLHandle();
                // Subtracts pauseLength(mContent) and three times pauseNumber() from the trimmed
                // length. pauseNumber takes no text and is called after pauseLength on the same
                // UtilsSSMLHandle, so keep that call order.
                String countWord = mContent.trim().length()-utilsSSMLHandle.pauseLength(mContent)-utilsSSMLHandle.pauseNumber()*3 + "字符";

                tvWordNum.setText(countWord);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        rlSpeedSpeech.setOnClickListener(view -> {
           showSpeedSpeechDialog();
        });
        rlInsertPause.setOnClickListener(view -> {
            // Builds the marker from tvSeconds by dropping its last character, the "s". For
            // example, "2s" becomes "2" and the inserted text is "[2秒]".
            String secondsLabel = tvSeconds.getText().toString();
            String pauseMarker = "[" + secondsLabel.substring(0, secondsLabel.length() - 1) + "秒]";
            insertAtFocusedPosition(etContent, pauseMarker);

        });
        // Sizes the slider's text and offsets from the screen, then installs the three pause
        // choices. Its listener keeps tvSeconds in the "<value>s" form that the pause button
        // strips.
        bubbleSeekBar.setSize(UtilSeekBar.TextSize(ActivityTtsBasic.this, 22),UtilSeekBar.offsetY(ActivityTtsBasic.this,0.01875),0,0,UtilSeekBar.TextSize(ActivityTtsBasic.this,22),UtilSeekBar.offsetY(ActivityTtsBasic.this,0.01875));
        bubbleSeekBar.setNumArray(arrayNum);
        bubbleSeekBar.setPositionArray(arrayPosition);
        bubbleSeekBar.setRadius((float) (UtilScreen.getScreenWidth(this)*0.01));
        bubbleSeekBar.setOnPositionListener(s -> tvSeconds.setText(s+"s"));

        rlIntonation.setOnClickListener(v -> {
            showIntonationDialog();
        });
        // Checks the editor text directly, where onBackPressed checks mContent. Both hold the same
        // text because the TextWatcher keeps them in sync.
        llTtsBack.setOnClickListener(view -> {
            if (!etContent.getText().toString().equals("")){
                showSaveDraftDialog();
            }else {
                finish();
            }

        });
        rlWordSample.setOnClickListener(view -> {
            Intent intent =new Intent(ActivityTtsBasic.this, ActivitySampleText.class);
            intent.putExtra("dubType","single");
            // Tells the sample-text screen whether the editor already holds text. The reply
            // arrives in onNewIntent as sample_text with is_cover.
            if (etContent.getText().toString()!=null&&!etContent.getText().toString().equals("")){
                intent.putExtra("is_dialog",true);
            }else {
                intent.putExtra("is_dialog",false);
            }
            startActivity(intent);
        });
        btnNext.setOnClickListener(view->{
            nextStep();
            });
        rlAnchor.setOnClickListener(view -> {
            Intent intent=new Intent(ActivityTtsBasic.this, ActivityAnchorChoose.class);
            intent.putExtra("dubType","single");
            startActivity(intent);
        });
        // Stores the current settings as a draft and stays on this screen, unlike the back-button
        // dialog, which finishes after saving.
        btnSaveDraft.setOnClickListener(view -> {
            if (mContent!=null&&!mContent.equals("")){
                Log.d(TAG,mContent);
                saveDraft();
                UtilsToast utilsToast=new UtilsToast(ActivityTtsBasic.this,"保存成功");
                utilsToast.show(0, Gravity.CENTER);
            }else {
                UtilsToast utilsToast=new UtilsToast(ActivityTtsBasic.this,"请输入配音文本");
                utilsToast.show(0, Gravity.CENTER);
            }
        });
    }

    public  void nextStep(){
        // TtsStart synthesizes the trimmed text, so text of blanks alone counts as none.
        if (mContent!= null&&!mContent.trim().equals("")){
            // A chosen track is detected by the button label differing from "选择音乐". setDubInfo
            // writes that label back when music is cancelled.
            if (!btnChooseMusic.getText().equals("选择音乐")){
                showLoadingAudition();
                // The callback is registered before TtsStart, so it is in place when synthesis of
                // the full text finishes.
                UtilTts.setSaveCallback(new UtilTts.SaveCallback() {
                    @Override
                    public void finishs() {
                        LoadingDialog.dismiss();
                        Intent intent=new Intent();
                        intent.setClass(ActivityTtsBasic.this, ActivityEffectEditor.class);
                        intent.putExtra("musicPath",musicUrl);
                        intent.putExtra("musicName",String.valueOf(btnChooseMusic.getText()));
                        // The effect editor takes parallel lists, one entry per voice. A
                        // single-voice dub sends one entry in each, with the volume fixed at "50".
                        ArrayList<String> sampleTextNames = new ArrayList<>();
                        ArrayList<String> sampleTextHeadUrl = new ArrayList<>();
                        ArrayList<String> sampleTextContent = new ArrayList<>();
                        ArrayList<String> sampleTextSpeed = new ArrayList<>();
                        ArrayList<String> sampleTextIntonation = new ArrayList<>();
                        ArrayList<String> sampleTextVolume = new ArrayList<>();
                        ArrayList<String> englishNames=new ArrayList<>();
                        sampleTextNames.add(anchorName);
                        sampleTextHeadUrl.add(anchorHeadUrl);
                        sampleTextContent.add(mContent);
                        sampleTextSpeed.add(certainSpeed);
                        sampleTextIntonation.add(certainIntonation);
                        sampleTextVolume.add("50");
                        englishNames.add(anchorEnglishName);
                        intent.putExtra("dubType","文字转语音");
                        intent.putStringArrayListExtra("dubbing_anchor_name",sampleTextNames);
                        intent.putStringArrayListExtra("dubbing_anchor_head",sampleTextHeadUrl);
                        intent.putStringArrayListExtra("dubbing_content",sampleTextContent);
                        intent.putStringArrayListExtra("dubbing_speech_speed",sampleTextSpeed);
                        intent.putStringArrayListExtra("dubbing_intonation",sampleTextIntonation);
                        intent.putStringArrayListExtra("dubbing_volume",sampleTextVolume);
                        intent.putStringArrayListExtra("dubbing_anchor_English",englishNames);
                        startActivity(intent);
                    }

                    @Override
                    public void error() {
                        // On failure, the loading dialog is closed and the user stays here with
                        // nothing started.
                        if (LoadingDialog!=null){
                            LoadingDialog.dismiss();
                        }
                    }
                });
                Log.d("name", String.valueOf(btnChooseMusic.getText()));

                // Synthesizes the whole trimmed text, with limitLength false, into the temporary
                // file.
                TtsStart (temporaryName,false);

            }else {
                // Without music, the flow asks for a work name and saves a work directly instead
                // of opening the effect editor.
                showSaveWorksDialog();
            }
        } else {
            UtilsToast utilsToast = new UtilsToast(ActivityTtsBasic.this, "请输入配音文本");
            utilsToast.show(0, Gravity.BOTTOM);
        }
     }

     public void showLoadingAudition(){
        // The loading dialog cannot be cancelled by the user. Only the SaveCallback in nextStep
        // dismisses it.
        LoadingDialog=new AlertDialog.Builder(ActivityTtsBasic.this).create();
        View view=getLayoutInflater().inflate(R.layout.dialog_editor_audition,null);
        LoadingDialog.setView(view);
        LoadingDialog.show();
        WindowManager wm = (WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE);
        Window window = LoadingDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        WindowManager.LayoutParams parapent = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        Display display = wm.getDefaultDisplay(); // 为获取屏幕宽、高
        parapent.x=0;
        parapent.y=0;
        // The width is the screen width divided by 1.4; for example, a 1080 px display gives 771
        // px.
        parapent.width=(int)(display.getWidth()/1.4);
        window.setAttributes(parapent);
        LoadingDialog.setCancelable(false);
     }

     /**
      * Writes one BeanDraftDetails and then a BeanDraft that lists it, both from the current
      * settings and with the volume fixed at "50".
      */
     public void saveDraft(){
         Log.d(TAG,mContent);
         // The first save on this screen only adds a record. Each later save first calls
         // DaoDraft.delete_last_data and then adds a new one.
         if (!isFirstSaveDraft){
             new DaoDraft().delete_last_data();
         }
         BeanDraftDetails beanDraftDetails=new BeanDraftDetails();
         beanDraftDetails.setDraftVolume("50");
         beanDraftDetails.setDraftSpeechSpeed(certainSpeed);
         beanDraftDetails.setDraftIntonation(certainIntonation);
         beanDraftDetails.setDraftContent(mContent);
         beanDraftDetails.setDraftAnchorName(anchorName);
         beanDraftDetails.setDraftAnchorUrl(anchorHeadUrl);
         beanDraftDetails.setDraftAnchorEnglish(anchorEnglishName);
         beanDraftDetails.save();

         // The list holds only this detail. It is passed to the draft and cleared after add_data,
         // so the next save again starts with one detail.
         beanDraftDetailsList.add(beanDraftDetails);

         // Creation time is stored as formatted text such as "2024年01月05日 09:30:00", not as a
         // timestamp.
         SimpleDateFormat formatter = new SimpleDateFormat ( "yyyy年MM月dd日 HH:mm:ss");
         Date curDate = new Date(System.currentTimeMillis());
         String s = formatter.format(curDate);

         BeanDraft beanDraft=new BeanDraft();
         beanDraft.setDubbingType("单人配音");
         // The draft's title is the content passed through deletePauseStr.
         beanDraft.setDraftName(new UtilsSSMLHandle().deletePauseStr(mContent));
         beanDraft.setCreationTime(s);
         beanDraft.setDraftDetailsList(beanDraftDetailsList);
         new DaoDraft().add_data(beanDraft);

         beanDraftDetailsList.clear();
         isFirstSaveDraft=false;
     }

    /**
     * Called from the SaveCallback after TtsStart(worksName, false) has finished, so the .pcm file
     * this record points to has already been written.
     */
    public void saveWorks(String worksName){
        BeanWorksDetails beanWorksDetails=new BeanWorksDetails();
        beanWorksDetails.setWorksVolume("50");
        beanWorksDetails.setWorksSpeechSpeed(certainSpeed);
        beanWorksDetails.setWorksIntonation(certainIntonation);
        beanWorksDetails.setWorksContent(mContent);
        beanWorksDetails.setWorksAnchorName(anchorName);
        beanWorksDetails.setWorksAnchorUrl(anchorHeadUrl);
        beanWorksDetails.setWorksAnchorEnglish(anchorEnglishName);
        beanWorksDetails.save();
        beanWorksDetailsList.add(beanWorksDetails);
        //数据库存储结束，之后上传样例使用记录
        String userId= BeanUserInfo.getInstance().getU_id();
        // Usage is reported only when a user id is present. Saving the work does not depend on it.
        if (userId!=null) {
            // The reported value joins anchor and text with a colon; for example, anchor "艾佳" and
            // text "你好" give "艾佳:你好".
            String length=anchorName+":"+mContent;
            BeanDubService beanDubService=BeanDubService.getInstance();
            DubbingDataOKHttp.GetHttpData(beanDubService.getSampleUseParam(userId,length), beanDubService.getSampleUse(), beanDubService.getUrlBase(),"SampleUse");
        }

        SimpleDateFormat formatter = new SimpleDateFormat ( "yyyy年MM月dd日 HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());
        String s = formatter.format(curDate);

        BeanWorks works = new BeanWorks();
        works.setDubbingType("文字转语音");
        // Matches the file TtsStart wrote: path, then the work name, then ".pcm".
        works.setPath(path+worksName+".pcm");
        works.setCreationTime(s);
        works.setDubbingDetailsList(beanWorksDetailsList);
        works.setWorksName(worksName);
        new DaoWorks().add_data(works);
        beanWorksDetailsList.clear();
    }


    /**
     * Trims the editor text, optionally cuts it to duration characters, converts it to SSML with
     * the current anchor, speed and pitch, and starts UtilTts writing path+name+".pcm". Results
     * arrive only through whatever callback the caller registered beforehand.
     */
    private void TtsStart(String name,boolean limitLength) {

        // Reads the editor rather than mContent, so the text being synthesized is exactly what is
        // on screen.
        final String text = etContent.getText().toString().trim();

        String finalText =text;
        // Only auditions pass true. For example, with duration 60 a 75-character text is cut to
        // its first 60 characters, while shorter text is kept as is.
        if (limitLength){
            if (text.length()>duration){
                finalText = text.substring(0,duration);
            }
        }

        if (!TextUtils.isEmpty(finalText)) {
            String speed;
            // Converts the multiplier to an offset from 0: 0.6 gives -500, 1.0 gives 0 and 1.4
            // gives 500, in steps of 250.
            switch (certainSpeed){
                case "0.6":
                    speed="-500";
                    break;
                case "0.8":
                    speed="-250";
                    break;
                case "1.0":
                    speed="0";
                    break;
                case "1.2":
                    speed="250";
                    break;
                case "1.4":
                    speed="500";
                    break;
                    default:
                        speed=null;
                        break;
            }
            try {
                // Maps the stored intonation to a pitch offset: "0" gives -500, "50" gives 0 and
                // "100" gives 500. A value that is not an integer throws here.
                int intonation=Integer.parseInt(certainIntonation);
                intonation=intonation*10-500;
                Log.d(TAG,"single"+anchorEnglishName);

                // Passes the anchor name lowercased, the speed offset (possibly null), the pitch
                // offset, "60" and false, unchanged.
                UtilsSSMLHandle utilsSSMLHandle = new UtilsSSMLHandle(
                        anchorEnglishName.toLowerCase(),
                        speed,//speed
                        Integer.toString(intonation),//pitch
                        "60",
                        false);
                String newFinalText = utilsSSMLHandle.start(finalText);
                Log.d(TAG,"text"+newFinalText);
                // If the SSML conversion returns nothing, no synthesis starts.
                if (!TextUtils.isEmpty(newFinalText)) {

                    // The output path must be set before TtsStart, because UtilTts writes to
                    // whatever path was set last.
                    UtilTts.setPath(path,name+".pcm");
                    UtilTts.TtsStart(getApplicationContext(), newFinalText,null, false);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
    /**
     * Opens a dialog that is not cancelable, synthesizes the first duration characters into the
     * temporary file, and plays it with any chosen music once playback starts. A delayed runnable
     * closes the dialog near the end of the clip.
     */
    public void showAuditionDialog(){
        auditionDialog=new AlertDialog.Builder(ActivityTtsBasic.this).create();
        View view=getLayoutInflater().inflate(R.layout.dialog_audition,null);
        auditionDialog.setView(view);
        auditionDialog.show();

        WindowManager wm = (WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE);
        Window window = auditionDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        WindowManager.LayoutParams parapent = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        Display display = wm.getDefaultDisplay(); // 为获取屏幕宽、高
        parapent.x=0;
        parapent.y=0;
        // The width is the screen width divided by 1.28; for example, a 1080 px display gives 843
        // px.
        parapent.width=(int)(display.getWidth()/1.28);
        window.setAttributes(parapent);


        Button btnCancel,btnCertain;
        btnCancel=view.findViewById(R.id.btn_audition_cancel);
        btnCertain=view.findViewById(R.id.btn_audition_certain);
        ImageView imageView=view.findViewById(R.id.iv_audition);
        TextView textView=view.findViewById(R.id.tv_audition);
        RelativeLayout rl_dialog_audition_pb = view.findViewById(R.id.rl_dialog_audition_pb);
        LinearLayout ll_dialog_audition_listen = view.findViewById(R.id.ll_dialog_audition_listen);

        String textViewDuration = "提示：试听仅能听取前" + duration + "个字符";
        textView.setText(textViewDuration);

        Glide.with(this).asGif().load(R.drawable.word_gif_audition).into(imageView);
        // Closes the dialog, stops playback and cancels the auto-close, then stops synthesis.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try_listen_cancel();
                UtilTts.TtsStop();
            }
        });
        // Stops the audition and then runs nextStep, which synthesizes the full text again rather
        // than reusing the shortened audition file.
        btnCertain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try_listen_cancel();
                UtilTts.TtsStop();
                nextStep();
            }
        });
        // The same path that TtsStart(temporaryName, ...) writes to, so playback reads the audio
        // that was just synthesized.
        final String pcmFilePath = path + temporaryName + ".pcm";
        UtilTts.setMultiPlayCallback(new UtilTts.multiPlayCallback() {
            @Override
            public void playStart() {
                // View changes are posted with runOnUiThread, so they run on the UI thread
                // whichever thread calls playStart.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        rl_dialog_audition_pb.setVisibility(View.GONE);
                        ll_dialog_audition_listen.setVisibility(View.VISIBLE);
                    }
                });
                playPcm.startPlay(pcmFilePath);
                /*试听音乐，如果选择了音乐*/
                if (musicUrl!=null&&musicName!=null){
                    utilMediaPlay.SetSourcePath(musicUrl);
                    utilMediaPlay.StartPlay();
                }

                // Duration is computed in seconds from the file size and the fixed format
                // arguments. If that fails, it stays 0.
                float pcm_Duration = 0;
                try  {
                    pcm_Duration = UtilPcmDuration.getPcmDuration(16000, 16, 1, UtilFile.getFileSize(new File(pcmFilePath)));
                }catch (Exception e){
                    e.printStackTrace();
                }
                // The close is scheduled 400 ms before the clip ends; a 5-second clip closes after
                // 4600 ms. When the duration is 0, the delay is negative and Handler runs the
                // close at once.
                handler.postDelayed(runnable, (long) (pcm_Duration * 1000) - 400);
            }

            @Override
            public void playError() {
                if (auditionDialog!=null) {
                    Log.w(TAG, "playError");
                    auditionDialog.dismiss();
                }
            }
        });
        // The playback callback is registered above before this call, and limitLength true applies
        // the duration cut.
        TtsStart(temporaryName,true);
        auditionDialog.setCancelable(false);

    }

    /**
     * Dismisses the audition dialog and stops both players, then removes any pending auto-close.
     * The auto-close runnable calls this too, so it must tolerate running after a manual close.
     */
    public void try_listen_cancel(){
        if (auditionDialog!=null){
            auditionDialog.dismiss();
            playPcm.stopPlay();
            if (musicUrl!=null&&musicName!=null){
                utilMediaPlay.StopPlay();
            }
        }
        // Removes the scheduled close, so that a dialog closed by hand does not get a second, late
        // stop.
        handler.removeCallbacks(runnable);
    }
    Runnable runnable=new Runnable() {
        @Override
        public void run() {
            try_listen_cancel();
        }
    };


    /**
     * Asks for a unique work name, synthesizes the full text into that file and then saves the
     * work. The dialog can only be left with its buttons.
     */
    public void showSaveWorksDialog(){
        AlertDialog worksNameDialog=new AlertDialog.Builder(ActivityTtsBasic.this).create();
        View view=getLayoutInflater().inflate(R.layout.dialog_works_name,null);
        worksNameDialog.setView(view);
        worksNameDialog.show();

        WindowManager wm = (WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE);
        Window window = worksNameDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        WindowManager.LayoutParams parapent = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        Display display = wm.getDefaultDisplay(); // 为获取屏幕宽、高
        parapent.x=0;
        parapent.y=0;
        parapent.width=(int)(display.getWidth()/1.28);
        window.setAttributes(parapent);


        Button btn_cancel,btn_certain;
        EditText etWorksName;
        RelativeLayout rlWait;
        LinearLayout llWorksName;
        btn_cancel=view.findViewById(R.id.btn_works_save_cancel);
        btn_certain=view.findViewById(R.id.btn_works_save_certain);
        etWorksName=view.findViewById(R.id.et_works_name);
        rlWait=view.findViewById(R.id.rl_works_wait);
        llWorksName=view.findViewById(R.id.ll_works_name);
        // Starts from whatever the field holds when the dialog opens. The watcher below keeps it
        // current as the user types.
        worksName=etWorksName.getText().toString();
        etWorksName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                worksName=etWorksName.getText().toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        btn_cancel.setOnClickListener(v -> {
            worksNameDialog.dismiss();
        });
        btn_certain.setOnClickListener(v -> {
            if (worksName!=null&&!worksName.equals("")) {
                boolean worksExists=false;

                // Names are compared ignoring case, so "Demo" clashes with an existing "demo".
                List<BeanWorks> beanWorksList = new DaoWorks().findAll();
                for (int i = 0;i<beanWorksList.size();i++){
                    String dbName = beanWorksList.get(i).getWorksName();
                    if (worksName.equalsIgnoreCase(dbName)) {
                        worksExists=true;
                    }
                }

                if (worksExists){
                    UtilsToast utilsToast = new UtilsToast(ActivityTtsBasic.this, "文件名字已存在，请重新命名");
                    utilsToast.show(0, Gravity.CENTER);
                }else {
                    InputMethodManager inputManager = (InputMethodManager) ActivityTtsBasic.this.getSystemService(INPUT_METHOD_SERVICE);
                    if (inputManager!=null){
                        inputManager.hideSoftInputFromWindow(etWorksName.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    // Registered before TtsStart below. On success it saves the work, shows a
                    // toast, opens ActivityWorks and finishes this screen.
                    UtilTts.setSaveCallback(new UtilTts.SaveCallback() {
                        @Override
                        public void finishs() {
                            saveWorks(worksName);
                            worksNameDialog.dismiss();
                          runOnUiThread(() -> {
                              UtilsToast utilsToast = new UtilsToast(ActivityTtsBasic.this, "保存成功");
                              utilsToast.show(0, Gravity.CENTER);
                              Intent intent = new Intent(ActivityTtsBasic.this, ActivityWorks.class);
                              startActivity(intent);
                              finish();
                          });
                        }

                        @Override
                            public void error() {
                               worksNameDialog.dismiss();
                            }
                    });

                    // Synthesizes to worksName.pcm, the file saveWorks records, then swaps the
                    // name form for the waiting view until the callback runs.
                    TtsStart(worksName,false);
                    rlWait.setVisibility(View.VISIBLE);
                    llWorksName.setVisibility(View.GONE);
                }
            }else {
                Toast.makeText(ActivityTtsBasic.this,"请输入作品名称",Toast.LENGTH_SHORT).show();
            }

        });
        // Neither outside touches nor the back key close this dialog, so the save runs to its
        // callback.
        worksNameDialog.setCanceledOnTouchOutside(false);
        worksNameDialog.setCancelable(false);

    }

    /**
     * Shown when leaving with text. Both buttons finish the screen, and only the confirm button
     * stores a draft first.
     */
    public void showSaveDraftDialog(){
        AlertDialog saveDraftDialog=new AlertDialog.Builder(ActivityTtsBasic.this).create();
        View view=getLayoutInflater().inflate(R.layout.dialog_save_draft,null);
        saveDraftDialog.setView(view);
        saveDraftDialog.show();

        WindowManager wm = (WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE);
        Window window = saveDraftDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        WindowManager.LayoutParams parapent = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        Display display = wm.getDefaultDisplay(); // 为获取屏幕宽、高
        parapent.x=0;
        parapent.y=0;
        parapent.width=(int)(display.getWidth()/1.28);
        window.setAttributes(parapent);

        Button btn_cancel,btn_certain;
        btn_cancel=view.findViewById(R.id.btn_draft_save_cancel);
        btn_certain=view.findViewById(R.id.btn_draft_save_certain);
        // Leaves without saving anything.
        btn_cancel.setOnClickListener(v -> {
            saveDraftDialog.dismiss();
            finish();
        });
        // With empty content, the dialog just closes and the screen finishes without a draft.
        btn_certain.setOnClickListener(v -> {
            if (mContent!=null&&!mContent.equals("")){
                Log.d(TAG,mContent);
                saveDraft();
                UtilsToast utilsToast=new UtilsToast(ActivityTtsBasic.this,"保存成功");
                utilsToast.show(0, Gravity.CENTER);
            }
            saveDraftDialog.dismiss();
            finish();
        });
        // Unlike the buttons, touching outside or pressing back closes only the dialog and keeps
        // the user on this screen.
        saveDraftDialog.setCanceledOnTouchOutside(true);
        saveDraftDialog.setCancelable(true);

    }

    /**
     * Lets the user pick one of the five speeds. The choice lands in chooseSpeed and becomes
     * certainSpeed only on confirm, which also updates the speed label.
     */
    public void showSpeedSpeechDialog(){
        AlertDialog speedSpeechDialog=new AlertDialog.Builder(ActivityTtsBasic.this).create();
        View view = getLayoutInflater().inflate(R.layout.dialog_speed_layout, null);
        speedSpeechDialog.setView(view);
        speedSpeechDialog.show();
        Window window=speedSpeechDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        WindowManager.LayoutParams layoutParams=window.getAttributes();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        layoutParams.x=0;
        layoutParams.y=20;
        // The dialog spans 11/12 of the screen width; for example, 1080 px gives 990 px.
        layoutParams.width=UtilScreen.getScreenWidth(this)*11/12;
        window.setAttributes(layoutParams);

        Button btnCertain;
        btnCertain=view.findViewById(R.id.btn_speed_certain);
        CustomNodeSeekBar customNodeSeekBar;
        customNodeSeekBar=view.findViewById(R.id.sb_speed_speech);
        customNodeSeekBar.setSize(UtilSeekBar.TextSize(ActivityTtsBasic.this,24),UtilSeekBar.offsetY(ActivityTtsBasic.this,0.03125),UtilSeekBar.TextSize(ActivityTtsBasic.this,34),UtilSeekBar.offsetY(ActivityTtsBasic.this,0.06));
        customNodeSeekBar.setArray(array_speed);
        customNodeSeekBar.setNodeCount(5);
        customNodeSeekBar.setTitle("语速");
        customNodeSeekBar.setRadius((float) (UtilScreen.getScreenWidth(this)*0.01));
        //上次操作后语速的数值
        if (certainSpeed!=null){
            switch (certainSpeed){
                case "0.6":
                    customNodeSeekBar.setProgress(0);
                    break;
                case "0.8":
                    customNodeSeekBar.setProgress(25);
                    break;
                case "1.0":
                    customNodeSeekBar.setProgress(50);
                    break;
                case "1.2":
                    customNodeSeekBar.setProgress(75);
                    break;
                case "1.4":
                    customNodeSeekBar.setProgress(100);
                    break;
            }
        }

        customNodeSeekBar.setOnChoiceListener(new CustomNodeSeekBar.OnSeekChoiceListener() {
            @Override
            public void onSeekChoosen(int i) {
                // The node index follows array_speed, so index 3 gives "1.2".
                switch (i){
                    case 0:
                        chooseSpeed="0.6";
                        break;
                    case 1:
                        chooseSpeed="0.8";
                        break;
                    case 2:
                        chooseSpeed="1.0";
                        break;
                    case 3:
                        chooseSpeed="1.2";
                        break;
                    case 4:
                        chooseSpeed="1.4";
                        break;
                }

            }
        });
        btnCertain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                speedSpeechDialog.dismiss();
                // chooseSpeed keeps its value between dialogs, so confirming without moving the
                // slider applies the earlier pick again.
                if (chooseSpeed!=null){
                    certainSpeed=chooseSpeed;
                    String textSpeed="语速"+certainSpeed+"X";
                    tvWordSpeed.setText(textSpeed);
                }
            }
        });

    }

    /**
     * Lets the user pick an intonation. The chosen position is stored in certainIntonation on
     * confirm, and no label changes.
     */
    public void showIntonationDialog(){
        AlertDialog IntonationDialog=new AlertDialog.Builder(ActivityTtsBasic.this).create();
        View view = getLayoutInflater().inflate(R.layout.dialog_intonation_layout, null);
        IntonationDialog.setView(view);
        IntonationDialog.show();
        Window window=IntonationDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        WindowManager.LayoutParams layoutParams=window.getAttributes();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        layoutParams.x=0;
        layoutParams.y=20;
        layoutParams.width=UtilScreen.getScreenWidth(this)*11/12;
        window.setAttributes(layoutParams);

        Button btnCertain;
        btnCertain=view.findViewById(R.id.btn_intonation_certain);
        BubbleSeekBar bubbleSeekBar;
        bubbleSeekBar=view.findViewById(R.id.bs_intonation);
        bubbleSeekBar.setTitle("语调");
        bubbleSeekBar.setSize(UtilSeekBar.TextSize(ActivityTtsBasic.this,24),UtilSeekBar.offsetY(ActivityTtsBasic.this,0.03125),UtilSeekBar.TextSize(ActivityTtsBasic.this,34),UtilSeekBar.offsetY(ActivityTtsBasic.this,0.06),UtilSeekBar.TextSize(ActivityTtsBasic.this,24),UtilSeekBar.offsetY(ActivityTtsBasic.this,0.03125));
        bubbleSeekBar.setNumArray(array_intonation);
        bubbleSeekBar.setPositionArray(array_intonation_position);
        bubbleSeekBar.setRadius((float) (UtilScreen.getScreenWidth(this)*0.01));
        if (certainIntonation!=null){
            // Starts the slider from the stored intonation, which must parse as an integer.
            bubbleSeekBar.setProgress(Integer.parseInt(certainIntonation));
        }
        bubbleSeekBar.setOnPositionListener(new OnSeekPositionListener() {
            @Override
            public void onSeekPosition(String position) {
                // Keeps the slider's position string as given. Only the confirm button commits it.
                chooseIntonation=position;
                Log.d("intonation",chooseIntonation);
            }
        });
        btnCertain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chooseIntonation!=null){
                    certainIntonation=chooseIntonation;
                }
                IntonationDialog.dismiss();
            }
        });
    }

    /**
     * Inserts at the cursor when it lies inside the text, and appends otherwise. A cursor at the
     * end (start equals length) or no selection (-1) both append.
     */
    private void insertAtFocusedPosition(EditText editText, String text) {
        int selectionStart = editText.getSelectionStart();
        Editable editable = editText.getEditableText();
        if (selectionStart >= 0 && selectionStart < editable.length()) {
            editable.insert(selectionStart, text);
        } else {
            editable.append(text);
        }
    }
    //在活动运行时调用 再次打开该活动时不会执行 onCreate() 而直接执行 onNewIntent()
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.d(TAG, "TTS+newIntent");
        // Replacing the activity's intent makes onResume's getIntent return this one. Because it
        // differs from receivedIntent, the receive* methods run for it.
        setIntent(intent);
        // Music extras are applied only when present. setDubInfo interprets the values "cancel"
        // and "back".
        if (intent.getStringExtra("musicName") != null) {
            musicName = intent.getStringExtra("musicName");
        }
        if (intent.getStringExtra("musicPath")!=null) {
            musicUrl = intent.getStringExtra("musicPath");
        }
        Log.d(TAG, "tts:" + musicName);
        // is_cover is read only together with new sample text, so an intent without sample text
        // keeps the previous flag.
        if (intent.getStringExtra("sample_text")!=null){
            sampleTextContent=intent.getStringExtra("sample_text");
            isCover=intent.getBooleanExtra("is_cover",false);
        }
    }
    //周期函数
    @Override
    protected void onResume() {
        super.onResume();
        Intent intent=getIntent();
        // The order matters. Works extras are read after draft extras and anchor extras last, so
        // for the same field the later source wins. Each intent is read once, so a return to this
        // screen keeps the user's edits.
        if (intent!=receivedIntent) {
            receiveDraft(intent);
            receiveWorks(intent);
            receiveAnchor(intent);
            receivedIntent=intent;
        }
        // Runs on every resume and rewrites the editor from mContent. Because the TextWatcher
        // mirrors the editor into mContent, the text is unchanged.
        setDubInfo();
        // With no music, the button reads "保存". A real track name sets "下一步", and "back" leaves
        // the label as it was.
        if (musicName==null){
            btnNext.setText("保存");
        }else if (!musicName.equals("back")){
            btnNext.setText("下一步");
        }
        Log.d(TAG, "TTS+onResume");
    }
    /**
     * Applies the anchor picker's result. Each field changes only when its extra is present.
     */
    private void receiveAnchor(Intent intent){
        if (intent.getStringExtra("anchor_name") != null) {
            anchorName = intent.getStringExtra("anchor_name");
        }
        if (intent.getStringExtra("anchor_head") != null) {
            anchorHeadUrl = intent.getStringExtra("anchor_head");
        }
        if (intent.getStringExtra("anchor_English")!=null){
            anchorEnglishName=intent.getStringExtra("anchor_English");
        }
    }
    /**
     * Applies a draft's settings. Anchor name and head come as lists whose first entry is used,
     * and speed, intonation, text and English name come as plain strings.
     */
    private void receiveDraft(Intent intent){

        List<BeanDraftDetails> beanDraftDetailsList=new ArrayList<>();

        //在草稿区的单人配音被选中的时候
        ArrayList<String> draft_anchor_name =intent.getStringArrayListExtra("draft_anchor_name");
        if (draft_anchor_name!=null){
            if (draft_anchor_name.size()!=0&&draft_anchor_name.get(0)!=null) {
                anchorName = draft_anchor_name.get(0);
            }
        }
        ArrayList<String> draft_anchor_head=intent.getStringArrayListExtra("draft_anchor_head");
        if(draft_anchor_head!=null){

            if (draft_anchor_head.size()!=0&&draft_anchor_head.get(0)!=null) {
                anchorHeadUrl = draft_anchor_head.get(0);
            }
        }
        String draft_speech_speed = intent.getStringExtra("draft_speech_speed");
        if (draft_speech_speed!=null){
            certainSpeed=draft_speech_speed;
        }
        String draft_intonation = intent.getStringExtra("draft_intonation");
        if (draft_intonation!=null){
            certainIntonation=draft_intonation;
        }
        String draft_content = intent.getStringExtra("draft_content");
        if (draft_content!=null){
            mContent=draft_content;
        }
        String draft_anchorEnglish=intent.getStringExtra("draft_anchor_english");
        if (draft_anchorEnglish!=null){
            anchorEnglishName=draft_anchorEnglish;
        }
    }

    /**
     * Applies a saved work's settings. Every value arrives as a list and only its first entry is
     * used.
     */
    private void receiveWorks(Intent intent){
        List<BeanWorksDetails> worksDetailsList =new ArrayList<>();

        //在作品区的单人配音被选中的时候
        ArrayList<String> works_anchor_name =intent.getStringArrayListExtra("works_anchor_name");
        if (works_anchor_name!=null){
            if (works_anchor_name.size()!=0&&works_anchor_name.get(0)!=null) {
                anchorName = works_anchor_name.get(0);
            }
        }
        ArrayList<String> works_anchorEnglish=intent.getStringArrayListExtra("works_anchor_English");
        if (works_anchorEnglish!=null){
            if (works_anchorEnglish.size()!=0&&works_anchorEnglish.get(0)!=null){
                anchorEnglishName=works_anchorEnglish.get(0);
            }
        }

        ArrayList<String> works_anchor_head=intent.getStringArrayListExtra("works_anchor_head");
        if(works_anchor_head!=null){

            if (works_anchor_head.size()!=0&&works_anchor_head.get(0)!=null) {
                anchorHeadUrl = works_anchor_head.get(0);
            }
        }
        // Unlike the anchor lists above, these lists are read without checking for an empty list.
        ArrayList<String> works_speech_speed= intent.getStringArrayListExtra("works_speech_speed");
        if (works_speech_speed!=null){
            certainSpeed=works_speech_speed.get(0);
        }
        ArrayList<String> works_intonation = intent.getStringArrayListExtra("works_intonation");
        if (works_intonation!=null){
            certainIntonation=works_intonation.get(0);
        }
        ArrayList<String> works_content = intent.getStringArrayListExtra("works_content");
        if (works_content!=null){
            mContent=works_content.get(0);
        }
    }

    /**
     * Pushes the current fields into the views. "cancel" clears the music and restores the "选择音乐"
     * label, and any name other than "back" becomes the button label.
     */
    private void setDubInfo(){
        if (musicName != null && !musicName.equals("back")) {
            if (musicName.equals("cancel")){
                Log.d(TAG, "设置了选择音乐");
                btnChooseMusic.setText("选择音乐");
                musicName=null;
                musicUrl=null;
            }else {
                Log.d(TAG, "设置了音乐名字");
                btnChooseMusic.setText(musicName);
            }
        }
        Log.d(TAG, musicName + " ");
        if (anchorName!=null){
            tvAnchorName.setText(anchorName);
        }
        if (anchorHeadUrl!=null){
            Log.d(TAG,anchorHeadUrl);
            Glide.with(this).load(anchorHeadUrl).placeholder(R.drawable.load_img_default).into(ivAnchorHead);
        }
        if (mContent!=null){
            // Setting the text fires the TextWatcher, which refreshes mContent and the character
            // count.
            etContent.setText(mContent);
        }
        // The sample text is appended to the current editor text unless isCover is set; for
        // example, "你好" plus the sample "世界" gives "你好世界". It is then cleared so that it is
        // applied only once.
        if (sampleTextContent!=null){
            if (!isCover){
                sampleTextContent=etContent.getText()+sampleTextContent;
            }
            etContent.setText(sampleTextContent);
            sampleTextContent=null;
        }
        // Refreshes the speed label every time, so a speed loaded from a draft or work shows up,
        // for example as "语速0.8X".
        tvWordSpeed.setText("语速"+certainSpeed+"X");
    }

    //周期函数
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any synthesis that is still running, so no callback reaches this activity after
        // it is gone.
        UtilTts.TtsCancel();

        if(handler != null){
            handler.removeCallbacksAndMessages(null);
            // Removes every pending auto-close before dropping the handler.
            handler = null;
        }
        // Deletes the temporary audition file. Works saved under their own names are kept.
        deleteFile();
        Log.d(TAG, "TTS+onDestroy");
    }
    private void deleteFile(){
        File file = new File(path + temporaryName + ".pcm");
        if (file.exists()) {
            file.delete();
        }
    }

    //周期函数
    @Override
    protected void onStart() {
        super.onStart();
        Log.d(TAG, "TTS+onStart");
    }
    //周期函数
    @Override
    protected void onRestart() {
        super.onRestart();
        Log.d(TAG, "TTS+onRestart");
    }
    //周期函数
    @Override
    protected void onStop() {
        super.onStop();
        Log.d(TAG, "TTS+onStop");
    }
    //周期函数
    @Override
    protected void onPause() {
        super.onPause();
        Log.d(TAG, "TTS+onPause");
    }

    @Override
    public void onBackPressed() {
       // Same choice as the on-screen back control: offer to save a draft when there is text, and
       // finish at once otherwise.
       if (mContent!= null&&!mContent.equals("")){
           showSaveDraftDialog();
       }else {
           finish();
       }
    }
}
