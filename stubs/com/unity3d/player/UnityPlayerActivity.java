// Stand-in for Unity's game activity.
package com.unity3d.player;

public class UnityPlayerActivity extends android.app.Activity {
}
