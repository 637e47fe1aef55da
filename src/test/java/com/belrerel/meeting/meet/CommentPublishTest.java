/*
 * Tests the meeting comment editor. setUp publishes a fresh meeting as one user and signs in as
 * another. open starts CommentPublishActivity with the extras the detail screen passes, and stored
 * reads the meeting's comments back from the server so results are checked where they are kept.
 * The tests cover commenting from the detail page after signing up, refusing empty text, anonymous
 * and repeat comments, and the picture grid filled from the gallery.
 */
package com.belrerel.meeting.meet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.RatingBar;

import com.belrerel.meeting.R;
import com.belrerel.meeting.bean.MeetingComment;
import com.belrerel.meeting.bean.MeetingCommentVo;
import com.belrerel.meeting.meetingtopicshow.MeetDetailActivity;
import com.belrerel.meeting.mine.comment.CommentPublishActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class CommentPublishTest extends MeetBase {
    String mdId;

    @Before
    public void setUp() {
        signIn();
        // The random suffix, from 0 to 999, makes each run's theme distinct from earlier ones.
        mdId = publishMeeting("评价测试大会" + RND.nextInt(1000), "科技", 0);
        signIn();
    }

    /** The editor as MeetDetailActivity's "去评价" opens it. */
    CommentPublishActivity open() {
        // The orderId and pic extras are passed empty.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CommentPublishActivity.class)
                .putExtra("id", mdId).putExtra("orderId", "").putExtra("pic", "").putExtra("name", "评价测试大会");
        return start(CommentPublishActivity.class, i);
    }

    List<MeetingComment> stored() {
        Map<String, Object> q = new HashMap<>();
        q.put("mdId", mdId);
        q.put("type", 1);
        List<MeetingComment> l = new ArrayList<>();
        // Unwraps each MeetingCommentVo to its MeetingComment. A meeting with no comments yields
        // an empty list, which emptyTextIsRefusedAndNothingIsSent relies on.
        for (MeetingCommentVo v : api().getCommentList(q).blockingFirst().getData().getMeetingCommentVoList()) l.add(v.getMeetingComment());
        return l;
    }

    @Test
    public void signedUpUserCommentsFromTheDetailAndTheCommentIsKept() {
        // The viewer takes the meeting's free ticket before opening the detail page, where 去评价 is
        // then clicked.
        signUp(mdId);
        MeetDetailActivity detail = MeetDetailTest.open(mdId);
        clickId(detail, R.id.tv_gotocomment);
        CommentPublishActivity a = (CommentPublishActivity) next(detail);
        type(a, R.id.et_comment, "议程紧凑，嘉宾很专业");
        ((RatingBar) a.findViewById(R.id.rb_comment)).setRating(4);
        click(a, "发布");
        assertTrue(a.isFinishing());
        List<MeetingComment> l = stored();
        assertEquals(1, l.size());
        assertEquals("议程紧凑，嘉宾很专业", l.get(0).getContent());
        // The rating of 4 must come back as a score of exactly 4f, with zero tolerance.
        assertEquals(4f, l.get(0).getScore(), 0);
    }

    @Test
    public void emptyTextIsRefusedAndNothingIsSent() {
        CommentPublishActivity a = open();
        click(a, "发布");
        assertEquals("请添加评价内容", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        assertTrue(stored().isEmpty());
    }

    @Test
    public void anonymousCommentHidesTheNameAndASecondOneIsRefused() {
        CommentPublishActivity a = open();
        type(a, R.id.et_comment, "不错");
        ((CheckBox) a.findViewById(R.id.cb_anonymous)).setChecked(true);
        click(a, "发布");
        // The server keeps the anonymous comment with 匿名用户 as its user name.
        assertEquals("匿名用户", stored().get(0).getUserName());
        CommentPublishActivity again = open();
        type(again, R.id.et_comment, "再评一次");
        click(again, "发布");
        // A second comment by the same user leaves the editor open and the stored count at 1.
        assertFalse(again.isFinishing());
        assertEquals(1, stored().size());
    }

    /** The add tile, "我的相册", then one picture back from the gallery. */
    static void pickPicture(CommentPublishActivity a, RecyclerView grid, String name) throws Exception {
        // The add tile is the grid's last child; its selectPicture opens a dialog that offers
        // 我的相册.
        grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.selectPicture).performClick();
        settle();
        viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "我的相册").performClick();
        settle();
        // Writes a 40x30 PNG to the cache directory and returns its file Uri as the result of the
        // intent the activity started for result, standing in for the gallery's answer.
        File png = new File(a.getCacheDir(), name);
        try (FileOutputStream o = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        settle();
    }

    @Test
    public void picturesPickedInTwoVisitsToTheGalleryAreShownOnceEach() throws Exception {
        // The camera and storage permissions are granted up front, so the picker is reached
        // without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        CommentPublishActivity a = open();
        RecyclerView grid = a.findViewById(R.id.pictureRV);
        pickPicture(a, grid, "first.png");
        pickPicture(a, grid, "second.png");
        // Two pictures plus the add tile give 3; if the first picture were shown again on the
        // second pick, the count would be 4.
        assertEquals(3, grid.getAdapter().getItemCount());                  // the two pictures and the add tile
    }
}
