/*
 * Checks how CrashLogStore records crashes by name: saving twice under one name leaves a single
 * pending file whose name carries a count.
 */
package app.net;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CrashLogStoreTest {

    @Test
    public void repeatedCrashRaisesCountAndKeepsFirstLog() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CrashLogStore store = new CrashLogStore(app);
        // Two logs go in under abc and an empty log under another name, yet only one file is
        // pending afterwards, so the empty trace is not listed.
        store.saveCrashLog("java.lang.IllegalStateException at A", "abc");
        store.saveCrashLog("another trace", "abc");
        store.saveCrashLog("", "empty");

        List<File> pending = store.listPendingCrashFiles();
        assertEquals(1, pending.size());
        // The file name is the crash name, a colon and the count 2; getCrashName returns the part
        // before the colon, and the content is still the first trace.
        assertEquals("abc:2", pending.get(0).getName());
        assertEquals("abc", store.getCrashName(pending.get(0)));
        assertEquals("java.lang.IllegalStateException at A", new String(Files.readAllBytes(pending.get(0).toPath())));
    }
}
