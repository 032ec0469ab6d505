/*
 * Runs the app once for manual inspection. It starts the same servers as MainActivityTest and
 * reuses its startApp to launch the app and wait out the preload. It then prints every captured
 * log line as tag: message.
 */
package com.lannodex.vivo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;

/**
 * 启动应用：起 vivo 服务桩，按清单启动 MyApplication 与 MainActivity，等过预加载后打印应用日志
 * mvn -B test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @BeforeClass
    public static void startServers() throws IOException {
        MainActivityTest.startServers();
    }

    @Test
    public void run() {
        new MainActivityTest().startApp();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            System.out.println(item.tag + ": " + item.msg);
        }
    }
}
