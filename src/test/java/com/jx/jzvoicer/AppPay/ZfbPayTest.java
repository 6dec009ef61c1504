package com.jx.jzvoicer.AppPay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import com.jx.jzvoicer.AppTest;
import com.jx.jzvoicer.Login.FactoryLogin;
import com.jx.jzvoicer.Login.ILogin;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/** Paying through ImplZfbPay: the server makes the order, the Alipay stand-in leaves it unpaid. */
public class ZfbPayTest extends AppTest {

    @Test
    public void anAlipayPaymentEndsUnpaid() {
        HashMap<String, String> phone = new HashMap<>();
        phone.put("phone", "13812345678");
        FactoryLogin.createApi("Phone").SentCode(phone, new ILogin.SentCodeCallBack() {
            public void success() { }
            public void overTime() { }
            public void error(String error) { }
        });
        device.waitFor(300);
        phone.put("v_code", server.codeFor("13812345678"));
        StringBuilder uid = new StringBuilder();
        FactoryLogin.createApi("Phone").ConfirmCode(phone, new ILogin.ConfirmCallBack() {
            public void success(String u_id) { uid.append(u_id); }
            public void error(String error) { }
            public void overTime() { }
        });
        device.waitFor(300);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImplZfbPay pay = new ImplZfbPay(activity);
        AtomicInteger answer = new AtomicInteger();
        pay.setPayResultListener(answer::set);
        LinkedHashMap<String, String> order = new LinkedHashMap<>();
        order.put("p_id", "1");
        order.put("pt_id", "53");
        order.put("u_id", uid.toString());
        order.put("version_information", "v");
        order.put("appid", "app");
        pay.AppPay(order, "/Index/WapAppUser/AppPay", server.base());
        for (int i = 0; i < 100 && answer.get() == 0; i++) device.waitFor(20);
        assertEquals(-1, answer.get());
        assertNotNull(server.orders().get(PayInfo.getInstance().getO_id()));
        assertEquals(false, server.orders().get(PayInfo.getInstance().getO_id()).getBooleanValue("paid"));
    }
}
