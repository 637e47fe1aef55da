package com.belrerel.meeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.belrerel.meeting.bean.MeetFile;
import com.belrerel.meeting.http.Http;
import com.belrerel.meeting.main.activitys.MainActivity;
import com.belrerel.meeting.main.ui.start.StartActivity;
import com.belrerel.meeting.utils.SPUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The program's start here (README): the launcher intent, resolved as a phone would, through the
 * Application, and on as the app goes, with a PNG of each screen in target/screens/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTest {

    @Test
    public void firstRunShowsTheGuideThenTheMainScreen() throws Exception {
        assertEquals(MainActivity.class, run("first").getClass());
    }

    @Test
    public void laterRunShowsTheBannerThenTheMainScreen() throws Exception {
        SPUtils.saveBoolean("isFirst", false);
        assertEquals(MainActivity.class, run("later").getClass());
    }

    /** With a meeting's cover as the start banner, its skip label opens the main screen, and the countdown no second one. */
    @Test
    public void skippingTheStartBannerOpensTheMainScreenOnce() throws Exception {
        SPUtils.saveBoolean("isFirst", false);
        signIn();
        MeetFile cover = new MeetFile();
        cover.setBelong(1);
        cover.setMdId(publishMeeting("开屏大会", "金融", 0));
        cover.setFileUrl("http://localhost/cover.png");
        Http.getHttpService().meetFileUpload(Collections.singletonList(cover)).blockingFirst();
        Activity start = start(StartActivity.class, new Intent(RuntimeEnvironment.getApplication(), StartActivity.class));
        start.findViewById(R.id.tv_daojishi).performClick();
        settle();
        assertEquals(MainActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        ShadowLooper.idleMainLooper(4, java.util.concurrent.TimeUnit.SECONDS);
        settle();
        assertNull(shadowOf(start).getNextStartedActivity());
    }

    private Activity run(String name) throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
        launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        Activity a = start(Class.forName(info.activityInfo.name).asSubclass(Activity.class), launcher);
        List<String> seen = new ArrayList<>();
        while (a != null && !seen.contains(a.getClass().getName())) {
            seen.add(a.getClass().getName());
            shoot(a, name + "-" + seen.size() + "-" + a.getClass().getSimpleName());
            if (a instanceof MainActivity) {
                return a;
            }
            ViewPager guide = a.findViewById(R.id.viewPager);
            if (guide != null && guide.getAdapter() != null) {        // the first-run guide: page on, then enter
                guide.setCurrentItem(guide.getAdapter().getCount() - 1);
                settle();
                click(a, "立即体验");
            }
            Activity next = next(a);
            for (int i = 0; next == null && i < 6; i++) {               // the start banner counts down
                ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
                settle();
                next = next(a);
            }
            a = next;
        }
        return a;
    }

    static void shoot(Activity a, String name) throws Exception {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap b = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream o = new FileOutputStream(new File(dir, name + ".png"))) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
    }
}
