/*
 * Renders drawables into 48 by 48 bitmaps, either the red recycler drawable or any drawable passed
 * to toBitmap.
 */
package velnonix.commonfuncs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import zsj.android.uninstall.vip.R;

public final class BitmapUtils {
   public static Bitmap getRecyclerBitmap(Context context)
    {
        return toBitmap(context.getResources().getDrawable(R.drawable.recycler_red));
    }

    public static Bitmap toBitmap(Drawable drawable)
    {
        Bitmap bitmap;
        Canvas canvas;
        Bitmap.Config config;
        // Opaque drawables use RGB_565, and others use ARGB_4444 to keep alpha.
        if(drawable.getOpacity() != PixelFormat.OPAQUE)
            config = Bitmap.Config.ARGB_4444;
        else
            config = Bitmap.Config.RGB_565;
        // 48 is the fallback when the drawable reports no positive intrinsic size, as a colour
        // drawable does with -1.
        int width = 48;
        int height = 48;
        int i = drawable.getIntrinsicWidth();
        if(i > 0)
            width = i;
        i = drawable.getIntrinsicHeight();
        if(i > 0)
            height = i;
        // Drawn at intrinsic size first: a 96 by 72 drawable renders at 96 by 72, then is scaled
        // with filtering to 48 by 48 without keeping its aspect ratio.
        bitmap = Bitmap.createBitmap(width, height, config);
        canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return Bitmap.createScaledBitmap(bitmap, 48, 48, true);
    }
}
