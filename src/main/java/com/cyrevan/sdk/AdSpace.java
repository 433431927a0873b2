/*
 * Ad container view that starts hidden and reads its colors, rotation interval, type and keywords
 * from XML attributes in the host app's own namespace. When attached to a window, it reads a
 * keycode from AdActivity's manifest entry. If no shared AdLoader exists yet, it starts one with
 * that keycode, then asks the loader to fill this space. Static accessors take the space as an
 * argument and expose its logo view, flipper, timer, ready flag and drawn listener to other code.
 * onSizeChanged sizes the space to the expanded or collapsed dimensions, depending on the loader's
 * orientation.
 */
package com.cyrevan.sdk;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cyrevan.adsdk.AdConfig;
import com.cyrevan.adsdk.AdFlipper;
import com.cyrevan.adsdk.AdMessageHandler;
import com.cyrevan.adsdk.AdSpaceDrawnListener;
import com.cyrevan.adsdk.WebsiteClickListener;

import java.util.Timer;

public final class AdSpace extends RelativeLayout {
    private boolean ready = false;
    private ImageView logoView;
    private AdFlipper flipper;
    private Timer timer;

    public static ImageView getLogoView(AdSpace adSpace) {
        return adSpace.logoView;
    }

    public static AdFlipper getFlipper(AdSpace adSpace) {
        return adSpace.flipper;
    }

    public AdSpace(Context context) {
        super(context);
        // The space starts hidden.
        super.setVisibility(INVISIBLE);
    }

    public AdSpace(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This runs after super(context, attrs), so it overrides any visibility set in the layout
        // XML.
        super.setVisibility(INVISIBLE);
        if (attrs != null) {
            // Attributes are looked up in a namespace built from the host package name; for
            // example, package com.example gives a schema ending in apk/res/com.example.
            String schema = "http://schemas.android.com/apk/res/" + context.getPackageName();
            int color = attrs.getAttributeUnsignedIntValue(schema, "bgColor", 0);
            // Only a non-zero value replaces the field; an absent attribute yields 0 and keeps the
            // current value.
            if (color != 0) {
                this.bgColor = color;
            }
            attrs.getAttributeUnsignedIntValue(schema, "textColor", 0xff000000);
            color = attrs.getAttributeUnsignedIntValue(schema, "borderColor", 0);
            if (color != 0) {
                this.borderColor = color;
            }
            // The value goes through setInterval, so the default 30, or any value outside 31 to
            // 59, leaves interval unchanged.
            this.setInterval(attrs.getAttributeUnsignedIntValue(schema, "interval", 30));
            attrs.getAttributeBooleanValue(schema, "flipper", true);
            // keywords becomes null when the attribute is absent, replacing the "" default.
            this.type = attrs.getAttributeUnsignedIntValue(schema, "type", 0);
            this.keywords = attrs.getAttributeValue(schema, "keywords");
        }
    }

    public static void markReady(AdSpace adSpace, boolean flag) {
        adSpace.ready = true;
    }

    public static boolean isReady(AdSpace adSpace) {
        return adSpace.ready;
    }

    public static void setTimer(AdSpace adSpace, Timer timer) {
        adSpace.timer = timer;
    }

    public static Timer getTimer(AdSpace adSpace) {
        return adSpace.timer;
    }

    public static void clearListener(AdSpace adSpace, AdSpaceDrawnListener adSpaceDrawnListener) {
        adSpace.listener = null;
    }

    public static AdSpaceDrawnListener getListener(AdSpace adSpace) {
        return adSpace.listener;
    }

    private AdSpaceDrawnListener listener = null;
    public final void setListener(AdSpaceDrawnListener adSpaceDrawnListener) {
        this.listener = adSpaceDrawnListener;
    }

    public int bgColor;
    public final void setBgColor(int color) {
        this.bgColor = color;
    }

    public int borderColor;
    public final void setBorderColor(int color) {
        this.borderColor = color;
    }

    public final void setTextColor(int color) {
    }

    /**
     * This writes to AdConfig statics, so the mode applies to every ad space, not only one
     * instance.
     */
    public static void setAdMode(int adMode) {
        AdConfig.adMode = adMode;
    }

    public static void setTimerMode(int timerMode) {
        AdConfig.timerMode = timerMode;
    }

    public boolean enabled = false;

    public boolean animating = false;

    public int interval = 30;
    public final void setInterval(int interval) {
        // Only values strictly between 30 and 60 are stored; for example, 45 is kept, while 30 or
        // 60 leave the previous value in place.
        if (interval > 30 && interval < 60)
            this.interval = interval;
    }
    protected int type = 0;

    public final void setType(int adType) {
        this.type = adType;
    }

    protected String keywords = "";
    public final void setKeyword(String words) {
        this.keywords = words;
    }

    /**
     * Width at index 0 and height at index 1, applied when the loader reports landscape.
     */
    public int[] expandedSize = {0, 0};
    protected final void setExpandedSize(int a, int b) {
        expandedSize[0] = a;
        expandedSize[1] = b;
    }

    /**
     * Width and height used whenever the loader does not report landscape.
     */
    public int[] collapsedSize = {0, 0};
    protected final void setCollapsedSize(int a, int b) {
        collapsedSize[0] = a;
        collapsedSize[1] = b;
    }

    /**
     * Created during construction, with a reference to this space.
     */
    public Handler handler = new AdMessageHandler(this);

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Without a loader nothing is loaded, and the space keeps its layout's size.
        if (AdLoader.getInstance() == null)
            return;
        ViewGroup.LayoutParams params = this.getLayoutParams();
        // Both size arrays stay at 0 by 0 until their setters run, so an unset size gives the view
        // zero width and height.
        if (AdLoader.getInstance().isLandscape()) {
            params.width = expandedSize[0];
            params.height = expandedSize[1];
        } else {
            params.width = collapsedSize[0];
            params.height = collapsedSize[1];
        }
        // Reapplying the params requests a new layout with the chosen size.
        setLayoutParams(params);
    }

    /**
     * Reads the keycode meta-data from AdActivity's manifest entry and drops a leading "KEY", e.g.
     * "KEYabc" becomes "abc". Returns null when the activity, its meta-data or the keycode is not
     * declared.
     */
    private String getKeycode() {
        String keycode = null;
        try {
            ComponentName cn = new ComponentName(this.getContext(), AdActivity.class);
            PackageManager manager = this.getContext().getPackageManager();
            ActivityInfo info = manager.getActivityInfo(cn, PackageManager.GET_META_DATA);
            if (info.metaData != null)
                keycode = info.metaData.getString("com.cyrevan.sdk.keycode");
            if (keycode != null && keycode.indexOf("KEY") == 0)
                keycode = keycode.substring(3);
        } catch (PackageManager.NameNotFoundException e) {
        }
        return keycode;
    }

    /**
     * Needs an existing AdLoader, since the logo drawable comes from its instance. The logo is
     * created hidden, takes its own width and the full height in the top right corner, and its
     * clicks go to a WebsiteClickListener bound to this space.
     */
    public static void initLogo(AdSpace adSpace) {
        adSpace.logoView = new ImageView(adSpace.getContext());
        adSpace.logoView.setVisibility(INVISIBLE);
        adSpace.logoView.setImageDrawable(AdLoader.getInstance().loadDrawable("logo"));
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.addRule(RelativeLayout.BELOW, adSpace.logoView.getId());
        adSpace.addView(adSpace.logoView, params);
        adSpace.logoView.setOnClickListener(new WebsiteClickListener(adSpace));
    }

    public static void initFlipper(AdSpace adSpace) {
        // The flipper is bound to this space and added centered, filling the whole space.
        adSpace.flipper = new AdFlipper(adSpace, adSpace.getContext());
        adSpace.flipper.setId(213201);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        adSpace.addView(adSpace.flipper, params);
    }

    @Override
    protected final void onAttachedToWindow() {
        // Without a non-empty keycode nothing is loaded, and the space stays invisible.
        String keycode = getKeycode();
        if (keycode != null && !"".equals(keycode)) {
            // The loader is shared, so only the first space to attach initializes it.
            if (AdLoader.getInstance() == null)
                AdLoader.init(getContext(), keycode);
            // This is checked again because init can leave no instance; in that case loading is
            // skipped.
            if (AdLoader.getInstance() == null)
                return;
            // Slides in from one parent height below its final place up to that place,
            // decelerating over 200 ms.
            Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT,
                    0.0F, Animation.RELATIVE_TO_PARENT, 0.0F,
                    Animation.RELATIVE_TO_PARENT, 1.0F, Animation.RELATIVE_TO_PARENT, 0.0F);
            animation.setDuration(200);
            animation.setInterpolator(new DecelerateInterpolator());
            this.setAnimation(animation);
            // The animation is set before the loader is asked to fill the space.
            AdLoader.getInstance().loadSpace(this);
        }
    }

    public final void stopFlipping() {
        // Does nothing until initFlipper has created the flipper.
        if (this.flipper != null)
            this.flipper.stopFlipping();
    }
}
