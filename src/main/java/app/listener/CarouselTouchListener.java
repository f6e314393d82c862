/*
 * Routes touch events for several views through one listener, with kind choosing the target's type
 * and behaviour. Kinds 1 and 2 let a comment list keep the gesture while it can still scroll up.
 * Kinds 3 and 4 turn raw finger movement into programmatic drags on a carousel pager. Kind 5 hands
 * events to a web fragment's gesture detector. Any other kind swaps the system keyboard for a
 * custom keyboard dialog on a SafetyEditText. Each case casts target to its own type, so kind and
 * target must be created as a matching pair or the cast throws ClassCastException.
 */
package app.listener;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.viewpager2.widget.ViewPager2;

import com.dravator.basic.core.widget.comment.MediaNewsCommentFragment;
import com.dravator.basic.core.widget.comment.NewsCommentFragment;
import com.dravator.basic.core.widget.web.miniprogram.ActionRunnable;
import com.dravator.carousel.CarouselView2;
import com.dravator.carousel.CarouselView3;
import com.dravator.xinhuasdk.base.fragment.VBaseX5WebViewFragment;
import com.dravator.xinhuasdk.widget.keyboard.KeyBoardDialogUtils;
import com.dravator.xinhuasdk.widget.text.SafetyEditText;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class CarouselTouchListener implements View.OnTouchListener {
    /**
     * Selects the branch of onTouch and therefore the type target must have; 1 to 5 have their own
     * cases and every other value treats target as a SafetyEditText.
     */
    public final int kind;
    /**
     * The fragment, carousel or text field that the touch is applied to, cast in onTouch according
     * to kind.
     */
    public final Object target;

    public CarouselTouchListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Object object = target;
        switch (kind) {
            case 1:
                MediaNewsCommentFragment fragment2 = (MediaNewsCommentFragment) object;
                // canScrollVertically(-1) is true while the list can still scroll toward its top;
                // then the parent is told not to intercept, so upward scrolling stays in the list,
                // and once the list reaches its top the parent may take the gesture over.
                if (!fragment2.recyclerView.canScrollVertically(-1)) {
                    fragment2.recyclerView.requestDisallowInterceptTouchEvent(false);
                } else {
                    fragment2.recyclerView.requestDisallowInterceptTouchEvent(true);
                }
                // Returning false leaves the event unconsumed, so the view's own touch handling
                // still runs.
                return false;
            case 2:
                NewsCommentFragment fragment = (NewsCommentFragment) object;
                // Same interception rule as kind 1, applied to the other comment fragment type.
                if (!fragment.recyclerView.canScrollVertically(-1)) {
                    fragment.recyclerView.requestDisallowInterceptTouchEvent(false);
                } else {
                    fragment.recyclerView.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            case 3:
                int i = CarouselView2.defaultPosition;
                float delta1;
                CarouselView2 carousel2 = (CarouselView2) object;
                // The carousel is moved by drags it drives itself: DOWN records the start
                // coordinate and begins a drag, MOVE passes the change since the last coordinate,
                // and UP or CANCEL ends the drag.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Vertical carousels track Y; horizontal ones track X, negated in
                        // right-to-left layouts, and that sign convention is kept in lastPosition
                        // too.
                        if (carousel2.orientation == ViewPager2.ORIENTATION_VERTICAL) {
                            delta1 = event.getY();
                        } else {
                            delta1 = event.getX();
                            if (carousel2.isRtl) {
                                delta1 = -delta1;
                            }
                        }
                        // lastPosition holds the previous event's coordinate so each MOVE can
                        // compute only the incremental change.
                        carousel2.lastPosition = delta1;
                        // One drag driver is used per gesture, chosen in the same order in DOWN,
                        // MOVE and UP: the custom drag if enabled, else the vertical drag for
                        // vertical orientation, else the pager's fake drag; keeping this order
                        // identical keeps begin, drag and end on the same driver.
                        if (carousel2.useCustomDrag) {
                            carousel2.customDrag.beginDrag();
                        } else if (carousel2.orientation == ViewPager2.ORIENTATION_VERTICAL) {
                            carousel2.verticalDrag.beginDrag();
                        } else {
                            carousel2.viewPager.beginFakeDrag();
                        }
                        carousel2.onDragStarted();
                        break;

                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        if (carousel2.useCustomDrag) {
                            carousel2.customDrag.endDrag();
                        } else if (carousel2.orientation == ViewPager2.ORIENTATION_VERTICAL) {
                            carousel2.verticalDrag.endDrag();
                        } else {
                            carousel2.viewPager.endFakeDrag();
                        }
                        carousel2.onDragEnded();
                        break;

                    case MotionEvent.ACTION_MOVE:
                        if (carousel2.orientation == ViewPager2.ORIENTATION_VERTICAL) {
                            delta1 = event.getY();
                        } else {
                            delta1 = event.getX();
                            if (carousel2.isRtl) {
                                delta1 = -delta1;
                            }
                        }

                        // Example: in a horizontal right-to-left carousel, a previous raw X of 100
                        // was stored as -100 and a current raw X of 90 is stored as -90, giving
                        // delta 10; the right-to-left branches below negate it to -10, the actual
                        // change in raw X.
                        float delta = delta1 - carousel2.lastPosition;

                        if (carousel2.useCustomDrag) {
                            // The custom drag gets the delta negated only for horizontal
                            // right-to-left layouts; vertical drags receive it unchanged.
                            carousel2.customDrag.dragBy(carousel2.orientation != ViewPager2.ORIENTATION_VERTICAL && carousel2.isRtl ? -delta : delta);
                        } else if (carousel2.orientation == ViewPager2.ORIENTATION_VERTICAL) {
                            carousel2.verticalDrag.dragBy(delta);
                        } else {
                            carousel2.viewPager.fakeDragBy(carousel2.isRtl ? -delta : delta);
                        }

                        // Storing the new coordinate makes the next MOVE measure only the movement
                        // after this event.
                        carousel2.lastPosition = delta1;
                        break;
                }

                // The carousel branches consume every event, including action types they ignore,
                // so the view's own touch handling does not run during the gesture.
                return true;

            case 4:
                int j = CarouselView3.DEFAULT_POSITION;
                float delta2;
                CarouselView3 carousel3 = (CarouselView3) object;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (carousel3.orientation == ViewPager2.ORIENTATION_VERTICAL) {
                            delta2 = event.getY();
                        } else {
                            delta2 = event.getX();
                            if (carousel3.isRtl) {
                                delta2 = -delta2;
                            }
                        }
                        // Same scheme as kind 3, except that scrollOffset stores the previous
                        // coordinate and only the pager's fake drag is used.
                        carousel3.scrollOffset = delta2;
                        carousel3.viewPager.beginFakeDrag();
                        // Auto play is stopped while the finger is down and restarted on UP or
                        // CANCEL, so the timer does not change pages during a manual drag.
                        carousel3.stopAutoPlay();
                        break;

                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        carousel3.viewPager.endFakeDrag();
                        carousel3.startAutoPlay();
                        break;

                    case MotionEvent.ACTION_MOVE:
                        if (carousel3.orientation == ViewPager2.ORIENTATION_VERTICAL) {
                            delta2 = event.getY();
                        } else {
                            delta2 = event.getX();
                            if (carousel3.isRtl) {
                                delta2 = -delta2;
                            }
                        }
                        // The difference from scrollOffset is the movement since the previous
                        // event; for horizontal right-to-left layouts it is negated back to the
                        // raw X change, as in kind 3.
                        carousel3.viewPager.fakeDragBy(carousel3.orientation != ViewPager2.ORIENTATION_VERTICAL && carousel3.isRtl ? -(delta2 - carousel3.scrollOffset) : (delta2 - carousel3.scrollOffset));
                        carousel3.scrollOffset = delta2;
                        break;
                }
                return true;

            case 5:
                // The result of the gesture detector decides whether the event is consumed.
                return ((VBaseX5WebViewFragment) object).gestureDetector.onTouchEvent(event);
            default:
                int k = SafetyEditText.defaultInputType;
                SafetyEditText safetyEditText = (SafetyEditText) object;
                // Only finger release is handled here; every event still ends with false, so the
                // field keeps its own touch behaviour.
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    KeyBoardDialogUtils keyBoardDialogUtils = safetyEditText.keyboardUtils;
                    Dialog dialog = keyBoardDialogUtils.dialog;
                    // Nothing happens while the custom keyboard dialog is already showing.
                    if (dialog == null || !dialog.isShowing()) {
                        InputMethodManager imm = (InputMethodManager) keyBoardDialogUtils.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        // isOpen is true only when an input method is active and actually hid a
                        // soft keyboard for this field's window.
                        boolean isOpen = imm.isActive() && imm.hideSoftInputFromWindow(safetyEditText.getWindowToken(), 0);
                        try {
                            // 阻止获取焦点时弹出系统软键盘
                            Method method = EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
                            method.setAccessible(true);
                            method.invoke(safetyEditText, false);
                        } catch (NoSuchMethodException e) {
                            // When setShowSoftInputOnFocus cannot be found, setting the input type
                            // to TYPE_NULL is the fallback that keeps the system keyboard away
                            // from this field.
                            safetyEditText.setInputType(InputType.TYPE_NULL);
                            e.printStackTrace();
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        } catch (InvocationTargetException e) {
                            e.printStackTrace();
                        }

                        // If the system keyboard was just hidden, the follow-up work is delayed by
                        // 400 ms instead of showing the dialog at once.
                        int interval = 400;
                        if (isOpen) {
                            // The handler is created lazily on first use and then reused by later
                            // releases.
                            if (keyBoardDialogUtils.handler == null) {
                                keyBoardDialogUtils.handler = new Handler();
                            }
                            keyBoardDialogUtils.handler.postDelayed(new ActionRunnable(11, keyBoardDialogUtils, safetyEditText), interval);
                        } else if (dialog != null && keyBoardDialogUtils.keyboardView != null) {
                            // Without a delay, the dialog is shown immediately and the keyboard
                            // view is bound to this field, but only when both the dialog and the
                            // keyboard view exist.
                            dialog.show();
                            keyBoardDialogUtils.keyboardView.attachEditText(safetyEditText);
                        }
                    }
                }

        }
        // Reached by the text field case on every action, leaving the event unconsumed.
        return false;
    }

}
