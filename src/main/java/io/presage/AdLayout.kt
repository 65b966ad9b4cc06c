/*
 * Hosts an ad's views in a FrameLayout that the user can drag around inside its parent, that can
 * be placed and sized from a ResizeProps, and that can be stretched to fill its parent. Touch
 * events enter dispatchTouchEvent. When dragging is enabled, they pass through handleClickTouch
 * and handleTouch, which store a grab offset on press and move the view on each move, within
 * bounds taken from the parent size that was last captured. onLayout refreshes that parent size
 * through onParentSizeChanged, which then recomputes the rectangle with rectHelper, while
 * setInitialSize, resizeToParent and reapplyResizeProps drive explicit sizing. Each AdLayout
 * accessor and method except onMeasure first logs and checks DexBridge.isSDKEnabled for
 * "io.presage"; on failure it returns a fallback value or only calls the superclass, otherwise its
 * body runs between StartTimeStats startMeasure and stopMeasure with one key.
 */
package io.presage

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout

import com.safedk.android.analytics.StartTimeStats
import com.safedk.android.internal.DexBridge
import com.safedk.android.utils.Logger

import java.util.Calendar

/**
 * Ad container view that can be dragged, resized inside its parent or made to fill it.
 */
class AdLayout private constructor(context: Context, stats: StartTimeStats) :
    FrameLayout(context) {

    /**
     * The stats argument is computed before FrameLayout's constructor runs, so its log line comes
     * first. The body runs after the init block and all property initializers, and its stopMeasure
     * uses the same key that the init block hands to DexBridge.startMeasureIfSDKEnabled, so the
     * pair brackets the whole construction.
     */
    constructor(context: Context) : this(
        context,
        kotlin.run {
            Logger.d("Ogury|SafeDK: Execution> Lio/presage/CamembertdeNormandie;-><init>(Landroid/content/Context;)V")
            StartTimeStats.getInstance()
        }
    ) {
        StartTimeStats.getInstance().stopMeasure(
            "Lio/presage/CamembertdeNormandie;-><init>(Landroid/content/Context;)V"
        )
    }

    // Public

    var adLayoutChangeListener: ((AdLayout) -> Unit)?
        get() {
            Logger.d("Ogury|SafeDK: Execution> Lio/presage/CamembertdeNormandie;->getAdLayoutChangeListener()Lio/presage/fo;")
            if (!DexBridge.isSDKEnabled("io.presage")) {
                return null
            }
            val stats = StartTimeStats.getInstance()
            stats.startMeasure(
                "io.presage",
                "Lio/presage/CamembertdeNormandie;->getAdLayoutChangeListener()Lio/presage/fo;"
            )
            // Reads the backing field that handleClickTouch invokes on every ACTION_UP and that
            // the init block's layout-change listener invokes through this getter. Returns null
            // while the check fails, even when a listener is stored.
            val result = _adLayoutChangeListener
            stats.stopMeasure(
                "Lio/presage/CamembertdeNormandie;->getAdLayoutChangeListener()Lio/presage/fo;"
            )
            return result
        }
        set(value) {
            Logger.d("Ogury|SafeDK: Execution> Lio/presage/CamembertdeNormandie;->setAdLayoutChangeListener(Lio/presage/fo;)V")
            if (!DexBridge.isSDKEnabled("io.presage")) {
                return
            }
            val stats = StartTimeStats.getInstance()
            stats.startMeasure(
                "io.presage",
                "Lio/presage/CamembertdeNormandie;->setAdLayoutChangeListener(Lio/presage/fo;)V"
            )
            // Assigning null stops both notifications; while the check fails the assignment is
            // skipped and the previous listener stays.
            _adLayoutChangeListener = value
            stats.stopMeasure(
                "Lio/presage/CamembertdeNormandie;->setAdLayoutChangeListener(Lio/presage/fo;)V"
            )
        }

    /**
     * Parent width as last recorded by captureParentSize from measuredWidth; it stays 0 until
     * onLayout sees a different parent size or resizeToParent runs, and 0 is also returned while
     * the check fails.
     */
    val containerWidth: Int
        get() {
            Logger.d("Ogury|SafeDK: Execution> Lio/presage/CamembertdeNormandie;->getContainerWidth()I")
            if (!DexBridge.isSDKEnabled("io.presage")) {
                return 0
            }
            val stats = StartTimeStats.getInstance()
            stats.startMeasure(
                "io.presage",
                "Lio/presage/CamembertdeNormandie;->getContainerWidth()I"
            )
            val result = _containerWidth
            stats.stopMeasure(
                "Lio/presage/CamembertdeNormandie;->getContainerWidth()I"
            )
            return result
        }

    /**
     * Same as containerWidth, for the parent's measured height.
     */
    val containerHeight: Int
        get() {
            Logger.d("Ogury|SafeDK: Execution> Lio/presage/CamembertdeNormandie;->getContainerHeight()I")
            if (!DexBridge.isSDKEnabled("io.presage")) {
                return 0
            }
            val stats = StartTimeStats.getInstance()
            stats.startMeasure(
                "io.presage",
                "Lio/presage/CamembertdeNormandie;->getContainerHeight()I"
            )
            val result = _containerHeight
            stats.stopMeasure(
                "Lio/presage/CamembertdeNormandie;->getContainerHeight()I"
            )
            return result
        }

    /**
     * Rectangle applied by reapplyResizeProps; resizeToParent fills it from
     * rectHelper.fromInitialSize. Setting it here only stores it, so the view neither moves nor
     * resizes until reapplyResizeProps is called.
     */
    var resizeProps: ResizeProps?
        get() {
            Logger.d("Ogury|SafeDK: Execution> Lio/presage/CamembertdeNormandie;->getResizeProps()Lio/presage/cb;")
            if (!DexBridge.isSDKEnabled("io.presage")) {
                return null
            }
            val stats = StartTimeStats.getInstance()
            stats.startMeasure(
                "io.presage",
                "Lio/presage/CamembertdeNormandie;->getResizeProps()Lio/presage/cb;"
            )
            val result = _resizeProps
            stats.stopMeasure(
                "Lio/presage/CamembertdeNormandie;->getResizeProps()Lio/presage/cb;"
            )
            return result
        }
        set(value) {
            Logger.d("Ogury|SafeDK: Execution> Lio/presage/CamembertdeNormandie;->setResizeProps(Lio/presage/cb;)V")
            if (!DexBridge.isSDKEnabled("io.presage")) {
                return
            }
            val stats = StartTimeStats.getInstance()
            stats.startMeasure(
                "io.presage",
                "Lio/presage/CamembertdeNormandie;->setResizeProps(Lio/presage/cb;)V"
            )
            _resizeProps = value
            stats.stopMeasure(
                "Lio/presage/CamembertdeNormandie;->setResizeProps(Lio/presage/cb;)V"
            )
        }

    /**
     * Read by dispatchTouchEvent on every event; while false, touches go straight to FrameLayout's
     * dispatch with no dragging and no click timing.
     */
    var enableDrag: Boolean
        get() {
            Logger.d("Ogury|SafeDK: Execution> Lio/presage/CamembertdeNormandie;->getEnableDrag()Z")
            if (!DexBridge.isSDKEnabled("io.presage")) {
                return false
            }
            val stats = StartTimeStats.getInstance()
            stats.startMeasure(
                "io.presage",
                "Lio/presage/CamembertdeNormandie;->getEnableDrag()Z"
            )
            val result = _enableDrag
            stats.stopMeasure(
                "Lio/presage/CamembertdeNormandie;->getEnableDrag()Z"
            )
            return result
        }
        set(value) {
            Logger.d("Ogury|SafeDK: Execution> Lio/presage/CamembertdeNormandie;->setEnableDrag(Z)V")
            if (!DexBridge.isSDKEnabled("io.presage")) {
                return
            }
            val stats = StartTimeStats.getInstance()
            stats.startMeasure(
                "io.presage",
                "Lio/presage/CamembertdeNormandie;->setEnableDrag(Z)V"
            )
            _enableDrag = value
            stats.stopMeasure(
                "Lio/presage/CamembertdeNormandie;->setEnableDrag(Z)V"
            )
        }

    /**
     * While true, onLayout skips onParentSizeChanged, so parent size changes neither update the
     * container size nor recompute the rectangle; onDetachedFromWindow resets it to false.
     */
    fun setDisplayedInFullScreen(value: Boolean) {
        Logger.d("Ogury|SafeDK: Execution> Lio/presage/CamembertdeNormandie;->setDisplayedInFullScreen(Z)V")
        if (!DexBridge.isSDKEnabled("io.presage")) {
            return
        }
        val stats = StartTimeStats.getInstance()
        stats.startMeasure(
            "io.presage",
            "Lio/presage/CamembertdeNormandie;->setDisplayedInFullScreen(Z)V"
        )
        displayedInFullScreen = value
        stats.stopMeasure(
            "Lio/presage/CamembertdeNormandie;->setDisplayedInFullScreen(Z)V"
        )
    }

    /**
     * Decides whether attach and detach call OverlayState.setOverlayAttached; the true and false
     * calls only pair up when this value is unchanged between attach and detach.
     */
    var containsOverlayAd: Boolean
        get() {
            Logger.d("Ogury|SafeDK: Execution> Lio/presage/CamembertdeNormandie;->getContainsOverlayAd()Z")
            if (!DexBridge.isSDKEnabled("io.presage")) {
                return false
            }
            val stats = StartTimeStats.getInstance()
            stats.startMeasure(
                "io.presage",
                "Lio/presage/CamembertdeNormandie;->getContainsOverlayAd()Z"
            )
            val result = _containsOverlayAd
            stats.stopMeasure(
                "Lio/presage/CamembertdeNormandie;->getContainsOverlayAd()Z"
            )
            return result
        }
        set(value) {
            Logger.d("Ogury|SafeDK: Execution> Lio/presage/CamembertdeNormandie;->setContainsOverlayAd(Z)V")
            if (!DexBridge.isSDKEnabled("io.presage")) {
                return
            }
            val stats = StartTimeStats.getInstance()
            stats.startMeasure(
                "io.presage",
                "Lio/presage/CamembertdeNormandie;->setContainsOverlayAd(Z)V"
            )
            _containsOverlayAd = value
            stats.stopMeasure(
                "Lio/presage/CamembertdeNormandie;->setContainsOverlayAd(Z)V"
            )
        }

    /**
     * Replaces the RectHelper that resizeToParent and updateRectFromParent use; until then a
     * RectHelper created at construction is used.
     */
    fun setRectHelper(value: RectHelper) {
        Logger.d("Ogury|SafeDK: Execution> Lio/presage/CamembertdeNormandie;->setRectHelper(Lio/presage/BriedeMeaux;)V")
        if (!DexBridge.isSDKEnabled("io.presage")) {
            return
        }
        val stats = StartTimeStats.getInstance()
        stats.startMeasure(
            "io.presage",
            "Lio/presage/CamembertdeNormandie;->setRectHelper(Lio/presage/BriedeMeaux;)V"
        )
        rectHelper = value
        stats.stopMeasure(
            "Lio/presage/CamembertdeNormandie;->setRectHelper(Lio/presage/BriedeMeaux;)V"
        )
    }

    /**
     * Stores the value for later resizeToParent calls, moves the view to x = 0, y = 0, then
     * applies the value as layout params. With a value, applyResizeProps overwrites x and y with
     * its offsets, so the reset only shows for null, where the size is left as it was.
     * _resizeProps is not touched, so a later reapplyResizeProps uses whatever it held before.
     */
    fun setInitialSize(value: ResizeProps?) {
        Logger.d("Ogury|SafeDK: Execution> Lio/presage/CamembertdeNormandie;->setInitialSize(Lio/presage/cb;)V")
        if (!DexBridge.isSDKEnabled("io.presage")) {
            return
        }
        val stats = StartTimeStats.getInstance()
        stats.startMeasure(
            "io.presage",
            "Lio/presage/CamembertdeNormandie;->setInitialSize(Lio/presage/cb;)V"
        )
        initialSize = value
        resetPosition()
        applyResizeProps(value)
        stats.stopMeasure(
            "Lio/presage/CamembertdeNormandie;->setInitialSize(Lio/presage/cb;)V"
        )
    }

    /**
     * Method used to remove this view from its parent
     */
    fun removeFromParent() {
        Logger.d("Ogury|SafeDK: Execution> Lio/presage/CamembertdeNormandie;->a()V")
        if (!DexBridge.isSDKEnabled("io.presage")) {
            return
        }
        val stats = StartTimeStats.getInstance()
        stats.startMeasure(
            "io.presage",
            "Lio/presage/CamembertdeNormandie;->a()V"
        )
        // Nothing happens when the view has no parent or the parent is not a ViewGroup.
        getParentAsViewGroup()?.removeView(this)
        stats.stopMeasure(
            "Lio/presage/CamembertdeNormandie;->a()V"
        )
    }

    /**
     * Moves the view with the touch and tells whether the gesture still counts as a click
     *
     * @param event touch [MotionEvent]
     * @return false when the touch was released after [VIEW_CLICK_DELAY], true otherwise
     */
    private fun handleClickTouch(event: MotionEvent): Boolean {
        Logger.d("Ogury|SafeDK: Execution> Lio/presage/CamembertdeNormandie;->a(Landroid/view/MotionEvent;)Z")
        if (!DexBridge.isSDKEnabled("io.presage")) {
            return false
        }
        val stats = StartTimeStats.getInstance()
        stats.startMeasure(
            "io.presage",
            "Lio/presage/CamembertdeNormandie;->a(Landroid/view/MotionEvent;)Z"
        )
        // Press and move return true, so dispatchTouchEvent still hands them to FrameLayout and
        // the children see them. On release, the gesture counts as a click only if it was shorter
        // than VIEW_CLICK_DELAY. Pressed at 1000 ms and released at 1150 ms gives 150 < 200, true;
        // released at 1300 ms gives 300, false, and dispatchTouchEvent consumes the release.
        val result = when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Wall-clock press time; ACTION_UP subtracts it to get the press duration.
                touchDownTime = Calendar.getInstance().timeInMillis
                handleTouch(event)
                true
            }
            MotionEvent.ACTION_UP -> {
                // Invokes the backing field directly, so the listener runs on every release
                // whether or not the view actually moved.
                _adLayoutChangeListener?.invoke(this)
                Calendar.getInstance().timeInMillis - touchDownTime < VIEW_CLICK_DELAY
            }
            else -> {
                // handleTouch only acts on ACTION_MOVE here; ACTION_CANCEL and other actions do
                // nothing but still return true.
                handleTouch(event)
                true
            }
        }
        stats.stopMeasure(
            "Lio/presage/CamembertdeNormandie;->a(Landroid/view/MotionEvent;)Z"
        )
        return result
    }

    /**
     * Saves the touch offset on [MotionEvent.ACTION_DOWN] and drags the view on [MotionEvent.ACTION_MOVE]
     *
     * @param event touch [MotionEvent]
     */
    private fun handleTouch(event: MotionEvent) {
        Logger.d("Ogury|SafeDK: Execution> Lio/presage/CamembertdeNormandie;->b(Landroid/view/MotionEvent;)V")
        if (!DexBridge.isSDKEnabled("io.presage")) {
            return
        }
        val stats = StartTimeStats.getInstance()
        stats.startMeasure(
            "io.presage",
            "Lio/presage/CamembertdeNormandie;->b(Landroid/view/MotionEvent;)V"
        )

        // Both branches share dragOffsetX and dragOffsetY: the offset saved on press is what every
        // later move adds to the raw touch point.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> saveTouchOffset(event)
            MotionEvent.ACTION_MOVE -> dragView(event)
        }

        stats.stopMeasure(
            "Lio/presage/CamembertdeNormandie;->b(Landroid/view/MotionEvent;)V"
        )
    }

    /**
     * Store the offset between the view and the touch for the following [MotionEvent.ACTION_MOVE] events
     *
     * @param event touch [MotionEvent]
     */
    private fun saveTouchOffset(event: MotionEvent) {
        Logger.d("Ogury|SafeDK: Execution> Lio/presage/CamembertdeNormandie;->c(Landroid/view/MotionEvent;)V")
        if (!DexBridge.isSDKEnabled("io.presage")) {
            return
        }
        val stats = StartTimeStats.getInstance()
        stats.startMeasure(
            "io.presage",
            "Lio/presage/CamembertdeNormandie;->c(Landroid/view/MotionEvent;)V"
        )

        // The offset is the view's position minus the touch's screen position. A view at x = 50
        // touched at rawX = 300 gives -250, so a move to rawX = 320 places the view at 70, and the
        // grabbed point stays under the finger.
        dragOffsetX = x - event.rawX
        dragOffsetY = y - event.rawY

        stats.stopMeasure(
            "Lio/presage/CamembertdeNormandie;->c(Landroid/view/MotionEvent;)V"
        )
    }

    /**
     * Drag view by applying the same dx dy as the touch [MotionEvent]
     *
     * @param event touch [MotionEvent]
     */
    private fun dragView(event: MotionEvent) {
        Logger.d("Ogury|SafeDK: Execution> Lio/presage/CamembertdeNormandie;->d(Landroid/view/MotionEvent;)V")
        if (!DexBridge.isSDKEnabled("io.presage")) {
            return
        }
        val stats = StartTimeStats.getInstance()
        stats.startMeasure(
            "io.presage",
            "Lio/presage/CamembertdeNormandie;->d(Landroid/view/MotionEvent;)V"
        )

        // Raises this view above its siblings on every move, so it draws on top while dragged.
        bringToFront()
        // Each axis moves only if its candidate position, taken a quarter of the view's size
        // inward, passes its bounds check. With width 400 and container width 1080, the new x must
        // lie above -100 and below 780, so up to a quarter of the view may leave the container on
        // either side. A rejected axis keeps its old value while the other axis can still move.
        if (isWithinHorizontalBounds(event.rawX + dragOffsetX + (width / 4))) {
            x = event.rawX + dragOffsetX
        }
        if (isWithinVerticalBounds(event.rawY + dragOffsetY + (height / 4))) {
            y = event.rawY + dragOffsetY
        }

        stats.stopMeasure(
            "Lio/presage/CamembertdeNormandie;->d(Landroid/view/MotionEvent;)V"
        )
    }

    /**
     * check if the asked position is inside of the container
     *
     * @param positionInWindow position to check
     * @return true if the position is inside
     */
    private fun isWithinHorizontalBounds(positionInWindow: Float): Boolean {
        Logger.d("Ogury|SafeDK: Execution> Lio/presage/CamembertdeNormandie;->a(F)Z")
        if (!DexBridge.isSDKEnabled("io.presage")) {
            return false
        }
        val stats = StartTimeStats.getInstance()
        stats.startMeasure(
            "io.presage",
            "Lio/presage/CamembertdeNormandie;->a(F)Z"
        )

        // Strict comparisons against _containerWidth, which is 0 until captureParentSize runs, so
        // no horizontal move is accepted before then; width / 2 is integer division.
        val result = (positionInWindow > 0 && positionInWindow + (width / 2) < _containerWidth)
        stats.stopMeasure(
            "Lio/presage/CamembertdeNormandie;->a(F)Z"
        )

        return result
    }

    /**
     * check if the asked position is inside of the container
     *
     * @param positionInWindow position to check
     * @return true if the position is inside
     */
    private fun isWithinVerticalBounds(positionInWindow: Float): Boolean {
        Logger.d("Ogury|SafeDK: Execution> Lio/presage/CamembertdeNormandie;->b(F)Z")
        if (!DexBridge.isSDKEnabled("io.presage")) {
            return false
        }
        val stats = StartTimeStats.getInstance()
        stats.startMeasure(
            "io.presage",
            "Lio/presage/CamembertdeNormandie;->b(F)Z"
        )

        // Same rule on the vertical axis, using height and _containerHeight.
        val result = (positionInWindow > 0 && positionInWindow + (height / 2) < _containerHeight)
        stats.stopMeasure(
            "Lio/presage/CamembertdeNormandie;->b(F)Z"
        )
        return result
    }

    /**
     * Returns null when there is no parent or the parent is not a ViewGroup; while the check fails
     * it returns what DexBridge.generateEmptyObject builds for ViewGroup instead.
     */
    fun getParentAsViewGroup(): ViewGroup? {
        Logger.d("Ogury|SafeDK: Execution> Lio/presage/CamembertdeNormandie;->getParentAsViewGroup()Landroid/view/ViewGroup;")
        if (!DexBridge.isSDKEnabled("io.presage")) {
            return DexBridge.generateEmptyObject("Landroid/view/ViewGroup;") as ViewGroup?
        }
        val stats = StartTimeStats.getInstance()
        stats.startMeasure(
            "io.presage",
            "Lio/presage/CamembertdeNormandie;->getParentAsViewGroup()Landroid/view/ViewGroup;"
        )

        val result = parent as? ViewGroup
        stats.stopMeasure(
            "Lio/presage/CamembertdeNormandie;->getParentAsViewGroup()Landroid/view/ViewGroup;"
        )
        return result
    }

    /**
     * Applies the stored _resizeProps, which the resizeProps setter and resizeToParent only store;
     * nothing changes while it is null.
     */
    fun reapplyResizeProps() {
        Logger.d("Ogury|SafeDK: Execution> Lio/presage/CamembertdeNormandie;->b()V")
        if (!DexBridge.isSDKEnabled("io.presage")) {
            return
        }
        val stats = StartTimeStats.getInstance()
        stats.startMeasure(
            "io.presage",
            "Lio/presage/CamembertdeNormandie;->b()V"
        )
        applyResizeProps(_resizeProps)
        stats.stopMeasure(
            "Lio/presage/CamembertdeNormandie;->b()V"
        )
    }

    /**
     * Moves the view to the rectangle's offsets and sizes it through new layout params; assigning
     * layoutParams requests a layout, which comes back through onLayout to onParentSizeChanged.
     */
    private fun applyResizeProps(resizeProps: ResizeProps?) {
        Logger.d("Ogury|SafeDK: Execution> Lio/presage/CamembertdeNormandie;->a(Lio/presage/cb;)V")
        if (!DexBridge.isSDKEnabled("io.presage")) {
            return
        }
        val stats = StartTimeStats.getInstance()
        stats.startMeasure(
            "io.presage",
            "Lio/presage/CamembertdeNormandie;->a(Lio/presage/cb;)V"
        )
        if (resizeProps == null) {
            stats.stopMeasure(
                "Lio/presage/CamembertdeNormandie;->a(Lio/presage/cb;)V"
            )
            return
        }
        // Precondition: layoutParams must be FrameLayout.LayoutParams, as the init block sets
        // them, otherwise this cast throws ClassCastException.
        layoutParams = (layoutParams as FrameLayout.LayoutParams).apply {
            // x and y are the view's own position, width and height belong to the layout params
            x = resizeProps.offsetX.toFloat()
            y = resizeProps.offsetY.toFloat()
            width = resizeProps.width
            height = resizeProps.height
        }
        stats.stopMeasure(
            "Lio/presage/CamembertdeNormandie;->a(Lio/presage/cb;)V"
        )
    }

    private fun resetPosition() {
        Logger.d("Ogury|SafeDK: Execution> Lio/presage/CamembertdeNormandie;->e()V")
        if (!DexBridge.isSDKEnabled("io.presage")) {
            return
        }
        val stats = StartTimeStats.getInstance()
        stats.startMeasure(
            "io.presage",
            "Lio/presage/CamembertdeNormandie;->e()V"
        )
        // View.x and View.y are the layout position plus translation, so this changes only the
        // translation, placing the view at its parent's top-left corner; layout params stay as
        // they are.
        x = 0f
        y = 0f
        stats.stopMeasure(
            "Lio/presage/CamembertdeNormandie;->e()V"
        )
    }

    fun fillParent() {
        Logger.d("Ogury|SafeDK: Execution> Lio/presage/CamembertdeNormandie;->c()V")
        if (!DexBridge.isSDKEnabled("io.presage")) {
            return
        }
        val stats = StartTimeStats.getInstance()
        stats.startMeasure(
            "io.presage",
            "Lio/presage/CamembertdeNormandie;->c()V"
        )
        // Moves to the top-left and stretches to MATCH_PARENT in both directions. _resizeProps and
        // the container size are untouched, so a later reapplyResizeProps returns to the stored
        // rectangle.
        resetPosition()
        layoutParams = (layoutParams as FrameLayout.LayoutParams).apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        stats.stopMeasure(
            "Lio/presage/CamembertdeNormandie;->c()V"
        )
    }

    fun resizeToParent() {
        Logger.d("Ogury|SafeDK: Execution> Lio/presage/CamembertdeNormandie;->d()V")
        if (!DexBridge.isSDKEnabled("io.presage")) {
            return
        }
        val stats = StartTimeStats.getInstance()
        stats.startMeasure(
            "io.presage",
            "Lio/presage/CamembertdeNormandie;->d()V"
        )
        // The position is reset before the parent check, so the view moves to the top-left even
        // when there is no ViewGroup parent and nothing else happens.
        resetPosition()
        val parentViewGroup = parent as? ViewGroup
        if (parentViewGroup == null) {
            stats.stopMeasure(
                "Lio/presage/CamembertdeNormandie;->d()V"
            )
            return
        }
        // rectHelper derives a rectangle from the parent and the size given to setInitialSize,
        // which may still be null. The result is only stored; the layout keeps its current params
        // until reapplyResizeProps runs.
        _resizeProps = rectHelper.fromInitialSize(
            parentViewGroup,
            initialSize
        )
        // Records the parent size now, so that following onLayout passes see no difference and do
        // not recompute the rectangle with fromViewPosition.
        captureParentSize(parentViewGroup)
        stats.stopMeasure(
            "Lio/presage/CamembertdeNormandie;->d()V"
        )
    }

    private fun captureParentSize(parent: ViewGroup) {
        Logger.d("Ogury|SafeDK: Execution> Lio/presage/CamembertdeNormandie;->a(Landroid/view/ViewGroup;)V")
        if (!DexBridge.isSDKEnabled("io.presage")) {
            return
        }
        val stats = StartTimeStats.getInstance()
        stats.startMeasure(
            "io.presage",
            "Lio/presage/CamembertdeNormandie;->a(Landroid/view/ViewGroup;)V"
        )
        // These come from the parent's last measure pass and are 0 before its first one, which
        // also leaves every drag bounds check false.
        _containerWidth = parent.measuredWidth
        _containerHeight = parent.measuredHeight
        stats.stopMeasure(
            "Lio/presage/CamembertdeNormandie;->a(Landroid/view/ViewGroup;)V"
        )
    }

    private fun notifyResizableChildren() {
        Logger.d("Ogury|SafeDK: Execution> Lio/presage/CamembertdeNormandie;->f()V")
        if (!DexBridge.isSDKEnabled("io.presage")) {
            return
        }
        val stats = StartTimeStats.getInstance()
        stats.startMeasure(
            "io.presage",
            "Lio/presage/CamembertdeNormandie;->f()V"
        )
        // Only direct children are checked; a ResizableView nested deeper gets no onDragEnded
        // call.
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is ResizableView) {
                child.onDragEnded()
            }
        }
        stats.stopMeasure(
            "Lio/presage/CamembertdeNormandie;->f()V"
        )
    }

    private fun onParentSizeChanged() {
        Logger.d("Ogury|SafeDK: Execution> Lio/presage/CamembertdeNormandie;->g()V")
        if (!DexBridge.isSDKEnabled("io.presage")) {
            return
        }
        val stats = StartTimeStats.getInstance()
        stats.startMeasure(
            "io.presage",
            "Lio/presage/CamembertdeNormandie;->g()V"
        )
        // listen to the parent size changes
        val parentContainer = parent as? ViewGroup
        if (parentContainer == null) {
            stats.stopMeasure(
                "Lio/presage/CamembertdeNormandie;->g()V"
            )
            return
        }
        // Example: the first layout finds 0 x 0 stored while the parent measures 1080 x 1920, so
        // it records that size and recomputes the rectangle. Later layouts at the same parent size
        // do nothing, which keeps the layout requested by applyResizeProps from redoing this work.
        if (_containerHeight != parentContainer.measuredHeight ||
            _containerWidth != parentContainer.measuredWidth
        ) {
            captureParentSize(parentContainer)
            updateRectFromParent(parentContainer)
        }
        stats.stopMeasure(
            "Lio/presage/CamembertdeNormandie;->g()V"
        )
    }

    private fun updateRectFromParent(parentViewGroup: ViewGroup) {
        Logger.d("Ogury|SafeDK: Execution> Lio/presage/CamembertdeNormandie;->b(Landroid/view/ViewGroup;)V")
        if (!DexBridge.isSDKEnabled("io.presage")) {
            return
        }
        val stats = StartTimeStats.getInstance()
        stats.startMeasure(
            "io.presage",
            "Lio/presage/CamembertdeNormandie;->b(Landroid/view/ViewGroup;)V"
        )
        // The rectangle is computed from this view's current position in the parent and applied at
        // once; unlike resizeToParent, the result is not saved to _resizeProps.
        applyResizeProps(rectHelper.fromViewPosition(this, parentViewGroup))
        stats.stopMeasure(
            "Lio/presage/CamembertdeNormandie;->b(Landroid/view/ViewGroup;)V"
        )
    }

    // Java overrides

    override fun addView(view: View, layoutParams: ViewGroup.LayoutParams) {
        Logger.d("Ogury|SafeDK: Execution> Lio/presage/CamembertdeNormandie;->addView(Landroid/view/View;Landroid/view/ViewGroup\$LayoutParams;)V")
        if (!DexBridge.isSDKEnabled("io.presage")) {
            super.addView(view, layoutParams)
            return
        }
        val stats = StartTimeStats.getInstance()
        stats.startMeasure(
            "io.presage",
            "Lio/presage/CamembertdeNormandie;->addView(Landroid/view/View;Landroid/view/ViewGroup\$LayoutParams;)V"
        )
        // A WebView added after other children goes just below the last child. With children A and
        // B it is inserted at index 1, giving A, WebView, B, so B still draws on top. A first
        // child, or any other view type, is appended as usual. Only calls that reach this
        // two-argument overload get this ordering.
        if (view is WebView && childCount > 0) {
            super.addView(view, childCount - 1, layoutParams)
        } else {
            super.addView(view, layoutParams)
        }
        stats.stopMeasure(
            "Lio/presage/CamembertdeNormandie;->addView(Landroid/view/View;Landroid/view/ViewGroup\$LayoutParams;)V"
        )
    }

    /**
     * Runs after FrameLayout's constructor and before the property initializers declared further
     * down, so it must not read those fields. It gives the view square FrameLayout params of
     * FULL_SCREEN_SIZE, which applyResizeProps and fillParent later cast and replace, and
     * registers the layout-change listener; when the check fails neither happens.
     */
    init {
        Logger.d("Ogury|SafeDK: Execution> Lio/presage/CamembertdeNormandie;-><init>(Landroid/content/Context;)V")
        if (DexBridge.startMeasureIfSDKEnabled("io.presage|Lio/presage/CamembertdeNormandie;-><init>(Landroid/content/Context;)V")) {
            this.layoutParams =
                FrameLayout.LayoutParams(FULL_SCREEN_SIZE, FULL_SCREEN_SIZE)
            addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Goes through the public getter, so nothing is invoked whenever the check
                    // fails at that moment.
                    adLayoutChangeListener?.invoke(this@AdLayout)
                }

            })
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        Logger.d("Ogury|SafeDK: Execution> Lio/presage/CamembertdeNormandie;->dispatchTouchEvent(Landroid/view/MotionEvent;)Z")
        if (!DexBridge.isSDKEnabled("io.presage")) {
            super.dispatchTouchEvent(event)
            return false
        }
        val stats = StartTimeStats.getInstance()
        stats.startMeasure(
            "io.presage",
            "Lio/presage/CamembertdeNormandie;->dispatchTouchEvent(Landroid/view/MotionEvent;)Z"
        )
        // With dragging on, every event first goes through handleClickTouch. Only a release judged
        // not to be a click is consumed here; direct ResizableView children then get onDragEnded,
        // and that release never reaches FrameLayout's dispatch. Presses, moves and quick releases
        // continue to the children as well.
        val result = if (_enableDrag && !handleClickTouch(event)) {
            notifyResizableChildren()
            true
        } else super.dispatchTouchEvent(event)
        stats.stopMeasure(
            "Lio/presage/CamembertdeNormandie;->dispatchTouchEvent(Landroid/view/MotionEvent;)Z"
        )
        return result
    }

    override fun onLayout(
        changed: Boolean,
        leftPosition: Int,
        topPosition: Int,
        rightPosition: Int,
        bottomPosition: Int
    ) {
        Logger.d("Ogury|SafeDK: Execution> Lio/presage/CamembertdeNormandie;->onLayout(ZIIII)V")
        if (!DexBridge.isSDKEnabled("io.presage")) {
            super.onLayout(changed, leftPosition, topPosition, rightPosition, bottomPosition)
            return
        }
        val stats = StartTimeStats.getInstance()
        stats.startMeasure(
            "io.presage",
            "Lio/presage/CamembertdeNormandie;->onLayout(ZIIII)V"
        )
        // Children are laid out first, then the parent size is compared; while
        // displayedInFullScreen is true this is skipped and the container size keeps its last
        // values.
        super.onLayout(changed, leftPosition, topPosition, rightPosition, bottomPosition)
        if (!displayedInFullScreen) {
            onParentSizeChanged()
        }
        stats.stopMeasure(
            "Lio/presage/CamembertdeNormandie;->onLayout(ZIIII)V"
        )
    }

    override fun onAttachedToWindow() {
        Logger.d("Ogury|SafeDK: Execution> Lio/presage/CamembertdeNormandie;->onAttachedToWindow()V")
        if (!DexBridge.isSDKEnabled("io.presage")) {
            super.onAttachedToWindow()
            return
        }
        val stats = StartTimeStats.getInstance()
        stats.startMeasure(
            "io.presage",
            "Lio/presage/CamembertdeNormandie;->onAttachedToWindow()V"
        )
        // Reported only when _containsOverlayAd is true at attach time; onDetachedFromWindow reads
        // the flag again at detach time.
        if (_containsOverlayAd) {
            OverlayState.setOverlayAttached(true)
        }
        super.onAttachedToWindow()
        stats.stopMeasure(
            "Lio/presage/CamembertdeNormandie;->onAttachedToWindow()V"
        )
    }

    override fun onDetachedFromWindow() {
        Logger.d("Ogury|SafeDK: Execution> Lio/presage/CamembertdeNormandie;->onDetachedFromWindow()V")
        if (!DexBridge.isSDKEnabled("io.presage")) {
            super.onDetachedFromWindow()
            return
        }
        val stats = StartTimeStats.getInstance()
        stats.startMeasure(
            "io.presage",
            "Lio/presage/CamembertdeNormandie;->onDetachedFromWindow()V"
        )
        // Clears the full-screen flag, so after reattaching onLayout tracks the parent size again
        // until setDisplayedInFullScreen(true) is called anew.
        displayedInFullScreen = false
        if (_containsOverlayAd) {
            OverlayState.setOverlayAttached(false)
        }
        super.onDetachedFromWindow()
        stats.stopMeasure(
            "Lio/presage/CamembertdeNormandie;->onDetachedFromWindow()V"
        )
    }

    /**
     * While the check fails, the view measures as 0 by 0 and its children are not measured;
     * otherwise FrameLayout measures normally. Unlike the other overrides, this one neither logs
     * nor records timing.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (!DexBridge.isSDKEnabled("io.presage")) {
            setMeasuredDimension(0, 0)
            return
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    // Private
    private var initialSize: ResizeProps? = null
    /**
     * Replaced by setRectHelper; used by resizeToParent and updateRectFromParent.
     */
    private var rectHelper: RectHelper = RectHelper()
    private var _adLayoutChangeListener: ((AdLayout) -> Unit)? = null
    private var _resizeProps: ResizeProps? = null
    /**
     * Last measured parent size, written only by captureParentSize and read by the bounds checks
     * and onParentSizeChanged.
     */
    private var _containerWidth: Int = 0
    private var _containerHeight: Int = 0
    private var _enableDrag: Boolean = false
    /**
     * Difference between the view's position and the touch's screen point, set on press and added
     * on every move.
     */
    private var dragOffsetX: Float = 0.0f
    private var dragOffsetY: Float = 0.0f
    /**
     * Press time in milliseconds from Calendar, compared on release against VIEW_CLICK_DELAY.
     */
    private var touchDownTime: Long = 0
    /**
     * Set by setDisplayedInFullScreen, cleared on detach, read by onLayout.
     */
    private var displayedInFullScreen: Boolean = false
    private var _containsOverlayAd: Boolean = false

    companion object {
        /**
         * Side in pixels of the square layout params that the init block installs.
         */
        const val FULL_SCREEN_SIZE = 600
        /**
         * Release threshold in milliseconds: a press shorter than this counts as a click, and its
         * release still reaches the children.
         */
        const val VIEW_CLICK_DELAY: Long = 200L

        /**
         * Runs once when the class is initialized; it only logs and, when the check passes, starts
         * and immediately stops a measurement.
         */
        init {
            Logger.d("Ogury|SafeDK: Execution> Lio/presage/CamembertdeNormandie;-><clinit>()V")
            if (DexBridge.isSDKEnabled("io.presage")) {
                val stats = StartTimeStats.getInstance()
                stats.startMeasure("io.presage", "Lio/presage/CamembertdeNormandie;-><clinit>()V")
                stats.stopMeasure("Lio/presage/CamembertdeNormandie;-><clinit>()V")
            }
        }
    }
}
