// Stand-in for the dlc common library's TitleBar: a back arrow on the left, a centred title and a
// right text or image (XML: app:title, app:rightText, app:rightImage, see res/values/attrs.xml).
package cn.dlc.commonlibrary.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvirex.aiot.solista.R;

public class TitleBar extends FrameLayout {

    private final TextView mLeft;
    private final TextView mTitle;
    private final TextView mRightText;
    private final ImageView mRightImage;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setMinimumHeight(4 * pad);
        mLeft = add(new TextView(context), Gravity.START, pad);
        mLeft.setText("\u2039");
        mLeft.setTextSize(28);
        mTitle = add(new TextView(context), Gravity.CENTER_HORIZONTAL, 0);
        mTitle.setTextSize(18);
        mTitle.setText(a.getString(R.styleable.TitleBar_title));
        mRightText = add(new TextView(context), Gravity.END, pad);
        mRightText.setText(a.getString(R.styleable.TitleBar_rightText));
        mRightImage = add(new ImageView(context), Gravity.END, pad);
        mRightImage.setImageDrawable(a.getDrawable(R.styleable.TitleBar_rightImage));
        a.recycle();
    }

    private <T extends View> T add(T view, int gravity, int pad) {
        view.setPadding(pad, 0, pad, 0);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                gravity | Gravity.CENTER_VERTICAL));
        if (view instanceof TextView) ((TextView) view).setGravity(Gravity.CENTER);
        return view;
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setRightText(int resId) {
        mRightText.setText(resId);
    }

    /** The left arrow leaves the given activity as the back key does (its onBackPressed, which may set a result). */
    public void leftExit(Activity activity) {
        mLeft.setOnClickListener(v -> activity.onBackPressed());
    }

    public void setRightOnClickListener(View.OnClickListener listener) {
        mRightText.setOnClickListener(listener);
        mRightImage.setOnClickListener(listener);
    }
}
