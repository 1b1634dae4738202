package app.notify;

import com.example.unseen_whatsapp.MainActivity;

import j3.a_2;
import j3.b_2;

/**
 * Keeps a loaded interstitial in the activity; after a failed load it stays null.
 */
public final class AdLoadCallback extends b_2 {
    public final MainActivity activity;

    public AdLoadCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void a(a_2 ad) {
        this.activity.interstitialAd = ad;
    }

    @Override
    public final void b(String error) {
        this.activity.interstitialAd = null;
    }
}
