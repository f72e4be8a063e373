package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// ReportSender keeps events in the persistent store (KeyValueStore), on the store's own thread.
@RunWith(RobolectricTestRunner.class)
public class ReportQueueTest {
    private final KeyValueStore store = new KeyValueStore(RuntimeEnvironment.getApplication(), "queue.db");
    private final ReportSender sender = new ReportSender("test", "event_", store);
    private final List<Integer> counts = new ArrayList<>();
    private final List<List<ReportEntry>> reads = new ArrayList<>();

    private int count() throws Exception {
        counts.clear();
        sender.fetchCount(counts::add);
        Waits.until(() -> !counts.isEmpty());
        return counts.get(0);
    }

    private void sendAndWait(ReportEntry entry) throws Exception {
        List<Boolean> done = new ArrayList<>();
        sender.send(entry, () -> done.add(true));
        Waits.until(() -> !done.isEmpty());
    }

    @Test
    public void storesCountsReadsABatchBackAndDeletesSentEntries() throws Exception {
        ReportEntry first = ReportSender.createEntry(new JSONObject().put("event", "first"));
        sendAndWait(first);
        sendAndWait(ReportSender.createEntry(new JSONObject().put("event", "second")));
        store.write("other_key", "not an event");
        assertEquals(2, count());

        sender.fetchReports(1, reads::add);
        Waits.until(() -> !reads.isEmpty());
        assertEquals(1, reads.get(0).size());
        assertEquals(first.getId(), reads.get(0).get(0).getId());
        assertEquals("first", reads.get(0).get(0).getPayload().getString("event"));

        sender.remove(first);
        assertEquals(1, count());
    }

    @Test
    public void theQueueIsCapped() throws Exception {
        SQLiteDatabase db = store.getWritableDatabase();
        db.beginTransaction();
        for (int i = 0; i <= 10000; i++) {
            store.write("event_" + i, "{}");
        }
        db.setTransactionSuccessful();
        db.endTransaction();
        sendAndWait(ReportSender.createEntry(new JSONObject()));
        assertEquals(10001, count());
    }
}
