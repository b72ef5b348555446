/*
 * Holds the app's custom C2D message permission name as a string constant.
 */
package jp.ne.obbelor.googleplay_akkybird;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="jp.ne.obbelor.googleplay_akkybird.permission.C2D_MESSAGE";
    }
}
