/*
 * Base for Robolectric tests that drive the app against a local HTTP server. The server starts
 * once per test class and reloads its data after each test. The helpers wait for background
 * replies by idling the main looper, check which activity was started, tap views, and read text or
 * list rows.
 */
package com.app.bfb;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StandInServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void reloadData() throws Exception {
        // Restores the server data after each test, so changes made by one test do not reach the
        // next.
        server.reload();
    }

    /** Runs the main looper until the condition holds, as replies come from a background thread. */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        // Each pass checks the condition, then checks the 5 s deadline, then runs 10 ms of
        // main-looper tasks, then sleeps 10 ms so the request thread can progress.
        for (long deadline = System.currentTimeMillis() + 5000; !condition.getAsBoolean(); Thread.sleep(10)) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    protected static Intent started(Class<?> type) throws InterruptedException {
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so each call uses up one started
        // activity.
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    protected static void tap(View view) {
        view.performClick();
        // idle runs work posted by the click, but not replies still on the request thread; use
        // await for those.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String rows(View view) throws InterruptedException {
        ListView list = (ListView) view;
        // Waits for the adapter because into sets it only when a code 200 reply arrives. The rows
        // are each item's toString joined by newlines, e.g. two members give two lines.
        await(() -> list.getAdapter() != null);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getCount(); i++) {
            rows.append(list.getItemAtPosition(i)).append('\n');
        }
        return rows.toString();
    }
}
