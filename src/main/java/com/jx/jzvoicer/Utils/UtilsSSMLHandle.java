package com.jx.jzvoicer.Utils;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 文件描述：SSML文本处理
 */
public class UtilsSSMLHandle {

    private final static String TAG = "UtilsSSMLHandle";

    /**
     * Emptied by initialization, so each call to start gives one speak document.
     */
    private StringBuilder SSMLText;
    private String anchor_name;
    private String anchor_speech;
    private String anchor_intonation;
    private String anchor_volume;
    private String backType;

    /**
     * Pause values matched by the last call on this instance: each of deletePauseStr, pauseLength
     * and start empties it first, and pauseNumber counts it.
     */
    private List<String> pauseValues = new ArrayList<>();

    /**
     * 构造方法
     *
     * @param anchor_name 主播ID
     * @param anchor_speech 语速
     * @param anchor_intonation 语调
     * @param anchor_volume 音量
     * @param backType_Mp3 是否返回mp3格式，否则为pcm
     */
    public UtilsSSMLHandle(String anchor_name, String anchor_speech, String anchor_intonation, String anchor_volume,boolean backType_Mp3) {
        this.anchor_name = anchor_name;
        this.anchor_speech = anchor_speech;
        this.anchor_intonation = anchor_intonation;
        this.anchor_volume = anchor_volume;
        if (backType_Mp3){
            this.backType = "mp3";
        }else {
            this.backType = "pcm";
        }
        SSMLText = new StringBuilder();
    }

    /**
     * Leaves SSMLText null, so start on such an instance fails inside its try and returns null;
     * only the pause helpers work.
     */
    public UtilsSSMLHandle() {

    }

    /**
     * 开始对原始字符串进行分割
     *
     * @param pre 待处理的语句
     * @return 合成语句
     */
    public String start(String pre) {
        return start(pre, true);
    }

    /**
     * @param endPause 结尾是否加 500ms 停顿
     */
    public String start(String pre, boolean endPause) {
        // Null or empty input returns null without touching SSMLText.
        if (!TextUtils.isEmpty(pre)) {
            try {
                initialization();
                pauseHandle(pre.trim());//分割原始字符串
                // With endPause a fixed 500 ms pause ends the result, before the closing tag.
                if (endPause) SSMLText.append("<break time=\"500ms\"/>");
                SSMLText.append("</speak>");
                Log.w("SSML处理结果" , SSMLText.toString());
                return SSMLText.toString();
            }catch (Exception e){
                Log.e(TAG,"文本处理出错");
            }

        }
        return null;
    }

    /**
     * 每次合成内容初始化
     */
    private void initialization() {
        // sampleRate is fixed at 16000, the same rate the draft list uses to compute playback
        // length.
        SSMLText.setLength(0);
        String speak = "<speak encodeType=\"" + backType + "\" sampleRate=\"16000\" voice=\"" +
                anchor_name + "\" rate=\"" + anchor_speech + "\" pitch=\"" +
                anchor_intonation + "\" volume=\"" + anchor_volume + "\">";
        SSMLText.append(speak);
    }

    /**
     * 删除停顿时对应输入的停顿字符串
     *
     * @param pre 删除对应输入字符串
     * @return 返回删除停顿语句后的原始字符串
     */
    public String deletePauseStr(String pre) {
        // Integer matches are listed before decimal ones, and each entry removes one marker. So
        // "[2秒]x[2秒]" lists "2" twice and both are deleted.
        pauseValues.clear();
        MatchInt(pre);
        MatchDecimals(pre);
        for (int i = 0; i < pauseValues.size(); i++) {
            pre = replace(pre, new String[]{"\\[" + pauseValues.get(i) + "秒\\]", ""});
        }
        return pre;
    }

    /**
     * 计算输入停顿字符串的总长度
     *
     * @param pre 字符串
     * @return 停顿字符串的总长度
     */
    public int pauseLength(String pre) {
        // Only the captured number is counted: "[1.5秒]" adds 3, not the 6 characters of the whole
        // marker.
        int length = 0;
        pauseValues.clear();
        MatchInt(pre);
        MatchDecimals(pre);
        for (int i = 0; i < pauseValues.size(); i++) {
            length += pauseValues.get(i).length();
        }
        return length;
    }

    /**
     * 对应预设停顿数量
     *
     * @return 停顿数量
     */
    public int pauseNumber() {
        return pauseValues.size();
    }


    /**
     * 原始MRCP替换成SSML
     *
     * @param pre 待替换的MRCP语句
     */
    private void pauseHandle(String pre) {
        pauseValues.clear();
        // The user's text goes into XML, so its markup characters are escaped first.
        pre = pre.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        MatchInt(pre);
        MatchDecimals(pre);
        for (int i = 0; i < pauseValues.size(); i++) {
            // An empty marker "[秒]" is captured as "", parses to -1 and ends up as a 50 ms break.
            double res = doubleTypeChange(pauseValues.get(i));
            //删除原有的MRCP停顿标识
            pre = replace(pre, new String[]{"\\[" + pauseValues.get(i) + "秒\\]",
                    "<break time=\"" + handleResult(res) + "ms\"/>"});
        }
        SSMLText.append(pre);
    }

    /**
     * 替换
     *
     * @param pre     要替换的原字符串
     * @param pattern 要换成此，[0]正则表达式，[1]目标字符串
     * @return 处理后的字符串
     */
    private String replace(String pre, String[] pattern) {
        Pattern pat = Pattern.compile(pattern[0]);
        Matcher matcher = pat.matcher(pre);
        // Only the first occurrence is replaced; repeats are covered by repeated list entries.
        return matcher.replaceFirst(pattern[1]);
    }

    /**
     * 截取[]之间的整数，暂存入list
     *
     * @param pre 要截取的字符串
     */
    private void MatchInt(String pre) {
        // \d* also accepts "[秒]", capturing an empty string.
        String key = "\\[(\\d*)秒]";
        //开始正则表达式
        Pattern pattern = Pattern.compile(key);
        //控制匹配模式
        Matcher matcher = pattern.matcher(pre);
        try {
            //matcher.find():判定是否有此模式字符串
            while (matcher.find()) {
                pauseValues.add(matcher.group(1));
                Log.w("SSML匹配整数" , Objects.requireNonNull(matcher.group(1)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 截取[]之间的小数，暂存入list
     *
     * @param pre 要截取的字符串
     */
    private void MatchDecimals(String pre) {
        //\\d+：从1~无穷
        //[.]:匹配普通点号。不然会成为通配符。
        String key = "\\[(\\d+[.]\\d+)秒]";
        //开始正则表达式
        Pattern pattern = Pattern.compile(key);
        //控制匹配模式
        Matcher matcher = pattern.matcher(pre);
        // Digits are required on both sides of the dot, so "[.5秒]" and "[5.秒]" are not captured.
        try {
            //matcher.find():判定是否有此模式字符串
            while (matcher.find()) {
                pauseValues.add(matcher.group(1));
                Log.w("SSML匹配小数" , Objects.requireNonNull(matcher.group(1)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * String转Double
     *
     * @param str 停顿字符串（小数点）
     * @return 停顿时间，解析失败返回-1
     */
    public double doubleTypeChange(String str) {
        try {
            return Double.parseDouble(str);
        } catch (Exception e) {
            // handleResult turns -1 into the 50 ms minimum.
            return -1;
        }
    }

    /**
     * 计算停顿时间
     *
     * @param res 停顿秒数
     * @return 计算结果
     */
    private int handleResult(double res) {
        // Seconds to milliseconds, clamped to 50..10000 and truncated: 0.02 gives 50, 12 gives
        // 10000, 1.2345 gives 1234.
        double time = res * 1000;
        if (time < 50) {
            return 50;
        } else if (time > 10000) {
            return 10000;
        } else {
            return (int) time;
        }
    }


}
