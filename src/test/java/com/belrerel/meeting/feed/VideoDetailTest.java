/*
 * Publishes a meeting, attaches a video file to it, then as a second user opens the 推荐 feed and
 * taps the video's row. It checks that MainVideoDetailActivity shows the meeting's theme, the
 * author's name and a follow button. It also checks that the page's share entry is hidden and that
 * clicking it opens no dialog. feedItem, page and text come from HomeFeedTest.
 */
package com.belrerel.meeting.feed;

import static com.belrerel.meeting.feed.HomeFeedTest.feedItem;
import static com.belrerel.meeting.feed.HomeFeedTest.page;
import static com.belrerel.meeting.feed.HomeFeedTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.belrerel.meeting.R;
import com.belrerel.meeting.bean.MeetFile;
import com.belrerel.meeting.main.activitys.MainActivity;
import com.belrerel.meeting.main.activitys.MainVideoDetailActivity;
import com.belrerel.meeting.manager.UserInfoManager;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class VideoDetailTest extends FeedBase {

    /** A meeting's video shows in 推荐 and opens its video page with its meeting and author; that page offers no share. */
    @Test
    public void videoOpensFromTheFeedWithItsShareHidden() {
        signIn();
        // The name is read while the author is still signed in, before the switch to a second
        // viewer.
        String name = UserInfoManager.getInstance().getUserName();
        String id = publish("区块链技术大会", "<p>大会</p>");
        MeetFile f = new MeetFile();
        f.setMdId(id);
        // The feed row's text is "[视频] " followed by sourceName, which is how the row is found
        // below.
        f.setFileType(1);
        f.setSourceName("开幕致辞.mp4");
        f.setFileUrl("http://localhost/meeting/opening.mp4");
        assertEquals(200, api().meetAttachFileUpload(Collections.singletonList(f)).blockingFirst().getCode());
        signIn();
        MainActivity main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        feedItem(page(main, "推荐"), "[视频] 开幕致辞.mp4").performClick();
        Activity video = next(main);
        assertEquals(MainVideoDetailActivity.class, video.getClass());
        // The title arrives asynchronously, so the name and follow text are read only after it
        // shows.
        assertTrue(waitFor(() -> "区块链技术大会".equals(text(video, R.id.tv_titles))));
        assertEquals(name, text(video, R.id.tv_name));
        // 关注 is expected because the viewer has not yet followed the author.
        assertEquals("关注", text(video, R.id.tv_attention));
        // the video page hides its 分享 entry (createView), and its click handler has no share branch
        assertEquals(View.GONE, video.findViewById(R.id.ll_share).getVisibility());
        // Remembers the latest dialog before the click, so assertSame shows that the click opened
        // no new one.
        android.app.Dialog shown = ShadowDialog.getLatestDialog();
        video.findViewById(R.id.ll_share).performClick();
        settle();
        assertSame(shown, ShadowDialog.getLatestDialog());
    }
}
