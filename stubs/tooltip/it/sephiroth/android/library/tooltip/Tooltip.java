/*
 * Stand-in for the tooltip library that Util.toolTip calls, which no package registry here serves.
 * It holds only the members Util.toolTip uses: the text shows in a popup below its anchor view and
 * closes on a touch (inside or outside, as the close policy says) or after the given time. The
 * arrow, fit-to-screen and activate delay are taken and not applied.
 */
package it.sephiroth.android.library.tooltip;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Builder only stores settings, and TooltipView reads them in two places: the constructor applies
 * the text, style, width and touch rules, and show reads the anchor and close delay.
 */
public final class Tooltip {

    public enum Gravity { BOTTOM }

    public static TooltipView make(Context context, Builder builder) {
        return new TooltipView(context, builder);
    }

    public static class ClosePolicy {
        private boolean inside;
        private boolean outside;

        /**
         * The consume argument is ignored in this stub, unlike the library, where it decides
         * whether the closing touch is also consumed; here onTouch consumes a touch exactly when
         * it closes the popup.
         */
        public ClosePolicy insidePolicy(boolean close, boolean consume) {
            inside = close;
            return this;
        }

        public ClosePolicy outsidePolicy(boolean close, boolean consume) {
            outside = close;
            return this;
        }
    }

    public static class Builder {
        private View anchor;
        private CharSequence text;
        private ClosePolicy closePolicy = new ClosePolicy();
        private long closeDelay;
        private int maxWidth = Integer.MAX_VALUE;
        private int styleId;

        public Builder anchor(View view, Gravity gravity) {
            anchor = view;
            return this;
        }

        public Builder fitToScreen(boolean fit) {
            return this;
        }

        public Builder closePolicy(ClosePolicy policy, long delay) {
            closePolicy = policy;
            closeDelay = delay;
            return this;
        }

        public Builder text(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder withArrow(boolean arrow) {
            return this;
        }

        public Builder activateDelay(long delay) {
            return this;
        }

        public Builder maxWidth(int width) {
            maxWidth = width;
            return this;
        }

        public Builder withStyleId(int id) {
            styleId = id;
            return this;
        }

        public Builder build() {
            return this;
        }
    }

    public static class TooltipView {
        private final Builder builder;
        private final PopupWindow popup;

        TooltipView(Context context, final Builder builder) {
            this.builder = builder;
            TextView textView = new TextView(context, null, 0, builder.styleId);
            textView.setText(builder.text);
            textView.setMaxWidth(builder.maxWidth);
            popup = new PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popup.setOutsideTouchable(builder.closePolicy.outside);
            popup.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    boolean close = event.getAction() == MotionEvent.ACTION_OUTSIDE ? builder.closePolicy.outside
                            : event.getAction() == MotionEvent.ACTION_DOWN && builder.closePolicy.inside;
                    if (close) {
                        popup.dismiss();
                    }
                    return close;
                }
            });
        }

        public void show() {
            popup.showAsDropDown(builder.anchor);
            if (builder.closeDelay > 0) {
                builder.anchor.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        popup.dismiss();
                    }
                }, builder.closeDelay);
            }
        }
    }
}
