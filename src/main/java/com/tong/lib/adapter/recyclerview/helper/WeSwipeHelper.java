/*
 * Handles one touch gesture at a time. onInterceptTouchEvent records the down point and the
 * swipeable row under it, closes a row left open elsewhere, and claims the gesture once the finger
 * moves mostly sideways past the touch slop. After that, onTouchEvent moves the row's view on each
 * move and settles it on release. mOpened is the only row kept open between gestures.
 */
package com.tong.lib.adapter.recyclerview.helper;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Moves the on-screen view of the touched row with a horizontal drag to the left, at most by the
 * row's swipe width. With TYPE_STAY_OPEN a row let go past half that width stays open until the
 * next touch lands on another row; otherwise every row springs back when let go.
 */
public class WeSwipeHelper extends RecyclerView.SimpleOnItemTouchListener {

    public static final int TYPE_SPRING_BACK = 1;
    public static final int TYPE_STAY_OPEN = 2;

    private final int mTouchSlop;
    /**
     * Spring-back until setType says otherwise.
     */
    private int mType = TYPE_SPRING_BACK;
    /**
     * The row under the last down event, or null when no swipeable row is there; a null here means
     * the gesture is never claimed.
     */
    private SwipeLayoutTypeCallBack mTouched;
    private SwipeLayoutTypeCallBack mOpened;
    private float mDownX;
    private float mDownY;
    /**
     * Where the row stood at the down event. Dragging a row that is already open continues from
     * -width instead of jumping back to 0.
     */
    private float mStartTranslation;
    private boolean mDragging;

    public WeSwipeHelper(Context context) {
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setType(int type) {
        mType = type;
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = e.getX();
            mDownY = e.getY();
            mDragging = false;
            mTouched = rowAt(rv, e);
            // A touch on any other row, or on empty space, closes the open row first. Touching the
            // open row itself keeps it open so it can be dragged closed.
            if (mOpened != null && mOpened != mTouched) {
                settle(mOpened, 0);
                mOpened = null;
            }
            mStartTranslation = mTouched == null ? 0 : mTouched.onScreenView().getTranslationX();
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && !mDragging && mTouched != null) {
            float dx = e.getX() - mDownX;
            // The drag must pass the slop and be more horizontal than vertical. With a slop of 8,
            // dx 20 and dy 5 start a swipe, while dx 20 and dy 30 leave the gesture to the list's
            // scrolling.
            if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(e.getY() - mDownY)) {
                mDragging = true;
                // Keeps a scrolling parent from taking over the sideways gesture once the row has
                // claimed it.
                rv.getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        // Returning true routes the rest of the gesture to onTouchEvent.
        return mDragging;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        // mTouched is non-null here: mDragging, which lets events reach this method, is only set
        // when mTouched was set.
        float width = mTouched.getSwipeWidth();
        // Clamped to [-width, 0], so a row only moves left. With width 200 and start 0, a finger
        // moved 250 left gives -200, and one moved 30 right gives 0.
        float translation = Math.max(-width, Math.min(0, mStartTranslation + e.getX() - mDownX));
        if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            mTouched.onScreenView().setTranslationX(translation);
        } else if (e.getActionMasked() == MotionEvent.ACTION_UP || e.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            mDragging = false;
            // The row only stays open in TYPE_STAY_OPEN and past half its width. With width 200,
            // -120 opens it and -80 springs it back.
            boolean open = mType == TYPE_STAY_OPEN && translation < -width / 2;
            settle(mTouched, open ? -width : 0);
            mOpened = open ? mTouched : null;
        }
    }

    private static SwipeLayoutTypeCallBack rowAt(RecyclerView rv, MotionEvent e) {
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        if (child == null) {
            return null;
        }
        RecyclerView.ViewHolder holder = rv.getChildViewHolder(child);
        // A holder whose needSwipeLayout returns null is treated as not swipeable.
        if (holder instanceof SwipeLayoutTypeCallBack && ((SwipeLayoutTypeCallBack) holder).needSwipeLayout() != null) {
            return (SwipeLayoutTypeCallBack) holder;
        }
        return null;
    }

    private static void settle(SwipeLayoutTypeCallBack row, float translation) {
        // Animates over 150 ms rather than jumping, both when closing and when opening fully.
        row.onScreenView().animate().translationX(translation).setDuration(150).start();
    }

    /**
     * Implemented by the holder of a swipeable row.
     */
    public interface SwipeLayoutTypeCallBack {
        /** How far, in pixels, the row opens. */
        float getSwipeWidth();

        /** The row's layout that holds the on-screen view and what it uncovers. */
        View needSwipeLayout();

        /** The view that moves aside. */
        View onScreenView();
    }
}
