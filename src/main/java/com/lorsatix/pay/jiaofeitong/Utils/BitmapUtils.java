/*
 * Image helpers that round-trip bitmaps through Base64 JPEG text, crop a bitmap to a 200 by 200
 * circle, map star levels given as labels or numbers to star drawables, and convert dip to pixels.
 * They are independent static functions that share no state. decode reads the same DEFAULT flag
 * that encode writes, so encode's output decodes back to a bitmap.
 */
package com.lorsatix.pay.jiaofeitong.Utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.Base64;

import com.lorsatix.pay.jiaofeitong.R;

import java.io.ByteArrayOutputStream;

public class BitmapUtils {

    /**
     * 将传进来的bitmap压缩之后，转换成base64，默认压缩程度为50%
     */
    public static String encodeBitmapToBase64(Bitmap bitmap){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // JPEG at quality 50 is lossy and drops any alpha channel, so decoding the result gives an
        // opaque, approximate copy.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        byte[] bytes = baos.toByteArray();
        // DEFAULT inserts line breaks into the encoded text.
        String base64 = Base64.encodeToString(bytes, Base64.DEFAULT);
        return base64;
    }


    /**
     * 将传入的字符串转换成bitmap
     */
    public static Bitmap decodeBase64ToBitmap(String baseString){
        Bitmap bitmap = null;
        try {
            // Malformed Base64 throws and is caught, leaving null. BitmapFactory also returns null
            // for bytes that are not an image, so callers get null in both cases.
            byte[] bytes = Base64.decode(baseString, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 将传进来的bitmap转换成圆形位图
     */
    public static Bitmap toCircleBitmap(Bitmap bitmap){
        // Scales to exactly 200 by 200 regardless of aspect ratio, so a 400 by 200 source is
        // squashed horizontally before cropping.
        Bitmap realBitmap = Bitmap.createScaledBitmap(bitmap, 200, 200, true);
        // The ARGB canvas starts fully transparent. The circle centred at (100, 100) with radius
        // 100 touches all four edges and becomes the only opaque area, so the corners stay
        // transparent.
        Bitmap circleBitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        // new一个Canvas对象，作画布，参数以circleBitmap为参照，用于创建画布，其宽、高、像素密度，
        // 都和circleBitmap保持一致。canvas画布将circleBitmap作为载体，通过canvas画布进行绘制，
        // 就相当于通过circleBitmap进行绘制
        Canvas canvas = new Canvas(circleBitmap);
        // 要在这个画布上进行绘制
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // 绘制一个圆
        canvas.drawCircle(100, 100, 100, paint);
        // 重置画笔，以便在刚刚的canvas上再进行绘制
        paint.reset();
        // 此模式设定实际的值是通过这圆与bitmap做交集得到的，圆作为dst，bitmap作为src
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // 绘制，以左、上为起始位置进行绘制，要在circleBitmap上绘制，其像素密度不变
        canvas.drawBitmap(realBitmap, 0, 0, paint);
        return circleBitmap;
    }

    /**
     * Maps the Chinese labels for one to six stars to the matching drawable. Any other label gets
     * one star, and a null label throws from the string switch.
     */
    public static Drawable getStarDrawable(Context context, String level){
        Drawable star = null;
        switch (level){
            case "一星":
                star = context.getDrawable(R.drawable.one_star);
                break;
            case "二星":
                star = context.getDrawable(R.drawable.two_star);
                break;
            case "三星":
                star = context.getDrawable(R.drawable.three_star);
                break;
            case "四星":
                star = context.getDrawable(R.drawable.four_star);
                break;
            case"五星":
                star = context.getDrawable(R.drawable.five_star);
                break;
            case"六星":
                star = context.getDrawable(R.drawable.six_star);
                break;
            default:
                star = context.getDrawable(R.drawable.one_star);
        }
        return star;
    }

    /**
     * Numeric levels run in reverse: 1 gives six stars and 6 gives one star. Values outside 1 to 6
     * also give one star.
     */
    public static Drawable getStarDrawable(Context context, int level){
        Drawable star = null;
        switch (level){
            case 1:
                star = context.getDrawable(R.drawable.six_star);
                break;
            case 2:
                star = context.getDrawable(R.drawable.five_star);
                break;
            case 3:
                star = context.getDrawable(R.drawable.four_star);
                break;
            case 4:
                star = context.getDrawable(R.drawable.three_star);
                break;
            case 5:
                star = context.getDrawable(R.drawable.two_star);
                break;
            case 6:
                star = context.getDrawable(R.drawable.one_star);
                break;
            default:
                star = context.getDrawable(R.drawable.one_star);
        }
        return star;
    }

    public static int dipToPx(Context context, float dipValue){
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds positive values to the nearest pixel; for example,
        // 10 dip at density 2.75 gives 27.5 + 0.5 = 28 px.
        int pxValue = (int) (dipValue * scale + 0.5f);
        return pxValue;
    }

}
