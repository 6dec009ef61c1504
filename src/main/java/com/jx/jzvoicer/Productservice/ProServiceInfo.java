/*
 * Process-wide singleton holding the trial flag as a string that starts at "0"; volatile makes
 * reads on any thread see the latest write.
 */
package com.jx.jzvoicer.Productservice;

/**
 * 产品服务开关。ontrial 为 "1" 时是试用模式（导出不需要会员）；默认关闭。
 */
public class ProServiceInfo {
    private static final ProServiceInfo instance = new ProServiceInfo();
    private volatile String ontrial = "0";

    private ProServiceInfo() {
    }

    public static ProServiceInfo getInstance() {
        return instance;
    }

    public String getOntrial() {
        return ontrial;
    }
}
