/*
 * Robolectric tests that fill in the venue release form on RelSiteActivity and the picture, type,
 * feature, contact and history screens it opens, then check through Http.getSiteService() what the
 * server side kept. Each test calls signIn() first. Screens are opened with start(...), and each
 * child activity a click launches is taken with next(...). Venues for later steps are seeded with
 * release(...) from VenueBase. Results that arrive later are polled with waitFor instead of
 * asserted at once, and the picture-upload test also locks ApiStub.class to hold back replies
 * while it inspects the fragment's upload list.
 */
package com.belrerel.meeting.venue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;

import com.belrerel.meeting.R;
import com.belrerel.meeting.apistub.ApiStub;
import com.belrerel.meeting.http.Http;
import com.belrerel.meeting.bean.place.SiteListBean;
import com.belrerel.meeting.main.activitys.MainActivity;
import com.belrerel.meeting.main.ui.mine.site.mine.activitys.MyPlaceEditActivity;
import com.belrerel.meeting.main.ui.site.release.activitys.EditPlaceDetailPicActivity;
import com.belrerel.meeting.main.ui.site.release.activitys.EditPlaceDetailPicFragment;
import com.belrerel.meeting.main.ui.site.release.activitys.RelAddContactActivity;
import com.belrerel.meeting.main.ui.site.release.activitys.RelHistoryActivity;
import com.belrerel.meeting.main.ui.site.release.activitys.RelSaveDraftActivity;
import com.belrerel.meeting.main.ui.site.release.activitys.RelSiteActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Releasing a venue step by step on RelSiteActivity, then finding it in the lists. */
public class VenueReleaseTest extends VenueBase {

    /**
     * Full release flow: name, a cover picture whose first save fails and second succeeds, address
     * from the map, type and feature, then publish. Afterwards the venue must come back both from
     * a name search and as the first entry of the plain list.
     */
    @Test
    public void releasedVenueIsFoundInTheListAndSearch() throws Exception {
        signIn();
        // Granted up front so the app's location, camera and storage permission checks pass
        // without a prompt during the picture and address steps.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RelSiteActivity rel = start(RelSiteActivity.class, new Intent(RuntimeEnvironment.getApplication(), RelSiteActivity.class));
        type(rel, R.id.siteName, "云栖会展中心");
        // pictures: the first tab's add button, the gallery, then save
        rel.findViewById(R.id.packDefault).performClick();
        Activity pics = next(rel);
        RecyclerView grid = pics.findViewById(R.id.recyclerView);
        // The grid's first cell must be laid out before getChildAt(0) can be clicked; without the
        // wait it would be null.
        assertTrue(waitFor(() -> grid.getChildCount() > 0));
        grid.getChildAt(0).findViewById(R.id.selectPicture).performClick();
        settle();
        clickDialog("相册");
        // Choosing 相册 starts a gallery activity. The test answers it with RESULT_OK and the PNG
        // from image() as the data URI.
        Intent gallery = shadowOf(pics).getNextStartedActivity();
        shadowOf(pics).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image())));
        settle();
        // The property is read before being overridden so it can be restored. The finally block
        // puts it back even if the click throws, so the retry and later tests reach the configured
        // URL again.
        String api = System.getProperty("meeting.api.url");
        System.setProperty("meeting.api.url", "http://127.0.0.1:1/v0.1/api/");   // the first save fails: nothing listens there
        try {
            click(pics, "保存");
        } finally {
            System.setProperty("meeting.api.url", api);
        }
        // The failed save must show this toast. The retry below then succeeds, and the picture
        // screen finishing is the proof.
        assertTrue(waitFor(() -> "请求失败，请您稍后重试".equals(ShadowToast.getTextOfLatestToast())));
        click(pics, "保存");
        assertTrue(waitFor(() -> pics.isFinishing()));
        // address: the first tap locates the phone, the second opens the map; its nearest place is taken
        rel.findViewById(R.id.siteAddressLayout).performClick();
        settle();
        rel.findViewById(R.id.siteAddressLayout).performClick();
        Activity map = next(rel);
        click(map, "确定");
        // type and features
        rel.findViewById(R.id.ll_sitetype).performClick();
        Activity types = next(rel);
        clickRow(types, "酒店");
        click(types, "保存");
        // The type screen is opened a second time to check that it keeps the earlier pick when
        // saved without a tap.
        rel.findViewById(R.id.ll_sitetype).performClick();                      // reopened it shows 酒店 picked, and saving with no tap keeps it
        Activity again = next(rel);
        // White text is how the chosen type row is told apart from the others.
        assertEquals(android.graphics.Color.WHITE, ((android.widget.TextView) viewWithText(again.getWindow().getDecorView(), "酒店")).getCurrentTextColor());
        click(again, "保存");
        // After a type is saved, the form row shows 已添加 rather than the type's name.
        assertEquals("已添加", ((android.widget.TextView) rel.findViewById(R.id.siteType)).getText().toString());
        rel.findViewById(R.id.ll_sitefeature).performClick();
        Activity features = next(rel);
        clickRow(features, "五星级");
        click(features, "保存");
        ((CheckBox) rel.findViewById(R.id.iv_check)).setChecked(true);
        rel.findViewById(R.id.publish).performClick();
        settle();
        // A successful publish is recognised by RelSiteActivity finishing.
        assertTrue(rel.isFinishing());
        Map<String, Object> q = new HashMap<>();
        q.put("name", "云栖");
        // Searches by the partial name 云栖 and takes the first hit from the nested page data, so
        // the search must match on part of the name.
        SiteListBean.SiteListDataBean found = Http.getSiteService().getSiteByName(q).blockingFirst().getData().getData().get(0);
        assertEquals("云栖会展中心", found.getName());
        assertEquals("酒店", found.getType());
        assertEquals("五星级", found.getFeatures().get(0).getName());
        // The message argument prints the stored value if the check fails. An http prefix shows a
        // server URL was stored instead of the local file path.
        assertTrue(found.getHomepagePic(), found.getHomepagePic().startsWith("http"));   // the uploaded object, not the phone's file
        // An empty query must list the new venue first.
        assertEquals("云栖会展中心", Http.getSiteService().getSiteList(new HashMap<>()).blockingFirst().getData().getData().get(0).getName());
    }

    /**
     * Checks the validation order. Publish on an empty form complains about the cover first, and
     * save draft complains about the name. A name alone is enough for a draft, which opens
     * RelSaveDraftActivity and appears in the draft list, yet a name search finds nothing.
     */
    @Test
    public void publishRefusesAnIncompleteFormAndADraftStaysUnlisted() {
        signIn();
        RelSiteActivity rel = start(RelSiteActivity.class, new Intent(RuntimeEnvironment.getApplication(), RelSiteActivity.class));
        rel.findViewById(R.id.publish).performClick();
        assertEquals("请上传封面图片或视频", ShadowToast.getTextOfLatestToast());
        rel.findViewById(R.id.saveDraft).performClick();
        assertEquals("请输入场地名称", ShadowToast.getTextOfLatestToast());
        type(rel, R.id.siteName, "半成品会馆");
        rel.findViewById(R.id.saveDraft).performClick();
        settle();
        // The draft screen is read from the next started intent rather than by waiting for it to
        // show.
        assertEquals(RelSaveDraftActivity.class.getName(), shadowOf(rel).getNextStartedActivity().getComponent().getClassName());
        assertEquals("半成品会馆", Http.getSiteService().getSiteSaveDraftList().blockingFirst().getData().get(0).getName());
        Map<String, Object> q = new HashMap<>();
        q.put("name", "半成品");
        assertTrue(Http.getSiteService().getSiteByName(q).blockingFirst().getData().getData().isEmpty());
    }

    /**
     * A venue seeded by release(...) already has the type 酒店, as the colour check on the type
     * screen asserts. Adding 五星级 makes both tags show on the detail screen, and switching to 会议中心
     * must change what a name search returns.
     */
    @Test
    public void editingAVenuesTypeChangesWhatTheListShows() {
        signIn();
        String id = release("改型会所", "杭州市", "西湖区");
        Activity edit = start(MyPlaceEditActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyPlaceEditActivity.class).putExtra("id", id));
        assertTrue(waitFor(() -> screen(edit).contains("改型会所")));
        edit.findViewById(R.id.ll_sitefeature).performClick();                  // the detail shows its tags once there is a feature
        Activity features = next(edit);
        clickRow(features, "五星级");
        click(features, "保存");
        Activity detail = start(com.belrerel.meeting.main.ui.site.detail.activitys.SiteDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), com.belrerel.meeting.main.ui.site.detail.activitys.SiteDetailActivity.class).putExtra("siteId", id));
        // screen(detail) is the failure message, so a mismatch prints what the detail screen
        // actually showed.
        assertTrue(screen(detail), waitFor(() -> screen(detail).contains("|酒店|五星级|")));
        edit.findViewById(R.id.ll_sitetype).performClick();
        Activity types = next(edit);                                              // the venue's type shows picked: white on the picked background
        assertEquals(android.graphics.Color.WHITE, ((android.widget.TextView) viewWithText(types.getWindow().getDecorView(), "酒店")).getCurrentTextColor());
        clickRow(types, "会议中心");
        click(types, "保存");
        Map<String, Object> q = new HashMap<>();
        q.put("name", "改型");
        assertEquals("会议中心", Http.getSiteService().getSiteByName(q).blockingFirst().getData().getData().get(0).getType());
    }

    /**
     * Tapping delete and answering 不了 in the dialog must leave both the contact and history
     * screens open with their single row still there.
     */
    @Test
    public void decliningADeleteKeepsTheScreenOpen() {
        signIn();
        String id = release("联系会馆", "杭州市", "西湖区");
        Activity contacts = start(RelAddContactActivity.class, new Intent().putExtra("id", id));
        RecyclerView rows = contacts.findViewById(R.id.contactRv);
        assertTrue(waitFor(() -> rows.getChildCount() > 0));
        rows.getChildAt(0).findViewById(R.id.deleteContact).performClick();
        settle();
        clickDialog("不了");
        // The row count must still be 1 after declining, so declining must neither remove the row
        // nor finish the activity.
        assertTrue(!contacts.isFinishing() && rows.getChildCount() == 1);
        Activity history = start(RelHistoryActivity.class, new Intent().putExtra("id", id));
        RecyclerView meets = history.findViewById(R.id.historyRv);
        assertTrue(waitFor(() -> meets.getChildCount() > 0));
        meets.getChildAt(0).findViewById(R.id.deleteContact).performClick();
        settle();
        clickDialog("不了");
        assertTrue(!history.isFinishing() && meets.getChildCount() == 1);
    }

    /**
     * Writes a 64×48 ARGB bitmap as PNG into the app cache as hall.png and returns the file. Each
     * call overwrites the same file. The quality argument of 100 has no effect for PNG, which is
     * lossless.
     */
    static File image() throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "hall.png");
        Bitmap b = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /** A picture deleted while another one still uploads: the other one gets its own file (its .jpg, not the deleted .png). */
    @Test
    public void pictureDeletedWhileAnotherUploadsLeavesTheOtherItsOwnFile() throws Exception {
        // Two pictures are picked at once and the first is deleted while both uploads are pending.
        // The one left must end with an object key from its own .jpg file.
        signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        EditPlaceDetailPicActivity edit = start(EditPlaceDetailPicActivity.class, new Intent(RuntimeEnvironment.getApplication(), EditPlaceDetailPicActivity.class)
                .putExtra("id", release("传图会馆", "杭州市", "西湖区")).putExtra("type", 1));
        // The first fragment in the manager is the tab whose grid and private upload list the test
        // works on.
        Fragment tab = edit.getSupportFragmentManager().getFragments().get(0);
        RecyclerView grid = tab.getView().findViewById(R.id.recyclerView);
        assertTrue(waitFor(() -> grid.findViewHolderForAdapterPosition(0) != null));
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.selectPicture).performClick();
        settle();
        clickDialog("相册");
        // A second, smaller JPEG next to the PNG, so the two picks differ by extension and the
        // resulting object key shows which file it came from.
        File png = image(), jpg = new File(png.getParent(), "hall.jpg");
        try (FileOutputStream out = new FileOutputStream(jpg)) {
            Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent picked = new Intent();
        // Both files go into ClipData, the form a multi-select gallery result takes. The first
        // item is the PNG, so it lands at adapter position 0.
        picked.setClipData(ClipData.newRawUri("", Uri.fromFile(png)));
        picked.getClipData().addItem(new ClipData.Item(Uri.fromFile(jpg)));
        // Reflection reads the fragment's private uploading list. The list object is kept and read
        // later, so its size shows uploads as they start and finish.
        java.lang.reflect.Field f = EditPlaceDetailPicFragment.class.getDeclaredField("uploading");
        f.setAccessible(true);
        List<?> uploading = (List<?>) f.get(tab);
        // While this lock is held, the result is delivered and the grid fills up to position 2
        // without either upload getting a reply.
        synchronized (ApiStub.class) {                  // the stand-in answers nothing while this is held
            shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivity(), Activity.RESULT_OK, picked);
            assertTrue(waitFor(() -> grid.findViewHolderForAdapterPosition(2) != null));
        }
        boolean deleted = false;
        // Polls up to 400 times with a 25 ms sleep, about 10 seconds in all. Each round idles the
        // main looper under the lock and deletes cell 0 once two uploads are tracked. The lock is
        // released between rounds so ApiStub can answer.
        for (int i = 0; i < 400 && !deleted; i++) {
            synchronized (ApiStub.class) {
                shadowOf(Looper.getMainLooper()).idle();
                if (uploading.size() == 2) {            // both uploads are running: the .png is deleted
                    grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.pictureDelete).performClick();
                    shadowOf(Looper.getMainLooper()).idle();
                    deleted = true;
                }
            }
            Thread.sleep(25);
        }
        // After the delete, lis01 must hold exactly one picture and it must receive an object key.
        // The .jpg ending then shows the key came from the remaining file and not the deleted PNG.
        assertTrue(deleted && waitFor(() -> edit.lis01.size() == 1 && edit.lis01.get(0).getObjectKey() != null));
        assertTrue(edit.lis01.get(0).getObjectKey(), edit.lis01.get(0).getObjectKey().endsWith(".jpg"));
    }

    /** A venue released at 青岛国际会议中心 (as the map search places it): 场地 with 青岛市 picked reads its distance from 青岛's centre. */
    @Test
    public void venueInQingdaoReadsAFewKmFromTheCityCentre() {
        signIn();
        // The released venue is moved to the given latitude and longitude before the venue tab is
        // opened, so the distance shown is computed from these coordinates.
        moveTo(release("崂山会馆", "青岛市", "崂山区"), "36.0740", "120.4660");
        MainActivity main = VenueMapTest.venueTab();
        Activity city = VenueMapTest.cityChooser(main);
        // This wait is not asserted; it only gives the city list time to load before the row is
        // clicked.
        waitFor(() -> screen(city).contains("青岛市"));
        clickRow(city, "青岛市");
        // The tab must list the venue with its distance from the city centre. screen(main) is the
        // failure message, so a mismatch prints what the tab showed.
        assertTrue(screen(main), waitFor(() -> screen(main).contains("崂山会馆|距离市中心7.5km|")));
    }
}
