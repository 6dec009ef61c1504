/*
 * Mixes a dubbing recording with a chosen background song into one 16 kHz mono PCM stream, lets
 * the user preview the result and saves it as a work. The controls (two volumes, lead-in and tail
 * seconds, looping, ducking and the song start offset) set needEditor, and a new song sets
 * haveChangeBgMusic. While either flag is set, pressing play runs UtilsMixAudio: it decodes the
 * song to bgMusicPcm, runs mixFile on temporaryFile and encodes mix.mp3 for dragToPlay. Saving
 * runs the same task with mixFile writing straight to the work's PCM file, then saveWorks records
 * it and the screen moves to the works list. During playback SeekBarThread polls the player and
 * hands positions to the main-thread handler, and onDestroy deletes the generated files and the
 * dubbing input.
 */
package com.jx.jzvoicer.Dubbing;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.jx.audioformatconversion.Mp3ChangePcm;
import com.jx.jzvoicer.Bean.DataBean.BeanWorks;
import com.jx.jzvoicer.Bean.DataBean.BeanWorksDetails;
import com.jx.jzvoicer.BgMusic.ActivityBgMusic;
import com.jx.jzvoicer.DAO.DaoWorks;
import com.jx.jzvoicer.Login.BeanUserInfo;
import com.jx.jzvoicer.R;
import com.jx.jzvoicer.SeekBar.BubbleSeekBar;
import com.jx.jzvoicer.SeekBar.OnSeekPositionListener;
import com.jx.jzvoicer.Utils.UtilFormatTime;
import com.jx.jzvoicer.Utils.UtilScreen;
import com.jx.jzvoicer.Utils.UtilSeekBar;
import com.jx.jzvoicer.Utils.UtilsToast;
import com.jx.jzvoicer.Works.ActivityWorks;
import com.jx.pcmtomp3.LameEncode;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Screen that keeps every mix setting in fields. mixFile runs on a worker thread and reads these
 * fields plus the two stepper labels, so a setting change only reaches the audio if its listener
 * also sets needEditor before the next play.
 */
public class ActivityEffectEditor extends AppCompatActivity {

    private static final String TAG = "ActivityEffectEditor";
    /**
     * Two sliders whose position listeners turn the reported position into DubbingVolumeTimes and
     * BgVolumeTimes.
     */
    private BubbleSeekBar bsDubbingVolume, bsBgVolume;
    private ImageView imgQuestion, imgMusicReduce, imgMusicAdd, imgTextReduce, imgTextAdd, imgEffectPlay, imgEffectPause;
    private LinearLayout llBack, llMusicReduce, llMusicAdd, llTextReduce, llTextAdd;
    private View lineControl;
    private TextView tvMusicTime, tvTextTime, tvEffectMusicName, listenCurrentTime, listenTotalTime, tvStartTime;
    private RelativeLayout rlChooseMusic;
    private Button btnEffectUse;
    private SeekBar editorListenSb;
    /**
     * Gain factors that controlVolume applies to dubbing and background samples; 1.0 leaves
     * samples unchanged until a slider reports a position.
     */
    private double DubbingVolumeTimes = 1.0, BgVolumeTimes = 1.0;
    /**
     * Labels handed to both BubbleSeekBar instances through setPositionArray.
     */
    private String[] array = {"0", "0.5", "1"};
    /**
     * Last values set by the steppers; mixFile reads the seconds from the tvMusicTime and
     * tvTextTime labels, which the stepper listeners keep equal to these fields.
     */
    private int musicTime = 0, textTime = 0;
    private String mMusicName = null, mMusicPath = null;
    /**
     * One player reused for every preview; dragToPlay resets it before loading mix.mp3, and
     * onDestroy nulls it, which SeekBarThread checks before each poll.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * All generated audio sits in a "dub" folder under the public Music directory: mix.mp3 and
     * mix.pcm for previews, ll.pcm for the decoded song, temporaryFile.pcm as the dubbing input,
     * and one name.pcm per saved work.
     */
    private String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC) + "/dub/";
    private String mixMp3Name = path + "mix.mp3", mixPcmName = path + "mix.pcm";
    private String bgMusicPcm = path + "ll.pcm";
    private String temporaryFile = path + "temporaryFile.pcm";
    /**
     * Handle reused by deleteMixMp3File for its existence check and delete.
     */
    private File mixMp3File = new File(mixMp3Name);
    /**
     * Continuation follows the loop checkbox and makes mixFile repeat the song after it runs out;
     * BgMusicLow follows the ducking checkbox and makes mixRawAudioBytes halve the song under
     * speech and double it in pauses.
     */
    private boolean Continuation = false, BgMusicLow = false;
    /**
     * Kept as fields rather than locals so onDestroy can close whatever a running mix still holds;
     * mixFile opens the three input streams together and closes all four streams in its finally
     * block.
     */
    private DataInputStream dubStream, bgStream, bgLoopStream;
    private OutputStream output_file = null;
    /**
     * True from dragToPlay until setUninitialized. It keeps SeekBarThread looping, decides whether
     * play resumes the paused player or reloads the file, and gates seeking from the seek bar.
     */
    private boolean isMediaInit = false;
    /**
     * Dirty flags: needEditor for any setting change, haveChangeBgMusic for a new song. Both start
     * true so the first play always mixes, only haveChangeBgMusic forces the song to be decoded
     * again, and both are cleared after a successful mix.
     */
    private boolean needEditor = true, haveChangeBgMusic = true;
    /**
     * Last duration measured by getAudioFileTime; it survives between calls, so a failed prepare
     * returns the previous value.
     */
    private long mp3Duration = 0;
    private AlertDialog LoadingDialog, saveWorksDialog;
    /**
     * Milliseconds into the song where the mix begins, set from the drag position of moveLayout;
     * mixFile turns it into a byte offset.
     */
    private long BgMusicStartTime;
    private MoveLayout moveLayout;
    /**
     * Widths captured once after the first layout and first draw; the drag travel used for the
     * start time is layoutwidth minus lineWidth.
     */
    private int layoutwidth, lineWidth;
    /**
     * Details built by saveWorks for one work, cleared once that work has been stored.
     */
    private List<BeanWorksDetails> beanWorksDetailsList = new ArrayList<>();
    private String worksName = null, dubType = null;
    /**
     * Parallel lists from the dubbing screen, one entry per anchor segment; saveWorks reads all of
     * them at each index of anchorNames, so the lists have to be at least as long as anchorNames.
     */
    private List<String> anchorNames = null, anchorEnglishs = null, anchorHeads = null,
            anchorContents = null, anchorSpeechs = null, anchorIntonation = null, anchorVolume = null;
    private CheckBox cbMusicCycle, cbMusicLow;
    /**
     * Chunks left in the current silent look-ahead window. mixFile sets it and runs a new
     * look-ahead only at zero; mixRawAudioBytes counts it down, and only when ducking is on.
     */
    private int muteTimes = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_effect_editor);
        // Views are bound first because onClicks and receiveDataFromDubbing dereference them.
        init();
        onClicks();
        // Set after onClicks so the stepper TextWatchers are already attached and set the plus and
        // minus icons for the starting value 3.
        tvTextTime.setText("3");
        tvMusicTime.setText("3");
        // Each extra replaces its field only when present. Afterwards the leftover mix and
        // decoded-song files are removed, while temporaryFile stays because mixFile reads the
        // dubbing from it.
        receiveDataFromDubbing();
        //进来先删除上次生成的文件
        deleteFile();
    }

    /**
     * Copies the song choice, the per-anchor lists and the dub type from the launching intent;
     * extras that are absent leave the field at its previous value, which for the lists is null.
     */
    private void receiveDataFromDubbing() {
        Intent intent = getIntent();
        if (intent.getStringExtra("musicName") != null) {
            mMusicName = intent.getStringExtra("musicName");
        }
        if (intent.getStringExtra("musicPath") != null) {
            mMusicPath = intent.getStringExtra("musicPath");
        }
        if (intent.getStringArrayListExtra("dubbing_anchor_name") != null) {
            anchorNames = intent.getStringArrayListExtra("dubbing_anchor_name");
        }
        if (intent.getStringArrayListExtra("dubbing_anchor_English") != null) {
            anchorEnglishs = intent.getStringArrayListExtra("dubbing_anchor_English");
        }
        if (intent.getStringArrayListExtra("dubbing_content") != null) {
            anchorContents = intent.getStringArrayListExtra("dubbing_content");
        }
        if (intent.getStringArrayListExtra("dubbing_anchor_head") != null) {
            anchorHeads = intent.getStringArrayListExtra("dubbing_anchor_head");
        }
        if (intent.getStringArrayListExtra("dubbing_speech_speed") != null) {
            anchorSpeechs = intent.getStringArrayListExtra("dubbing_speech_speed");
        }
        if (intent.getStringArrayListExtra("dubbing_intonation") != null) {
            anchorIntonation = intent.getStringArrayListExtra("dubbing_intonation");
        }
        if (intent.getStringArrayListExtra("dubbing_volume") != null) {
            anchorVolume = intent.getStringArrayListExtra("dubbing_volume");
        }
        if (intent.getStringExtra("dubType") != null) {
            dubType = intent.getStringExtra("dubType");
        }
        Log.d(TAG, "接收到的" + mMusicName + mMusicPath);
        tvEffectMusicName.setText(mMusicName);
    }

    /**
     * Returns the preview to its stopped state: clearing isMediaInit ends the SeekBarThread loop,
     * removing messages drops queued progress updates, and the next play reloads through
     * dragToPlay. The player itself is not paused here.
     */
    private void setUninitialized() {
        isMediaInit = false;
        handler.removeCallbacksAndMessages(null);
        listenCurrentTime.setText("00:00");
        editorListenSb.setProgress(0);
        imgEffectPlay.setVisibility(View.VISIBLE);
        imgEffectPause.setVisibility(View.GONE);
    }

    /**
     * Binds every view field; it runs first in onCreate since the listeners and intent handling
     * use these references.
     */
    private void init() {
        bsDubbingVolume = findViewById(R.id.bs_dubbing_volume);
        bsBgVolume = findViewById(R.id.bs_bg_volume);
        imgQuestion = findViewById(R.id.img_effect_question);
        llMusicReduce = findViewById(R.id.ll_music_continuation_reduce);
        llMusicAdd = findViewById(R.id.ll_music_continuation_add);
        llTextReduce = findViewById(R.id.ll_text_continuation_reduce);
        llTextAdd = findViewById(R.id.ll_text_continuation_add);
        tvMusicTime = findViewById(R.id.tv_bg_continuation_time);
        tvTextTime = findViewById(R.id.tv_text_continuation_time);
        imgMusicReduce = findViewById(R.id.img_music_reduce);
        imgMusicAdd = findViewById(R.id.img_music_add);
        imgTextReduce = findViewById(R.id.img_text_reduce);
        imgTextAdd = findViewById(R.id.img_text_add);
        rlChooseMusic = findViewById(R.id.rl_choose_music);
        tvEffectMusicName = findViewById(R.id.tv_effect_music_name);
        llBack = findViewById(R.id.ll_back);
        btnEffectUse = findViewById(R.id.btn_effect_use);
        listenCurrentTime = findViewById(R.id.listen_current_time);
        listenTotalTime = findViewById(R.id.listen_total_time);
        imgEffectPlay = findViewById(R.id.img_effect_play);
        imgEffectPause = findViewById(R.id.img_effect_pause);
        editorListenSb = findViewById(R.id.editor_listen_sb);
        cbMusicCycle = findViewById(R.id.cb_music_cycle);
        tvStartTime = findViewById(R.id.tv_start_time);
        lineControl = findViewById(R.id.view_effect_control_start);
        moveLayout = findViewById(R.id.ml_effect_move);
        cbMusicLow = findViewById(R.id.cb_music_low);
    }

    /**
     * Measures a song's length in milliseconds by preparing a throwaway MediaPlayer. A null or
     * empty path gives 0; on IOException mp3Duration keeps its previous value and that is
     * returned. It is called on every drag event, so each move prepares the file again.
     */
    private long getAudioFileTime(String path) {
        if (path == null || path.isEmpty()) {
            return 0;
        }
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
            mp3Duration = mediaPlayer.getDuration();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Stop, reset and release run whether or not prepare worked, so the temporary player never
        // outlives the call.
        mediaPlayer.stop();
        mediaPlayer.reset();
        mediaPlayer.release();
        return mp3Duration;
    }

    /**
     * Wait dialog shown while a preview mix runs. It cannot be cancelled, so it stays up until
     * onPostExecute dismisses it and nulls the field. Its width is the screen width divided by
     * 1.4, e.g. 1080 px gives 771 px.
     */
    public void showLoadingAudition() {
        LoadingDialog = new AlertDialog.Builder(this).create();
        View view = getLayoutInflater().inflate(R.layout.dialog_editor_audition, null);
        LoadingDialog.setView(view);
        LoadingDialog.show();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Window window = LoadingDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        Display display = wm.getDefaultDisplay();
        lp.x = 0;
        lp.y = 0;
        lp.width = (int) (display.getWidth() / 1.4);
        window.setAttributes(lp);
        LoadingDialog.setCancelable(false);
    }

    /**
     * 作品名称输入对话框
     */
    public void showSaveWorksDialog() {
        // Name dialog for saving; its width is the screen width divided by 1.28, e.g. 1080 px
        // gives 843 px.
        saveWorksDialog = new AlertDialog.Builder(this).create();
        View view = getLayoutInflater().inflate(R.layout.dialog_works_name, null);
        saveWorksDialog.setView(view);
        saveWorksDialog.show();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Window window = saveWorksDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        Display display = wm.getDefaultDisplay();
        lp.x = 0;
        lp.y = 0;
        lp.width = (int) (display.getWidth() / 1.28);
        window.setAttributes(lp);
        Button cancel = view.findViewById(R.id.btn_works_save_cancel);
        Button certainBtn = view.findViewById(R.id.btn_works_save_certain);
        EditText etName = view.findViewById(R.id.et_works_name);
        RelativeLayout rlWait = view.findViewById(R.id.rl_works_wait);
        LinearLayout llName = view.findViewById(R.id.ll_works_name);
        // Starts from the field's initial text and is refreshed on every edit, so the confirm
        // handler always sees the current name.
        worksName = etName.getText().toString();
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                worksName = etName.getText().toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        cancel.setOnClickListener(v -> saveWorksDialog.dismiss());
        certainBtn.setOnClickListener(v -> {
            // An empty name only shows a toast; nothing is mixed.
            if (worksName == null || worksName.equals("")) {
                Toast.makeText(this, "请输入作品名称", Toast.LENGTH_SHORT).show();
            } else {
                //查询作品名字是否已存在
                List<BeanWorks> worksList = new DaoWorks().findAll();
                // Compares against every stored work ignoring case, so "Demo" is refused when
                // "demo" already exists.
                boolean isExist = false;
                for (int i = 0; i < worksList.size(); i++) {
                    if (worksName.equalsIgnoreCase(worksList.get(i).getWorksName())) {
                        isExist = true;
                    }
                }
                if (isExist) {
                    Toast.makeText(this, "文件名字已存在，请重新命名", Toast.LENGTH_SHORT).show();
                } else {
                    //合并文件
                    new UtilsMixAudio(path + worksName + ".pcm", true).execute();
                    // The name panel is swapped for the waiting panel; onPostExecute closes the
                    // dialog on both success and failure.
                    rlWait.setVisibility(View.VISIBLE);
                    llName.setVisibility(View.GONE);
                }
            }
        });
        // Back or an outside tap can dismiss the dialog, but a save task already started keeps
        // running and still stores the work.
        saveWorksDialog.setCanceledOnTouchOutside(true);
        saveWorksDialog.setCancelable(true);
    }

    /**
     * Background job behind both preview and save. worksFile is the final target: mix.mp3 for a
     * preview (isFinish false), or path plus name plus .pcm for a save (isFinish true).
     * doInBackground returns 1 on success and -1 otherwise, and onPostExecute on the main thread
     * acts on that value.
     */
    class UtilsMixAudio extends AsyncTask<String, Integer, Integer> {
        String worksFile;
        boolean isFinish;

        public UtilsMixAudio(String worksFile, boolean isFinish) {
            this.worksFile = worksFile;
            this.isFinish = isFinish;
        }

        @Override
        protected Integer doInBackground(String... voids) {
            // 背景音乐改变过时重新解码为pcm，否则沿用已有的bgMusicPcm
            int DecodingResults = 1;
            if (haveChangeBgMusic) {
                // The song is decoded to 16000 Hz mono, which matches mixFile's byte arithmetic of
                // 16000 two-byte samples, i.e. 32000 bytes, per second. Without a new song the
                // earlier bgMusicPcm is reused.
                DecodingResults = new Mp3ChangePcm().Start(mMusicPath, bgMusicPcm, 16000, 1);
            }
            // Any decoder result other than 1 counts as failure and the task returns -1.
            if (DecodingResults == 1) {
                //存储作品操作
                if (isFinish) {
                    // A save writes the mixed PCM straight to the work file, with no MP3 step.
                    int audioSuccess = mixFile(new File(temporaryFile), new File(bgMusicPcm), this.worksFile);
                    if (audioSuccess == 1) {
                        return 1;
                    }
                }
                //需要重新生成mp3作为试听
                else {
                    // A preview mixes into mix.pcm first; LameEncode then turns that into mix.mp3
                    // at 16000 Hz mono, which is the file dragToPlay plays.
                    int audioSuccess = mixFile(new File(temporaryFile), new File(bgMusicPcm), mixPcmName);
                    if (audioSuccess == 1) {
                        String toFileName = this.worksFile;
                        LameEncode mp3Encoder = new LameEncode(mixPcmName, toFileName, 16000, 16000, 1);
                        if (mp3Encoder.startEncode()) {
                            return 1;
                        }
                    }
                }
            }
            return -1;
        }

        @Override
        protected void onPostExecute(Integer success) {

            // Clearing both flags lets the next play reuse mix.mp3 and bgMusicPcm until a setting
            // or the song changes.
            if (success == 1) {
                needEditor = false;
                haveChangeBgMusic = false;
                //主线程存储作品
                if (isFinish) {
                    //存储作品
                    saveWorks(worksName);
                    if (saveWorksDialog != null) {
                        saveWorksDialog.dismiss();
                        saveWorksDialog = null;
                    }
                    new UtilsToast(ActivityEffectEditor.this, "保存成功").show(Toast.LENGTH_SHORT, Gravity.CENTER);
                    //关闭上一个TTS界面，进入作品界面
                    if (dubType.equals("文字转语音")) {
                        // The screen closed depends on dubType; any other value closes neither.
                        ActivityTtsBasic.finishActivity();
                    } else if (dubType.equals("多主播配音")) {
                        ActivityMultiDubbing.finishActivity();
                    }
                    // The works list opens and this screen finishes, which leads to onDestroy
                    // deleting the preview, decoded-song and dubbing files.
                    startActivity(new Intent(ActivityEffectEditor.this, ActivityWorks.class));
                    finish();
                } else {
                    //主线程播放编辑参数后的音频
                    if (LoadingDialog != null) {
                        LoadingDialog.dismiss();
                        LoadingDialog = null;
                    }
                    // Icons switch to the playing state before dragToPlay loads and starts the new
                    // mix.
                    imgEffectPlay.setVisibility(View.GONE);
                    imgEffectPause.setVisibility(View.VISIBLE);
                    dragToPlay();
                }
            } else {
                // The waiting dialogs close, so the user can change a setting and try again.
                if (LoadingDialog != null) {
                    LoadingDialog.dismiss();
                    LoadingDialog = null;
                }
                if (saveWorksDialog != null) {
                    saveWorksDialog.dismiss();
                    saveWorksDialog = null;
                }
                // The dirty flags stay set on failure, so the next play attempts the full mix
                // again.
                new UtilsToast(ActivityEffectEditor.this, "文件合成失败").show(Toast.LENGTH_SHORT, Gravity.CENTER);
            }
        }
    }

    /**
     * Stores one BeanWorksDetails per anchor segment from the i-th entry of each parallel list,
     * and builds a summary with one "name:content$$" piece per segment, e.g. "A:Hi$$B:Yo$$". The
     * summary is sent through DubbingDataOKHttp only when a user id exists, then a BeanWorks
     * pointing at the same name.pcm the mix wrote is added.
     */
    public void saveWorks(String worksName) {

        StringBuilder contentStr = new StringBuilder();
        for (int i = 0; i < anchorNames.size(); i++) {
            BeanWorksDetails worksDetails = new BeanWorksDetails();
            worksDetails.setWorksVolume(anchorVolume.get(i));
            worksDetails.setWorksSpeechSpeed(anchorSpeechs.get(i));
            worksDetails.setWorksIntonation(anchorIntonation.get(i));
            worksDetails.setWorksContent(anchorContents.get(i));
            worksDetails.setWorksAnchorName(anchorNames.get(i));
            worksDetails.setWorksAnchorUrl(anchorHeads.get(i));
            worksDetails.setWorksAnchorEnglish(anchorEnglishs.get(i));
            // Each detail is saved on its own before the parent work that lists them is added.
            worksDetails.save();
            beanWorksDetailsList.add(worksDetails);
            contentStr.append(anchorNames.get(i)).append(":").append(anchorContents.get(i)).append("$$");
        }

        //发送参数
        String UserId = BeanUserInfo.getInstance().getU_id();
        // Without a user id no request is sent; the work is still stored locally.
        if (UserId != null) {
            BeanDubService mService = BeanDubService.getInstance();
            DubbingDataOKHttp.GetHttpData(mService.getSampleUseParam(UserId, contentStr.toString()),
                    mService.getSampleUse(), mService.getUrlBase(), "SampleUse");
        }
        // Creation time is stored as text in a year-month-day pattern followed by HH:mm:ss.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
        Date date = new Date(System.currentTimeMillis());
        BeanWorks beanWorks = new BeanWorks();
        beanWorks.setDubbingType(dubType);
        beanWorks.setPath(path + worksName + ".pcm");
        beanWorks.setCreationTime(formatter.format(date));
        beanWorks.setDubbingDetailsList(beanWorksDetailsList);
        beanWorks.setWorksName(worksName);
        new DaoWorks().add_data(beanWorks);
        // The list is emptied after the work is stored, so a later call starts with no details.
        beanWorksDetailsList.clear();

    }

    /**
     * Wires every control. Each setting listener only sets needEditor or haveChangeBgMusic and
     * never touches the player, so a change is heard only after the next play triggers a new mix.
     */
    private void onClicks() {
        imgEffectPlay.setOnClickListener(v -> {
            //修改过任何数值，点击播放时重新生成pcm和mp3文件
            if (needEditor || haveChangeBgMusic) {
                //显示加载合成中Dialog
                showLoadingAudition();
                // Progress updates of the old preview stop before the mix overwrites mix.mp3.
                setUninitialized();
                //开子线程MixFile
                new UtilsMixAudio(mixMp3Name, false).execute();
            } else {
                imgEffectPlay.setVisibility(View.GONE);
                imgEffectPause.setVisibility(View.VISIBLE);
                // isMediaInit is false before the first load and after a preview reached its end,
                // so the file is loaded again; otherwise the paused player resumes from where it
                // stopped.
                if (!isMediaInit) {
                    Log.w(TAG, "初始化播放器");
                    dragToPlay();
                } else {
                    Log.w(TAG, "继续播放");
                    mediaPlayer.start();
                }
            }
        });
        imgEffectPause.setOnClickListener(v -> {
            // Pause acts only while playing and keeps isMediaInit, so the next play resumes
            // instead of reloading.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                imgEffectPlay.setVisibility(View.VISIBLE);
                imgEffectPause.setVisibility(View.GONE);
            }
        });
        btnEffectUse.setOnClickListener(v -> showSaveWorksDialog());
        //主播说话时减弱背景音乐
        cbMusicLow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton CompoundButton, boolean b) {
                needEditor = true;
                // Only the flag changes here; mixRawAudioBytes reads it per chunk during the next
                // mix.
                BgMusicLow = b;
            }
        });
        cbMusicCycle.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> {
            needEditor = true;
            Continuation = isChecked;
        });
        imgQuestion.setOnClickListener(v -> popupWindow(v));
        //音乐时长-和+
        llMusicReduce.setOnClickListener(v -> {
            needEditor = true;
            // The label text is the source of the value; the check keeps it within 0 to 9, so 3
            // becomes 2 while 0 stays 0.
            musicTime = Integer.parseInt(tvMusicTime.getText().toString());
            if (musicTime > 0 && musicTime <= 9) {
                musicTime--;
                tvMusicTime.setText(String.valueOf(musicTime));
            }
        });
        llMusicAdd.setOnClickListener(v -> {
            needEditor = true;
            musicTime = Integer.parseInt(tvMusicTime.getText().toString());
            // Same bounds from the other side: 8 becomes 9 while 9 stays 9.
            if (musicTime >= 0 && musicTime < 9) {
                musicTime++;
                tvMusicTime.setText(String.valueOf(musicTime));
            }
        });
        tvMusicTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Icons mirror the bounds: at 0 minus is disabled, at 9 plus is disabled,
                // otherwise both are enabled. This runs for any setText, including the start value
                // in onCreate.
                String content = s.toString();
                if (content.equals("0")) {
                    imgMusicAdd.setImageResource(R.drawable.effect_icon_add_enable);
                    imgMusicReduce.setImageResource(R.drawable.effect_icon_reduce_disable);
                } else if (content.equals("9")) {
                    imgMusicAdd.setImageResource(R.drawable.effect_icon_add_disable);
                    imgMusicReduce.setImageResource(R.drawable.effect_icon_reduce_enable);
                } else {
                    imgMusicAdd.setImageResource(R.drawable.effect_icon_add_enable);
                    imgMusicReduce.setImageResource(R.drawable.effect_icon_reduce_enable);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //文字时长-和+
        llTextReduce.setOnClickListener(v -> {
            needEditor = true;
            // Same 0 to 9 rule as the music stepper; this value is the lead-in, the seconds of
            // background alone before the dubbing starts.
            textTime = Integer.parseInt(tvTextTime.getText().toString());
            if (textTime > 0 && textTime <= 9) {
                textTime--;
                tvTextTime.setText(String.valueOf(textTime));
            }
        });
        llTextAdd.setOnClickListener(v -> {
            needEditor = true;
            textTime = Integer.parseInt(tvTextTime.getText().toString());
            if (textTime >= 0 && textTime < 9) {
                textTime++;
                tvTextTime.setText(String.valueOf(textTime));
            }
        });
        tvTextTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same icon rule as the music stepper, for the lead-in stepper.
                String content = s.toString();
                if (content.equals("0")) {
                    imgTextAdd.setImageResource(R.drawable.effect_icon_add_enable);
                    imgTextReduce.setImageResource(R.drawable.effect_icon_reduce_disable);
                } else if (content.equals("9")) {
                    imgTextAdd.setImageResource(R.drawable.effect_icon_add_disable);
                    imgTextReduce.setImageResource(R.drawable.effect_icon_reduce_enable);
                } else {
                    imgTextAdd.setImageResource(R.drawable.effect_icon_add_enable);
                    imgTextReduce.setImageResource(R.drawable.effect_icon_reduce_enable);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        rlChooseMusic.setOnClickListener(v -> {
            // The flag is set as soon as the picker opens, even if the user returns without
            // choosing, so the next play decodes the song again.
            haveChangeBgMusic = true;
            Bundle bundle = new Bundle();
            // The picker receives the current label text and the type "effect"; if a new intent
            // arrives afterwards, onNewIntent takes musicName and musicPath from it.
            bundle.putString("btnName", String.valueOf(tvEffectMusicName.getText()));
            bundle.putString("Type", "effect");
            Intent intent = new Intent(this, ActivityBgMusic.class);
            intent.putExtras(bundle);
            Log.d(TAG, String.valueOf(tvEffectMusicName.getText()));
            startActivity(intent);
        });
        llBack.setOnClickListener(v -> {
            finish();
        });

        // Both sliders get the same text size, offset and thumb radius; the radius is 1% of the
        // screen width, e.g. 10.8 px on a 1080 px screen.
        bsDubbingVolume.setSize(0, 0f, 0, 0f,
                UtilSeekBar.TextSize(this, 24),
                UtilSeekBar.offsetY(this, 0.01538));
        bsDubbingVolume.setRadius((float) (UtilScreen.getScreenWidth(this) * 0.01));
        bsDubbingVolume.setPositionArray(array);

        bsBgVolume.setSize(0, 0f, 0, 0f,
                UtilSeekBar.TextSize(this, 24),
                UtilSeekBar.offsetY(this, 0.01538));
        bsBgVolume.setRadius((float) (UtilScreen.getScreenWidth(this) * 0.01));
        bsBgVolume.setPositionArray(array);

        bsDubbingVolume.setOnPositionListener(new OnSeekPositionListener() {
            @Override
            public void onSeekPosition(String position) {
                needEditor = true;
                // Position to gain: 0 to 50 times 0.02 gives 0 to 1.0 (25 gives 0.5), 51 to 100
                // times 0.1 gives 5.1 to 10.0 (60 gives 6.0), any other number gives 1. The string
                // has to parse as an int, or parseInt throws.
                int positionInt = Integer.parseInt(position);
                if (positionInt >= 0 && positionInt <= 50) {
                    DubbingVolumeTimes = positionInt * 0.02;
                } else if (positionInt > 50 && positionInt <= 100) {
                    DubbingVolumeTimes = positionInt * 0.1;
                } else {
                    DubbingVolumeTimes = 1;
                }
                Log.w(TAG, "主播音量调节：" + DubbingVolumeTimes);
            }
        });
        bsBgVolume.setOnPositionListener(new OnSeekPositionListener() {
            @Override
            public void onSeekPosition(String position) {
                needEditor = true;
                // Same mapping for the background gain, e.g. 50 gives 1.0 and 0 mutes the song.
                int positionInt = Integer.parseInt(position);
                if (positionInt >= 0 && positionInt <= 50) {
                    BgVolumeTimes = positionInt * 0.02;
                } else if (positionInt > 50 && positionInt <= 100) {
                    BgVolumeTimes = positionInt * 0.1;
                } else {
                    BgVolumeTimes = 1;
                }
                Log.w(TAG, "背景音量调节：" + BgVolumeTimes);
            }
        });

        //扩大起始线的触摸区域
        ((View) lineControl.getParent()).post(new Runnable() {
            @Override
            public void run() {
                // Posting to the parent runs this after layout, when getHitRect returns real
                // bounds. The rect grows 100 px above and below and 200 px on each side, e.g. a 4
                // px wide line gets a 404 px wide touch area, and the delegate is set on the
                // parent, which hands those touches to the line.
                Rect rect = new Rect();
                lineControl.setEnabled(true);
                lineControl.getHitRect(rect);
                rect.top -= 100;
                rect.bottom += 100;
                rect.left -= 200;
                rect.right += 200;
                TouchDelegate touchDelegate = new TouchDelegate(rect, lineControl);
                if (View.class.isInstance(lineControl.getParent())) {
                    ((View) lineControl.getParent()).setTouchDelegate(touchDelegate);
                }
            }
        });
        // The line width is taken at the first pre-draw and the listener removes itself, so it
        // does not run every frame.
        ViewTreeObserver vto = lineControl.getViewTreeObserver();
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            public boolean onPreDraw() {
                int width = lineControl.getWidth();
                lineWidth = width;
                lineControl.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        });
        // The layout width is taken at the first layout change only; the listener removes itself
        // afterwards.
        moveLayout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                layoutwidth = moveLayout.getWidth();
                moveLayout.removeOnLayoutChangeListener(this);
            }
        });
        moveLayout.setOnPositionChangeListener(move -> {
            needEditor = true;
            float position = move;
            // The drag offset as a share of the travel, times the song length: moving 150 px with
            // layoutwidth 1000 and lineWidth 100 on a 180000 ms song gives 150/900 × 180000 =
            // 30000 ms, shown as 从00:30开始. position is a float, so the division keeps fractions.
            BgMusicStartTime = (long) ((position) / (layoutwidth - lineWidth) * getAudioFileTime(mMusicPath));
            String startTime = "从" + UtilFormatTime.milliSecondToDuration(BgMusicStartTime, "mm:ss") + "开始";
            tvStartTime.setText(startTime);
            Log.d("MOVE", "lineControl:" + lineWidth);
            Log.d("MOVE", "layoutwidth:" + layoutwidth);
        });
        //Seekbar拖动播放
        editorListenSb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek, and only once a player is loaded; a seek also resumes
                // playback. The handler's setProgress calls arrive with fromUser false and never
                // seek.
                if (fromUser) {
                    if (isMediaInit) {
                        mediaPlayer.seekTo(progress);
                        mediaPlayer.start();
                        imgEffectPlay.setVisibility(View.GONE);
                        imgEffectPause.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * 播放合成后的mix.mp3，并启动进度条更新线程
     */
    private void dragToPlay() {
        // reset lets the same player take a new data source after an earlier preview. prepare is
        // synchronous, so the duration is known right after; an IOException is only logged.
        mediaPlayer.reset();
        try {
            mediaPlayer.setDataSource(mixMp3Name);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Duration is cut to whole seconds, e.g. 7350 ms gives 7000 ms; the bar maximum and total
        // label use this value, and the handler ends the preview once the position reaches it.
        int wholeSecondsMillis = mediaPlayer.getDuration() / 1000 * 1000;
        listenTotalTime.setText(UtilFormatTime.milliSecondToDuration(wholeSecondsMillis, "mm:ss"));
        // Set before the thread starts, because SeekBarThread's loop condition would otherwise end
        // it at once.
        isMediaInit = true;
        Log.w(TAG, "动画播放时间" + wholeSecondsMillis);
        new Thread(new SeekBarThread()).start();
        // setMax runs on the main thread before the handler can take the first message, since the
        // handler uses this same thread's looper.
        editorListenSb.setMax(wholeSecondsMillis);
    }

    /**
     * Polls the player position every 100 ms and sends it as the message's what value, until
     * isMediaInit turns false. dragToPlay starts a new one each time it loads a file.
     */
    class SeekBarThread implements Runnable {

        @Override
        public void run() {
            while (isMediaInit) {
                // Read once each, as onDestroy nulls both fields while this thread may still run.
                MediaPlayer player = mediaPlayer;
                Handler progressHandler = handler;
                if (player != null && progressHandler != null) {
                    progressHandler.sendEmptyMessage(player.getCurrentPosition());
                }
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Created during construction on the main thread, so messages are handled there. A position at
     * or past the bar maximum ends the preview through setUninitialized; anything earlier moves
     * the bar and the current-time label.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what >= editorListenSb.getMax()) {
                setUninitialized();
            } else {
                editorListenSb.setProgress(msg.what);
                listenCurrentTime.setText(UtilFormatTime.milliSecondToDuration(msg.what, "mm:ss"));
            }
        }
    };

    /**
     * 合并主播pcm和背景音乐pcm，结果写入pcmName
     *
     * @param dubFile 多主播合成的pcm
     * @param bgFile  转换后背景音乐的pcm
     * @param pcmName 输出的pcm路径
     */
    private int mixFile(File dubFile, File bgFile, String pcmName) {
        // Builds the mix chunk by chunk: a lead-in of background alone, then dubbing over
        // background, then an optional tail of background, with the song dropped, looped or
        // silenced when it runs out depending on the looping checkbox, textLonger and whether a
        // tail is set. Returns 1 when a stop condition is met and -1 on IOException.
        try {

            // Seconds to bytes: seconds × 16000 × 4 / 2 = seconds × 32000, so a 3 s tail is 96000
            // bytes.
            int musicTimes = Integer.parseInt(tvMusicTime.getText().toString()) * 16000 * 4 / 2;
            int textTimes = Integer.parseInt(tvTextTime.getText().toString()) * 16000 * 4 / 2;
            // Dividing the milliseconds by 1000 first drops the fraction, so 2500 ms gives 2 s and
            // 64000 bytes; the offset is always a whole number of seconds and therefore whole
            // samples.
            long bgStartBytes = BgMusicStartTime / 1000 * 16000 * 4 / 2;
            // The output file is truncated on open. The song is opened twice: bgStream reads from
            // the start offset onward, bgLoopStream loads the whole song from its start for
            // looping.
            output_file = new FileOutputStream(pcmName);
            dubStream = new DataInputStream(new FileInputStream(dubFile));
            bgStream = new DataInputStream(new FileInputStream(bgFile));
            bgLoopStream = new DataInputStream(new FileInputStream(bgFile));
            // skip reports how many bytes were actually passed over; the value is only logged.
            long skipbyte = bgStream.skip(bgStartBytes);
            Log.w(TAG, "背景音乐指定的起始位置:" + skipbyte);
            // 4000 bytes is 2000 samples, 1/8 s at 32000 bytes per second; each turn of the loop
            // writes at most one chunk.
            int chunkSize = 4000;
            //整段背景音乐，用于循环填充
            byte[] wholeBgBytes = new byte[(int) bgFile.length()];
            // The whole background, from its start, is kept aside as the source for looping once
            // bgStream runs out.
            bgLoopStream.readFully(wholeBgBytes);
            //静音数据
            byte[] silenceBytes = new byte[chunkSize];
            //文字时长加主播音频是否不短于剩余的背景音乐
            boolean textLonger = textTimes + dubFile.length() >= bgFile.length() - bgStartBytes;
            // One second, 32000 bytes, of look-ahead decides whether the anchor is speaking.
            // textLonger above compares lead-in plus dubbing with the song after the offset: a 3 s
            // lead-in (96000) plus 320000 bytes of dubbing against a 640000-byte song from offset
            // 0 is 416000 < 640000, so false.
            int anchorSize = 32000;
            byte[] anchorAudioBytes = new byte[anchorSize];
            // muteTimes is a field shared with mixRawAudioBytes, so it is reset in case an earlier
            // mix left it nonzero.
            muteTimes = 0;
            // dubRead and bgRead hold the last read counts, with -1 marking the end of a stream.
            // translateTime counts lead-in bytes written, continuationTime indexes 4000-byte
            // chunks of wholeBgBytes, and continuationCount counts tail chunks after the dubbing
            // ends.
            int dubRead = 0, bgRead = 0;
            int translateTime = 0;
            int anchorRead = 0;
            boolean bgMusicEnd = false;
            int continuationTime = 0;
            int continuationCount = 0;
            boolean dubSound = false;
            boolean anchorSpeaking = false;
            while (true) {
                // Fresh zeroed arrays each turn: bytes a short read leaves unfilled stay silent,
                // and during the lead-in result[0] stays an all-zero chunk.
                byte[][] result = new byte[2][chunkSize];
                // Dubbing is read only once the lead-in is done and until its stream ends.
                if (dubRead != -1 && translateTime >= textTimes) {
                    // A new look-ahead runs only after the previous silent window is used up.
                    if (anchorRead != -1 && muteTimes == 0) {
                        // Reads up to 32000 bytes ahead; the negative skip steps back by the same
                        // count, so those bytes are read again chunk by chunk below. A silent full
                        // window gives 8 chunks, a final short read of 12000 bytes gives 3.
                        anchorRead = dubStream.read(anchorAudioBytes);
                        dubStream.skip(-1 * anchorRead);
                        if (isAnchorSay(anchorAudioBytes)) {
                            anchorSpeaking = true;
                        } else {
                            muteTimes = anchorRead / chunkSize;
                            Log.w(TAG, "主播没说话" + muteTimes);
                            anchorSpeaking = false;
                        }
                    }
                    // Up to 4000 bytes; a short read at the end leaves the rest of the chunk zero.
                    dubRead = dubStream.read(result[0]);
                    dubSound = false;
                }

                // Once the song returns -1 its stream is not read again.
                if (bgRead != -1) {
                    bgRead = bgStream.read(result[1]);
                }
                Log.w(TAG, "readcountone" + dubRead);
                Log.w(TAG, "readcounttwo" + bgRead);
                if (dubRead == -3 || dubRead == -2 || bgRead == -3 || bgRead == -2) {
                    continue;
                } else {
                    //文字时长内只有背景音乐
                    if (translateTime < textTimes) {
                        // The lead-in grows one chunk per turn: 3 s is 96000 bytes, 24 chunks of
                        // background alone, and dubSound makes mixRawAudioBytes return just the
                        // background.
                        translateTime = translateTime + chunkSize;
                        dubSound = true;
                    }
                }
                if (dubRead == -1) {
                    // null marks the dubbing as finished; every stop check below keys off it.
                    result[0] = null;
                }
                if (bgRead == -1) {
                    // After the song ends: without looping, and with either no tail or textLonger,
                    // the background is dropped as null; otherwise bgMusicEnd is set and the zero
                    // chunk stays, to be filled by looping or silence.
                    if (!Continuation && (musicTimes == 0 || textLonger)) {
                        result[1] = null;
                    } else {
                        bgMusicEnd = true;
                    }
                }
                // With looping and textLonger the song can end while the dubbing still runs, so
                // the copy from wholeBgBytes fills every chunk after its end; without textLonger
                // the song outlasts the dubbing and looping only matters during the tail.
                if (Continuation) {
                    if (textLonger) {
                        if (musicTimes != 0) {
                            if (bgMusicEnd) {
                                // With a 10000-byte song the chunks copy bytes 0 to 4000 and 4000
                                // to 8000, then the third copies the last 2000 bytes, leaves the
                                // rest zero and restarts at byte 0. Loops always restart at the
                                // song's start, not at the chosen offset.
                                int nextChunk = continuationTime + 1;
                                // continuationTime counts 4000-byte chunks of the song. The chunk
                                // that would pass its end copies what is left, and the next loop
                                // starts again from the song's start.
                                if (chunkSize * nextChunk > wholeBgBytes.length) {
                                    //复制最后一个循环，然后重置从头循环
                                    System.arraycopy(wholeBgBytes, chunkSize * continuationTime, result[1], 0, wholeBgBytes.length - continuationTime * chunkSize);
                                    continuationTime = 0;
                                    Log.w(TAG, "文本更长续播循环 ，最后一个循环，然后重头循环");
                                } else {
                                    byte[] audioBytesTemporary = new byte[chunkSize];
                                    System.arraycopy(wholeBgBytes, chunkSize * continuationTime, audioBytesTemporary, 0, chunkSize);
                                    result[1] = audioBytesTemporary;
                                    continuationTime = nextChunk;
                                    Log.w(TAG, "文本更长续播循环，背景音乐长度够8分之一秒循环");
                                }
                            }
                            // Tail: isContinueEnd stops once count × 4000 reaches musicTimes; a 3
                            // s tail of 96000 bytes writes 24 chunks and returns at count 24
                            // before writing.
                            if (result[0] == null) {
                                //续播时长已满足则结束
                                if (isContinueEnd(chunkSize, musicTimes, continuationCount)) {
                                    Log.w(TAG, "勾选了且文本大于Bg满足续播时长结束" + continuationCount);
                                    // Returning skips this turn's write; the finally block still
                                    // closes all streams.
                                    return 1;
                                }
                                continuationCount++;
                            }
                        } else {
                            // No tail: the mix stops when the dubbing ends, and until then the
                            // song loops if it ran out.
                            if (result[0] == null) {
                                return 1;
                            } else if (bgMusicEnd) {
                                int nextChunk = continuationTime + 1;
                                if (chunkSize * nextChunk > wholeBgBytes.length) {
                                    System.arraycopy(wholeBgBytes, chunkSize * continuationTime, result[1], 0, wholeBgBytes.length - continuationTime * chunkSize);
                                    continuationTime = 0;
                                    Log.w(TAG, "文本更长未选续播循环，最后一个循环，然后重头循环");
                                } else {
                                    byte[] audioBytesTemporary = new byte[chunkSize];
                                    System.arraycopy(wholeBgBytes, chunkSize * continuationTime, audioBytesTemporary, 0, chunkSize);
                                    result[1] = audioBytesTemporary;
                                    continuationTime = nextChunk;
                                    Log.w(TAG, "文本更长未选续播循环，背景音乐长度够8分之一秒循环");
                                }
                            }
                        }
                    } else {
                        // Here the song outlasts the dubbing, so looping only fills tail chunks
                        // after the song's end.
                        if (musicTimes != 0) {
                            if (result[0] == null) {
                                //续播时长已满足则结束
                                if (isContinueEnd(chunkSize, musicTimes, continuationCount)) {
                                    Log.w(TAG, "勾选且文本小满足续播时长结束" + continuationCount);
                                    return 1;
                                }
                                if (bgMusicEnd) {
                                    int nextChunk = continuationTime + 1;
                                    if (chunkSize * nextChunk > wholeBgBytes.length) {
                                        //复制最后一个循环，然后重置从头循环
                                        System.arraycopy(wholeBgBytes, chunkSize * continuationTime, result[1], 0, wholeBgBytes.length - continuationTime * chunkSize);
                                        continuationTime = 0;
                                        Log.w(TAG, "文本较短续播循环播放，最后一个循环，然后重头循环");
                                    } else {
                                        byte[] audioBytesTemporary = new byte[chunkSize];
                                        System.arraycopy(wholeBgBytes, chunkSize * continuationTime, audioBytesTemporary, 0, chunkSize);
                                        result[1] = audioBytesTemporary;
                                        continuationTime = nextChunk;
                                        Log.w(TAG, "文本较短续播循环播放，背景音乐长度够8分之一秒循环");
                                    }
                                }
                                continuationCount++;
                            }
                        } else {
                            Log.w(TAG, "勾选循环，文本时长小于背景音乐时长且不续播");
                            // No tail: the mix stops when the dubbing ends.
                            if (result[0] == null) {
                                return 1;
                            }
                        }
                    }

                } else {
                    // No looping and textLonger: the song was set to null once it ended, so the
                    // dubbing continues alone and the mix stops when it ends.
                    if (textLonger) {
                        Log.w(TAG, "未勾选循环，文本时长大于背景音乐时长");
                        if (result[0] == null) {
                            return 1;
                        }
                    } else if (musicTimes != 0) {
                        // No looping with a tail: the song keeps playing from bgStream after the
                        // dubbing, and if it runs out during the tail the chunk is written as
                        // silence.
                        Log.w(TAG, "未勾选循环，文本时长小于背景音乐时长但是有续播");
                        if (result[0] == null) {
                            //续播时长已满足则结束
                            if (isContinueEnd(chunkSize, musicTimes, continuationCount)) {
                                Log.w(TAG, "未勾选循环，满足续播时长结束" + continuationCount);
                                return 1;
                            }
                            //背景音乐已结束，续播部分填充静音
                            if (bgMusicEnd && result[1] != null) {
                                Log.w(TAG, "静音");
                                // The chunk is already zero from allocation; the copy writes zeros
                                // over it again.
                                System.arraycopy(silenceBytes, 0, result[1], 0, chunkSize);
                            }
                            continuationCount++;
                        }
                    } else {
                        // No looping and no tail: the mix stops when the dubbing ends.
                        Log.w(TAG, "未勾选循环，文本时长小于背景音乐时长且不续播");
                        if (result[0] == null) {
                            return 1;
                        }
                    }
                }
                // mixRawAudioBytes may return result[0] itself with the mixed samples written into
                // it.
                output_file.write(mixRawAudioBytes(result, dubSound, anchorSpeaking));
            }
        } catch (IOException e) {
            // Any IOException from opening, reading or writing ends the mix with -1, which
            // onPostExecute reports as a failure toast.
            e.printStackTrace();
            return -1;
        } finally {
            // Each mix closes its streams; onDestroy closes them if the screen goes first.
            try {
                for (Closeable stream : new Closeable[]{output_file, dubStream, bgStream, bgLoopStream}) {
                    if (stream != null) {
                        stream.close();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /*按倍数调节音频音量*/
    private void controlVolume(byte[] data, double times) {
        // Scales 16-bit little-endian samples in place and clamps to the short range: 20000 × 2
        // gives 32767, -20000 × 2 gives -32768, 1000 × 0.5 gives 500. A trailing odd byte is left
        // untouched.
        int vol = 0;
        short[] shortArray = new short[data.length / 2];
        // little endian bytes to shorts
        for (int i = 0; i < shortArray.length; i++) {
            shortArray[i] = (short) ((data[i * 2] & 0xff) | ((data[i * 2 + 1] & 0xff) << 8));
        }
        for (int j = 0; j < shortArray.length; j++) {
            // The cast to int truncates toward zero, so 1001 × 0.5 = 500.5 becomes 500. A product
            // exactly at a limit matches no branch and keeps its sample, which already equals the
            // clamped value.
            double result = shortArray[j] * times;
            if (result < Short.MAX_VALUE && result > Short.MIN_VALUE) {
                vol = (int) result;
                shortArray[j] = (short) vol;
            } else if (result > Short.MAX_VALUE) {
                shortArray[j] = Short.MAX_VALUE;
            } else if (result < Short.MIN_VALUE) {
                shortArray[j] = Short.MIN_VALUE;
            }
        }
        for (int i = 0; i < shortArray.length; i++) {
            // The low byte is stored first and the high byte second, matching the decoding above.
            data[2 * i] = (byte) (shortArray[i] & 0x00FF);
            data[2 * i + 1] = (byte) ((shortArray[i] & 0xFF00) >> 8);
        }
    }

    /*判断主播是否说话*/
    private boolean isAnchorSay(byte[] anchorAudioBytes) {
        // Walks the two halves together two bytes at a time, so the checks cover every even index,
        // the low byte of each little-endian sample; for 32000 bytes that is indices 0, 2, up to
        // 31998. Any nonzero low byte counts as speech, so the window is silent only when all of
        // them are zero.
        int anchorAudioBytesLength = anchorAudioBytes.length / 2;
        for (int i = 0; i < anchorAudioBytesLength; i = i + 2) {
            if (anchorAudioBytes[i] != 0 || anchorAudioBytes[anchorAudioBytesLength + i] != 0) {
                return true;
            }
        }
        return false;
    }

    /*续播结束判断*/
    private boolean isContinueEnd(int size, int musicTimes, int continuationCount) {
        // Tail length written so far in bytes: with size 4000, count 24 gives 96000, which ends a
        // 3 s tail.
        int continuationDu = size * continuationCount;
        Log.w(TAG, "续播时间" + continuationDu);
        return continuationDu >= musicTimes;
    }

    /**
     * 混合主播音频和背景音乐音频
     *
     * @param audioBytes 第0项为主播音频，第1项为背景音乐
     * @return 混合后的音频数据
     */
    public byte[] mixRawAudioBytes(byte[][] audioBytes, boolean dubSound, boolean anchorSpeaking) {
        // Scales and combines one pair of chunks. A null entry means that source has ended, so
        // only the other one is scaled and returned; dubSound marks lead-in chunks, which return
        // the background alone.
        if (audioBytes == null || audioBytes.length == 0) {
            return null;
        }
        //主播音频
        byte[] dubBytes = audioBytes[0];
        //不播放背景音乐的话会是空，所以用下面的判断
        byte[] bgBytes = audioBytes[1];
        if (dubBytes == null && bgBytes == null) {
            return null;
        }
        //主播音频段为空的话，只修改BgMusic的音量
        if (dubBytes == null) {
            //修改Bg音量
            controlVolume(bgBytes, BgVolumeTimes);
            return bgBytes;
        }
        //背景音为空的话，只修改主播部分的音量
        if (bgBytes == null) {
            //修改主播音量
            controlVolume(dubBytes, DubbingVolumeTimes);
            return dubBytes;
        }
        //主播开始前的文字时长内只有背景音，修改背景音乐
        if (dubSound) {
            controlVolume(bgBytes, BgVolumeTimes);
            return bgBytes;
        }
        //是否开启主播说话时减弱背景音乐
        if (BgMusicLow) {
            // Ducking: in a speech window the dubbing gets its gain and the background half of its
            // gain; in a silent window the background gets double gain (1.0 becomes 2.0), the
            // dubbing stays unscaled, and one chunk of muteTimes is used up so mixFile runs the
            // next look-ahead after the window.
            if (anchorSpeaking) {
                controlVolume(dubBytes, DubbingVolumeTimes);
                controlVolume(bgBytes, BgVolumeTimes * 0.5);
            } else {
                controlVolume(bgBytes, BgVolumeTimes * 2);
                muteTimes--;
            }
        } else {
            controlVolume(dubBytes, DubbingVolumeTimes);
            controlVolume(bgBytes, BgVolumeTimes);
        }
        // Sample count comes from the dubbing chunk; mixFile always builds both chunks at 4000
        // bytes, so this is 2000 for each.
        int smallestDataSize = dubBytes.length / 2;
        short[][] samples = new short[2][smallestDataSize];
        int i, j;
        // little endian bytes to shorts
        for (i = 0; i < 2; i++) {
            for (j = 0; j < smallestDataSize; j++) {
                samples[i][j] = (short) ((audioBytes[i][j * 2] & 0xff) | (audioBytes[i][j * 2 + 1] & 0xff) << 8);
            }
        }
        short[] mixsample = new short[smallestDataSize];

        // Sums in an int and halves, so the sum cannot overflow: 30000 and 30000 give 60000, then
        // 30000; 1000 and 3000 give 2000. Each source thus reaches the output at half its scaled
        // level.
        for (i = 0; i < smallestDataSize; i++) {
            int total = 0;
            for (j = 0; j < 2; j++) {
                total += samples[j][i];
            }
            mixsample[i] = (short) (total / 2);
        }
        for (i = 0; i < smallestDataSize; i++) {
            // The result is written into the dubbing array, which is the array returned.
            audioBytes[0][2 * i] = (byte) (mixsample[i] & 0x00FF);
            audioBytes[0][2 * i + 1] = (byte) ((mixsample[i] & 0xFF00) >> 8);
        }

        return audioBytes[0];
    }


    /**
     * Shows a help popup under the question icon. Measuring with UNSPECIFIED gives the content's
     * natural width before the window is shown, which the offset below needs.
     */
    private void popupWindow(View anchor) {
        //使用编辑器的layoutinflater将xml转换成view,再转换成popupwindow
        View view = getLayoutInflater().inflate(R.layout.popupwindow_contination, null);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置透明背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置点击屏幕其他地方时popupwindow消失
        popupWindow.setOutsideTouchable(true);
        //设置popupwindow获取焦点，让其他地方不可点击
        popupWindow.setFocusable(true);
        int anchorWidth = anchor.getWidth();
        Log.d(TAG, "anchorGetWidth=" + anchor.getWidth());
        Log.d(TAG, "anchorGetHeight=" + anchor.getHeight());
        int popupWidth;
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        popupWidth = view.getMeasuredWidth();
        Log.d(TAG, "windowGetWidth=" + view.getWidth());
        Log.d(TAG, "windowGetMeasuredWidth=" + view.getMeasuredWidth());
        //弹窗水平居中于anchor下方
        int x = anchorWidth / 2 - popupWidth / 2;
        int y = 0;
        // Example: a 60 px icon and a 400 px popup give x = 30 - 200 = -170, centring the popup
        // under the icon.
        popupWindow.showAsDropDown(anchor, x, y);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent makes later getIntent calls see this intent. Only the song name and path are
        // taken from it; onResume, which runs after this, refreshes the label.
        super.onNewIntent(intent);
        setIntent(intent);
        if (intent.getStringExtra("musicName") != null) {
            mMusicName = intent.getStringExtra("musicName");
        }
        if (intent.getStringExtra("musicPath") != null) {
            mMusicPath = intent.getStringExtra("musicPath");
        }
        Log.w(TAG, "onNewIntent" + mMusicName + mMusicPath);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, mMusicName + " ");
        // A null name or the literal "back" leaves the label as it was.
        if (mMusicName != null && !mMusicName.equals("back")) {
            tvEffectMusicName.setText(mMusicName);
        }
        Log.d(TAG, mMusicName + " ");
    }

    @Override
    protected void onDestroy() {
        // Stops progress handling first: the handler is cleared and nulled, and the player reset
        // and nulled; SeekBarThread copies both fields into locals and skips nulls.
        super.onDestroy();

        //释放资源并删除生成的pcm、mp3数据
        try {
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
                handler = null;
            }
            if (mediaPlayer != null) {
                mediaPlayer.reset();
                mediaPlayer = null;
            }
            // The three streams are opened together in mixFile, so dubStream stands for all of them.
            if (dubStream != null) {
                dubStream.close();
                bgStream.close();
                bgLoopStream.close();
                dubStream = null;
                bgStream = null;
                bgLoopStream = null;
            }
            if (output_file != null) {
                output_file.close();
                output_file = null;
            }
            // Deletes the preview files, the decoded song and the dubbing input; saved work files
            // are kept.
            deleteFile();
            deleteTemporaryFile();
            // Ends any SeekBarThread loop still running.
            isMediaInit = false;
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Removes mix.mp3, ll.pcm and mix.pcm but not temporaryFile, which onCreate relies on keeping.
     */
    private void deleteFile() {
        deleteMixMp3File();
        deleteBgMusicPcm();
        deleteMixPcm();
    }

    private void deleteMixMp3File() {
        if (mixMp3File.exists()) {
            mixMp3File.delete();
        }
    }

    /**
     * The dubbing input is deleted only from onDestroy.
     */
    private void deleteTemporaryFile() {
        File temporaryFilePath = new File(temporaryFile);
        if (temporaryFilePath.exists()) {
            temporaryFilePath.delete();
        }
    }

    private void deleteBgMusicPcm() {
        //删除背景音乐的pcm数据
        File file = new File(bgMusicPcm);
        //如果文件已存在
        if (file.exists()) {
            file.delete();
        }
    }

    private void deleteMixPcm() {
        File mixPcmFile = new File(mixPcmName);
        if (mixPcmFile.exists()) {
            mixPcmFile.delete();
        }
    }
}
