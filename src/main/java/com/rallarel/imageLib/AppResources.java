/*
 * Groups the layout, view ids and drawable that CustomTextView looks up into nested holders named
 * after resource kinds, so that code can refer to them here instead of to the app's R class.
 */
package com.rallarel.imageLib;

import com.rallarel.Ramadan_Photo_Frames.R;

/**
 * The resources that CustomTextView uses, under the names it gives them; each equals its R value.
 */
public final class AppResources {

    public static final class Layout {
        public static final int custom_textview_layout = R.layout.custom_textview_layout;
    }

    /**
     * Ids of the box's controls and layers, such as the expander corner, the cross, the colour and
     * font buttons, the zoom buttons and the edit field.
     */
    public static final class Id {
        public static final int imgExpander = R.id.imgExpander;
        public static final int imgCross = R.id.imgCross;
        public static final int imgFTextColor = R.id.imgFTextColor;
        public static final int imgFTextFont = R.id.imgFTextFont;
        public static final int txtFTextView = R.id.txtFTextView;
        public static final int editCustomTextView = R.id.editCustomTextView;
        public static final int layoutFTextViewBoundary = R.id.layoutFTextViewBoundary;
        public static final int layoutFTextViewContainer = R.id.layoutFTextViewContainer;
        public static final int btnZoomPlus = R.id.btnZoomPlus;
        public static final int btnZoomMinus = R.id.btnZoomMinus;
        public static final int btnEditText = R.id.btnEditText;
    }

    public static final class Drawable {
        public static final int card_edge = R.drawable.card_edge;
    }
}
