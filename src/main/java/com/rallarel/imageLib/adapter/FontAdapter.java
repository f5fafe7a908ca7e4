/*
 * Loads every font file under assets/fonts when it is constructed and serves them as list rows for
 * a font chooser. getItem returns the file name, and getView draws that name in its own typeface.
 * Fonts are read only once, so scrolling builds no new typefaces.
 */
package com.rallarel.imageLib.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.io.IOException;

/**
 * The fonts in assets/fonts, by file name; each row shows its name in its own font.
 */
public class FontAdapter extends BaseAdapter {

    private final Context context;
    private String[] fontNames = new String[0];
    // each font, loaded once, in the order of fontNames
    private final Typeface[] typefaces;

    public FontAdapter(Context context) {
        this.context = context;
        // If listing the folder fails, fontNames stays the empty array, which gives zero rows and
        // no typefaces.
        try {
            fontNames = context.getAssets().list("fonts");
        } catch (IOException e) {
            e.printStackTrace();
        }
        typefaces = new Typeface[fontNames.length];
        for (int i = 0; i < fontNames.length; i++) {
            typefaces[i] = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontNames[i]);
        }
    }

    public String[] getFontNames() {
        return fontNames;
    }

    @Override
    public int getCount() {
        return fontNames.length;
    }

    @Override
    public Object getItem(int position) {
        return fontNames[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused only when it is a TextView. Padding is in pixels and the text
        // size is in scaled pixels.
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        row.setPadding(24, 24, 24, 24);
        row.setTextSize(20);
        row.setText(fontNames[position]);
        row.setTypeface(typefaces[position]);
        return row;
    }
}
