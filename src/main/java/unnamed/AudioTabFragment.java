/*
 * Lists audio files from the device's media store whose path contains a folder named from a string
 * resource plus "Audio Cutter", newest first, and shows a chain of native ads above them. Each
 * onResume swaps in a fresh static track list and runs a background task that fills it; the task's
 * main-thread step binds a new adapter to the list view saved in onCreateView. Ads start in
 * onCreateView when enabled: Facebook first, then AdMob if Facebook fails and a Google ID is set,
 * then StartApp if AdMob fails or no Google ID is set.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd.Image;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import com.startapp.android.publish.ads.nativead.NativeAdPreferences;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import amobile.ringtone.maker.pro.R;

public class AudioTabFragment extends BaseFragment {
    /**
     * Static, so the loading task and any other code reading it see the list from the latest
     * onResume; it is replaced, not cleared, on each reload.
     */
    public static ArrayList<AudioItem> tracks;
    /**
     * Static handle to the list view, set in onCreateView; the loading task binds its adapter here
     * after the query finishes.
     */
    public static ListView listView;
    public static AudioListAdapter adapter;
    /**
     * Holds the StartApp image and title; kept hidden while AdMob is tried and shown only when the
     * StartApp fallback runs.
     */
    LinearLayout nativeAdContainer;
    //StartApp Native Ad Container
    private StartAppNativeAd startAppNativeAd = new StartAppNativeAd(getContext());

    /**
     * Requests several Facebook native ads at once and feeds the scroll view built in its load
     * callback.
     */
    private com.facebook.ads.NativeAdsManager facebookAdsManager;
    /**
     * The Facebook view currently in the ad container, kept so the next load can remove it before
     * adding a new one.
     */
    private com.facebook.ads.NativeAdScrollView facebookAdView;
    private View rootView;

    // Native Ad
    private NativeAdDetails nativeAdDetails = null;  // Native ad details
    /**
     * Looked up in showFreeAppAd; stays null until then, so the StartApp listener skips drawing if
     * ads arrive before the lookup.
     */
    private ImageView adImageView = null;            // ImageView for the native ad picture
    private TextView adTitleView = null;             // Textview  for the native ad title


    public AudioTabFragment() {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Log.e("", "on attch");
    }

    @Override
    public void onResume() {
        super.onResume();

        // A fresh list keeps a reload from adding the same tracks twice when the fragment comes
        // back to the foreground, and leaves the shown adapter's list alone until the new one is bound.
        tracks = new ArrayList<>();
        new LoadTracksTask().execute();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The view must exist before the ad code runs, since every ad path finds its containers
        // through rootView.
        rootView = inflater.inflate(R.layout.fragment_audio_tab, container, false);

        nativeAdContainer = (LinearLayout) rootView.findViewById(R.id.start_up_native);
        // With native ads disabled no network ad is requested, and the StartApp container stays as
        // the layout defines it.
        if (AdConfig.nativeAdsEnabled) {
            loadFacebookAd();
        }

        // A new list is made each time the view is built; onResume replaces it and refills it.
        tracks = new ArrayList<>();
        // Saved statically so LoadTracksTask can bind to it; onCreateView runs before onResume, so
        // it is set before the task finishes.
        listView = (ListView) rootView.findViewById(R.id.listview);

        return rootView;
    }

    /**
     * Runs the media-store query off the main thread in doInBackground, filling the shared tracks
     * list, then binds the adapter on the main thread in onPostExecute.
     */
    class LoadTracksTask extends AsyncTask<Void, Void, Boolean> {

        Cursor cursor = null;

        @Override
        protected void onPreExecute() {

        }

        @Override
        @SuppressLint("NewApi")
        protected Boolean doInBackground(Void... params) {
            // With the percent signs added below, the LIKE filter matches any file whose DATA path
            // contains this folder fragment anywhere, not only at the start.
            String appFolderName = getResources()
                    .getString(R.string.folder_name) + "/" + "Audio Cutter";
            // DATE_ADDED DESC puts the newest files first, and the adapter keeps that order.
            cursor = getActivity().managedQuery(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new String[]{
                            MediaStore.Audio.Media._ID,
                            MediaStore.Audio.Media.DATA,
                            MediaStore.Audio.Media.DISPLAY_NAME,
                            MediaStore.Audio.Media.SIZE,
                            MediaStore.Audio.Media.DURATION,
                            MediaStore.Audio.Media.DATE_ADDED,
                            MediaStore.Audio.Media.ALBUM,
                            MediaStore.Audio.Media.ALBUM_ID},
                    MediaStore.Audio.Media.DATA + " like ? ",
                    new String[]{"%" + appFolderName + "%"}, MediaStore.Audio.Media.DATE_ADDED
                    + " DESC");
            // On an empty result moveToFirst is false, the loop is skipped, and an empty list is
            // still bound.
            if (cursor.moveToFirst()) {

                do {
                    // Each track's content URI is the external audio URI with the row's id string
                    // appended as the last path segment.
                    Uri contentUri = Uri.withAppendedPath(
                            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, CursorUtils.getId(cursor));
                    String trackName = cursor.getString(cursor
                            .getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME));
                    String trackPath = cursor.getString(cursor
                            .getColumnIndex(MediaStore.Audio.Media.DATA));

                    long durationlong = cursor.getLong(cursor
                            .getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION));
                    // Minutes come from whole milliseconds, seconds are the remainder after those
                    // minutes; for 125000 ms that is 2 minutes and 125 - 120 = 5 seconds, giving
                    // "02:05". Durations of 100 minutes or more print three or more minute digits.
                    String duration = String.format(
                            "%02d:%02d",
                            TimeUnit.MILLISECONDS.toMinutes(durationlong),
                            TimeUnit.MILLISECONDS.toSeconds(durationlong)
                                    - TimeUnit.MINUTES
                                    .toSeconds(TimeUnit.MILLISECONDS
                                            .toMinutes(durationlong)));

                    int trackSizeInInt = cursor.getInt(cursor
                            .getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE));
                    // SI units are used, so 1500 bytes shows as "1.5 kB".
                    String trackSize = formatFileSize(trackSizeInInt, true);

                    Log.e("", "name " + trackName);
                    Log.e("", "vid duration" + duration);
                    Log.e("", "vid size" + formatFileSize(trackSizeInInt, true));

                    // The album id travels with the item alongside the content URI, for the
                    // adapter to use.
                    Long albumId = cursor
                            .getLong(cursor
                                    .getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID));

                    Log.e("", "===album id" + albumId);

                    // Rows reporting a size of zero or less are dropped, so they never reach the
                    // list.
                    if (trackSizeInInt > 0)
                        tracks.add(new AudioItem(trackName, trackPath, duration, trackSize,
                                contentUri, albumId));
                } while (cursor.moveToNext());

            }

            // Always true; updateList builds the adapter whatever this value is.
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            updateList(result);
        }

        protected void updateList(Boolean result) {
            // A new adapter wraps whatever list tracks points to at this moment, replacing the one
            // from any earlier load.
            adapter = new AudioListAdapter(getActivity(), tracks);
            listView.setAdapter(adapter);

        }
    }

    /**
     * Converts a size in bytes to a readable string.
     */

    public static String formatFileSize(long size, boolean SI) {
        // SI steps by 1000 with prefixes k, M, G...; the binary form steps by 1024 with Ki, Mi,
        // Gi... For example 999 returns "999 B" before any log is taken.
        int unit = SI ? 1000 : 1024;
        if (size < unit)
            return size + " B";
        // The exponent is the floor of log base unit of size, so 1500 with SI gives 1 (log 1500 /
        // log 1000 is about 1.06) and 2048 binary also gives 1.
        int exp = (int) (Math.log(size) / Math.log(unit));
        // Index exp - 1 picks the prefix: exponent 1 maps to k or K, 6 to E.
        String pre = (SI ? "kMGTPE" : "KMGTPE").charAt(exp - 1)
                + (SI ? "" : "i");
        // Scales by unit to the exp and keeps one decimal: 1500 SI gives "1.5 kB", 2048 binary
        // gives "2.0 KiB".
        return String.format("%.1f %sB", size / Math.pow(unit, exp), pre);
    }


    /**
     * First step of the ad chain; on error it passes control to AdMob or straight to StartApp.
     */
    private void loadFacebookAd() {

        // Create the Facebook native ad loader.
        facebookAdsManager = new com.facebook.ads.NativeAdsManager(rootView.getContext(),
                AdConfig.facebookNativeAdId1, 5);
        // Callbacks arrive after loadAds below, so the listener is set first to catch them.
        facebookAdsManager.setListener(
                new com.facebook.ads.NativeAdsManager.Listener() {
                    @Override
                    public void onAdsLoaded() {
                        // Remove the previous ad view before adding a new one.
                        if (facebookAdView != null) {
                            LinearLayout adContainer = (LinearLayout) rootView.findViewById(R.id.native_ad_container);
                            adContainer.removeView(facebookAdView);
                        }
                        // Create native ad view.
                        facebookAdView = new com.facebook.ads.NativeAdScrollView(rootView.getContext(), facebookAdsManager, com.facebook.ads.NativeAdView.Type.HEIGHT_100);
                        // Add the Ad view into the ad container.
                        LinearLayout adContainer = (LinearLayout) rootView.findViewById(R.id.native_ad_container);

                        // One scroll view shows all ads the manager loaded, sized with the
                        // fixed-height view type.
                        adContainer.addView(facebookAdView);
                    }

                    @Override
                    public void onAdError(com.facebook.ads.AdError adError) {
                        // Ad error callback

                        if (AdConfig.googleNativeAdId1 == "" && AdConfig.googleNativeAdId2 == "")
                            showFreeAppAd();
                        else
                            loadAdMobAd();
                    }
                });
        // Request an ad
        facebookAdsManager.loadAds(com.facebook.ads.NativeAd.MediaCacheFlag.ALL);
    }

    /**
     * Hides the StartApp container first so it stays hidden unless AdMob fails and showFreeAppAd
     * shows it again.
     */
    private void loadAdMobAd() {
        nativeAdContainer.setVisibility(View.GONE);

        if (AdConfig.nativeAdsEnabled) {

            AdLoader.Builder builder;
            // The first Google ID is preferred; the second is used only when the first equals the
            // empty literal.
            if (AdConfig.googleNativeAdId1 != "")
                builder = new AdLoader.Builder(rootView.getContext(), AdConfig.googleNativeAdId1);
            else
                builder = new AdLoader.Builder(rootView.getContext(), AdConfig.googleNativeAdId2);

            // Install and content ads share one placeholder; whichever type arrives is populated
            // and replaces any earlier view there.
            builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                @Override
                public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
                    FrameLayout frameLayout =
                            (FrameLayout) rootView.findViewById(R.id.fl_adplaceholder);
                    NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater()
                            .inflate(R.layout.ad_app_install, null);
                    populateInstallAd(ad, adView);
                    // Clearing first keeps the placeholder at one ad view even when a later ad
                    // arrives.
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);
                }
            });

            builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
                @Override
                public void onContentAdLoaded(NativeContentAd ad) {
                    FrameLayout frameLayout =
                            (FrameLayout) rootView.findViewById(R.id.fl_adplaceholder);
                    NativeContentAdView adView = (NativeContentAdView) getLayoutInflater()
                            .inflate(R.layout.ad_content, null);
                    populateContentAd(ad, adView);
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);
                }
            });

            VideoOptions videoOptions = new VideoOptions.Builder()
                    .build();

            NativeAdOptions adOptions = new NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .build();

            builder.withNativeAdOptions(adOptions);

            // Any AdMob load failure falls through to the StartApp ad.
            AdLoader adLoader = builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    showFreeAppAd();

                }

            }).build();

            adLoader.loadAd(new AdRequest.Builder().build());

        }

    }

    /**
     * Each asset view is registered with the ad view before its text or image is set, and
     * setNativeAd comes last once all assets are in place.
     */
    private void populateInstallAd(NativeAppInstallAd ad, NativeAppInstallAdView adView) {
        final VideoController vc = ad.getVideoController();
        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline));
        adView.setBodyView(adView.findViewById(R.id.appinstall_body));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action));
        adView.setIconView(adView.findViewById(R.id.appinstall_app_icon));
        adView.setPriceView(adView.findViewById(R.id.appinstall_price));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars));
        // Every view found here is cast below without a null check, so the install layout must
        // contain each of these ids.
        adView.setStoreView(adView.findViewById(R.id.appinstall_store));

        ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
        ((TextView) adView.getBodyView()).setText(ad.getBody());
        ((Button) adView.getCallToActionView()).setText(ad.getCallToAction());
        ((ImageView) adView.getIconView()).setImageDrawable(ad.getIcon().getDrawable());
        MediaView mediaView = (MediaView) adView
                .findViewById(R.id.appinstall_media);
        ImageView mainImageView = (ImageView) adView.findViewById(R.id.appinstall_image);

        // When vc.hasVideoContent() is true, the media view is shown and the static image is hidden.
        // Otherwise the reverse happens and the first entry of ad.getImages() is used.
        if (vc.hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);
            // This reads index 0 with no size check, so this branch needs ad.getImages() to hold at
            // least one image.
            mainImageView.setImageDrawable(ad.getImages().get(0).getDrawable());
        }

        // Optional assets are hidden when missing.
        if (ad.getPrice() == null) {
            // INVISIBLE rather than GONE keeps the price slot's space, so the layout does not
            // shift when a price is absent.
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(ad.getPrice());
        }

        if (ad.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(ad.getStore());
        }

        // A present rating is set before the bar is made visible, so it never shows stale stars.
        if (ad.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(ad.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        // Assign native ad object to the native view.
        adView.setNativeAd(ad);
    }


    /**
     * Same pattern as the install ad: register asset views, fill them, then attach the ad.
     */
    private void populateContentAd(NativeContentAd ad,
                                   NativeContentAdView adView) {
        adView.setHeadlineView(adView.findViewById(R.id.contentad_headline));
        adView.setImageView(adView.findViewById(R.id.contentad_image));
        adView.setBodyView(adView.findViewById(R.id.contentad_body));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action));
        adView.setLogoView(adView.findViewById(R.id.contentad_logo));
        adView.setAdvertiserView(adView.findViewById(R.id.contentad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
        ((TextView) adView.getBodyView()).setText(ad.getBody());
        ((TextView) adView.getCallToActionView()).setText(ad.getCallToAction());
        ((TextView) adView.getAdvertiserView()).setText(ad.getAdvertiser());


        // Image and logo are only shown when present.
        List<Image> images = ad.getImages();
        // Only the first image is shown; with no images the image view keeps whatever the layout
        // gives it.
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0)
                    .getDrawable());
        }

        Image logoImage = ad.getLogo();
        // A missing logo is hidden but keeps its space, like the optional install-ad assets.
        if (logoImage == null) {
            adView.getLogoView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getLogoView()).setImageDrawable(logoImage.getDrawable());
            adView.getLogoView().setVisibility(View.VISIBLE);
        }

        // Assign native ad object to the native view.
        adView.setNativeAd(ad);
    }

    /**
     * Receives the StartApp ads requested in showFreeAppAd and draws the first into the image and
     * title views.
     */
    private AdEventListener adListener = new AdEventListener() {
        @Override
        public void onReceiveAd(Ad ad) {
            ArrayList<NativeAdDetails> ads = startAppNativeAd.getNativeAds();
            // With an empty list the previous nativeAdDetails, if any, is kept and used again
            // below.
            if (ads.size() > 0) {
                nativeAdDetails = ads.get(0);
            }

            if (nativeAdDetails != null) {
                // The impression is sent whenever an ad is held, even when the views are not yet
                // found and nothing is drawn.
                nativeAdDetails.sendImpression(getContext());
                if (adImageView != null && adTitleView != null) {
                    adImageView.setEnabled(true);
                    adTitleView.setEnabled(true);
                    adImageView.setImageBitmap(nativeAdDetails.getImageBitmap());
                    adTitleView.setText(nativeAdDetails.getTitle());
                }
            }

        }

        @Override
        public void onFailedToReceiveAd(Ad ad) {
            if (adTitleView != null) {
            }

        }
    };

    /**
     * Last step of the ad chain: shows the container, looks up the views the listener fills, then
     * requests StartApp ads.
     */
    private void showFreeAppAd() {
        nativeAdContainer.setVisibility(View.VISIBLE);
        adImageView = (ImageView) rootView.findViewById(R.id.imgFreeApp);
        adTitleView = (TextView) rootView.findViewById(R.id.txtFreeApp);
        if (adTitleView != null) {
        }

        // Native Ad
        adImageView = (ImageView) rootView.findViewById(R.id.imgFreeApp);
        adTitleView = (TextView) rootView.findViewById(R.id.txtFreeApp);

        if (adTitleView != null) {
        }

        // Three ads are requested with bitmaps downloaded automatically, but the listener shows
        // only the first one.
        startAppNativeAd.loadAd(new NativeAdPreferences()
                .setAdsNumber(3)                // Load 3 Native Ads
                .setAutoBitmapDownload(true)    // Retrieve image Bitmap object
                .setPrimaryImageSize(3),
                adListener);
    }


}
