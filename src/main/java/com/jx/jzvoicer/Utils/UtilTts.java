/*
 * Drives the NativeNui text-to-speech SDK through static state, so only one job runs at a time.
 * TtsStart initializes the SDK when needed (copying model assets and fetching a ticket from Auth),
 * stores the texts and starts one synthesis task per text. onTtsDataCallback appends the audio
 * bytes to the stream that setPath opened, so setPath must come before TtsStart for the audio to
 * be kept. Depending on isSaveDB and the file extension, end events then add an anchor record
 * (.mp3), start a PCM-to-MP3 conversion in formatConversionTime that adds a sample record (.pcm),
 * or fire the one-shot callbacks. Errors 144005 and 144003 reinitialize with a refreshed ticket
 * and restart the job.
 */
package com.jx.jzvoicer.Utils;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.idst.nui.CommonUtils;
import com.alibaba.idst.nui.Constants;
import com.alibaba.idst.nui.INativeTtsCallback;
import com.alibaba.idst.nui.NativeNui;
import com.jx.jzvoicer.Auth;
import com.jx.jzvoicer.Bean.DataBean.BeanAnchor;
import com.jx.jzvoicer.Bean.DataBean.BeanSample;
import com.jx.jzvoicer.DAO.DaoAnchor;
import com.jx.jzvoicer.DAO.DaoSample;
import com.jx.jzvoicer.Fragment.AnchorTab.AdapterAnchor;
import com.jx.jzvoicer.Fragment.SampleTab.AdapterSample;
import com.jx.pcmtomp3.LameEncode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

/**
 * 语音合成开始
 */
public class UtilTts {
    private static final String TAG = "UtilTts";
    /**
     * The single text of the current job, kept so that the error retry can start it again.
     */
    private static String ttsText = null;
    /**
     * The text list of the current job, kept for the same retry.
     */
    private static List<String> ttsTexts;
    /**
     * Model path from CommonUtils, used as the SDK workspace and also put into the ticket.
     */
    private static String asset_path;
    /**
     * Number of synthesis tasks that TTSBegin started for the current job.
     */
    private static int total = 0;
    /**
     * End events counted so far. The job counts as finished when this equals total.
     */
    private static int counts = 0;
    /**
     * Set only when initTts gets 0 from Initialize, and cleared by TtsCancel.
     */
    private static boolean initialized = false;
    /**
     * Opened by setPath and closed once the job completes, so the next setPath starts a new file.
     */
    private static OutputStream output_file;
    private static boolean isSaveDB = false;
    /**
     * Joined with file_name with no separator, so the directory needs a trailing one.
     */
    private static String file_directory;
    private static String file_name;
    /**
     * new Handler() binds to the calling thread's Looper, so TtsStart must run on a thread that
     * has one, such as the main thread.
     */
    private static Handler toastHandler;
    /**
     * One-shot: set to null after finishs or error, so it has to be set again for each job.
     */
    private static SaveCallback saveCallback;

    /**
     * The field shares its name with the interface type. Like saveCallback, it is cleared after it
     * fires.
     */
    private static multiPlayCallback multiPlayCallback;
    //合成成功回调
    public interface SaveCallback {
        //回调结束
        void finishs();

        //回调错误
        void error();
    }

    //多人合成语音回调
    public interface multiPlayCallback {
        //音频合成结束播放音频
        void playStart();

        //合成失败，清除列表
        void playError();

    }

    /**
     * Any attempt to create an instance fails, because all members are static.
     */
    private UtilTts() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    // *********************************************主动调用api区*****************************************************************************

    /**
     * 多人回调
     *
     * @param multiPlayCallback 回调
     */
    public static void setMultiPlayCallback(UtilTts.multiPlayCallback multiPlayCallback) {
        // Replaces any earlier callback. It fires only on a job that is not saved to the database,
        // or on an error.
        UtilTts.multiPlayCallback = multiPlayCallback;
    }

    /**
     * 传递回调
     *
     * @param saveCallback 设置回调
     */
    public static void setSaveCallback(SaveCallback saveCallback) {
        // Replaces any earlier callback. It is called with finishs when a job that is not saved to
        // the database completes, or with error on a failure.
        UtilTts.saveCallback = saveCallback;
    }

    /**
     * 设置录制文件位置和名字
     *
     * @param file_directory 录制文件保存位置
     * @param file_name      录制文件保存名字
     */
    public static void setPath(String file_directory, String file_name) {
        try {
            // Opens (and truncates) the target file immediately, after closing a stream that an
            // earlier job left open. Synthesized audio is written to this stream as it arrives. If
            // opening fails, the names stay as they were.
            if (output_file != null) {
                output_file.close();
                output_file = null;
            }
            // For example, "/data/out/" and "a.pcm" open "/data/out/a.pcm", while a directory
            // without a trailing separator is glued to the name.
            output_file = new FileOutputStream(file_directory + file_name);
            UtilTts.file_directory = file_directory;
            UtilTts.file_name = file_name;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 开始合成语音
     *
     * @param ttsText  单人合成文本
     * @param ttsTexts 多人合成文本列表
     * @param isSaveDB 合成后是否保存到数据库
     */
    public static void TtsStart(Context context, String ttsText, List<String> ttsTexts, boolean isSaveDB) {
        // A new handler for each job, so the toasts of this job run on the thread that called
        // TtsStart.
        toastHandler = new Handler();
        initTts(context);
        // If initTts did not succeed, Initialize is tried once more here with the asset_path that
        // initTts set. Its result is not recorded, so initialized stays false and the next
        // TtsStart repeats both steps.
        if (!initialized) {
            Log.w(TAG, "init tts");
            Initialize(asset_path, context, false);

        }

        // These are stored before any task starts, because the end and error callbacks read them.
        UtilTts.isSaveDB = isSaveDB;
        UtilTts.ttsText = ttsText;
        UtilTts.ttsTexts = ttsTexts;
        TTSBegin(ttsText, ttsTexts);
    }

    /**
     * 开始合成过程
     *
     * @param ttsText  单人合成文本
     * @param ttsTexts 多人合成文本列表
     */
    private static void TTSBegin(String ttsText, List<String> ttsTexts) {
        // Reset on every start, including the retry after a ticket error, so end events of an
        // abandoned run are not mixed into the new count.
        counts = 0;
        // A non-empty single text wins over the list and counts as one task.
        if (!TextUtils.isEmpty(ttsText)) {
            total = 1;
            NativeNui.GetInstance().startTts("1", "", ttsText);
        } else if (ttsTexts != null) {
            // One task is started for each list entry, so three texts give total 3 and only the
            // third end event finishes the job. An empty list sets total to 0 and starts nothing,
            // so no end event arrives and no callback fires. If the text is empty and the list is
            // null, nothing starts and total keeps its previous value.
            total = ttsTexts.size();
            for (int i = 0; i < total; i++) {
                Log.w(TAG, "GetInstance().startTts");
                NativeNui.GetInstance().startTts("1", "", ttsTexts.get(i));
            }
        }
    }

    /**
     * 暂停合成
     */
    public static void TtsPause() {
        Log.w(TAG, "pause tts");
        NativeNui.GetInstance().pauseTts();
    }

    /**
     * 继续合成
     */
    public static void TtsContinue() {
        Log.w(TAG, "resume tts");
        NativeNui.GetInstance().resumeTts();
    }

    /**
     * 停止合成
     */
    public static void TtsStop() {
        Log.w(TAG, "Stop tts");
        // Dropping toastHandler discards pending toasts and blocks later ones. The output stream is
        // not closed here.
        NativeNui.GetInstance().cancelTts("");
        // Clearing the handler also stops the error toasts of this job, since they are posted only
        // while it is set.
        if (toastHandler != null) {
            toastHandler.removeCallbacksAndMessages(null);
            toastHandler = null;
        }
    }


    /**
     * tts 关闭
     */
    public static void TtsCancel() {
        Log.w(TAG, "tts release");
        NativeNui.GetInstance().tts_release();
        if (toastHandler != null) {
            toastHandler.removeCallbacksAndMessages(null);
            toastHandler = null;
        }
        // The next TtsStart therefore copies the assets and initializes the SDK again.
        initialized = false;
    }

    // *********************************************以下方法私有*****************************************************************************

    /**
     * 初始化sdk
     *
     * @param context 上下文
     */
    private static void initTts(Context context) {
        // Does nothing once initialized is set, so repeated TtsStart calls reuse the SDK.
        if (!initialized) {
            Log.w(TAG, "初始化啊");
            asset_path = CommonUtils.getModelPath(context);
            Log.w(TAG, "workpath = " + asset_path);
            // If copying fails, Initialize is skipped here and initialized stays false.
            boolean ret = CommonUtils.copyAssetsData(context);
            if (ret) {
                Log.w(TAG, "copy assets data done");
                // sdk default set log level: LOG_LEVEL_VERBOSE && save_log: True.
                int result = Initialize(asset_path, context, false);
                if (result == 0) {
                    initialized = true;
                } else {
                    Log.e(TAG, "init failed");
                }
            } else {
                Log.w(TAG, "copy assets failed");
            }
        }
    }

    /**
     * 注册合成语音回调
     *
     * @param workspace    资源地址
     * @param context      上下文
     * @param refreshTicket 强制刷新ticket
     * @return 初始化结果码
     */
    private static int Initialize(String workspace, Context context, boolean refreshTicket) {
        // The callback captures the context of this call, so the toasts use the context from the
        // most recent initialization, not from later TtsStart calls.
        int ret = NativeNui.GetInstance().tts_initialize(new INativeTtsCallback() {
                                                             @Override
                                                             public void onTtsEventCallback(TtsEvent event, String task_id, int ret) {//注册事件回调
                                                                 Log.w(TAG, "tts event:" + event + " task id " + task_id + " ret " + ret);
                                                                 if (event == TtsEvent.TTS_EVENT_START) {//开始
                                                                     Log.w(TAG, "start play");
                                                                 } else if (event == TtsEvent.TTS_EVENT_END) {//结束
                                                                     //播放结束了回调
                                                                     Log.w(TAG, "play end");
                                                                     try {
                                                                         if (isSaveDB) {
                                                                             // The .mp3 path does not count events: it closes the
                                                                             // file, stores the record and starts playback on the
                                                                             // first end event, whatever total is.
                                                                             if (file_name.endsWith(".mp3")) {
                                                                                 //当保存到数据库mp3格式时生成
                                                                                 if (output_file != null) {
                                                                                     output_file.close();
                                                                                     output_file = null;
                                                                                 }

                                                                                 Log.w(TAG, "保存到数据库" + file_name);
                                                                                 //存入数据库
                                                                                 DaoAnchor daoAnchor = new DaoAnchor();
                                                                                 BeanAnchor beanAnchor = new BeanAnchor();
                                                                                 // The record's name is the file name without its
                                                                                 // extension, so "song.mp3" gives "song".
                                                                                 beanAnchor.setFileName(file_name.substring(0, file_name.lastIndexOf(".")));
                                                                                 beanAnchor.setPath(file_directory + file_name);
                                                                                 daoAnchor.add_data(beanAnchor);
                                                                                 Log.w(TAG, "addData" + beanAnchor.getPath());


                                                                                 //回调试听
                                                                                 AdapterAnchor.anchor_listen_start(beanAnchor.getPath());


                                                                             } else if (file_name.endsWith(".pcm")) {
                                                                                 //保存为pcm
                                                                                 Log.d(TAG, file_name);
                                                                                 counts++;
                                                                                 // With several texts, the bytes of all tasks are in
                                                                                 // the one file, so it is closed and converted only
                                                                                 // after the last end event.
                                                                                 if (counts == total) {//只有所有请求全部处理完后，才关闭文件保存流
                                                                                     if (output_file != null) {
                                                                                         output_file.close();
                                                                                         output_file = null;
                                                                                     }
                                                                                     Log.w(TAG, "合成次数" + counts);
                                                                                     // The conversion task reads file_directory and
                                                                                     // file_name when it is constructed here, so a later
                                                                                     // setPath does not change its paths.
                                                                                     formatConversionTime formatConversionTime = new formatConversionTime();
                                                                                     formatConversionTime.execute();
                                                                                 }

                                                                             }
                                                                         } else {
                                                                             //当不保存到数据库时生成
                                                                             counts++;
                                                                             // A job that is not saved to the database completes
                                                                             // here: the file is closed and then each callback
                                                                             // fires once and is cleared.
                                                                             if (counts == total) {//只有所有请求全部处理完后，才关闭文件保存流
                                                                                 if (output_file != null) {
                                                                                     output_file.close();
                                                                                     output_file = null;
                                                                                 }
                                                                                 if (saveCallback != null) {
                                                                                     saveCallback.finishs();
                                                                                     saveCallback = null;
                                                                                 }
                                                                                 if (multiPlayCallback != null) {
                                                                                     multiPlayCallback.playStart();
                                                                                     multiPlayCallback = null;
                                                                                 }
                                                                             }
                                                                         }


                                                                     } catch (IOException e) {
                                                                         // If closing the stream throws, the rest of this
                                                                         // event's handling is skipped, so that job's
                                                                         // callbacks are not called.
                                                                         e.printStackTrace();
                                                                     }

                                                                 } else if (event == TtsEvent.TTS_EVENT_PAUSE) {
                                                                     Log.w(TAG, "play pause");
                                                                 } else if (event == TtsEvent.TTS_EVENT_RESUME) {
                                                                     Log.w(TAG, "play pause");
                                                                 } else if (event == TtsEvent.TTS_EVENT_ERROR) {
                                                                     // For these two codes the SDK is initialized again
                                                                     // with a forced ticket refresh, the file is opened
                                                                     // anew and both text sources are restarted.
                                                                     if (ret == 144005 || ret == 144003)
                                                                     {
                                                                         //强制刷新ticket后重新合成
                                                                         setPath(file_directory, file_name);
                                                                         // setPath reopens and truncates the file first,
                                                                         // which discards the bytes of the failed run.
                                                                         // TTSBegin then resets counts and starts every text
                                                                         // again. The callbacks are not told about the retry.
                                                                         Initialize(asset_path, context, true);
                                                                         TTSBegin(ttsText, ttsTexts);
                                                                     } else {
                                                                         // Any other error fails the job: each callback is
                                                                         // notified once and then set to null. The toasts
                                                                         // below appear only while toastHandler is set.
                                                                         if (saveCallback != null) {
                                                                             //保存失败，回调失败的地方
                                                                             saveCallback.error();
                                                                             saveCallback = null;
                                                                         }


                                                                         if (multiPlayCallback != null) {
                                                                             //失败回调清空列表
                                                                             multiPlayCallback.playError();
                                                                             multiPlayCallback = null;

                                                                         }


                                                                         // Three error codes show a toast: the 300-character
                                                                         // limit, a network failure or a weak network. They
                                                                         // are posted to toastHandler so that they run on the
                                                                         // thread that called TtsStart.
                                                                         if (ret == 144300 && context != null) {
                                                                             if (toastHandler != null) {
                                                                                 toastHandler.post(new Runnable() {
                                                                                     @Override
                                                                                     public void run() {
                                                                                         UtilsToast toast = new UtilsToast(context, "每个主播最多只能合成300个字符");
                                                                                         toast.show(0, Gravity.CENTER);
                                                                                     }
                                                                                 });
                                                                             }
                                                                         }
                                                                         if (ret == 141004 && context != null) {
                                                                             if (toastHandler != null) {
                                                                                 toastHandler.post(new Runnable() {
                                                                                     @Override
                                                                                     public void run() {
                                                                                         UtilsToast toast = new UtilsToast(context, "网络异常，请检查网络");
                                                                                         toast.show(0, Gravity.CENTER);
                                                                                     }
                                                                                 });
                                                                             }
                                                                         }
                                                                         if (ret == 141006 && context != null) {
                                                                             if (toastHandler != null) {
                                                                                 toastHandler.post(new Runnable() {
                                                                                     @Override
                                                                                     public void run() {
                                                                                         UtilsToast toast = new UtilsToast(context, "网络较差,请重试");
                                                                                         toast.show(0, Gravity.CENTER);
                                                                                     }
                                                                                 });
                                                                             }
                                                                         }

                                                                     }
                                                                     // Logged for every error, including those that lead
                                                                     // to a retry.
                                                                     Log.w(TAG, "语音合成error");
                                                                 }
                                                             }

                                                             @Override
                                                             public void onTtsDataCallback(String info, int info_len, byte[] data) {//合成语音回调
                                                                 Log.w(TAG, "back:" + data.length);
                                                                 Log.w(TAG, "info:" + info);
                                                                 try {
                                                                     // Empty chunks are skipped, and chunks that arrive
                                                                     // while no stream is open are dropped.
                                                                     if (data.length > 0) {
                                                                         if (output_file != null) {
                                                                             Log.w(TAG, "output_file:" + data.length);
                                                                             // Chunks are appended in the order the SDK delivers
                                                                             // them, so with several texts their audio ends up in
                                                                             // one file.
                                                                             output_file.write(data);
                                                                         }
                                                                     }
                                                                 } catch (IOException e) {
                                                                     e.printStackTrace();
                                                                 }

                                                             }

                                                             @Override
                                                             public void onTtsVolCallback(int vol) {//音量波动回调
                                                                 Log.i(TAG, "tts vol " + vol);
                                                             }
                                                         }
                , genTicket(workspace, refreshTicket), Constants.LogLevel.LOG_LEVEL_VERBOSE, true);
        // A failed initialization is only logged here, and its code is still returned to the
        // caller.
        if (ret != 0) {
            Log.w(TAG, "create failed");
        }
        // Sent after every initialization attempt, including a failed one.
        NativeNui.GetInstance().setparamTts("enable_subtitle", "1");

        // initTts treats 0 as success, and the other callers ignore the code.
        return ret;
    }

    /**
     * Converts the finished PCM file to MP3 on a background thread, then deletes the PCM file and
     * records the MP3 as a sample on the main thread.
     */
    private static class formatConversionTime extends AsyncTask<String, Integer, Boolean> {

        /**
         * Field initializers run when the task is constructed, so these paths are fixed at that
         * moment.
         */
        String pcmPath = file_directory + file_name;
        /**
         * For example, "/d/" and "rec.pcm" give "/d/rec.pcm" and "/d/rec.mp3".
         */
        String mp3Path = file_directory + file_name.substring(0, file_name.lastIndexOf(".")) + ".mp3";


        @Override
        protected Boolean doInBackground(String... strings) {
            // 使用 LameEncode进行格式转换
            LameEncode lameEncode = new LameEncode(pcmPath, mp3Path, 16000, 44100, 1);
            // The encoder's boolean result is passed to onPostExecute as aBoolean.
            return lameEncode.startEncode();
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            try {
                //删除pcm文件
                File deletePcm = new File(pcmPath);
                // The PCM file is deleted whether the conversion succeeded or not.
                if (deletePcm.exists()) {
                    deletePcm.delete();
                }
                // On success, the record's name is the file name without its extension, and its
                // path is the MP3 path.
                if (aBoolean) {
                    Log.w(TAG, "转换成功保存到数据库");
                    //存入数据库
                    DaoSample daoSample = new DaoSample();
                    BeanSample beanSample = new BeanSample();
                    beanSample.setFileName(file_name.substring(0, file_name.lastIndexOf(".")));
                    beanSample.setPath(mp3Path);
                    daoSample.add_data(beanSample);
                    //回调试听更新列表
                    AdapterSample.sample_listen_start(beanSample.getPath());
                } else {
                    Log.w(TAG, "转换失败");
                    // On failure, no record is added and the sample list is told that listening
                    // ended.
                    AdapterSample.sample_try_listen_end();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 请求ticket
     *
     * @param workspace 资源地址
     * @param forced    强制刷新ticket
     * @return ticket
     */
    private static String genTicket(String workspace, boolean forced) {
        // Stays empty if a JSONException is thrown, and that empty ticket is then passed to the
        // SDK.
        String ticket = "";
        try {
            // forced is true only on the retry after a ticket error.
            JSONObject object = Auth.getAliYunTicket(forced);
            // A reply without a token is fetched again with a forced refresh and then used without
            // a second check.
            if (object.getString("token") == null) {
                object = Auth.getAliYunTicket(true);

                object.put("url", "wss://nls-gateway.cn-shanghai.aliyuncs.com:443/ws/v1");
                object.put("workspace", workspace);

                return object.toString();
            }

            // Both paths add the same gateway url and workspace keys before the object is turned
            // into the ticket string.
            object.put("url", "wss://nls-gateway.cn-shanghai.aliyuncs.com:443/ws/v1");
            object.put("workspace", workspace);
            ticket = object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ticket;
    }


}
