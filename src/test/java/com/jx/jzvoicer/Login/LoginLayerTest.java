/*
 * Drives the phone and e-mail login backends from FactoryLogin directly, with no screen. Every
 * callback writes a short tag into one shared slot, and await reads and clears that slot, so each
 * step's outcome is checked before the next call. The phone test chains send, confirm and
 * user-data fetch, passing the uid from the confirm into the fetch. The e-mail test confirms a
 * code that is known to be wrong.
 */
package com.jx.jzvoicer.Login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.jx.jzvoicer.AppTest;

import org.junit.Test;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

/** The login layer as the login screen calls it: FactoryLogin's phone and e-mail backends against the server. */
public class LoginLayerTest extends AppTest {
    /**
     * The tags written are "sent", "overtime", "data", "uid:" plus the id, or "error:" plus the
     * message.
     */
    private final AtomicReference<String> outcome = new AtomicReference<>();

    private ILogin.SentCodeCallBack sent() {
        return new ILogin.SentCodeCallBack() {
            public void success() { outcome.set("sent"); }
            public void overTime() { outcome.set("overtime"); }
            public void error(String error) { outcome.set("error:" + error); }
        };
    }

    private ILogin.ConfirmCallBack confirmed() {
        return new ILogin.ConfirmCallBack() {
            public void success(String u_id) { outcome.set("uid:" + u_id); }
            public void error(String error) { outcome.set("error:" + error); }
            public void overTime() { outcome.set("overtime"); }
        };
    }

    private String await() {
        device.waitUntil(2000, () -> outcome.get() != null);
        // getAndSet(null) clears the slot so that the next await waits for a new outcome. A
        // timeout returns null, and the assert that follows fails.
        return outcome.getAndSet(null);
    }

    private static HashMap<String, String> map(String... kv) {
        HashMap<String, String> map = new HashMap<>();
        // Reads the arguments as key, value pairs; an odd count throws at kv[i + 1].
        for (int i = 0; i < kv.length; i += 2) map.put(kv[i], kv[i + 1]);
        return map;
    }

    @Test
    public void aPhoneCodeSentAndConfirmedGivesAUserWhoseDataFillsBeanUserInfo() {
        ILogin phone = FactoryLogin.createApi("Phone");
        phone.SentCode(map("phone", "13812345678"), sent());
        assertEquals("sent", await());
        phone.ConfirmCode(map("phone", "13812345678", "v_code", server.codeFor("13812345678"), "m_id", "m"), confirmed());
        // Drops the four characters of "uid:"; an error outcome here would leave a wrong id.
        String uid = await().substring(4);
        phone.GetUserData(com.jx.jzvoicer.Utils.UtilsUrlParam.getGetUserDataParam(uid), new ILogin.GetUserDataCallBack() {
            public void success() { outcome.set("data"); }
            public void error(String error) { outcome.set("error:" + error); }
            public void overTime() { outcome.set("overtime"); }
        });
        assertEquals("data", await());
        BeanUserInfo user = BeanUserInfo.getInstance();
        assertEquals(uid, user.getU_id());
        assertNotNull(user.getApp_u_id());
        // The head portrait path comes back prefixed with the server's base URL.
        assertTrue(user.getHead_portrait().startsWith(server.base()));
        assertEquals(0, user.getPermissions());
        assertTrue(user.isIs_refreshData());
    }

    @Test
    public void aWrongEmailCodeEndsInTheErrorCallbackWithTheServersMessage() {
        ILogin email = FactoryLogin.createApi("Email");
        email.SentCode(map("Email", "user@example.com", "m_id", "m"), sent());
        assertEquals("sent", await());
        // Picks whichever of the two fixed codes differs from the real one, so this confirm is
        // always wrong.
        String wrong = server.codeFor("user@example.com").equals("000000") ? "111111" : "000000";
        email.ConfirmCode(map("Email", "user@example.com", "EmailCode", wrong), confirmed());
        // The server's message reaches the error callback unchanged, after the "error:" prefix.
        assertEquals("error:验证码错误", await());
    }
}
