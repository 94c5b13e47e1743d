// Stand-in for the SmileRating library (not served by any registry): a row of five faces drawn as
// text, from worst to best; the selected one is shown in full, the others faded.
package com.hsalf.smilerating;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SmileRating extends LinearLayout {

    private static final String[] FACES = {"X(", ":(", ":|", ":)", ":D"};

    public SmileRating(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < FACES.length; i++) {
            TextView face = new TextView(context);
            face.setText(FACES[i]);
            face.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
            face.setGravity(Gravity.CENTER);
            final int smile = i;
            face.setOnClickListener(v -> setSelectedSmile(smile));
            addView(face, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setSelectedSmile(int smile) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == smile);
            getChildAt(i).setAlpha(i == smile ? 1f : 0.35f);
        }
    }
}
