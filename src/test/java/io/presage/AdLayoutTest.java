/*
 * Drives AdLayout inside a bare FrameLayout with hand-run measure and layout passes and synthetic
 * touches; only the last test attaches it to a window. It covers how the stored rect and the
 * fill-parent and full-screen modes respond to parent sizes, and how a drag moves the ad while
 * keeping it inside the parent on each axis. It also covers when a release reaches the children as
 * a click and when it ends a drag, where an added WebView lands among the children, and how
 * attaching and removing an overlay ad toggles the process-wide OverlayState flag.
 */
package io.presage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class AdLayoutTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final FrameLayout parent = new FrameLayout(activity);
    private final AdLayout adLayout = new AdLayout(activity);
    /**
     * Every view the change listener reports, in order.
     */
    private final List<AdLayout> changes = new ArrayList<>();

    // A child of the ad that records the touches it gets and the end of a drag.
    static class Child extends View implements ResizableView {
        final List<Integer> touches = new ArrayList<>();
        boolean dragEnded;

        Child(Context context) {
            super(context);
            // ArrayList.add returns true, so the listener consumes every event the child gets.
            setOnTouchListener((view, event) -> touches.add(event.getAction()));
        }

        @Override
        public void onDragEnded() {
            dragEnded = true;
        }
    }

    // The parent takes the given size in a measure and layout pass, as its window would give it.
    private void layout(int width, int height) {
        // Requesting layout first marks the ad and its parents for a new pass, so measure is not
        // skipped when the parent's size is unchanged.
        adLayout.requestLayout();
        parent.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, width, height);
    }

    // The ad sits at 0,0 as 400 by 300 in a 1000 by 800 parent, with drag on.
    private Child placeDraggable() {
        Child child = new Child(activity);
        adLayout.addView(child, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        parent.addView(adLayout);
        adLayout.setInitialSize(new ResizeProps(0, 0, 400, 300));
        layout(1000, 800);
        adLayout.setEnableDrag(true);
        // The listener is a Kotlin function returning Unit, so the Java lambda returns
        // Unit.INSTANCE.
        adLayout.setAdLayoutChangeListener(view -> { changes.add(view); return Unit.INSTANCE; });
        return child;
    }

    private boolean touch(int action, float rawX, float rawY) {
        long now = SystemClock.uptimeMillis();
        return adLayout.dispatchTouchEvent(MotionEvent.obtain(now, now, action, rawX, rawY, 0));
    }

    private void assertRect(int x, int y, int width, int height) {
        assertEquals(x, (int) adLayout.getX());
        assertEquals(y, (int) adLayout.getY());
        assertEquals(width, adLayout.getWidth());
        assertEquals(height, adLayout.getHeight());
    }

    @Test
    public void sizingFollowsTheRectAndTheParent() {
        parent.addView(adLayout);
        adLayout.setInitialSize(new ResizeProps(100, 50, 400, 300));
        layout(1000, 800);
        assertRect(100, 50, 400, 300);

        // Fill-parent covers the whole parent but keeps the stored rect, which reapplyResizeProps
        // restores later.
        adLayout.fillParent();
        layout(1000, 800);
        assertRect(0, 0, 1000, 800);

        adLayout.resizeToParent();
        assertEquals(1000, adLayout.getContainerWidth());
        assertEquals(800, adLayout.getContainerHeight());
        assertEquals(new ResizeProps(100, 50, 400, 300), adLayout.getResizeProps());
        adLayout.reapplyResizeProps();
        layout(1000, 800);
        assertRect(100, 50, 400, 300);

        // The parent shrinks: the rect is rebuilt from where the view sits, fitted inside it.
        layout(450, 320);
        layout(450, 320);
        assertEquals(450, adLayout.getContainerWidth());
        // The view's rect, 100,50 at 400x300, fitted into 450x320: x clamps to 450 minus 400,
        // which is 50, and y to 320 minus 300, which is 20.
        assertRect(50, 20, 400, 300);
    }

    @Test
    public void fullScreenStopsTrackingTheParent() {
        parent.addView(adLayout);
        adLayout.setInitialSize(new ResizeProps(100, 50, 400, 300));
        layout(1000, 800);
        adLayout.setDisplayedInFullScreen(true);
        // In full screen, a smaller parent changes neither the container size nor the position.
        layout(450, 320);
        assertEquals(1000, adLayout.getContainerWidth());
        assertEquals(100, (int) adLayout.getX());
    }

    @Test
    public void resizeToParentFitsALargerRectIntoTheParent() {
        parent.addView(adLayout);
        adLayout.setInitialSize(new ResizeProps(100, 50, 400, 300));
        layout(300, 200);
        adLayout.resizeToParent();
        // The 400x300 rect shrinks to the 300x200 parent, and its offsets 100,50 clamp to 0,0.
        assertEquals(new ResizeProps(0, 0, 300, 200), adLayout.getResizeProps());

        adLayout.setInitialSize(null);
        adLayout.resizeToParent();
        // Without an initial size there is nothing to fit, so the props become null.
        assertNull(adLayout.getResizeProps());
    }

    @Test
    public void aLongPressDragsTheViewAndEndsTheDrag() throws Exception {
        Child child = placeDraggable();
        assertTrue(touch(MotionEvent.ACTION_DOWN, 200, 100));
        touch(MotionEvent.ACTION_MOVE, 300, 200);
        // The down at 200,100 and the move to 300,200 shift the ad from 0,0 by 100,100.
        assertEquals(100, (int) adLayout.getX());
        assertEquals(100, (int) adLayout.getY());

        // Waiting past VIEW_CLICK_DELAY makes the release end a drag instead of passing through as
        // a click.
        Thread.sleep(AdLayout.VIEW_CLICK_DELAY + 50);
        changes.clear();
        assertTrue(touch(MotionEvent.ACTION_UP, 300, 200));
        assertEquals(List.of(adLayout), changes);
        assertTrue(child.dragEnded);
        // The child saw the down and the move but not the up, which ended the drag instead.
        assertEquals(List.of(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE), child.touches);
    }

    @Test
    public void aQuickReleaseReachesTheChildrenAsAClick() {
        Child child = placeDraggable();
        touch(MotionEvent.ACTION_DOWN, 200, 100);
        touch(MotionEvent.ACTION_UP, 200, 100);
        assertEquals(List.of(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP), child.touches);
        // A release within the delay reaches the child, and no drag end is signalled.
        assertFalse(child.dragEnded);
    }

    @Test
    public void dragStaysInsideTheParentOnEachAxis() {
        placeDraggable();
        touch(MotionEvent.ACTION_DOWN, 200, 150);
        // x would be -150, past a quarter of the width: only y moves.
        touch(MotionEvent.ACTION_MOVE, 50, 400);
        assertEquals(0, (int) adLayout.getX());
        assertEquals(250, (int) adLayout.getY());
        // x 699 keeps three quarters inside; y 575 would not: only x moves.
        touch(MotionEvent.ACTION_MOVE, 899, 725);
        // Each move is measured from the down point, not from the last move: 899 minus 200 gives
        // 699, while y, 725 minus 150, gives the rejected 575.
        assertEquals(699, (int) adLayout.getX());
        assertEquals(250, (int) adLayout.getY());
        // x 700 is on the bound, which does not count as inside.
        touch(MotionEvent.ACTION_MOVE, 900, 400);
        assertEquals(699, (int) adLayout.getX());
    }

    @Test
    public void childrenOverlayStateAndRemoval() {
        View first = new View(activity);
        View last = new View(activity);
        WebView webView = new WebView(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(10, 10);
        adLayout.addView(first, params);
        adLayout.addView(last, params);
        adLayout.addView(webView, params);
        assertSame(first, adLayout.getChildAt(0));
        // The WebView, added last, is placed between the two plain views instead of on top.
        assertSame(webView, adLayout.getChildAt(1));
        assertSame(last, adLayout.getChildAt(2));

        adLayout.setContainsOverlayAd(true);
        adLayout.setAdLayoutChangeListener(view -> { changes.add(view); return Unit.INSTANCE; });
        parent.addView(adLayout);
        activity.setContentView(parent);
        // Once the ad, marked as holding an overlay, is in the activity's content, the shared flag
        // reads true.
        assertTrue(OverlayState.INSTANCE.getOverlayAttached());
        layout(1000, 800);
        assertEquals(List.of(adLayout), changes);

        adLayout.removeFromParent();
        assertNull(adLayout.getParent());
        // Removal clears the flag again; it is process-wide, so a test that left it set would
        // carry over into other tests.
        assertFalse(OverlayState.INSTANCE.getOverlayAttached());
    }
}
