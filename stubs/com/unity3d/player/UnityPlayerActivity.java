/* 桩：代替 Unity 引擎的 UnityPlayerActivity（这里只是一个普通 Activity，不运行游戏） */
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
}
