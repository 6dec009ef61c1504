/*
 * Sends signed requests through DubbingDataOKHttp.GetHttpData to the test server, then checks the
 * static lists in DubbingData and the keys in AliYunData that the responses fill. The requests
 * finish in the background, so each test waits a fixed time before it checks. A wrong sign, and a
 * port where nothing listens, are covered as well.
 */
package com.jx.jzvoicer.Dubbing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jx.jzvoicer.AppTest;
import com.jx.jzvoicer.Bean.DisplayBean.DisplayAnchor;
import com.jx.jzvoicer.Bean.DisplayBean.DisplaySample;
import com.jx.jzvoicer.Login.BeanServerInfo;
import com.jx.jzvoicer.Token.AliYunData;
import com.jx.jzvoicer.Utils.UtilsUrlParam;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.net.ServerSocket;
import java.util.Arrays;

/** The data path of the welcome screen: signed requests through DubbingDataOKHttp fill the lists from the server. */
public class DubbingDataTest extends AppTest {

    /**
     * Builds the query the server checks: the fields in a fixed order, then sign as the MD5 of
     * that query with "&key=" and the key appended. The random nonce makes each query differ.
     */
    private String signed(String key) {
        String query = "m_id=null&nonce_str=" + UtilsUrlParam.getRandomString() + "&version_information="
                + BeanServerInfo.getInstance().getVersion_information();
        return query + "&sign=" + UtilsUrlParam.stringToMD5(query + "&key=" + key);
    }

    @Test
    public void theFiveListsAndTheKeySetsHoldTheServersData() {
        BeanDubService s = BeanDubService.getInstance();
        String query = signed(BeanServerInfo.getInstance().getKey());
        // The last argument names what each request fills, and one signed query is reused for the
        // five list requests.
        DubbingDataOKHttp.GetHttpData(query, s.getANCHOR_LIST(), s.getUrlBase(), "anchorList");
        DubbingDataOKHttp.GetHttpData(query, s.getSAMPLE_LIST(), s.getUrlBase(), "sampleList");
        DubbingDataOKHttp.GetHttpData(query, s.getANCHOR_INFO(), s.getUrlBase(), "anchorInfo");
        DubbingDataOKHttp.GetHttpData(query, s.getSAMPLE_INFO(), s.getUrlBase(), "sampleInfo");
        DubbingDataOKHttp.GetHttpData(query, s.getJZPYAD(), s.getUrlBase(), "advList");
        // The common samples use the query built by getDubDataParam instead of signed.
        DubbingDataOKHttp.GetHttpData(s.getDubDataParam(null, null), s.getHostSample(), s.getUrlBase(), "comSampleInfo");
        // The account request goes straight to the test server's base URL and fills the AliYunData
        // keys checked below.
        DubbingDataOKHttp.GetHttpData(signed("YOUR_SIGN_KEY"), "Index/UserLogin/DoALiYunTokenV2", server.base() + "/", "getAccount");
        device.waitFor(1500);

        assertEquals(Arrays.asList("普通话", "方言", "英文"), DubbingData.anchorTitle);
        assertEquals(Arrays.asList("广告", "故事"), DubbingData.sampleTitle);
        DisplayAnchor aijia = DubbingData.AnchorData.get(0);
        assertEquals("艾佳", aijia.getAnchor_name());
        assertEquals("aijia", aijia.getAnchor_English());
        // The server's data gives six anchors and four samples. The first sample is single-anchor,
        // and the second has two anchors with one content line each. There are also three common
        // samples and two adverts.
        assertEquals(6, DubbingData.AnchorData.size());
        DisplaySample shop = DubbingData.SampleData.get(1);
        assertFalse(shop.isSingle_anchor());
        assertEquals(Arrays.asList("小刚", "小云"), shop.getAnchorName());
        assertEquals(Arrays.asList("xiaogang", "xiaoyun"), shop.getAnchorPY());
        assertEquals(Arrays.asList("新店开业啦", "进店就送小礼品"), shop.getContents());
        assertTrue(DubbingData.SampleData.get(0).isSingle_anchor());
        assertEquals(4, DubbingData.SampleData.size());
        assertEquals(3, DubbingData.ComSampleData.size());
        assertEquals(2, DubbingData.advData.size());
        assertEquals("trial-app-key", AliYunData.getInstance().getApp_key());
        assertEquals("commercial-key-id", AliYunData.getInstance().getVip_accessKeyId());
    }

    @Test
    public void aRequestWithAWrongSignLeavesItsListEmpty() {
        BeanDubService s = BeanDubService.getInstance();
        // The anchor info request is signed with another key, so AnchorData stays empty while the
        // properly signed anchor list still fills its three titles.
        DubbingDataOKHttp.GetHttpData(signed("not-the-key"), s.getANCHOR_INFO(), s.getUrlBase(), "anchorInfo");
        DubbingDataOKHttp.GetHttpData(signed(BeanServerInfo.getInstance().getKey()), s.getANCHOR_LIST(), s.getUrlBase(), "anchorList");
        device.waitFor(1500);
        assertEquals(3, DubbingData.anchorTitle.size());
        assertTrue(DubbingData.AnchorData.isEmpty());
    }

    @Test
    public void aRefusedRequestIsTriedThreeTimesMoreAndThenGivenUp() throws Exception {
        int port;
        // Binding port 0 gets a free port, and closing the socket right away leaves a port where
        // connections are refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        DubbingDataOKHttp.GetHttpData("", "/anchorList", "http://127.0.0.1:" + port, "anchorList");
        device.waitFor(1500);
        // Each failed attempt logs "连接异常" under TAGDataHttp, and the test expects exactly three
        // such entries.
        long retries = ShadowLog.getLogsForTag("TAGDataHttp").stream().filter(l -> l.msg.equals("连接异常")).count();
        assertEquals(3, retries);
    }
}
