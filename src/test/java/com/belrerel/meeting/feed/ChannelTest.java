/*
 * Tests the channel editor by storing the user's chosen industries in SPUtils under "choose" and
 * opening MainActivity on the meeting tab. The test then taps the filter icon, switches the editor
 * into edit mode and clicks channel labels by their text. Tapping 完成 makes the editor post a
 * MeetMsg of type 1 on EventBus; this test instance receives it in on() and keeps the list in
 * saved. The checks cover the order of chosen channels, the total size, the main screen's tabs and
 * the interest list stored on the server. editor registers the instance with EventBus and
 * unregisters it after each test.
 */
package com.belrerel.meeting.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.belrerel.meeting.R;

import com.belrerel.meeting.bean.DialogBean;
import com.belrerel.meeting.industrymanage.ChannelActivity;
import com.belrerel.meeting.main.activitys.MainActivity;
import com.belrerel.meeting.msg.MeetMsg;
import com.belrerel.meeting.utils.SPUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The channel editor opened from the meeting tab (iv_filtrate) of a user whose chosen industries are kept as the login
 * screen keeps them; what it saves is the list it posts back (MeetMsg type 1), which the meeting tab turns into its tabs.
 */
public class ChannelTest extends FeedBase {
    /**
     * Null until the editor posts its list; chosen() fails with a message if it never arrives.
     */
    public List<DialogBean> saved;
    MainActivity main;

    View tabs() {
        return main.findViewById(R.id.slidingTabLayout);
    }

    /**
     * Only type 1 messages are kept; any other MeetMsg is ignored. A later type 1 message
     * overwrites the earlier one.
     */
    @Subscribe
    public void on(MeetMsg msg) {
        if (msg.getType() == 1) {
            saved = (List<DialogBean>) msg.getData();
        }
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each name becomes a selected DialogBean. The list is saved and the subscriber registered
     * before MainActivity starts, so the editor reads these choices and no post from it is missed.
     * Tapping 编辑 enters the mode in which chosen channels are labelled "name ×" and the others "+
     * name".
     */
    Activity editor(String... chosen) {
        ArrayList<DialogBean> choose = new ArrayList<>();
        for (String c : chosen) {
            choose.add(new DialogBean(c, true, 0));
        }
        SPUtils.saveObject(choose, "choose");
        EventBus.getDefault().register(this);
        main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("position", 2));
        main.findViewById(R.id.iv_filtrate).performClick();
        Activity ch = next(main);
        assertEquals(ChannelActivity.class, ch.getClass());
        click(ch, "编辑");
        return ch;
    }

    /** The chosen channels, in order, from what the editor hands back. */
    List<String> chosen() {
        assertNotNull("the editor saved", saved);
        List<String> l = new ArrayList<>();
        for (DialogBean b : saved) {
            if (b.isSelect()) {
                l.add(b.getTitle());
            }
        }
        return l;
    }

    /** An added channel is saved after the chosen ones; the fixed 关注/推荐 are not saved as channels. */
    @Test
    public void addedChannelIsSavedAfterTheChosenOnes() {
        String uid = signIn();
        publish("低碳科技大会", "<p>大会</p>");
        Activity ch = editor("科技");
        // Tapping an unchosen channel's "+ " label adds it to the chosen ones.
        click(ch, "+ 金融");
        click(ch, "完成");
        assertTrue(ch.isFinishing());
        assertEquals(Arrays.asList("科技", "金融"), chosen());
        // saved holds the whole list, chosen and unchosen together: 16 entries with the fixed
        // channels left out.
        assertEquals(16, saved.size());
        assertNotNull(viewWithText(tabs(), "金融"));
        // The server's stored interests match the saved order.
        assertEquals(Arrays.asList("科技", "金融"), api().getMyIntrest(uid).blockingFirst().getData());
    }

    /** 关注 and 推荐 cannot be removed; a removed channel goes back to the others, unchosen, once. */
    @Test
    public void fixedChannelsStayAndARemovedChannelGoesBack() {
        signIn();
        publish("绿色金融大会", "<p>大会</p>");
        Activity ch = editor("科技", "金融");
        // In edit mode tapping the fixed 关注 must do nothing: it is still shown below.
        click(ch, "关注");
        click(ch, "科技 ×");
        assertNotNull(viewWithText(ch.getWindow().getDecorView(), "关注"));
        assertNotNull(viewWithText(ch.getWindow().getDecorView(), "+ 科技"));
        click(ch, "完成");
        assertEquals(Arrays.asList("金融"), chosen());
        // The removed channel is in the list exactly once, unselected, and the total stays 16, so
        // removing it added no duplicate.
        assertEquals(1, saved.stream().filter(b -> "科技".equals(b.getTitle())).count());
        assertEquals(16, saved.size());
        assertNotNull(viewWithText(tabs(), "金融"));
        assertNull(viewWithText(tabs(), "科技"));
    }
}
