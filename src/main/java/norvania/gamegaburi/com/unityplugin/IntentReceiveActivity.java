/*
 * Receives a view intent carrying a URL, stores its data string in a static field and sends it to
 * the Unity object "_System" through OnOpenUrl, then switches to UnityPlayerActivity. The switch
 * happens through a main-looper handler that uses the static activity reference set in onCreate.
 * FetchURL hands out the stored URL once.
 */
package norvania.gamegaburi.com.unityplugin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

public class IntentReceiveActivity extends Activity {
    private static Handler mMoveActivityHandler;
    private static Activity mThisActivity;
    static String _url;

    static {
        // Hands control back to the Unity activity and closes this one.
        mMoveActivityHandler = new Handler(Looper.getMainLooper()) {
            public void handleMessage(Message msg) {
                Log.d("OverrideActivity", "mMoveActivityHandler called!");
                // The reference is cleared after finishing, so any later message does nothing.
                if (mThisActivity != null) {
                    mThisActivity.startActivity(new Intent(mThisActivity.getApplication(), UnityPlayerActivity.class));
                    mThisActivity.finish();
                    Log.d("OverrideActivity", "finish called!");
                    mThisActivity = null;
                }
            }
        };
        _url = null;
    }

    /**
     * Reads and clears the URL, so a second call returns null until another intent arrives.
     */
    public static String FetchURL() {
        Log.d("OverrideActivity", "FetchURL called!");
        String copy = _url;
        _url = null;
        return copy;
    }

    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        Log.d("OverrideActivity", "onCreate called!");
        // The intent must carry a data URI; otherwise getData returns null and toString throws.
        _url = getIntent().getData().toString();
        UnityPlayer.UnitySendMessage("_System", "OnOpenUrl", getIntent().getData().toString());
        mThisActivity = this;
        // The 10 ms delay lets onCreate return before the switch runs.
        mMoveActivityHandler.sendEmptyMessageDelayed(0, 10);
    }

    protected void onRestart() {
        Log.d("OverrideActivity", "onRestart");
        super.onRestart();
    }

    /**
     * Left empty, so Back does nothing here.
     */
    public void onBackPressed() {
    }

    protected void onNewIntent(Intent intent) {
        Log.d("OverrideActivity", "onNewIntent");
        super.onNewIntent(intent);
    }
}
