package com.brabevel.yyviewsdklibrary.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the yyviewsdk UI library's title bar, built in code and inflatable from layouts.
 * A horizontal bar of three TextViews, in this child order: 0 back ("返回"), 1 title (set by
 * setTitle), 2 menu (set by setMenu, empty until then but still clickable). A layout may give
 * their first texts as the plain attributes back, title and menu. Each one's click goes to the
 * listener given to setOnItemClickListener.
 */
public class TitleBarView extends LinearLayout {
    private TextView mBack;
    private TextView mTitle;
    private TextView mMenu;

    public TitleBarView(Context context) {
        this(context, null);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);

        mBack = new TextView(context);
        String back = attrs == null ? null : attrs.getAttributeValue(null, "back");
        mBack.setText(back == null ? "返回" : back);
        mBack.setPadding(padding, padding, padding, padding);
        addView(mBack, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mTitle = new TextView(context);
        mTitle.setGravity(Gravity.CENTER);
        mTitle.setPadding(padding, padding, padding, padding);
        addView(mTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        mMenu = new TextView(context);
        mMenu.setMinWidth(padding * 4);
        mMenu.setPadding(padding, padding, padding, padding);
        addView(mMenu, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        if (attrs != null) {
            mTitle.setText(attrs.getAttributeValue(null, "title"));
            mMenu.setText(attrs.getAttributeValue(null, "menu"));
        }
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setMenu(String menu) {
        mMenu.setText(menu);
    }

    public void setOnItemClickListener(final onItemClickListener listener) {
        mBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onBackClick(v);
            }
        });
        mTitle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onTitleClick(v);
            }
        });
        mMenu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onMenuClick(v);
            }
        });
    }

    public interface onItemClickListener {
        void onBackClick(View v);

        void onTitleClick(View v);

        void onMenuClick(View v);
    }
}
