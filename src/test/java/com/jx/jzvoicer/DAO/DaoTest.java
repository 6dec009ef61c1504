/*
 * Exercises the DAO classes directly under Robolectric, with no screen involved. Drafts and works
 * are stored as a parent row plus separately saved detail rows, then read back newest first with
 * their segments in order. Deletion by creation time, repeated adds through one DAO instance, and
 * the anchor cache's one-row-per-name rule are each checked against what findAll and singleFind
 * return.
 */
package com.jx.jzvoicer.DAO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jx.jzvoicer.Bean.DataBean.BeanAnchor;
import com.jx.jzvoicer.Bean.DataBean.BeanDraft;
import com.jx.jzvoicer.Bean.DataBean.BeanDraftDetails;
import com.jx.jzvoicer.Bean.DataBean.BeanSample;
import com.jx.jzvoicer.Bean.DataBean.BeanWorks;
import com.jx.jzvoicer.Bean.DataBean.BeanWorksDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Drafts, works and preview caches through the DAO classes, as the screens save and find them. */
@RunWith(RobolectricTestRunner.class)
public class DaoTest {

    /**
     * Builds and stores a multi-anchor draft keyed by time. Each segment is saved on its own
     * before the list is attached, so the draft is added with details that already have rows.
     */
    private static BeanDraft draft(String time, String... texts) {
        List<BeanDraftDetails> details = new ArrayList<>();
        for (String text : texts) {
            BeanDraftDetails d = new BeanDraftDetails();
            d.setDraftContent(text);
            d.save();
            details.add(d);
        }
        BeanDraft draft = new BeanDraft();
        draft.setCreationTime(time);
        draft.setDubbingType("多人配音");
        draft.setDraftDetailsList(details);
        new DaoDraft().add_data(draft);
        return draft;
    }

    @Test
    public void draftsComeBackNewestFirstWithTheirSegmentsInOrder() {
        // "t2" is added after "t1", so it must be first in findAll, and its three segments come
        // back as a, b, c.
        draft("t1", "one");
        draft("t2", "a", "b", "c");
        List<BeanDraft> all = new DaoDraft().findAll();
        assertEquals("t2", all.get(0).getCreationTime());
        List<BeanDraftDetails> segments = all.get(0).getDraftDetailsList(true);
        assertEquals(3, segments.size());
        assertEquals("a", segments.get(0).getDraftContent());
        assertEquals("c", segments.get(2).getDraftContent());
        assertEquals(1, all.get(1).getDraftDetailsList(true).size());
    }

    @Test
    public void worksComeBackNewestFirstWithTheirSegmentsInOrder() {
        // Each work gets three segments prefixed by its own time, such as w1a, w1b, w1c, so a
        // mix-up between works would show in the texts.
        for (String time : new String[]{"w1", "w2"}) {
            List<BeanWorksDetails> details = new ArrayList<>();
            for (String text : new String[]{time + "a", time + "b", time + "c"}) {
                BeanWorksDetails d = new BeanWorksDetails();
                d.setWorksContent(text);
                d.save();
                details.add(d);
            }
            BeanWorks works = new BeanWorks();
            works.setWorksName(time);
            works.setCreationTime(time);
            works.setPath("/music/" + time + ".pcm");
            works.setDubbingDetailsList(details);
            new DaoWorks().add_data(works);
        }
        List<BeanWorks> all = new DaoWorks().findAll();
        assertEquals("w2", all.get(0).getWorksName());
        // singleFindTime looks the older work up by its creation time, and its segments must be
        // its own and in saved order.
        BeanWorks found = new DaoWorks().singleFindTime("w1").get(0);
        List<BeanWorksDetails> segments = found.getDubbingDetailsList(true);
        assertEquals("w1a", segments.get(0).getWorksContent());
        assertEquals("w1c", segments.get(2).getWorksContent());
    }

    @Test
    public void deletingADraftByItsTimeLeavesTheOthers() {
        draft("keep", "x");
        draft("gone", "y");
        // delete_data takes the creation time of the draft to remove.
        new DaoDraft().delete_data("gone");
        List<BeanDraft> all = new DaoDraft().findAll();
        assertEquals(1, all.size());
        assertEquals("keep", all.get(0).getCreationTime());
        assertTrue(new DaoDraft().singleFind("gone").isEmpty());
        // a later draft gets a new id, so it does not inherit the deleted draft's segments
        draft("new", "z");
        assertEquals(1, new DaoDraft().findAll().get(0).getDraftDetailsList(true).size());
    }

    @Test
    public void oneDaoAddsEachNewRecordAsItsOwnRow() {
        // One instance of each DAO is reused for both records, so the second add must insert a new
        // row rather than overwrite the first.
        DaoDraft drafts = new DaoDraft();
        DaoWorks works = new DaoWorks();
        DaoAnchor anchors = new DaoAnchor();
        DaoSample samples = new DaoSample();
        for (String name : new String[]{"one", "two"}) {
            BeanDraft draft = new BeanDraft();
            draft.setCreationTime(name);
            drafts.add_data(draft);
            BeanWorks work = new BeanWorks();
            work.setCreationTime(name);
            works.add_data(work);
            BeanAnchor anchor = new BeanAnchor();
            anchor.setFileName(name);
            anchors.add_data(anchor);
            BeanSample sample = new BeanSample();
            sample.setFileName(name);
            samples.add_data(sample);
        }
        assertEquals(2, drafts.findAll().size());
        assertEquals(2, works.findAll().size());
        // Anchors and samples are looked up by file name, so each name must match exactly one of
        // the two rows.
        assertEquals(1, anchors.singleFind("one").size());
        assertEquals(1, samples.singleFind("one").size());
    }

    @Test
    public void aCacheEntrySavedTwiceUnderOneNameStaysOneRowWithTheNewerPath() {
        DaoAnchor dao = new DaoAnchor();
        BeanAnchor first = new BeanAnchor();
        first.setFileName("艾佳");
        first.setPath("/old.mp3");
        // The second record has the same file name and is added through a new DAO instance. The
        // expected result is a single row holding "/new.mp3", so the file name acts as the cache
        // key.
        dao.add_data(first);
        BeanAnchor second = new BeanAnchor();
        second.setFileName("艾佳");
        second.setPath("/new.mp3");
        new DaoAnchor().add_data(second);
        List<BeanAnchor> rows = new DaoAnchor().singleFind("艾佳");
        assertEquals(1, rows.size());
        assertEquals("/new.mp3", rows.get(0).getPath());
    }
}
