/*
 * Drives the organiser's enterprise-meeting screens end to end against the API and checks what the
 * server holds afterwards. detail() publishes a meeting under a fresh theme and opens its detail
 * screen with the list entry found by that theme. files() reads back the meeting's stored files,
 * so each test can compare the UI with the server. The tests cover summary photos being added,
 * failing to upload and being removed, the invitee page's saved state surviving parcelling, the
 * sign-in table export to PDF, and concurrent uploads and deletion in a file library. Each test
 * calls signIn() before it creates anything, so everything belongs to that user.
 */
package com.belrerel.meeting.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.belrerel.meeting.R;
import com.belrerel.meeting.apistub.ApiStub;
import com.belrerel.meeting.bean.MeetFile;
import com.belrerel.meeting.http.Http;
import com.belrerel.meeting.meetingtopicpublish.EditMeetDetailPicActivity;
import com.belrerel.meeting.meetingtopicpublish.fragments.EditDetailAdjunctFragment;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.EnterprismeetdetialActivity;
import com.belrerel.meeting.meetingtopicpublish.meetingsummary.ActivityMeetingsummary;
import com.belrerel.meeting.meetingtopicpublish.meetingsummary.enterprisemeetdetial.ActivityenterprisemeetDetial;
import com.belrerel.meeting.meetingtopicpublish.meetingsummary.sign.ActivitySignTable;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** An enterprise meeting's summary (photos saved to the meeting) and its sign-in table, opened from the organiser's meeting detail. */
public class SummaryTest extends PubBase {
    /**
     * Set by detail(). Tests search the meeting list by it to recover the meeting's id, and the
     * sign-in table names its PDF after it.
     */
    String theme;

    /** Publishes an enterprise meeting as the signed-in user and opens its detail as the meeting list does. */
    Activity detail() {
        // The search in detail() takes its first hit, so this theme must lead the results for this
        // meeting.
        theme = "纪要会" + n;
        Map<String, Object> m = new HashMap<>();
        m.put("theme", theme);
        m.put("beginTime", "2030-1-1 09:00开始");
        m.put("endTime", "2030-1-1 18:00结束");
        m.put("address", "杭州");
        // blockingFirst() waits for the create call, so the search that follows can already find
        // the meeting.
        Http.getHttpService().addEnterpriseMeet(m).blockingFirst();
        // The detail screen gets the list bean from a page-1, size-10 search by theme, the same
        // object the meeting list would pass under "meetingShowListBean".
        return start(EnterprismeetdetialActivity.class, new Intent(RuntimeEnvironment.getApplication(), EnterprismeetdetialActivity.class)
                .putExtra("meetingShowListBean", Http.getHttpService().meetingdetailsListEnterSearch(1, 10, null, theme).blockingFirst().getData().getMeetingShowList().get(0)));
    }

    /**
     * Returns the files the server holds for a meeting id. Tests poll it until a save arrives,
     * because the screens save in the background.
     */
    static List<MeetFile> files(String mdId) {
        return Http.getHttpService().findMeetingFileByMdId(mdId).blockingFirst().getData();
    }

    @Test
    public void summaryPhotoIsSavedToTheMeeting() throws Exception {
        // Runs before detail(), so the meeting is published as this user.
        signIn();
        // Granted on the application before any screen opens, so permission checks on the summary
        // screen find them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity d = detail();
        tap(d, R.id.rl_summary);
        Activity sum = open(d);
        assertEquals(ActivityMeetingsummary.class, sum.getClass());
        // The summary screen's "id" extra is the meeting id that its photos are saved under, and
        // files() queries by it.
        String mdId = sum.getIntent().getStringExtra("id");
        // With no photos yet, the counter reads "未上传".
        assertTrue(shows(sum, "未上传"));
        tap(sum, R.id.testimage);                 // the add tile of the summary photos
        tapDialog("相册");
        // The album choice starts a picker activity. Capturing its intent lets the test answer it
        // with receiveResult.
        Intent pick = shadowOf(sum).getNextStartedActivity();
        // A real 64×48 PNG in the app's cache directory, so the screen has a decodable image file
        // behind the returned Uri.
        File png = new File(sum.getCacheDir(), "summary.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(sum).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // After the upload, both the counter ("已上传1张") and the section title with its count of 1
        // must update.
        assertTrue(shows(sum, "已上传1张"));
        assertTrue("uploaded", shows(sum, "会议纪要(1)"));
        ((RecyclerView) sum.findViewById(R.id.recycleviewsummaryphoto)).findViewHolderForAdapterPosition(0).itemView.performClick();
        // Lets the click's work finish before the full-screen viewer is looked for.
        settle();
        // A single photo gives the position label "1/1".
        assertTrue(shows(next(sum), "1/1"));      // the photo, full screen
        // Closing the summary screen is what saves its photos, so nothing is asserted on the
        // server before this tap.
        tap(sum, R.id.img_back);
        // Polls because the save can land after the tap returns.
        waitFor(() -> !files(mdId).isEmpty());
        List<MeetFile> saved = files(mdId);
        assertEquals(1, saved.size());
        // Summary photos are stored with file type 5.
        assertEquals(5, saved.get(0).getFileType());
        assertTrue(saved.get(0).getFileUrl().startsWith("http"));
        // Hands the summary screen's result back to the detail screen, which then shows the count
        // beside its summary row.
        result(sum, d);
        assertEquals("(1)", ((TextView) d.findViewById(R.id.summary)).getText().toString());
    }

    /** A summary photo whose upload fails is reported to the user. */
    @Test
    public void aFailedSummaryPhotoUploadIsReported() throws Exception {
        signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Same setup as the success case, but the picked file is deleted before its upload.
        Activity d = detail();
        tap(d, R.id.rl_summary);
        Activity sum = open(d);
        tap(sum, R.id.testimage);
        tapDialog("相册");
        Intent pick = shadowOf(sum).getNextStartedActivity();
        // A distinct file name, so nothing written by the other test is reused.
        File png = new File(sum.getCacheDir(), "gone.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(sum).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        assertTrue(png.delete());                 // gone before its upload starts
        // The failure must surface as this exact toast. waitFor returns its last check, and
        // assertTrue turns a timeout into a failure.
        assertTrue(waitFor(() -> "上传失败，请重试".equals(toast())));
    }

    @Test
    public void removedSummaryPhotoLeavesTheMeeting() {
        signIn();
        Activity d = detail();
        // Recovers the meeting id by the same theme search that detail() uses.
        String mdId = Http.getHttpService().meetingdetailsListEnterSearch(1, 10, null, theme).blockingFirst().getData().getMeetingShowList().get(0).getId();
        MeetFile f = new MeetFile(4, 5, null);
        f.setMdId(mdId);
        f.setFileUrl("http://oss.example/a.png");
        // Stores one summary photo on the server before the screen opens, so the screen loads it
        // rather than uploading it.
        Http.getHttpService().enterprisemeetFileUpload(Collections.singletonList(f)).blockingFirst();
        tap(d, R.id.rl_summary);
        Activity sum = open(d);
        // Confirms that the seeded photo was loaded before it is removed.
        assertTrue(shows(sum, "已上传1张"));
        RecyclerView photos = sum.findViewById(R.id.recycleviewsummaryphoto);
        photos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.closephoto).performClick();
        // Lets the removal finish before the screen is closed.
        settle();
        // As with adding, closing the screen is what pushes the change to the server.
        tap(sum, R.id.img_back);
        // The message reports how many files remain if the wait times out.
        assertTrue("still saved: " + files(mdId).size(), waitFor(() -> files(mdId).isEmpty()));
    }

    /** The meeting's page as an invitee opens it lists its summary photo, and its state can be kept when the user leaves the app. */
    @Test
    public void invitedMeetingPageWithAPhotoCanGoToTheBackground() {
        signIn();
        // Only publishes the meeting. Its screen is discarded, because this test opens the
        // invitee's page instead.
        detail();
        String mdId = Http.getHttpService().meetingdetailsListEnterSearch(1, 10, null, theme).blockingFirst().getData().getMeetingShowList().get(0).getId();
        MeetFile f = new MeetFile(4, 5, null);
        f.setMdId(mdId);
        f.setFileUrl("http://oss.example/a.png");
        // Seeds a single type-5 file, so the invitee page has exactly one summary photo to list.
        Http.getHttpService().enterprisemeetFileUpload(Collections.singletonList(f)).blockingFirst();
        // The invitee page is opened with only the meeting id, so it loads the meeting and its
        // files itself.
        Activity d = start(ActivityenterprisemeetDetial.class, new Intent(RuntimeEnvironment.getApplication(), ActivityenterprisemeetDetial.class).putExtra("id", mdId));
        // "(1)" appears once the page has loaded its one photo.
        assertTrue(waitFor(() -> shows(d, "(1)")));
        Bundle state = new Bundle();                 // what the system keeps, and parcels, when the user leaves the app
        new Instrumentation().callActivityOnSaveInstanceState(d, state);
        Parcel parcel = Parcel.obtain();
        // writeToParcel throws if the saved state holds anything that cannot be parcelled.
        // Reaching the end without an exception is the whole check.
        state.writeToParcel(parcel, 0);
        // Returns the parcel to the platform's pool. Nothing is read back from it.
        parcel.recycle();
    }

    @Test
    public void signedInAttendeeIsInTheSignInTable() throws Exception {
        // The first account becomes the attendee. Its mobile is copied before the next signIn, so
        // it holds the attendee's number.
        String attendee = signIn();
        String mobile = PubBase.mobile;
        // The second account organises the meeting, so detail() publishes as it.
        signIn();
        Activity d = detail();
        String mdId = Http.getHttpService().meetingdetailsListEnterSearch(1, 10, null, theme).blockingFirst().getData().getMeetingShowList().get(0).getId();
        // Records the attendee's sign-in for the meeting directly through the API stub, without
        // any ticket-check screens.
        ApiStub.signIn(mdId, attendee);
        tap(d, R.id.rl_sign);
        Activity export = open(d);
        tap(export, R.id.export);
        Activity table = open(export);
        assertEquals(ActivitySignTable.class, table.getClass());
        // The table screen lists its PDF under the meeting's theme.
        assertTrue(shows(table, theme + ".pdf"));
        // One recorded sign-in gives the signed tab "已签(1)".
        assertTrue(shows(table, "已签(1)"));
        tap(table, R.id.exporttable);
        // Export runs in the background, so the test polls until a viewer intent has been started.
        assertTrue("opened", waitFor(() -> shadowOf(table).peekNextStartedActivity() != null));
        Intent view = shadowOf(table).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // ISO-8859-1 maps each byte to one char, so string indexes equal byte offsets in the file.
        String pdf = new String(Files.readAllBytes(new File(view.getData().getPath()).toPath()), "ISO-8859-1");
        StringBuilder row = new StringBuilder();                      // the attendee's phone, as the PDF's UCS-2 text
        // Each char becomes four hex digits. For example, "138" turns into "003100330038",
        // matching a hex string in the PDF.
        for (char c : mobile.toCharArray()) row.append(String.format("%04X", (int) c));
        // The header, the attendee's number and the trailer must all be present, and the file must
        // end exactly with "%%EOF" and a newline.
        assertTrue(pdf, pdf.startsWith("%PDF-1.4") && pdf.contains(row) && pdf.endsWith("%%EOF\n"));
        // Reads the number between the last "startxref" (9 chars long) and "%%EOF", which is the
        // byte offset of the cross-reference table.
        int xref = Integer.parseInt(pdf.substring(pdf.lastIndexOf("startxref") + 9, pdf.lastIndexOf("%%EOF")).trim());
        // Holds only when that offset points exactly at the "xref" keyword, which needs the
        // byte-to-char mapping above.
        assertTrue(pdf.startsWith("xref", xref));
    }

    /** In a meeting's file library, an older file deleted while two added ones are uploading leaves both saved, each with its own address. */
    @Test
    public void filesUploadingWhileAnotherIsDeletedAreSaved() throws Exception {
        signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The library screen works on an ordinary published meeting, opened by its id.
        String id = publishMeeting("附件会" + n, "科技", 0);
        MeetFile cover = new MeetFile(1, 0, null);
        cover.setFileUrl("http://oss.example/c.png");
        MeetFile old = new MeetFile(0, 3, null);
        old.setFileUrl("http://oss.example/old.pdf");
        old.setSourceName("old.pdf");
        // The screen starts with two existing files. Position 3 selects the page whose rows
        // include the old PDF.
        Activity lib = start(EditMeetDetailPicActivity.class, new Intent(RuntimeEnvironment.getApplication(), EditMeetDetailPicActivity.class)
                .putExtra("id", id).putExtra("position", 3).putExtra("data", new ArrayList<>(Arrays.asList(cover, old))));
        tap(lib, "添加附件");
        Intent pick = shadowOf(lib).getNextStartedActivity();
        ArrayList<MeetFile> picked = new ArrayList<>();
        for (String name : new String[]{"a.pdf", "b.pdf"}) {
            File file = new File(lib.getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(name.getBytes());
            }
            // Picked files carry local paths and no address yet, so saving needs each one uploaded
            // first.
            MeetFile m = new MeetFile(file.getPath(), 3);
            m.setSourceName(name);
            picked.add(m);
        }
        // Returns both files at once, so two uploads start together.
        shadowOf(lib).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("file", picked));
        Thread.sleep(1000);                              // the upload settings are back, not yet handled
        RecyclerView rows = null;
        // Finds the attachment fragment's list, whose rows carry the delete buttons.
        for (Fragment f : ((FragmentActivity) lib).getSupportFragmentManager().getFragments()) {
            if (f instanceof EditDetailAdjunctFragment) rows = f.getView().findViewById(R.id.recyclerView);
        }
        // Holding ApiStub's class monitor blocks any ApiStub code that synchronizes on it, so the
        // uploads cannot finish until this block exits.
        synchronized (ApiStub.class) {                   // the uploads start and wait while the old file is deleted
            // Runs 100 ms of main-looper work, enough for the queued uploads to begin.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Row 0 is deleted while the uploads are held.
            rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btndelete).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        // After the lock is released, the uploads complete and the list settles before saving.
        settle();
        tap(lib, "保存");
        assertTrue(toast(), waitFor(lib::isFinishing));
        List<MeetFile> saved = (List<MeetFile>) shadowOf(lib).getResultIntent().getSerializableExtra("data");
        // Two existing files plus two added, minus one deleted, gives 3.
        assertEquals(3, saved.size());
        // The two added files must end with different addresses, not a shared one.
        assertTrue(!saved.get(1).getFileUrl().equals(saved.get(2).getFileUrl()));
    }
}
