/*
 * Reaches a private TabLayout field by reflection to set side margins on each tab; any failure is
 * logged and the tabs keep their layout.
 */
package com.torroro.washing.utils;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;

import java.lang.reflect.Field;

public class TabLayoutUtils {

    /**
     * Narrows the tab indicator by giving each tab a side margin.
     */
    public static void reflex(final TabLayout tabLayout) {
        try {
            // This is TabLayout's private field name; if the field is missing, the exception falls
            // to the catch below.
            Field field = TabLayout.class.getDeclaredField("slidingTabIndicator");
            field.setAccessible(true);
            LinearLayout strip = (LinearLayout) field.get(tabLayout);
            int margin = ImageUtils.dip2px(tabLayout.getContext(), 10);
            // Only tabs present at call time are changed, so call this after the tabs are added.
            for (int i = 0; i < strip.getChildCount(); i++) {
                View tab = strip.getChildAt(i);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tab.getLayoutParams();
                params.leftMargin = margin;
                params.rightMargin = margin;
                tab.setLayoutParams(params);
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }
}
