/*
 * Makes image captchas from one shared instance. createBitmap picks four random characters, stores
 * them as the current code and draws them in random dark colours on a light 200 by 80 bitmap.
 * getCode returns the last code drawn, so it must be read after the bitmap it is checked against.
 */
package net.velrotia.supplier.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * A picture captcha: four random letters and digits drawn on a bitmap.
 */
public class CodeUtil {

    /**
     * The four characters are drawn from this set.
     */
    private static final char[] CHARS = "23456789abcdefghjkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ".toCharArray();
    private static final int WIDTH = 200;
    private static final int HEIGHT = 80;
    /**
     * All callers share one instance, so each new bitmap replaces the code any earlier caller
     * would check against.
     */
    private static final CodeUtil instance = new CodeUtil();
    private final Random random = new Random();
    private String code;

    public static CodeUtil getInstance() {
        return instance;
    }

    /**
     * Draws a new code; getCode then returns it.
     */
    public Bitmap createBitmap() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            sb.append(CHARS[random.nextInt(CHARS.length)]);
        }
        // The code is stored before drawing. getCode returns null until the first createBitmap
        // call.
        code = sb.toString();
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(0xEE, 0xEE, 0xEE));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(50);
        for (int i = 0; i < code.length(); i++) {
            // Each colour channel stays below 150, so the characters are darker than the 0xEE grey
            // background.
            paint.setColor(Color.rgb(random.nextInt(150), random.nextInt(150), random.nextInt(150)));
            // Characters step 45 px apart from x 20, giving 20, 65, 110 and 155 inside the 200 px
            // width. The baseline drops by a random 55 to 69 within the 80 px height.
            canvas.drawText(String.valueOf(code.charAt(i)), 20 + i * 45, 55 + random.nextInt(15), paint);
        }
        return bitmap;
    }

    public String getCode() {
        return code;
    }
}
