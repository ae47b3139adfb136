/*
 * A TypefaceSpan that draws and measures its text in a given Typeface, faking any bold or italic
 * that the paint had but the new face lacks.
 */
package com.sytedex.superheronew.Utils;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public final class CustomTypefaceSpan extends TypefaceSpan {
    private final Typeface typeface;

    public CustomTypefaceSpan(String family, Typeface type) {
        super(family);
        this.typeface = type;
    }

    private static void applyTypeface(Paint p, Typeface tf) {
        Typeface old = p.getTypeface();
        // Style bits the old face has and the new one lacks; example: old BOLD_ITALIC (3) with a
        // NORMAL (0) face gives 3, so both fake bold and a -0.25 skew apply.
        int fake = (old == null ? 0 : old.getStyle()) & ~tf.getStyle();
        if ((fake & Typeface.BOLD) != 0) {
            p.setFakeBoldText(true);
        }

        if ((fake & Typeface.ITALIC) != 0) {
            p.setTextSkewX(-0.25F);
        }

        p.setTypeface(tf);
    }

    public void updateDrawState(TextPaint ds) {
        applyTypeface(ds, this.typeface);
    }

    public void updateMeasureState(TextPaint paint) {
        applyTypeface(paint, this.typeface);
    }
}
