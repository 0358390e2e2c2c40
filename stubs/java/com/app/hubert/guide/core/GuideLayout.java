// Stand-in for NewbieGuide 2.4.x (com.github.huburt-Hu:NewbieGuide, JitPack only): one guide page, a tinted
// layer with holes over the highlighted views, the page's layout and the guides placed beside the highlights.
package com.app.hubert.guide.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws one guide page as a tinted layer with plain rectangular holes; the shape and round values
 * of a highlight are never read in this stub. A tap anywhere on the layer moves to the next page
 * or, after the last page, removes the guide.
 */
class GuideLayout extends FrameLayout {

    private final GuidePage page;
    private final Map<View, HighLight> relativeViews = new HashMap<>();

    GuideLayout(Context context, GuidePage page, final Controller controller) {
        super(context);
        this.page = page;
        setWillNotDraw(false);
        setClickable(true);
        LayoutInflater inflater = LayoutInflater.from(context);
        if (page.getLayoutResId() != 0) {
            addView(inflater.inflate(page.getLayoutResId(), this, false));
        }
        for (HighLight highLight : page.getHighLights()) {
            if (highLight.getRelativeGuide() != null) {
                View guide = inflater.inflate(highLight.getRelativeGuide().layout, this, false);
                addView(guide, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                relativeViews.put(guide, highLight);
            }
        }
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                controller.showNext();
            }
        });
    }

    /** The highlighted view's bounds in this layer, grown by the padding. */
    private RectF rectOf(HighLight highLight) {
        View target = highLight.getView();
        int[] own = new int[2];
        int[] loc = new int[2];
        getLocationInWindow(own);
        target.getLocationInWindow(loc);
        int left = loc[0] - own[0];
        int top = loc[1] - own[1];
        int padding = highLight.getPadding();
        return new RectF(left - padding, top - padding, left + target.getWidth() + padding,
                top + target.getHeight() + padding);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        for (Map.Entry<View, HighLight> entry : relativeViews.entrySet()) {
            View guide = entry.getKey();
            RectF rect = rectOf(entry.getValue());
            int w = guide.getMeasuredWidth();
            int h = guide.getMeasuredHeight();
            int x = (int) rect.left;
            int y;
            switch (entry.getValue().getRelativeGuide().gravity) {
                case Gravity.TOP:
                    y = (int) rect.top - h;
                    break;
                case Gravity.LEFT:
                    x = (int) rect.left - w;
                    y = (int) rect.top;
                    break;
                case Gravity.RIGHT:
                    x = (int) rect.right;
                    y = (int) rect.top;
                    break;
                default:
                    y = (int) rect.bottom;
                    break;
            }
            guide.layout(x, y, x + w, y + h);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        for (HighLight highLight : page.getHighLights()) {
            RectF rect = rectOf(highLight);
            canvas.clipOutRect(new Rect((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom));
        }
        canvas.drawColor(page.getBackgroundColor());
        canvas.restore();
    }
}
