/*
 * Exercises the ad network requests and the report storage directly, rather than through an ad:
 * strategy and material requests, the material download cache, the report database's version
 * changes, and report URL and status formatting. Material and strategy callbacks append to
 * results, an AdItem on success or an error code on failure, so one list records the order of
 * outcomes within a test. Requests run through execute() on the test thread, and the assertions
 * right after them rely on the callbacks having fired by the time it returns.
 */
package com.vivo.mobilead.net;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.vivo.ad.material.MaterialManager;
import com.vivo.ad.model.AdError;
import com.vivo.ad.model.AdItem;
import com.vivo.mobilead.model.Constants;
import com.vivo.mobilead.model.Strategy;
import com.vivo.mobilead.report.ReportData;
import com.vivo.mobilead.report.ReportDbHelper;
import com.vivo.mobilead.report.ReportStatus;
import com.vivo.server.VivoServers;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 广告网络层与上报存储
 */
@RunWith(RobolectricTestRunner.class)
public class NetAndReportTest {

    /**
     * Fresh for each test, since JUnit makes a new instance for each one.
     */
    private final List<Object> results = new ArrayList<>();

    private final Requests.MaterialCallback materialCallback = new Requests.MaterialCallback() {
        @Override
        public void onSuccess(AdItem m) {
            results.add(m);
        }

        @Override
        public void onError(AdError error, long costTime) {
            results.add(error.getCode());
        }
    };

    @BeforeClass
    public static void startServers() throws IOException {
        VivoServers.start();
    }

    @Test
    public void requestsWithNoServerEndInTheirFailureCallbacks() {
        // The strategy URL is a public static shared field; it is saved here and put back after
        // the request.
        String strategyUrl = Constants.STRATEGY_URL;
        Constants.STRATEGY_URL = "http://127.0.0.1:1/strategy";
        new Requests.StrategyRequest("media", new Requests.StrategyCallback() {
            @Override
            public void onGet(Strategy strategy) {
                results.add(strategy);
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                results.add(errorCode);
            }
        }).execute();
        Constants.STRATEGY_URL = strategyUrl;
        AdItem ad = new AdItem("ad", Collections.singletonList("http://127.0.0.1:1/material/a.png"));
        // execute() returns 1 for a failed material download and 0 for a success, as the next test
        // shows.
        assertEquals(1, (int) new Requests.MaterialsRequest(ad, materialCallback).execute());
        // The order matches the calls: 101 from the strategy failure, then 105 from the material
        // failure.
        assertEquals(List.of(101, 105), results);
    }

    @Test
    public void materialIsDownloadedOnceThenSkipped() throws IOException {
        String url = Constants.HOST + "/material/once.png";
        AdItem ad = new AdItem("ad", Collections.singletonList(url));
        assertEquals(0, (int) new Requests.MaterialsRequest(ad, materialCallback).execute());
        // The local path comes from the URL, so the test can find the downloaded file.
        Path file = Paths.get(MaterialManager.getInstance().getUrl(url));
        // 0x89 is the first byte of the PNG signature, so real image bytes were written.
        assertEquals(0x89, Files.readAllBytes(file)[0] & 0xff);
        // Overwriting the file marks it: a second download would replace these bytes.
        Files.write(file, "kept".getBytes());
        // The URL is remembered as downloaded and the file still exists, so the download is
        // skipped. onSuccess still fires, which gives [ad, ad].
        assertEquals(0, (int) new Requests.MaterialsRequest(ad, materialCallback).execute());
        assertEquals("kept", new String(Files.readAllBytes(file)));
        assertEquals(List.of(ad, ad), results);
    }

    /** 在 from 版本插入一行，再以 to 版本打开，返回剩下的行数 */
    private long rowsAfterReopening(int from, int to) {
        Context context = RuntimeEnvironment.getApplication();
        // Using the same file name on each call means the second open sees the first open's data
        // and version.
        SQLiteDatabase db = new ReportDbHelper(context, "report.db", from).getWritableDatabase();
        db.execSQL("INSERT INTO vivo_report_url (url) VALUES ('u')");
        db.close();
        db = new ReportDbHelper(context, "report.db", to).getWritableDatabase();
        // A row left over would show that the table survived the version change.
        long rows = DatabaseUtils.queryNumEntries(db, "vivo_report_url");
        db.close();
        return rows;
    }

    @Test
    public void reportTableIsDroppedAndRecreatedOnUpgradeAndDowngrade() {
        assertEquals(0, rowsAfterReopening(1, 2));
        // The database is already at version 2 from the call before, so the insert happens at 2
        // and reopening at 1 is a downgrade. SQLiteOpenHelper's default onDowngrade throws, so
        // passing means the helper handles the downgrade.
        assertEquals(0, rowsAfterReopening(2, 1));
    }

    @Test
    public void reportUrlLeavesOutEmptyValuesAndStatusBecomesJson() {
        // Insertion order fixes the expected parameter order. b is empty and is dropped, and the
        // space in c becomes %20, not +.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("a", "1");
        params.put("b", "");
        params.put("c", "x y");
        assertEquals("http://r/?a=1&c=x%20y", ReportData.buildUrl("http://r/", params));

        ReportStatus status = new ReportStatus();
        status.setSource("banner");
        status.setStatus("ok");
        // The unset code and reason come out as empty strings, with the keys in this order.
        assertEquals("{\"source\":\"banner\",\"status\":\"ok\",\"code\":\"\",\"reason\":\"\"}", status.toJson().toString());
    }
}
