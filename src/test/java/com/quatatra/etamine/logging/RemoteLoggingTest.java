package com.quatatra.etamine.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quatatra.etamine.AppDriver;
import com.quatatra.etamine.AppTest;
import com.quatatra.etamine.Flows;
import com.quatatra.etamine.stub.LogCollectorServer;
import com.quatatra.qbloger.cache.QBLoggerCache;
import com.quatatra.qbloger.logger.QBLogger;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Log lines go from QBLogger through QBKafkaAdapter and QBLoggerCache to QBKafkaNet's upload timer, which posts
 * them to the log collector stand-in. The screens log only in the qa and dev environments (Api.REQUEST_ENV), so the
 * tests make the call they make. The upload timer runs on real time and takes the period in force at the first log
 * call of the process; the tests ask for one second (a timer made earlier keeps its own, the waits allow for 30 s).
 */
public class RemoteLoggingTest extends AppTest {

    private static final long WAIT = 65_000;

    private final String tag = UUID.randomUUID().toString();

    @Before
    public void shortPeriod() {
        QBLogger.sConfig.setPeriod(1000);
    }

    @After
    public void collectorBack() {
        System.setProperty(AppDriver.LOG_URL_PROPERTY, LogCollectorServer.baseUrl());
    }

    @Test
    public void logLineAfterLoginReachesTheCollector() {
        Flows.loginAsBuyer(driver);

        QBLogger.info("分类用户关注一级分类 " + tag, Collections.singletonMap("screen", "category"));

        assertTrue(AppDriver.waitFor(() -> received().size() == 1, WAIT));
        JsonObject record = received().get(0);
        assertEquals(3, record.get("lv").getAsInt());
        assertEquals("Android", record.get("os").getAsString());
        JsonObject log = record.getAsJsonObject("log");
        assertEquals("category", log.getAsJsonObject("user_info").get("screen").getAsString());
        assertEquals(RemoteLoggingTest.class.getName(), log.getAsJsonObject("metadata").get("file").getAsString());
    }

    @Test
    public void failedUploadIsKeptAndSentOnTheNextFlush() {
        failUploads();
        QBLogger.warning("kept " + tag, null);
        AppDriver.waitFor(() -> false, 3_000);
        assertTrue(received().isEmpty());

        System.setProperty(AppDriver.LOG_URL_PROPERTY, LogCollectorServer.baseUrl());
        assertTrue(AppDriver.waitFor(() -> !received().isEmpty(), WAIT));
        AppDriver.waitFor(() -> false, 2_000);
        assertEquals(1, received().size());
        assertEquals(4, received().get(0).get("lv").getAsInt());
    }

    /** Five cached lines are written out to one file; fewer stay in memory. All go up together at the next flush. */
    @Test
    public void fifthCachedLineSpillsTheBatchToAFile() throws Exception {
        failUploads();
        for (int i = 1; i <= 4; i++) QBLogger.error("line " + i + " " + tag, null);
        AppDriver.waitFor(() -> false, 3_000);
        assertTrue(cachedFiles().isEmpty());

        QBLogger.error("line 5 " + tag, null);
        assertTrue(AppDriver.waitFor(() -> cachedLines().size() == 5, WAIT));

        System.setProperty(AppDriver.LOG_URL_PROPERTY, LogCollectorServer.baseUrl());
        assertTrue(AppDriver.waitFor(() -> received().size() == 5, WAIT));
        assertTrue(cachedFiles().isEmpty());
    }

    /** The collector answers 404 under another path: every upload fails until the address is set back. */
    private static void failUploads() {
        System.setProperty(AppDriver.LOG_URL_PROPERTY, LogCollectorServer.baseUrl() + "missing/");
    }

    private List<JsonObject> received() {
        List<JsonObject> mine = new ArrayList<>();
        for (LogCollectorServer.Record r : LogCollectorServer.records()) {
            if (r.value.contains(tag)) mine.add(JsonParser.parseString(r.value).getAsJsonObject());
        }
        return mine;
    }

    private static List<File> cachedFiles() {
        try {
            Field path = QBLoggerCache.class.getDeclaredField("cachePath");
            path.setAccessible(true);
            File[] files = new File((String) path.get(QBLoggerCache.getInstance())).listFiles();
            return files == null ? new ArrayList<>() : List.of(files);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** This test's lines in the cache files (one file holds a JSON array of records). */
    private List<String> cachedLines() {
        List<String> lines = new ArrayList<>();
        for (File f : cachedFiles()) {
            try {
                JSONArray array = new JSONArray(new String(Files.readAllBytes(f.toPath())));
                for (int i = 0; i < array.length(); i++) {
                    if (array.getString(i).contains(tag)) lines.add(array.getString(i));
                }
            } catch (Exception e) {
                // read while the timer takes the file away
            }
        }
        return lines;
    }
}
