/*
 * Checks that WordImageView collects taps until setSize of them have been made, reports them once
 * as JSON in dp, and ignores taps after that. Taps are sent in pixels (dp × density) and read back
 * in dp.
 */
package com.lanrafen.verification.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanrafen.verification.model.Point;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WordImageViewTest {
    private String result;

    /**
     * Sends only ACTION_DOWN with no meta state, straight to onTouchEvent.
     */
    private static void tap(WordImageView view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
    }

    @Test
    public void threeWordTapsGiveThePointsOnceInDp() {
        Application app = RuntimeEnvironment.getApplication();
        float density = app.getResources().getDisplayMetrics().density;
        WordImageView view = new WordImageView(app);
        view.setUp(Bitmap.createBitmap(300, 150, Bitmap.Config.ARGB_8888));
        view.setSize(3);
        view.setWordListenner(json -> result = json);

        tap(view, 10 * density, 20 * density);
        tap(view, 100 * density, 50 * density);
        // Two of three taps made: the listener has not fired yet.
        assertNull(result);
        tap(view, 200 * density, 120 * density);

        List<Point> points = new Gson().fromJson(result, new TypeToken<List<Point>>() { }.getType());
        assertEquals(3, points.size());
        // The second tap, at 100 × density pixels, comes back as x = 100, so the view converts
        // pixels back to dp.
        assertEquals(100, points.get(1).getX());
        assertEquals(120, points.get(2).getY());
        // Two children plus one per recorded tap.
        assertEquals(2 + 3, view.contentLayout.getChildCount());

        result = null;
        // A fourth tap after completion neither fires the listener nor adds a child.
        tap(view, 50 * density, 50 * density);
        assertNull(result);
        assertEquals(2 + 3, view.contentLayout.getChildCount());
    }
}
