/*
 * Static fields hold app-wide state, so every activity and listener in the process shares the same
 * values without passing them along. Nothing in this class resets them.
 */
package com.zenrerex.naturewallpapers;

import java.util.ArrayList;

public class AppState {

    public static final String unusedPath = null;
    public static String currentImageName = "";
    public static String currentImagePath = "";

    public static int imageCount = 0;
    public static int currentIndex = 0;

    public static int savedCount = 0;
    public static boolean hasPendingSave = false;
    /**
     * Grid position of the tapped saved image. SavedItemClickListener writes it before it starts
     * ViewSavedImage.
     */
    public static int savedPosition;

    public static ArrayList gridImageUrls = new ArrayList();
    public static int pageCount = 0;
    public static int pageIndex = 0;
    /**
     * Grid position of the tapped image. GridItemClickListener writes it before it starts
     * ViewImage.
     */
    public static int gridPosition;

    public static ArrayList savedImagePaths = new ArrayList();
    public static ArrayList savedImageNames = new ArrayList();

    public static boolean wallpaperSet = false;

    public static boolean isShowingAd = false;

}
