/*
 * Holds the base address and relative endpoint paths for the dubbing screens in one lazily created
 * shared instance, and builds the query strings sent to them. GetHttpData in this package joins a
 * base, a path and a query as base+path+"?"+query, so the getters here supply its three URL parts.
 * The signed builders read the member id from BeanUserInfo, and the version and key from
 * BeanServerInfo, at call time. Those singletons must therefore be filled before a query is built.
 */
package com.jx.jzvoicer.Dubbing;

import android.net.Uri;

import com.jx.jzvoicer.Login.BeanServerInfo;
import com.jx.jzvoicer.Login.BeanUserInfo;
import com.jx.jzvoicer.Utils.UtilsUrlParam;

//这里写配音所需各种数据
public class BeanDubService {
    /**
     * Created on the first getInstance call; the private constructor keeps code outside this class
     * from making another.
     */
    private static BeanDubService INSTANCE = null;
    private BeanDubService(){}

    //单例模式
    public static BeanDubService getInstance(){
        // The outer check skips the lock once the instance exists. The inner check, inside the
        // lock, stops two threads that both saw null from each creating one.
        if (INSTANCE == null){
            synchronized(BeanDubService.class){
                if (INSTANCE==null){
                    INSTANCE = new BeanDubService();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Ends with a slash because the paths below have no leading slash and are appended to it
     * directly. setUrlBase replaces it for every later caller, since the instance is shared.
     */
    private String UrlBase = "https://api.dubbing.example/";

    //主播信息
    private String ANCHOR_INFO = "Index/DoLoadInfo/AnchorInfo";
    //方言信息
    private String ANCHOR_LIST = "Index/DoLoadInfo/SoundList";
    //案例列表
    private String SAMPLE_LIST = "Index/DoLoadInfo/SampleVoiceList";
    //案列信息
    private String SAMPLE_INFO = "Index/DoLoadInfo/SampleInfo";
    //配音界面轮播广告
    private String JZPYAD = "Index/Ad/GetJinZouAd";
    //方言和案例使用后的接口
    private String SaveSampleUse = "Index/DoLoadInfo/SaveSampleUse";
    //发音人使用后的接口
    private String SaveAnchorUse = "Index/DoLoadInfo/SaveAnchorUse";
    //常用案例
    private String HostSample = "Index/DoLoadInfo/HostSample";
    //案例使用记录生成
    private String SampleUse = "Index/DoLoadInfo/UserSample";


    public String getUrlBase() {
        return UrlBase;
    }

    public void setUrlBase(String urlBase) {
        this.UrlBase = urlBase;
    }

    public String getANCHOR_INFO() {
        return ANCHOR_INFO;
    }

    public String getANCHOR_LIST() {
        return ANCHOR_LIST;
    }

    public String getSAMPLE_LIST() {
        return SAMPLE_LIST;
    }

    public String getSAMPLE_INFO() {
        return SAMPLE_INFO;
    }

    public String getJZPYAD() {
        return JZPYAD;
    }

    public String getSaveSampleUse() {
        return SaveSampleUse;
    }

    public String getSaveAnchorUse() {
        return SaveAnchorUse;
    }

    public String getHostSample() {
        return HostSample;
    }

    public String getSampleUse() {
        return SampleUse;
    }

    public String getSaveSampleUseParam(String sp_id){//方言和案例使用后的接口参数

       // Fields are joined in a fixed order as name=value pairs. The random nonce, drawn anew on
       // each call, makes two otherwise equal queries, and so their signs, differ.
       String string =  "m_id=" + BeanUserInfo.getInstance().getM_id() + "&" +
                "nonce_str=" + UtilsUrlParam.getRandomString() + "&" +
                "version_information=" + BeanServerInfo.getInstance().getVersion_information()+ "&" +
                "sp_id=" + sp_id;
       // The sign is the MD5 of the exact query text followed by "&key=" and the server key. The
       // key itself is not added to the returned string; only its digest is. For sp_id=7 the
       // result ends "&sp_id=7&sign=" plus that digest.
       String sign = UtilsUrlParam.stringToMD5(string + "&key=" + BeanServerInfo.getInstance().getKey());
       string += "&sign=" + sign;
       return string;
    }

    public String getSaveAnchorUseParam(String ah_id){
        // Same layout and signing as getSaveSampleUseParam, with ah_id as the last field.
        String string =  "m_id=" + BeanUserInfo.getInstance().getM_id() + "&" +
                "nonce_str=" + UtilsUrlParam.getRandomString() + "&" +
                "version_information=" + BeanServerInfo.getInstance().getVersion_information()+ "&" +
                "ah_id=" + ah_id;
        String sign = UtilsUrlParam.stringToMD5(string + "&key=" + BeanServerInfo.getInstance().getKey());
        string += "&sign=" + sign;
        return string;
    }

    /**
     * Same signing scheme as above. The field name and value are appended only when both are given.
     */
    public String getDubDataParam(String name, String value){
        String string =  "m_id=" + BeanUserInfo.getInstance().getM_id() + "&" +
                "nonce_str=" + UtilsUrlParam.getRandomString() + "&" +
                "version_information=" + BeanServerInfo.getInstance().getVersion_information();
        if (name != null && value != null) {
            string += "&" + name + "=" + value;
        }
        // The optional pair is covered by the sign, because the digest is taken from string after
        // that pair has been appended.
        return string + "&sign=" + UtilsUrlParam.stringToMD5(string + "&key=" + BeanServerInfo.getInstance().getKey());
    }

    /**
     * Unlike the two builders above, this query has no nonce or sign. Both values are URL-encoded,
     * so a text with "&", "=" or "#" arrives whole.
     */
    public String getSampleUseParam(String u_id, String content){
        return "u_id="+Uri.encode(u_id)+"&"+"content="+Uri.encode(content);
    }
}
