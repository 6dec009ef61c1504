// Stand-in for Tencent Bugly's upgrade service (com.tencent.bugly.beta): the fields of an upgrade that
// the app shows. The stand-in never has one.
package com.tencent.bugly.beta;

public class UpgradeInfo {
    public int versionCode;
    public long publishTime;
    public String newFeature;
}
