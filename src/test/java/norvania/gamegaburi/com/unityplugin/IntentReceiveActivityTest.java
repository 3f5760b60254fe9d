package norvania.gamegaburi.com.unityplugin;

import static org.junit.Assert.*;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import java.util.concurrent.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class IntentReceiveActivityTest {
    String url = "gamegaburi://open";
    Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    /**
     * FetchURL is static, so calling it first takes any link left by an earlier test, leaving only
     * this activity's link for fetchesLinkOnce.
     */
    String fetchedOnGameThread = CompletableFuture.supplyAsync(IntentReceiveActivity::FetchURL).join();
    /**
     * The activity gets a copy of link, so adding a category later does not change its intent.
     */
    IntentReceiveActivity activity = Robolectric.buildActivity(IntentReceiveActivity.class, new Intent(link)).create().get();

    @Test
    public void sendsLinkToGame() {
        assertEquals("_System OnOpenUrl " + url, ShadowLog.getLogsForTag("UnityPlayer").get(0).msg);
    }

    @Test
    public void startsGameAfterDelay() {
        assertFalse(activity.isFinishing());
        // The Unity activity starts only after the main looper has run for 10 ms.
        ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        assertEquals("com.unity3d.player.UnityPlayerActivity", Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fetchesLinkOnce() {
        assertEquals(url, IntentReceiveActivity.FetchURL());
        // The first read clears the link, so a second read returns null.
        assertNull(IntentReceiveActivity.FetchURL());
    }

    @Test
    public void ignoresBack() {
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void browsableLinkOpensActivity() {
        link.addCategory(Intent.CATEGORY_BROWSABLE);
        // A match here needs the BROWSABLE category added above.
        assertEquals(IntentReceiveActivity.class.getName(), activity.getPackageManager().resolveActivity(link, PackageManager.MATCH_DEFAULT_ONLY).activityInfo.name);
    }
}
