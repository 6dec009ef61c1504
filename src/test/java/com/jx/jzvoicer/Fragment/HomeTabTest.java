/*
 * Checks the main screen's home tab: the banner link, the single- and multi-anchor buttons, the
 * common-sample cards and the hot-anchor page. It also checks that screens rebuilt by
 * device.recreate show their pages again. Lists inside pagers are reached through Screens.list,
 * and each click or page change is followed by settle or waitFor before any view is read.
 */
package com.jx.jzvoicer.Fragment;

import static com.jx.jzvoicer.Screens.list;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jx.jzvoicer.ActivityMain;
import com.jx.jzvoicer.AppTest;
import com.jx.jzvoicer.Dubbing.ActivityMultiDubbing;
import com.jx.jzvoicer.Dubbing.ActivityTtsBasic;
import com.jx.jzvoicer.Fragment.UsingTutorial.ActivityTutorialContent;
import com.jx.jzvoicer.R;
import com.youth.banner.Banner;

import org.junit.Test;

/** The home tab: banner, the two dubbing buttons, the common samples and the hot anchors. */
public class HomeTabTest extends AppTest {

    @Test
    public void theBannerOpensItsLinkAndTheButtonsOpenTheDubbingScreens() {
        ActivityMain main = startApp();
        Banner<?, ?> banner = main.findViewById(R.id.banner);
        // Jumps to banner item 2 without animation.
        banner.setCurrentItem(2, false);
        device.settle();
        RecyclerView pages = list(banner.getViewPager2(), 0);
        // Finds that item's view among the ViewPager2's RecyclerView children by adapter position,
        // because a child's index need not equal its adapter position.
        for (int i = 0; i < pages.getChildCount(); i++) {
            View page = pages.getChildAt(i);
            if (pages.getChildAdapterPosition(page) == 2) page.performClick();
        }
        device.settle();
        // The last intent sent outside the app is the banner's link, opened as ACTION_VIEW.
        Intent link = device.external.get(device.external.size() - 1);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://www.voice-studio.example/news", link.getDataString());

        main.findViewById(R.id.ll_signal_anchor).performClick();
        device.settle();
        assertTrue(device.top() instanceof ActivityTtsBasic);
        device.back();
        device.settle();
        // The multi-anchor button is read from the screen on top after back.
        device.top().findViewById(R.id.ll_multi_anchor).performClick();
        device.settle();
        assertTrue(device.top() instanceof ActivityMultiDubbing);
    }

    @SuppressWarnings("unchecked")
    @Test
    public void theCommonSamplesShowTheirAnchorsAndTheHotAnchorsPageListsTheHotOnes() {
        ActivityMain main = startApp();
        // Waits 1500 ms for the samples to arrive before reading the first pager page.
        device.waitFor(1500);
        RecyclerView samples = list(main.findViewById(R.id.fragment_vp), R.id.com_sample_recycle);
        assertEquals(3, samples.getAdapter().getItemCount());
        View second = samples.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("新店开业", ((TextView) second.findViewById(R.id.tv_sample_title)).getText());
        // The second card has two anchors: two names joined by a space and two avatar views.
        assertEquals("小刚 小云", ((TextView) second.findViewById(R.id.tv_sample_anchor_name)).getText());
        assertEquals(2, ((ViewGroup) second.findViewById(R.id.rl_img_anchor)).getChildCount());
        // a card bound again, as a recycled card is, does not pile the avatars up
        RecyclerView.ViewHolder holder = samples.findViewHolderForAdapterPosition(1);
        ((RecyclerView.Adapter<RecyclerView.ViewHolder>) samples.getAdapter()).onBindViewHolder(holder, 1);
        // Binding the same position again still leaves two avatar views, not four.
        assertEquals(2, ((ViewGroup) holder.itemView.findViewById(R.id.rl_img_anchor)).getChildCount());

        ((ViewPager) main.findViewById(R.id.fragment_vp)).setCurrentItem(1);
        device.waitFor(500);
        // The second page of the home pager lists three hot anchors.
        RecyclerView anchors = list(main.findViewById(R.id.fragment_vp), R.id.hot_anchor_RecyclerView);
        assertEquals(3, anchors.getAdapter().getItemCount());
    }

    @Test
    public void screensThatTheSystemRecreatesComeBackWithTheirPages() {
        ActivityMain main = startApp();
        // recreate gives a new instance, and its anchor tab still has three category pages.
        ActivityMain again = (ActivityMain) device.recreate();
        assertTrue(again != main);
        again.findViewById(R.id.rb_menu_anchor).performClick();
        device.waitFor(500);
        assertEquals(3, ((ViewPager) again.findViewById(R.id.anchor_tab_viewpager)).getAdapter().getCount());

        Activity tts = device.launch(new Intent(device.app, ActivityTtsBasic.class));
        tts.findViewById(R.id.rl_word_sample).performClick();
        device.settle();
        // The rebuilt sample-text screen shows its single text again.
        Activity texts = device.recreate();
        RecyclerView list = list(texts.findViewById(R.id.sample_text_viewpager), R.id.hot_anchor_RecyclerView);
        assertEquals(1, list.getAdapter().getItemCount());

        Activity tutorial = device.launch(new Intent(device.app, ActivityTutorialContent.class).putExtra("position", 2));
        // The tutorial screen opened with position 2 comes back with exactly one view in its
        // fragment container.
        tutorial = device.recreate();
        assertEquals(1, ((ViewGroup) tutorial.findViewById(R.id.fragment_container)).getChildCount());
    }
}
