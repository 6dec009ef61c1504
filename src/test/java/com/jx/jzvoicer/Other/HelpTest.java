/*
 * Opens the help screens from rows on the personal tab, or launches the agreement pages directly,
 * and checks where each link, row and button leads. Links inside text are ClickableSpans that
 * links fetches and the tests click by index. Intents that leave the app are read from the last
 * entry of device.external. The last test restarts the app three times with the "userdata"
 * preferences in different states to see when the upgrade dialog appears.
 */
package com.jx.jzvoicer.Other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jx.jzvoicer.ActivityMain;
import com.jx.jzvoicer.AppTest;
import com.jx.jzvoicer.Fragment.UsingTutorial.ActivityTutorialContent;
import com.jx.jzvoicer.R;

import org.junit.Test;

/** About us, common questions, tutorials, the agreement pages and the dialog after an upgrade. */
public class HelpTest extends AppTest {
    private ActivityMain main;

    /**
     * Starts the app, switches to the personal tab and clicks the given row, then returns whatever
     * screen is on top afterwards.
     */
    private Activity openRow(int row) {
        main = startApp();
        main.findViewById(R.id.rb_menu_personal).performClick();
        main.findViewById(row).performClick();
        device.settle();
        return device.top();
    }

    /**
     * The tests choose a link by its index in this array.
     */
    private static ClickableSpan[] links(TextView view) {
        return ((Spanned) view.getText()).getSpans(0, view.length(), ClickableSpan.class);
    }

    @Test
    public void aboutUsLinksTheWebsiteAndAgreementsAndCopiesTheQqNumber() {
        Activity about = openRow(R.id.rl_mine_about_us);
        TextView website = about.findViewById(R.id.tv_mine_official_website);
        links(website)[0].onClick(website);
        device.settle();
        // The website link leaves the app as an ACTION_VIEW intent instead of opening an app
        // screen.
        assertEquals(Intent.ACTION_VIEW, device.external.get(device.external.size() - 1).getAction());

        TextView agreements = about.findViewById(R.id.tv_mine_agreement);
        links(agreements)[0].onClick(agreements);
        device.settle();
        assertTrue(device.top() instanceof ActivityUserAgree);
        device.back();
        links(agreements)[1].onClick(agreements);
        device.settle();
        assertTrue(device.top() instanceof ActivityHiddenPolicy);
        device.back();

        about.findViewById(R.id.iv_mine_qq_copy).performClick();
        assertEquals("复制成功", device.toast());
        // The copy button shows a toast and also puts the number on the clipboard.
        assertEquals("123456789", ((ClipboardManager) device.app.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        about.findViewById(R.id.ll_about_us_back).performClick();
        device.settle();
        assertTrue(device.top() instanceof ActivityMain);
    }

    @Test
    public void oneAnswerIsOpenAtATimeAndOnlineServiceOpensTheServicePage() {
        Activity questions = openRow(R.id.rl_mine_common_problem);
        ListView list = questions.findViewById(R.id.lv_mine_common_question);
        // Rows are taken by child position, so the list must already have laid out at least three
        // rows.
        list.getChildAt(0).findViewById(R.id.layout_showArea).performClick();
        device.settle();
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.layout_hideArea).getVisibility());
        list.getChildAt(2).findViewById(R.id.layout_showArea).performClick();
        device.settle();
        // Opening row 2 folds row 0 back, so only one answer is shown at a time.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.layout_hideArea).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(2).findViewById(R.id.layout_hideArea).getVisibility());
        // A second click on the open row folds it again.
        list.getChildAt(2).findViewById(R.id.layout_showArea).performClick();
        device.settle();
        assertEquals(View.GONE, list.getChildAt(2).findViewById(R.id.layout_hideArea).getVisibility());

        questions.findViewById(R.id.tv_question_online_service).performClick();
        device.settle();
        Intent service = device.external.get(device.external.size() - 1);
        // The online service page opens outside the app, with frompos=android_question in its URI.
        assertEquals("android_question", service.getData().getQueryParameter("frompos"));
    }

    @Test
    public void eachTutorialTitleOpensItsPageAndBackClosesIt() {
        Activity titles = openRow(R.id.rl_mine_using_tutorial);
        RecyclerView list = titles.findViewById(R.id.rv_tutorial_title);
        // Holds one back-view id for each tutorial, in the list's order, because each content page
        // has its own back view.
        int[] backs = {R.id.ll_tutorial_single_back, R.id.ll_tutorial_multi_back, R.id.ll_tutorial_music_back,
                R.id.ll_tutorial_login_back, R.id.ll_tutorial_vip_back};
        // The list holds exactly as many titles as there are back ids, so every title gets
        // visited.
        assertEquals(backs.length, list.getAdapter().getItemCount());
        for (int i = 0; i < backs.length; i++) {
            list.getChildAt(i).performClick();
            device.settle();
            Activity page = device.top();
            assertTrue(page instanceof ActivityTutorialContent);
            page.findViewById(backs[i]).performClick();
            device.settle();
            // Back returns to the very same titles activity, not to a new instance.
            assertTrue(device.top() == titles);
        }
    }

    @Test
    public void theAgreementPagesLoadFromTheServerOrShowThatThereIsNoNetwork() {
        Activity agree = device.launch(new Intent(device.app, ActivityUserAgree.class));
        // The WebView is taken as the last child of ll_user_agree.
        WebView page = (WebView) ((LinearLayout) agree.findViewById(R.id.ll_user_agree)).getChildAt(
                ((LinearLayout) agree.findViewById(R.id.ll_user_agree)).getChildCount() - 1);
        // With the network on, the page loads the server's UserAgreement path and both overlays
        // stay hidden.
        assertEquals(server.base() + "/Index/Page/UserAgreement", shadowOf(page).getLastLoadedUrl());
        assertEquals(View.GONE, agree.findViewById(R.id.rl_user_agree_loading).getVisibility());
        assertEquals(View.GONE, agree.findViewById(R.id.rl_user_agree_no_internet).getVisibility());

        // With the network off, the privacy page shows its no-internet overlay and no loading
        // overlay.
        device.network(false);
        Activity policy = device.launch(new Intent(device.app, ActivityHiddenPolicy.class));
        assertEquals(View.VISIBLE, policy.findViewById(R.id.rl_policy_no_internet).getVisibility());
        assertEquals(View.GONE, policy.findViewById(R.id.rl_policy_loading).getVisibility());
    }

    @Test
    public void theUpgradeDialogShowsOnceAfterANewVersionAndNotOnAFreshInstall() {
        main = startApp();
        // On a fresh install there is no appVersion in "userdata", and no dialog is shown.
        assertNull(device.dialog());
        device.activities().forEach(Activity::finish);
        device.settle();

        // Writing an appVersion value before the next start makes that start show the upgrade
        // dialog.
        device.app.getSharedPreferences("userdata", 0).edit().putInt("appVersion", 212).apply();
        main = startApp();
        assertTrue(device.dialog().findViewById(R.id.btn_after_i_know) != null);
        device.dialog().findViewById(R.id.btn_after_i_know).performClick();
        // btn_after_i_know dismisses the dialog.
        assertNull(device.dialog());
        device.activities().forEach(Activity::finish);
        device.settle();

        main = startApp();
        // The dialog does not come back on the start after that.
        assertNull(device.dialog());
    }
}
