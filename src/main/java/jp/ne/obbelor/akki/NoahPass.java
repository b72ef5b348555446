/*
 * Static entry points and listener-style callbacks for banner, offer and user-id handling. Every
 * method body here is empty, so calls have no effect and getOfferFlag always returns false.
 */
package jp.ne.obbelor.akki;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

public class NoahPass {
    private static final String APP_ID = "YOUR_APP_ID";
    private static final String SECRET_KEY = "YOUR_SECRET_KEY";
    private static final String OFFER_ID = "YOUR_OFFER_ID";

    private int _retryCount;
    private String _gameUserId;
    private LinearLayout  _bannerLayout;
    private LinearLayout  _rewardLayout;
    private static NoahPass _instance;

	/**
	 * The private constructor means code outside this class can only reach it through the static
	 * methods.
	 */
	private NoahPass() {
	}

	public static void create(Activity act) {
	}

    public static void destroy() {
    }

    private void connectAndCommit(final Activity act) {
    }

    public static void resume(Activity act) {
    }

    public static void pause() {
    }

    public static void setGUID(final String gameUserId) {
    }

	@SuppressWarnings("unused")
    private void addContentView(final Activity act) {
    }

    public static void showBanner() {
    }

    public static void closeBanner() {
    }

    /**
     * Always answers false, so a caller that checks this before showOffer never sees an offer as
     * available.
     */
    public static boolean getOfferFlag() {
        return false;
    }

    public static void showOffer(String uname) {
    }

    public void onConnect(final int respCode) {
    }

    public void onCommit(final int respCode, final String commitId) {
    }

    public void onGUID(final int respCode) {
    }

    public void onBannerView(final int respCode,final View view) {
    }

    public void onRewardView(final int respCode, final View view) {
    }

}
