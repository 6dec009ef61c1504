/*
 * Static lists shared across the app and filled by the parsers in DubbingDataOKHttp on a network
 * thread. Those parsers only append, so a second fetch of the same type adds its entries after the
 * first.
 */
package com.jx.jzvoicer.Dubbing;

import com.jx.jzvoicer.Bean.DisplayBean.DisplayAdv;
import com.jx.jzvoicer.Bean.DisplayBean.DisplayAnchor;
import com.jx.jzvoicer.Bean.DisplayBean.DisplaySample;

import java.util.ArrayList;
import java.util.List;

//数据集合
public class DubbingData {
    //名人播客
    public static List<DisplayAnchor> AnchorData = new ArrayList<>();
    //方言案列
    public static List<DisplaySample> SampleData = new ArrayList<>();
    //常用案例（首页）
    public static List<DisplaySample> ComSampleData = new ArrayList<>();
    //发音人筛选标题
    public static List<String> anchorTitle = new ArrayList<>();
    //案例筛选标题
    public static List<String> sampleTitle = new ArrayList<>();
    //轮播数据
    public static List<DisplayAdv> advData = new ArrayList<>();

    /**
     * Unlike the lists above, this starts as null, so readers must check it before use.
     */
    public static List<DisplayAnchor> multiData = null;
}
