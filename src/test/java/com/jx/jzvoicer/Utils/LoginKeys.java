package com.jx.jzvoicer.Utils;

import com.jx.jzvoicer.Login.BeanServerInfo;

/** The query that ActivityWelcome signs for the speech key sets. */
class LoginKeys {
    static String signedQuery() {
        String query = "m_id=null&nonce_str=" + UtilsUrlParam.getRandomString() + "&version_information="
                + BeanServerInfo.getInstance().getVersion_information();
        return query + "&sign=" + UtilsUrlParam.stringToMD5(query + "&key=YOUR_SIGN_KEY");
    }
}
