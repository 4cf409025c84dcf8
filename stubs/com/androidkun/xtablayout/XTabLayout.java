// Stand-in for XTabLayout (com.androidkun:XTabLayout, not served by any registry): material's TabLayout with
// XTabLayout's own Tab and OnTabSelectedListener types and its fixed-count tab width (setxTabDisplayNum).
package com.androidkun.xtablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;

public class XTabLayout extends TabLayout {

    private int xTabDisplayNum = 0;
    @Nullable
    private TabLayout.OnTabSelectedListener selectedListenerBridge;

    public XTabLayout(@NonNull Context context) {
        super(context);
    }

    public XTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public XTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Every tab this layout creates (newTab, setupWithViewPager) is an XTabLayout.Tab. */
    @NonNull
    @Override
    protected TabLayout.Tab createTabFromPool() {
        return new Tab();
    }

    @NonNull
    @Override
    public Tab newTab() {
        return (Tab) super.newTab();
    }

    @Nullable
    @Override
    public Tab getTabAt(int index) {
        return (Tab) super.getTabAt(index);
    }

    /** Replaces the listener set by an earlier call (null clears it). */
    public void setOnTabSelectedListener(@Nullable final OnTabSelectedListener listener) {
        if (selectedListenerBridge != null) {
            removeOnTabSelectedListener(selectedListenerBridge);
            selectedListenerBridge = null;
        }
        if (listener == null) {
            return;
        }
        selectedListenerBridge = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                listener.onTabSelected((Tab) tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                listener.onTabUnselected((Tab) tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                listener.onTabReselected((Tab) tab);
            }
        };
        addOnTabSelectedListener(selectedListenerBridge);
    }

    /** Shows this many tabs across the layout's width; each tab gets width / num. */
    public void setxTabDisplayNum(int xTabDisplayNum) {
        this.xTabDisplayNum = xTabDisplayNum;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (xTabDisplayNum > 0 && width > 0) {
            int tabWidth = width / xTabDisplayNum;
            for (int i = 0; i < getTabCount(); i++) {
                TabLayout.Tab tab = super.getTabAt(i);
                if (tab != null && tab.view != null) {
                    tab.view.setMinimumWidth(tabWidth);
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public static class Tab extends TabLayout.Tab {

        @NonNull
        @Override
        public Tab setText(@Nullable CharSequence text) {
            super.setText(text);
            return this;
        }

        @NonNull
        @Override
        public Tab setCustomView(@Nullable View view) {
            super.setCustomView(view);
            return this;
        }

        @NonNull
        @Override
        public Tab setCustomView(@LayoutRes int resId) {
            super.setCustomView(resId);
            return this;
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }
}
