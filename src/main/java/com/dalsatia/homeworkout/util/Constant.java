/*
 * Defines shared public static final String constants. By field name they group into exercise
 * category labels, playlist identifiers, and short lowercase names with a display title; being
 * compile-time constants, their values are inlined into classes that read them, so changing one
 * means recompiling those classes.
 */
package com.dalsatia.homeworkout.util;

public class Constant {
    /**
     * Values keep their own spellings, such as Excersie, and LEG_EXCERCISE instead uses Exercise,
     * so any comparison must match the value exactly rather than the field name.
     */
    public static final String CHEST_EXCERCISE = "Chest_Excersie";
    public static final String SHOULDER = "Shoulder_Excersie";
    public static final String ABDOMINAL = "Abdominal_Excersie";
    public static final String LEG_EXCERCISE = "Leg_Exercise";
    public static final String TRICEP_EXCERCISE = "Tricep_Excersie";
    public static final String BISCEP_EXCERCISE = "Biscep_Excersie";
    public static final String BACK = "Back_Excersie";
    public static final String FAT_BURNING = "Fat_Burning";
    public static final String TOGHTEHR = "TOGHTEHR_Excersie";
    public static final String PUSH_PULL = "PushPull_Excersie";
    public static final String SIX_PACK = "SixPack_Excersie";
    public static final String GOOGLE_YOUTUBE_API_KEY="YOUR_YOUTUBE_API_KEY";
    /**
     * Each value below is an opaque string paired by name with a category constant above.
     */
    public static final String CHEST_EXCERCISE_PLAYLIST = "PLpBQy2MBM7U8pEjntSLXEC8YxlSx0EwMU";
    public static final String BISCEP_EXCERCISE_PLAYLIST = "PLpBQy2MBM7U9nfPun_r7Vqp2WtmmyMK7A";
    public static final String TRICEP_EXCERCISE_PLAYLIST = "PLpBQy2MBM7U8eSg1VpayxGTJjbqbU3tbd";
    public static final String LEG_EXCERCISE_PLAYLIST = "PLpBQy2MBM7U9KGVZhIaSjqQ8Tlmj52nvZ";
    public static final String BACK_PLAYLIST = "PLpBQy2MBM7U-q9U4zMomynKnbXmEDG8AK";
    public static final String FAT_BURNING_PLAYLIST = "PLpBQy2MBM7U_KqSZp-7JrwtiXmFKEKxT0";
    public static final String TOGHTEHR_PLAYLIST = "PLpBQy2MBM7U8YB4CWQg_Ve2Rje_NBxBkQ";
    public static final String PUSH_PULL_PLAYLIST = "PLpBQy2MBM7U8XFQsaFxnAbD4YC30iwk1x";
    public static final String SIX_PACK_PLAYLIST = "PL84753E6F7A191D6F";
    public static final String ABDOMINAL_PLAYLIST = "PLpBQy2MBM7U8nATIj-dp53yxXciOGk9L0";
    public static final String SHOULDER_PLAYLIST = "PLpBQy2MBM7U9HC3mjzFRjYgCVhPO4vinM";

    /**
     * These values are lowercase or spaced text distinct from every value above, so none can
     * collide with a category value.
     */
    public static final String MY_FAVOURITE_PLAYLIST="my_favourite_playlist";
    public static final String MY_FAVOURITE_TITLE = "My Favourite";
    public static final String PLAYLIST_ID = "playlist_id";
    public static final String TITLE = "title";
}
