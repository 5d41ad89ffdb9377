package com.lorsatix.pay.jiaofeitong.view;

import android.content.Context;
import android.util.AttributeSet;

import com.lorsatix.pay.jiaofeitong.help.RoundImageView;

/**
 * An ImageView that shows its image as a circle: RoundImageView's default kind, centre-cropped to the
 * view and cut to the largest circle that fits.
 */
public class CircleImageView extends RoundImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
