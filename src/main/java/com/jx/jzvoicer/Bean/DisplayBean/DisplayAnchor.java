/*
 * Holds one voice anchor's display and synthesis settings as strings plus an int id, and builds a
 * sample introduction line from the anchor's name. The speech, intonation and volume fields start
 * at "0", "0" and "50" until a setter replaces them, and the English name is stored lower-cased.
 */
package com.jx.jzvoicer.Bean.DisplayBean;

import android.text.TextUtils;

public class DisplayAnchor {
    private int id;
    private String anchor_head;
    private String anchor_name;
    private String anchor_speech = "0";
    private String anchor_intonation = "0";
    private String anchor_volume = "50";
    private String acoustic;
    private String voice_name;
    private String anchor_English;
    private String ah_id;
    private String content;
    private String type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAnchor_head() {
        return anchor_head;
    }

    public void setAnchor_head(String anchor_head) {
        this.anchor_head = anchor_head;
    }

    public String getAnchor_name() {
        return anchor_name;
    }

    public void setAnchor_name(String anchor_name) {
        this.anchor_name = anchor_name;
    }

    public String getAcoustic() {
        return acoustic;
    }

    public void setAcoustic(String acoustic) {
        this.acoustic = acoustic;
    }

    public String getVoice_name() {
        return voice_name;
    }

    public void setVoice_name(String voice_name) {
        this.voice_name = voice_name;
    }

    public String getAnchor_content() {
        if (this.isEnglish(anchor_name)) {
            return "hello,I'm" + anchor_name + "[0.5秒]welcome to use our products";
        } else {
            return "我是主播" + anchor_name + "[0.5秒]欢迎使用示例应用";
        }
    }

    public String getAnchor_English() {
        return anchor_English;
    }

    public void setAnchor_English(String anchor_English) {
        // Lower-cases on write, so after setAnchor_English("ABC") the getter returns "abc".
        this.anchor_English = anchor_English.toLowerCase();
    }

    public String getAh_id() {
        return ah_id;
    }

    public void setAh_id(String ah_id) {
        this.ah_id = ah_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAnchor_speech() {
        return anchor_speech;
    }

    public void setAnchor_speech(String anchor_speech) {
        this.anchor_speech = anchor_speech;
    }

    public String getAnchor_intonation() {
        return anchor_intonation;
    }

    public void setAnchor_intonation(String anchor_intonation) {
        this.anchor_intonation = anchor_intonation;
    }

    public String getAnchor_volume() {
        return anchor_volume;
    }

    public void setAnchor_volume(String anchor_volume) {
        this.anchor_volume = anchor_volume;
    }

    /**
     * String.matches needs the whole string to fit the pattern, so this is true only when str
     * consists entirely of ASCII letters; an empty str also matches because of the * quantifier,
     * while spaces or digits, as in "ab c", make it false.
     */
    public static boolean isEnglish(String str) {
        String reg = "[a-zA-Z]*$";
        if (TextUtils.isEmpty(reg)) {
            return false;
        } else {
            return str.matches(reg);
        }
    }
}
