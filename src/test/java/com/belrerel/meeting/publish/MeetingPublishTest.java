/*
 * Robolectric tests walk the industry-meeting publish flow and its sub-screens: the full publish,
 * map address search, drafts, validation toasts, partners, the file library, sign-up settings,
 * tickets and attachments. Tests start a screen and feed it data through intent extras, or through
 * receiveResult as if a child screen had answered. They then assert on the last toast, the result
 * intent or the API through Http.getHttpService(). step, pickTime with collect, and addCover fill
 * parts of the publish form. Failures are provoked by renaming a file, leaving a file unwritten,
 * or swapping a route in the stub API's static ROUTES map, which is restored in a finally block.
 */
package com.belrerel.meeting.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.belrerel.meeting.R;
import com.belrerel.meeting.bean.ApplySet;
import com.belrerel.meeting.bean.ApplySetBean;
import com.belrerel.meeting.bean.EventBusBean;
import com.belrerel.meeting.bean.MeCompanyBean;
import com.belrerel.meeting.bean.MeetAllResponse;
import com.belrerel.meeting.bean.MeetFile;
import com.belrerel.meeting.bean.MeetingPartner;
import com.belrerel.meeting.bean.MeetingShow;
import com.belrerel.meeting.bean.MeetingTicket;
import com.belrerel.meeting.bean.MeetingTicketJoin;
import com.belrerel.meeting.http.Http;
import com.belrerel.meeting.main.activitys.MainActivity;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.meetingtopicpublish.AddAdjunctActivity;
import com.belrerel.meeting.meetingtopicpublish.AddPartnerActivity;
import com.belrerel.meeting.meetingtopicpublish.AddTicketPatternActivity;
import com.belrerel.meeting.meetingtopicpublish.ApplySetActivity;
import com.belrerel.meeting.meetingtopicpublish.DraftActivity;
import com.belrerel.meeting.meetingtopicpublish.EditMeetDetailPicActivity;
import com.belrerel.meeting.meetingtopicpublish.EditMeetPartnerActivity;
import com.belrerel.meeting.meetingtopicpublish.MeetingPublishActivity;
import com.belrerel.meeting.meetingtopicpublish.MeetingPublishSucceedActivity;
import com.belrerel.meeting.meetingtopicpublish.fragments.EditDetailVideoFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Meeting publish: the 发布 tab, each required step screen, publish, then the meeting is found on the API. */
public class MeetingPublishTest extends PubBase {

    @Test
    public void publishedMeetingIsFoundByIdAndInTheList() throws Exception {
        signIn();
        // Location, phone-state, camera, audio and storage permissions are granted together, so
        // none of the steps below stops at a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, "android.permission.READ_PHONE_STATE", Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        tap(main, "发布");
        tap(main, R.id.rl_indus_meet_pub);
        // The cast only succeeds if the tab opened the industry publish screen.
        MeetingPublishActivity pub = (MeetingPublishActivity) open(main);
        String theme = "Robo大会" + n;
        type(pub, R.id.et_topic, theme);

        step(pub, R.id.ll_industry, "科技");
        step(pub, R.id.ll_meeting_pattern, "培训讲座");
        // Begin is set one year ahead and end two years ahead, so the end falls after the begin
        // and passes the time check.
        pickTime(pub, R.id.ll_begin, 1);
        pickTime(pub, R.id.ll_over, 2);
        tap(pub, R.id.ll_detail);                       // the address, on the map
        Activity map = open(pub);
        // The map screen is confirmed at its initial position, and its result is returned to the
        // form.
        tap(map, "确定");
        result(map, pub);
        tap(pub, R.id.ll_day);                          // one session on the first day
        Activity day = open(pub);
        type(day, R.id.et_begin, "09:00");
        type(day, R.id.et_end, "10:00");
        type(day, R.id.et_theme, "开幕致辞");
        // The session fields are typed before tv_add and then text_right; the session theme is
        // checked later in the published schedule.
        tap(day, R.id.tv_add);
        tap(day, R.id.text_right);
        result(day, pub);
        addCover(pub);
        // iv_check is ticked before publishing. The validation test below does the same before its
        // publish attempt.
        tap(pub, R.id.iv_check);
        tap(pub, R.id.bt_publish);

        Activity done = next(pub);
        // next(pub) may be null, so the class comparison becomes a plain mismatch instead of
        // throwing, and the last toast becomes the failure message.
        assertEquals(toast(), MeetingPublishSucceedActivity.class, done == null ? null : done.getClass());
        java.util.Map<String, Object> q = new java.util.HashMap<>();
        q.put("name", theme);
        // A search on the exact theme must find one meeting. Its id then fetches the draft view
        // shown on the detail page, whose first schedule's first session carries the typed session
        // theme.
        List<MeetingShow> found = Http.getHttpService().searchMeet(q).blockingFirst().getData().getMeetingShowList();
        assertEquals(1, found.size());
        q.clear();
        q.put("id", found.get(0).getId());
        MeetAllResponse shown = Http.getHttpService().getMeetDetailForShow(q).blockingFirst().getData().getDraftsVo();
        assertEquals(theme, shown.getMeetingDetails().getTheme());
        assertEquals("开幕致辞", shown.getSchedules().get(0).getDetails().get(0).getTheme());
    }

    @Test
    public void addressIsPickedFromTheMapSearch() {
        signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, "android.permission.READ_PHONE_STATE");
        MeetingPublishActivity pub = start(MeetingPublishActivity.class, new Intent(RuntimeEnvironment.getApplication(), MeetingPublishActivity.class));
        // The location row is tapped by its visible label, not by id.
        tap(pub, "会议地点");
        Activity map = open(pub);
        type(map, R.id.searchAddress, "国家会议中心");
        ViewGroup found = map.findViewById(R.id.searchPoiRV);
        assertTrue(waitFor(() -> found.getChildCount() > 0));     // laid out with a height, so its rows show
        // Clicks the searchPoiItem view inside the first result row, not the row itself.
        found.getChildAt(0).findViewById(R.id.searchPoiItem).performClick();
        settle();
        tap(map, "确定");
        result(map, pub);
        assertEquals("天辰东路7号", ((TextView) pub.findViewById(R.id.tv_location)).getText().toString());   // 国家会议中心's street
    }

    @Test
    public void draftIsSavedListedAndReopened() {
        signIn();
        MeetingPublishActivity pub = start(MeetingPublishActivity.class, new Intent(RuntimeEnvironment.getApplication(), MeetingPublishActivity.class));
        // Saving a draft without a theme is refused with a toast.
        tap(pub, R.id.bt_draft);
        assertEquals("请填写会议名称", toast());
        String theme = "草稿会" + n;
        type(pub, R.id.et_topic, theme);
        tap(pub, R.id.bt_draft);
        Activity drafts = open(pub);
        assertEquals(DraftActivity.class, drafts.getClass());
        // The draft is picked by its theme text, and the list's result is sent back so the form
        // can be checked.
        tap(drafts, theme);                              // open the draft: the form is filled from it
        result(drafts, pub);
        assertEquals(theme, ((TextView) pub.findViewById(R.id.et_topic)).getText().toString());

        MeetingPublishActivity again = start(MeetingPublishActivity.class, new Intent(RuntimeEnvironment.getApplication(), MeetingPublishActivity.class));
        tapDialog("去草稿箱");                          // a new publish offers the draft box
        assertEquals(DraftActivity.class, open(again).getClass());
    }

    @Test
    public void publishRefusesMissingStepsAndWrongTimes() {
        signIn();
        MeetingPublishActivity pub = start(MeetingPublishActivity.class, new Intent(RuntimeEnvironment.getApplication(), MeetingPublishActivity.class));
        type(pub, R.id.et_topic, "缺步骤" + n);
        tap(pub, R.id.iv_check);
        // The form has only a theme and the ticked box, so publishing stops at the missing
        // picture: a toast appears and no screen is started.
        tap(pub, R.id.bt_publish);
        assertEquals("请上传会议图片", toast());
        assertEquals(null, shadowOf(pub).getNextStartedActivity());

        // Begin is two years ahead and end only one, so the end time is rejected and tv_overtime
        // stays empty.
        pickTime(pub, R.id.ll_begin, 2);
        pickTime(pub, R.id.ll_over, 1);                  // ends before it begins
        assertEquals("会议结束时间必须大于开始时间", toast());
        assertEquals("", ((TextView) pub.findViewById(R.id.tv_overtime)).getText().toString());

        tap(pub, R.id.ll_industry);
        Activity industry = open(pub);
        // Saving with no industry picked is refused. Of four picks, the fourth is refused with the
        // limit toast, so the saved text joins the first three with 、.
        tap(industry, "保存");
        assertEquals("请选择会议所属行业", toast());
        for (String s : new String[]{"科技", "设计", "工业", "农业"}) tap(industry, s);
        assertEquals("最多可选3个行业", toast());
        tap(industry, "保存");
        result(industry, pub);
        assertEquals("科技、设计、工业", ((TextView) pub.findViewById(R.id.industry)).getText().toString());
    }

    @Test
    public void partnerSavedWithTheBottomButtonKeepsItsPictures() {
        signIn();
        // publishMeeting returns the new meeting's id, which is then passed as the "id" extra of
        // the partner screen.
        String id = publishMeeting("伙伴会" + n, "科技", 0);
        Activity partner = start(EditMeetPartnerActivity.class, new Intent(RuntimeEnvironment.getApplication(), EditMeetPartnerActivity.class).putExtra("id", id));
        type(partner, R.id.tv_company_name, "伙伴公司");
        tap(partner, R.id.upload_media);                 // the pictures screen hands back one picture
        MeetFile pic = new MeetFile(0, 0, null);
        pic.setFileUrl("http://upload-bucket.oss.example/p.png");
        ArrayList<MeetFile> pics = new ArrayList<>();
        pics.add(pic);
        // receiveResult answers the activity the screen has just started, as if the picture screen
        // returned RESULT_OK with the list under "data".
        shadowOf(partner).receiveResult(shadowOf(partner).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("data", pics));
        settle();
        tap(partner, R.id.tv_confirm);
        // waitFor polls until the screen finishes, and the current toast becomes the message if it
        // never does.
        assertTrue(toast(), waitFor(partner::isFinishing));
        MeCompanyBean saved = (MeCompanyBean) shadowOf(partner).getResultIntent().getSerializableExtra("data");
        // A null file list counts as zero, so losing the pictures fails the equality check instead
        // of throwing.
        assertEquals(1, saved.getFiles() == null ? 0 : saved.getFiles().size());
    }

    /** A partner whose picture is replaced is saved with the new picture uploaded, not the old one. */
    @Test
    public void partnerWhosePictureIsReplacedIsSavedWithTheNewOne() throws Exception {
        signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        String id = publishMeeting("换图会" + n, "科技", 0);
        String old = "http://upload-bucket.oss.example/old.png";
        ArrayList<MeetingPartner> partners = new ArrayList<>();
        // The partner starts with the old URL as its main picture, and the list goes to the screen
        // as the "partner" extra.
        partners.add(new MeetingPartner(id, old, "伙伴公司", 1, UserInfoManager.getInstance().getUserId(), ""));
        Activity partner = start(AddPartnerActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddPartnerActivity.class)
                .putExtra("id", id).putExtra("partner", partners));
        RecyclerView rows = partner.findViewById(R.id.recyclerView);
        // The test waits until row 0 is bound, because findViewHolderForAdapterPosition returns
        // null before layout.
        assertTrue(waitFor(() -> rows.findViewHolderForAdapterPosition(0) != null));
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_image).performClick();
        settle();
        tapDialog("相册");
        File png = new File(partner.getCacheDir(), "new.png");
        // A real 64x48 PNG is written to the cache directory, so the returned URI points at
        // decodable image data.
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(partner).receiveResult(shadowOf(partner).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        settle();
        tap(partner, R.id.text_right);
        assertTrue(toast(), waitFor(partner::isFinishing));
        List<MeetingPartner> saved = (List<MeetingPartner>) shadowOf(partner).getResultIntent().getSerializableExtra("partner");
        // The only check is that the saved main picture is no longer the old URL.
        assertNotEquals(old, saved.get(0).getMainPic());
    }

    /** A partner whose picture fails to upload is reported, and saved when save is pressed again. */
    @Test
    public void partnerPictureUploadFailureIsReported() throws Exception {
        signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        String id = publishMeeting("传图会" + n, "科技", 0);
        ArrayList<MeetingPartner> partners = new ArrayList<>();
        partners.add(new MeetingPartner(id, "http://upload-bucket.oss.example/old.png", "伙伴公司", 1, UserInfoManager.getInstance().getUserId(), ""));
        Activity partner = start(AddPartnerActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddPartnerActivity.class)
                .putExtra("id", id).putExtra("partner", partners));
        RecyclerView rows = partner.findViewById(R.id.recyclerView);
        assertTrue(waitFor(() -> rows.findViewHolderForAdapterPosition(0) != null));
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_image).performClick();
        settle();
        tapDialog("相册");
        File png = new File(partner.getCacheDir(), "lost.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(partner).receiveResult(shadowOf(partner).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // The picked file is renamed away after it is chosen, so the upload on the first save
        // cannot read it. Renaming it back lets the second save upload it and finish.
        File away = new File(partner.getCacheDir(), "away.png");
        assertTrue(png.renameTo(away));             // not there when it is uploaded
        tap(partner, R.id.text_right);
        // Polls until the toast text equals the failure message, because the upload completes
        // asynchronously.
        assertTrue(waitFor(() -> "上传失败，请重试".equals(toast())));
        assertTrue(away.renameTo(png));
        tap(partner, R.id.text_right);
        assertTrue(toast(), waitFor(partner::isFinishing));
    }

    /** Two videos recorded one after the other in the meeting's file library are both uploaded and saved. */
    @Test
    public void twoRecordedVideosAreBothSavedToTheLibrary() throws Exception {
        signIn();
        String id = publishMeeting("资料会" + n, "科技", 0);
        // The screen is seeded with one picture file that already has a URL, so it counts toward
        // the saved total.
        MeetFile cover = new MeetFile(1, 0, null);
        cover.setFileUrl("http://upload-bucket.oss.example/c.png");
        ArrayList<MeetFile> files = new ArrayList<>();
        files.add(cover);
        // The file library is opened with position 2 and the seed list as "data".
        Activity lib = start(EditMeetDetailPicActivity.class, new Intent(RuntimeEnvironment.getApplication(), EditMeetDetailPicActivity.class)
                .putExtra("id", id).putExtra("position", 2).putExtra("data", files));
        for (String name : new String[]{"v1.mp4", "v2.mp4"}) {   // what the recorder posts when a video is taken
            File video = new File(lib.getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(video)) {
                out.write(name.getBytes());
            }
            java.util.Map<String, Object> taken = new java.util.HashMap<>();
            taken.put("isPicture", false);
            taken.put("videoUrl", video.getPath());
            // Each post carries isPicture false and the local path as videoUrl under the
            // VIDEO_RECORD tag, and the two posts are sent back to back.
            EventBus.getDefault().post(new EventBusBean("VIDEO_RECORD", taken));
        }
        Fragment videos = null;
        // If several fragments match, the last EditDetailVideoFragment found is used.
        for (Fragment f : ((FragmentActivity) lib).getSupportFragmentManager().getFragments()) {
            if (f instanceof EditDetailVideoFragment) videos = f;
        }
        RecyclerView grid = videos.getView().findViewById(R.id.recyclerView);
        for (int i = 0; i < 2; i++) {                    // an uploaded video opens in the viewer when tapped
            int row = i;
            // Each poll clicks the row and succeeds once a viewer activity has been started.
            // getNextStartedActivity removes the intent it returns, so the second row has to start
            // its own viewer.
            assertTrue("video " + i + " uploaded", waitFor(() -> {
                grid.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.selectPicture).performClick();
                return shadowOf(lib).getNextStartedActivity() != null;
            }));
        }
        tap(lib, "保存");
        assertTrue(toast(), lib.isFinishing());
        List<MeetFile> saved = (List<MeetFile>) shadowOf(lib).getResultIntent().getSerializableExtra("data");
        // Three files are expected: the seeded picture plus the two videos.
        assertEquals(3, saved.size());
    }

    @Test
    public void applyFieldChangedButNotSavedStaysAsItWas() {
        signIn();
        ApplySetBean setting = new ApplySetBean();
        List<ApplySet> fields = new ArrayList<>();
        fields.add(new ApplySet(1, "姓名", "name"));
        fields.add(new ApplySet(1, "手机", "mobile"));
        // The first constructor argument is read back through getIsXuan. The third field, at index
        // 2, starts at 0 and is the one the 必填 tap changes.
        fields.add(new ApplySet(0, "公司", "company"));
        setting.setMeetSettingList(fields);
        Activity apply = start(ApplySetActivity.class, new Intent(RuntimeEnvironment.getApplication(), ApplySetActivity.class)
                .putExtra("id", "m" + n).putExtra("apply", setting));
        tap(apply, "必填");                               // the company field made required, then back without saving
        tap(apply, R.id.img_back);
        ApplySetBean back = (ApplySetBean) shadowOf(apply).getResultIntent().getSerializableExtra("apply");
        // Leaving with the back image instead of saving must return that field still at 0.
        assertEquals(0, back.getMeetSettingList().get(2).getIsXuan());
    }

    /** Leaving the refund screen with the system back keeps the ticket screen open. */
    @Test
    public void ticketScreenStaysWhenTheRefundScreenIsLeftWithBack() {
        // Neither ticket test signs in, and both pass "1" as the meeting id.
        Activity ticket = start(AddTicketPatternActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddTicketPatternActivity.class).putExtra("id", "1"));
        tap(ticket, R.id.tv_issupport_refund);
        Activity refund = open(ticket);
        // The system back finishes the refund screen. Passing its result to the ticket screen must
        // not finish the ticket screen.
        refund.onBackPressed();
        result(refund, ticket);
        assertTrue(refund.isFinishing() && !ticket.isFinishing());
    }

    /** An edited ticket is saved as the screen shows it: a ten-digit count is cut to nine digits, cleared rights and attendees are saved empty. */
    @Test
    public void editedTicketIsSavedAsShown() {
        MeetingTicket old = new MeetingTicket();
        old.setRemarks("含午餐");
        old.setMeetingTicketJoinList(new ArrayList<>(Collections.singletonList(new MeetingTicketJoin("张三", "13800001111", "1"))));
        Activity ticket = start(AddTicketPatternActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddTicketPatternActivity.class).putExtra("id", "1").putExtra("ticket", old));
        // Ten digits are typed, and the saved count keeps the first nine: 9876543210 becomes
        // 987654321.
        type(ticket, R.id.et_ticketnum, "9876543210");
        // The cleared rights field is saved as remarks "", replacing the old text.
        type(ticket, R.id.et_ticket_right, "");
        tap(ticket, R.id.ll_appoint_join);                         // every appointed attendee removed
        // An empty join list is given as the appoint screen's result, so the saved ticket must
        // have no attendees.
        shadowOf(ticket).receiveResult(shadowOf(ticket).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("join", new ArrayList<MeetingTicketJoin>()));
        tap(ticket, R.id.text_right);
        MeetingTicket saved = (MeetingTicket) shadowOf(ticket).getResultIntent().getSerializableExtra("ticket");
        assertEquals(987654321, saved.getNum());
        assertEquals("", saved.getRemarks());
        assertEquals(0, saved.getMeetingTicketJoinList().size());
    }

    /** An attachment whose upload failed is reported, and saved when save is pressed again. */
    @Test
    public void attachmentIsSavedOnTheSecondTryAfterAFailedUpload() throws Exception {
        signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity adj = start(AddAdjunctActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddAdjunctActivity.class).putExtra("id", "c" + n));
        tap(adj, R.id.bottom_layout_1);
        File doc = new File(adj.getCacheDir(), "plan.pdf");      // not readable yet, so the first upload fails
        // The file is made with its path and type 3, plus a source name, and the picker returns it
        // under "file".
        MeetFile file = new MeetFile(doc.getPath(), 3);
        file.setSourceName("plan.pdf");
        ArrayList<MeetFile> picked = new ArrayList<>();
        picked.add(file);
        shadowOf(adj).receiveResult(shadowOf(adj).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("file", picked));
        settle();
        tap(adj, R.id.text_right);
        assertTrue(toast(), waitFor(() -> "上传失败，请重试".equals(toast())));
        // After the failed upload the screen stays open, so save can be pressed again.
        assertTrue(!adj.isFinishing());
        // Writing the file now makes the second upload succeed.
        try (FileOutputStream out = new FileOutputStream(doc)) {
            out.write("plan".getBytes());
        }
        tap(adj, R.id.text_right);
        assertTrue(toast(), waitFor(adj::isFinishing));
    }

    /** A failed save of an empty attachment list leaves no placeholder behind: a file added then is saved and handed back. */
    @Test
    @SuppressWarnings("unchecked")
    public void fileAddedAfterAFailedEmptySaveIsHandedBack() throws Exception {
        signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity adj = start(AddAdjunctActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddAdjunctActivity.class).putExtra("id", "c" + n));
        java.lang.reflect.Field f = com.belrerel.meeting.apistub.ApiStub.class.getDeclaredField("ROUTES");
        f.setAccessible(true);
        java.util.Map<String, Object> routes = (java.util.Map<String, Object>) f.get(null);
        Class<?> route = Class.forName("com.belrerel.meeting.apistub.ApiStub$Route");
        // Swaps the addMeCompanyFile route for a dynamic proxy of the nested Route interface that
        // throws on every call. put returns the route it replaced, and the finally block puts that
        // route back.
        Object save = routes.put("POST meetingdetails/addMeCompanyFile", java.lang.reflect.Proxy.newProxyInstance(route.getClassLoader(),
                new Class<?>[]{route}, (proxy, m, args) -> { throw new IllegalStateException("down"); }));    // answered with code 500
        try {
            // Saving with no files, while the route throws, must show 保存失败.
            tap(adj, R.id.text_right);
            assertTrue(toast(), waitFor(() -> "保存失败".equals(toast())));
        } finally {
            routes.put("POST meetingdetails/addMeCompanyFile", save);
        }
        tap(adj, R.id.bottom_layout_1);
        File doc = new File(adj.getCacheDir(), "agenda.pdf");
        try (FileOutputStream out = new FileOutputStream(doc)) {
            out.write("agenda".getBytes());
        }
        MeetFile file = new MeetFile(doc.getPath(), 3);
        file.setSourceName("agenda.pdf");
        ArrayList<MeetFile> picked = new ArrayList<>();
        picked.add(file);
        // A file added after the failed save must be the only entry handed back under "data", with
        // its source name kept.
        shadowOf(adj).receiveResult(shadowOf(adj).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("file", picked));
        settle();
        tap(adj, R.id.text_right);
        assertTrue(toast(), waitFor(adj::isFinishing));
        List<MeetFile> back = (List<MeetFile>) shadowOf(adj).getResultIntent().getSerializableExtra("data");
        assertEquals(1, back.size());
        assertEquals("agenda.pdf", back.get(0).getSourceName());
    }

    /** Opens a step screen, picks the shown item and saves. */
    void step(Activity pub, int id, String item) {
        // Opens the step screen from the form, taps the item by its text, saves, and returns the
        // result to the form.
        tap(pub, id);
        Activity s = open(pub);
        tap(s, item);
        tap(s, "保存");
        result(s, pub);
    }

    /** Picks a time some years ahead in the picker dialog. */
    static void pickTime(Activity pub, int id, int years) {
        // Collects every NumberPicker in the latest dialog in depth-first order and moves the
        // first one found forward by years. NumberPicker.setValue wraps past the maximum when
        // wrapping is on, and otherwise clamps to the range.
        tap(pub, id);
        List<NumberPicker> wheels = new ArrayList<>();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), wheels);
        wheels.get(0).setValue(wheels.get(0).getValue() + years);
        tapDialog("确定");
    }

    /**
     * Recurses through view groups; views that are neither a NumberPicker nor a group are skipped.
     */
    static void collect(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /** The cover screen: add a picture from the gallery, wait for its upload, save. */
    void addCover(Activity pub) throws Exception {
        tap(pub, R.id.tv_change_pic);
        Activity cover = open(pub);
        tap(cover, R.id.selectPicture);
        tapDialog("相册");
        // The gallery intent is taken before the file exists; it is answered with the file's URI
        // once the PNG has been written.
        Intent pick = shadowOf(cover).getNextStartedActivity();
        File png = new File(cover.getCacheDir(), "cover.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(cover).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // Right after the result, the screen must show the one-picture upload count.
        assertTrue(viewWithText(cover.getWindow().getDecorView(), "已上传1张") != null);
        for (int i = 0; i < 10 && !cover.isFinishing(); i++) tap(cover, "保存");   // waits for the upload
        assertTrue(toast(), cover.isFinishing());
    }
}
