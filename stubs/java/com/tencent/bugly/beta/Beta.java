// Stand-in for Tencent Bugly's upgrade service (com.tencent.bugly.beta), which is not rebuilt: it knows
// of no upgrade.
package com.tencent.bugly.beta;

public class Beta {
    public static UpgradeInfo getAppUpgradeInfo() {
        return null;
    }

    public static void checkUpgrade() {
    }
}
