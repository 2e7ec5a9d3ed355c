/*
 * The list stays at scroll position 0 inside this view, and the whole view moves with scrollTo: a
 * negative scrollY reveals the header laid out above the top edge, a positive one the footer laid
 * out below the list. onInterceptTouchEvent takes over a gesture only once startPull calls it a
 * pull; onTouchEvent then follows the finger with pullTo and ends with release. mPullState holds
 * the direction of the current gesture and is reset on each ACTION_DOWN, while mHeaderRefreshing
 * and mFooterLoading block new pulls until the matching finish method runs.
 */
package com.lanritor.freecar.customview.pullview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Wraps one list (its only child in XML) with a header above it and a footer below it. Pulling
 * down at the top of the list past the header's height refreshes; pulling up at its end past the
 * footer's height loads more. The header or footer stays in view until onHeaderRefreshFinish or
 * onFooterLoadFinish.
 */
public class AbPullToRefreshView extends ViewGroup {
    private static final int PULL_NONE = 0;
    private static final int PULL_DOWN = 1;
    private static final int PULL_UP = 2;

    private final HeaderView mHeaderView;
    private final FooterView mFooterView;
    private View mContentView;
    private final int mTouchSlop;

    private OnHeaderRefreshListener mOnHeaderRefreshListener;
    private OnFooterLoadListener mOnFooterLoadListener;

    /**
     * PULL_NONE until startPull picks a direction; the direction then holds for the rest of the
     * gesture, so a pull that turns back can't switch from header to footer.
     */
    private int mPullState = PULL_NONE;
    private boolean mHeaderRefreshing;
    private boolean mFooterLoading;
    /**
     * Raw screen Y of the latest ACTION_DOWN; every pull distance is measured from it.
     */
    private float mDownY;

    public AbPullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Movements shorter than this don't start a pull, so taps and small jitters still reach
        // the list.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeaderView = new HeaderView(context);
        mFooterView = new FooterView(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The first XML child is taken as the list before the header and footer are added; the
        // header goes in at index 0 and the footer at the end.
        mContentView = getChildAt(0);
        addView(mHeaderView, 0);
        addView(mFooterView);
    }

    public HeaderView getHeaderView() {
        return mHeaderView;
    }

    public FooterView getFooterView() {
        return mFooterView;
    }

    public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
        mOnHeaderRefreshListener = listener;
    }

    public void setOnFooterLoadListener(OnFooterLoadListener listener) {
        mOnFooterLoadListener = listener;
    }

    /** Hides the header once the refresh is done. */
    public void onHeaderRefreshFinish() {
        mHeaderRefreshing = false;
        // Resetting the text to PULL readies the header for the next pull; scrolling back to 0
        // hides it.
        mHeaderView.setState(HeaderView.PULL, false);
        scrollTo(0, 0);
    }

    /** Hides the footer once the loading is done. */
    public void onFooterLoadFinish() {
        mFooterLoading = false;
        // As for the header: text back to PULL, spinner hidden, view scrolled home.
        mFooterView.setState(FooterView.PULL, false);
        scrollTo(0, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no content view, width and height start at 0 and come only from the specs.
        int width = 0;
        int height = 0;
        if (mContentView != null) {
            measureChild(mContentView, widthMeasureSpec, heightMeasureSpec);
            width = mContentView.getMeasuredWidth();
            height = mContentView.getMeasuredHeight();
        }
        width = resolveSize(width, widthMeasureSpec);
        // Header and footer take the resolved width exactly and an unspecified height, so they
        // measure at their natural height, which is the distance a pull must reach.
        int barWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int barHeight = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        mHeaderView.measure(barWidth, barHeight);
        mFooterView.measure(barWidth, barHeight);
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The header sits just above the top edge and the footer just below the list; scrolling
        // this view brings them in.
        int width = r - l;
        int bottom = b - t;
        if (mContentView != null) {
            // The footer sits right under the list's measured height; with no list it sits at this
            // view's bottom edge.
            bottom = mContentView.getMeasuredHeight();
            mContentView.layout(0, 0, width, bottom);
        }
        mHeaderView.layout(0, -mHeaderView.getMeasuredHeight(), width, 0);
        mFooterView.layout(0, bottom, width, bottom + mFooterView.getMeasuredHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            // A new gesture: remember where it began and drop any earlier direction; returning
            // false leaves the DOWN with the list.
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getRawY();
                mPullState = PULL_NONE;
                return false;
            case MotionEvent.ACTION_MOVE:
                // Once startPull reports a pull, returning true takes the rest of the gesture from
                // the list, so later moves arrive at onTouchEvent.
                return startPull(ev.getRawY());
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float y = ev.getRawY();
        switch (ev.getActionMasked()) {
            // Reached when no child consumed the DOWN; returning true keeps the gesture coming
            // here.
            case MotionEvent.ACTION_DOWN:
                mDownY = y;
                mPullState = PULL_NONE;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (startPull(y)) {
                    // The distance is taken from the DOWN point, not from where the pull began, so
                    // the first pulled move already includes the slop.
                    pullTo((int) (y - mDownY));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release runs on every UP or CANCEL that reaches here, pull or not.
                release();
                return true;
            default:
                return true;
        }
    }

    /**
     * Starts a pull once the finger has moved past the touch slop towards an edge the list can't
     * scroll beyond. Returns whether a pull is under way.
     */
    private boolean startPull(float y) {
        // The direction chosen earlier in this gesture holds until ACTION_DOWN resets it.
        if (mPullState != PULL_NONE) {
            return true;
        }
        float dy = y - mDownY;
        // No new pull starts while a refresh or load is showing; the bar stays where release put
        // it.
        if (mHeaderRefreshing || mFooterLoading || Math.abs(dy) < mTouchSlop) {
            return false;
        }
        // Example: finger 30px down, slop 16px and a list already at its top give PULL_DOWN; if
        // the list can still scroll up the state stays PULL_NONE and the list keeps the gesture.
        if (dy > 0 && !canContentScroll(-1)) {
            mPullState = PULL_DOWN;
        } else if (dy < 0 && !canContentScroll(1)) {
            mPullState = PULL_UP;
        }
        return mPullState != PULL_NONE;
    }

    private boolean canContentScroll(int direction) {
        // AbsListView.canScrollList looks at the list's own items; other views fall back to
        // canScrollVertically, and a missing content view counts as unable to scroll, so either
        // pull may start.
        if (mContentView instanceof AbsListView) {
            return ((AbsListView) mContentView).canScrollList(direction);
        }
        return mContentView != null && mContentView.canScrollVertically(direction);
    }

    /** Shows the header (distance above 0) or the footer (below 0) by the pulled distance. */
    private void pullTo(int distance) {
        if (mPullState == PULL_DOWN) {
            // Clamped so a pull-down that goes back past its start just hides the header instead
            // of showing the footer.
            distance = Math.max(0, distance);
            // Example: with a 60px header, 45px of pull shows the PULL text and scrollTo(0, -45)
            // reveals its lower 45px; 60px or more switches to RELEASE.
            mHeaderView.setState(distance >= mHeaderView.getHeight() ? HeaderView.RELEASE : HeaderView.PULL, false);
        } else {
            distance = Math.min(0, distance);
            // Mirror of the header case: the distance is negative, so its negation is compared
            // with the footer's height and scrollY becomes positive.
            mFooterView.setState(-distance >= mFooterView.getHeight() ? FooterView.RELEASE : FooterView.PULL, false);
        }
        scrollTo(0, -distance);
    }

    private void release() {
        // Turns scrollY back into the pulled distance: positive after a pull down, negative after
        // a pull up.
        int pulled = -getScrollY();
        // A refresh starts only when a listener is set; without one the pull falls through and the
        // header scrolls away.
        if (mPullState == PULL_DOWN && pulled >= mHeaderView.getHeight() && mOnHeaderRefreshListener != null) {
            mHeaderRefreshing = true;
            mHeaderView.setState(HeaderView.LOADING, true);
            // Snaps to exactly the header's height so the whole header and its spinner stay in
            // view; the listener is called only after the state is set, so it may call
            // onHeaderRefreshFinish at once.
            scrollTo(0, -mHeaderView.getHeight());
            mOnHeaderRefreshListener.onHeaderRefresh(this);
        } else if (mPullState == PULL_UP && -pulled >= mFooterView.getHeight() && mOnFooterLoadListener != null) {
            mFooterLoading = true;
            mFooterView.setState(FooterView.LOADING, true);
            scrollTo(0, mFooterView.getHeight());
            mOnFooterLoadListener.onFooterLoad(this);
        } else if (!mHeaderRefreshing && !mFooterLoading) {
            scrollTo(0, 0);
        }
        // Cleared last so the branches above could still read the direction.
        mPullState = PULL_NONE;
    }

    /** A centred progress bar and a line of text. */
    private static class StateView extends LinearLayout {
        final ProgressBar progressBar;
        final TextView textView;

        StateView(Context context, String text) {
            super(context);
            setGravity(Gravity.CENTER);
            // 10dp of padding converted by the screen density; at density 3 that is 30px.
            int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
            setPadding(padding, padding, padding, padding);
            progressBar = new ProgressBar(context);
            // Hidden until setState is called with loading true.
            progressBar.setVisibility(View.GONE);
            int size = (int) (24 * context.getResources().getDisplayMetrics().density);
            addView(progressBar, new LayoutParams(size, size));
            textView = new TextView(context);
            textView.setPadding(padding, 0, 0, 0);
            textView.setText(text);
            addView(textView);
        }

        void setState(String text, boolean loading) {
            textView.setText(text);
            progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
    }

    public static class HeaderView extends StateView {
        static final String PULL = "下拉刷新";
        static final String RELEASE = "松开刷新";
        static final String LOADING = "正在刷新...";

        HeaderView(Context context) {
            super(context, PULL);
        }

        public void setHeaderProgressBarDrawable(Drawable drawable) {
            progressBar.setIndeterminateDrawable(drawable);
        }
    }

    public static class FooterView extends StateView {
        static final String PULL = "上拉加载更多";
        static final String RELEASE = "松开加载更多";
        static final String LOADING = "正在加载...";

        FooterView(Context context) {
            super(context, PULL);
        }

        public void setFooterProgressBarDrawable(Drawable drawable) {
            progressBar.setIndeterminateDrawable(drawable);
        }
    }

    /**
     * Called from release on the touch thread; the receiver has to call onHeaderRefreshFinish, or
     * the header stays shown and new pulls stay blocked.
     */
    public interface OnHeaderRefreshListener {
        void onHeaderRefresh(AbPullToRefreshView view);
    }

    /**
     * Likewise, onFooterLoadFinish ends the load and frees the view for new pulls.
     */
    public interface OnFooterLoadListener {
        void onFooterLoad(AbPullToRefreshView view);
    }
}
