/*
 * Starts from ActivityWelcome in three server and network states and checks where the app lands.
 * With banners on the server, the main screen opens on its home tab. With an empty banner list, a
 * failure toast shows and no activity stays open. With no network, the no-internet screen takes
 * over until its refresh finds the network again.
 */
package com.jx.jzvoicer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.jx.jzvoicer.Dubbing.DubbingData;
import com.youth.banner.Banner;

import org.junit.Test;

/** The start: the welcome screen loads the server's data and opens the main screen, or says why not. */
public class WelcomeTest extends AppTest {

    @Test
    public void welcomeOpensMainOnItsHomeTabWithTheServersBanners() {
        ActivityMain main = startApp();
        assertNotNull("main screen opened", main);
        assertTrue(((android.widget.RadioButton) main.findViewById(R.id.rb_menu_main)).isChecked());
        Banner<?, ?> banner = main.findViewById(R.id.banner);
        // The server supplies two banners.
        assertEquals(2, banner.getRealCount());
        // sorted by the server's "sorting": banner_2 (1) before banner_1 (2)
        assertTrue(DubbingData.advData.get(0).getAdv_pic_url().endsWith("/img/banner_2.png"));
        // The welcome screen has finished and does not stay under the main screen.
        assertFalse(device.activities().get(0) instanceof ActivityWelcome);
    }

    @Test
    public void anEmptyListOnTheServerSaysLoadFailedAndOpensNoMainScreen() {
        server.clear("banners");
        device.launch(new Intent(device.app, ActivityWelcome.class));
        // Gives the load time to fail and the welcome screen time to close.
        device.waitFor(11000);
        assertEquals("数据加载失败", device.toast());
        assertTrue(device.activities().isEmpty());
    }

    @Test
    public void withoutANetworkItOpensTheNoInternetScreenWhoseRefreshWaitsForTheNetwork() {
        device.network(false);
        device.launch(new Intent(device.app, ActivityWelcome.class));
        assertTrue(device.top() instanceof ActivityNoInternet);
        device.top().findViewById(R.id.ll_no_net_refresh).performClick();
        // Refreshing while the network is still off only shows a toast and stays on this screen.
        assertEquals("网络未连接，请检查网络", device.toast());

        device.network(true);
        device.top().findViewById(R.id.ll_no_net_refresh).performClick();
        // With the network back, the same refresh loads the data and opens the main screen.
        device.waitUntil(10000, () -> device.top() instanceof ActivityMain);
        assertTrue(device.top() instanceof ActivityMain);
    }
}
