/*
 * Draws a filled white hexagon, centred and as large as the view's shorter side allows.
 */
package com.sytedex.superheronew.lib_progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Busy indicator shown while a wallpaper is saved: a plain hexagon centred in the view.
 */
public class GeometricProgressView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public GeometricProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Half the shorter side keeps every vertex inside the view: a 200×120 view gives a radius
        // of 60.
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        path.reset();
        for (int i = 0; i < 6; i++) {
            // Vertices come every 60°, the first at angle 0, straight right of the centre; y grows
            // downward, so the next vertex lies below right.
            double angle = Math.PI / 3 * i;
            float x = getWidth() / 2f + (float) (radius * Math.cos(angle));
            float y = getHeight() / 2f + (float) (radius * Math.sin(angle));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        // Closes the sixth edge; the one path is reset and reused on each draw rather than
        // allocated.
        path.close();
        canvas.drawPath(path, paint);
    }
}
