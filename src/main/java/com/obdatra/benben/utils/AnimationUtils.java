/*
 * Builds short translate animations that slide a view in or out vertically. Every factory method
 * delegates to createTranslateAnimation with values measured in fractions of the view's own size.
 */
package com.obdatra.benben.utils;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class AnimationUtils {
    public static Animation createTranslateAnimation(float fromXValue, float toXValue,float fromYValue, float toYValue){
        // With RELATIVE_TO_SELF, 1.0f means one full view height or width; for example, fromY 1.0
        // to toY 0.0 starts the view one height below its resting place. Every animation runs for
        // 100 ms.
        Animation animation=new TranslateAnimation(Animation.RELATIVE_TO_SELF, fromXValue,Animation.RELATIVE_TO_SELF, toXValue,Animation.RELATIVE_TO_SELF, fromYValue,Animation.RELATIVE_TO_SELF, toYValue);
        animation.setDuration(100);
        return animation;
    }


    public static Animation bottomInmAnim() {
        return createTranslateAnimation(0.0f, 0.0f, 1.0f, 0.0f);
    }

    public static Animation topInAnim() {
        return createTranslateAnimation(0.0f, 0.0f, -1.0f, 0.0f);

    }
    public static Animation topOutAnim() {
        return createTranslateAnimation(0.0f,0.0f,0.0f, -1.0f);
    }
    public static Animation bottomOutAnim() {
        return createTranslateAnimation(0.0f,0.0f,0.0f, 1.0f);
    }
}
