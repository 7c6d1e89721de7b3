package com.velrevia.deco.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import java.io.IOException;

import retrofit2.HttpException;

public class ErrorHandlerUtil {

    /**
     * A message fit for the user, never null: network failures, server replies with an error code,
     * and anything else each get their own text.
     */
    public static String getErrorMessage(Throwable throwable) {
        if (throwable instanceof IOException) {
            return "Unable to reach the server. Please check your internet connection.";
        } else if (throwable instanceof HttpException) {
            return "Server error (" + ((HttpException) throwable).code() + "). Please try again later.";
        }
        return "Something went wrong. Please try again.";
    }

    /**
     * Returns a copy of bitmap with its corners rounded by pixels.
     */
    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, int pixels) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);
        final float roundPx = pixels;

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(Color.BLACK);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);

        return output;
    }
}
