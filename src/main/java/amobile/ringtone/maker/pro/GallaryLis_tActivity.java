/*
 * Shows the device's video folders as a list, newest first, and opens one on tap. onCreate sets up
 * a fullscreen window, a chain of banner ads, the shared image loader and the views, clears the
 * static videoList, then starts VideoLoaderTask. That task shows a blocking progress dialog and
 * runs loadVideos off the main thread to fill videoList with one row per named bucket plus ad
 * rows. Back on the main thread, it binds the list to a VideoAlbumAdapter. A tap clears
 * AppData.mediaList, fills it with that bucket's videos through loadBucketVideos, and starts
 * Ring_Photos_Activity with the bucket name.
 */
package amobile.ringtone.maker.pro;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.util.ArrayList;

import unnamed.AdConfig;
import unnamed.AppData;
import unnamed.GalleryHelper;
import unnamed.MediaType;
import unnamed.VideoAlbum;
import unnamed.VideoAlbumAdapter;

public class GallaryLis_tActivity extends Activity  {

	ListView listView;
	TextView titleView;
	ImageView backButton;
	VideoAlbumAdapter videoAdapter;
	/**
	 * Static, so it outlives this activity; onCreate clears it before each load, doInBackground
	 * fills it, and onVideosLoaded hands it to the adapter.
	 */
	public static ArrayList<VideoAlbum> videoList = new ArrayList<VideoAlbum>();
	public static ImageLoader imageLoader=null;
	  public static GallaryLis_tActivity instance;
	  /**
	   * Set by loadVideos to the external video content URI just before its query.
	   */
	  public static Uri mediaUri;
	  /**
	   * Created in onPreExecute and dismissed in onVideosLoaded; it is null until the task starts.
	   */
	  ProgressDialog progressDialog = null;
	  private StartAppAd startAppAd;
	  private Banner startAppBanner;
	  Typeface typeface;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_gallary_list);		
		
		startAppAd = new StartAppAd(GallaryLis_tActivity.this);
		
		  // With ads disabled, no banner is created here and startAppBanner stays null.
		  if (AdConfig.adsEnabled) {
			  
			  	com.facebook.ads.AdView facebookBanner = new com.facebook.ads.AdView(this, AdConfig.facebookBannerAdId,
			  		com.facebook.ads.AdSize.BANNER_HEIGHT_50);
				RelativeLayout adContainer = (RelativeLayout) findViewById(R.id.banner_container);
				adContainer.addView(facebookBanner);
				facebookBanner.loadAd();
				
				// Looked up before the listener is attached, because the error and loaded
				// callbacks below hide or show this StartApp banner.
				startAppBanner = (Banner) findViewById(R.id.startAppBanner2);
				
				facebookBanner.setAdListener(new com.facebook.ads.AdListener() {
					
					@Override
					public void onLoggingImpression(com.facebook.ads.Ad ad) {
						
					}
					
					@Override
					public void onAdClicked(com.facebook.ads.Ad ad) {
						
					}
					
					@Override
					public void onError(com.facebook.ads.Ad ad, AdError error) {
						// Facebook banner failed: fall back to another banner, StartApp shows if that fails too
						RelativeLayout adContainer = (RelativeLayout) findViewById(R.id.banner_container);
				        AdView mAdView = new AdView(GallaryLis_tActivity.this);
				        mAdView.setAdSize(AdSize.BANNER);
				        mAdView.setAdUnitId(AdConfig.googleBannerAdId);
				        AdRequest adRequest = new AdRequest.Builder()
				        .build();
				        mAdView.loadAd(adRequest);
				        adContainer.addView(mAdView);
				        // Kept hidden while the Google banner loads; its listener shows it again
				        // only if that load fails.
				        startAppBanner.hideBanner();
				        
				        mAdView.setAdListener(new AdListener() {
				                @Override
				                public void onAdLoaded() {
				                    super.onAdLoaded();
				                    
				                }

				                @Override
				                public void onAdFailedToLoad(int errorCode) {
				                    super.onAdFailedToLoad(errorCode);
				                    startAppBanner.showBanner();
				                }
				            });
					}
					
					@Override
					public void onAdLoaded(com.facebook.ads.Ad ad) {
						// The Facebook banner filled the slot, so the StartApp banner stays
						// hidden.
						startAppBanner.hideBanner();
					}
				});
		  		  
			  }
		  
		typeface = Typeface.createFromAsset(getApplicationContext().getAssets(), AppData.fontPath);
		
		// Must run before VideoLoaderTask starts, since onVideosLoaded passes imageLoader to the
		// adapter.
		initImageLoader();
		listView = (ListView) findViewById(R.id.listView);
		titleView=(TextView)findViewById(R.id.textViewTitle);
		backButton=(ImageView)findViewById(R.id.imageViewBack);
		instance = this;
		
		titleView.setTypeface(typeface);
		
		backButton.setOnClickListener(new BackClickListener());
		
		// videoList is static, so without this clear a second launch would append its albums to
		// the previous ones.
		videoList.clear();

		new VideoLoaderTask().execute();
	}

	/**
	 * Configures the ImageLoader singleton to cache images in memory and on disk and to honour
	 * EXIF orientation, and keeps it in the static imageLoader for the adapter.
	 */
	private void initImageLoader() {
		
		imageLoader = ImageLoader.getInstance();
	    DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
	       .cacheInMemory(true)
	       .cacheOnDisk(true)
	       .considerExifParams(true)
	       .build();

		ImageLoaderConfiguration imageLoaderConfiguration = new ImageLoaderConfiguration.Builder(this)
		.defaultDisplayImageOptions(defaultOptions)
		.build();
	    imageLoader.init(imageLoaderConfiguration);
	}
	

	/**
	 * loadVideos runs in doInBackground off the main thread, while the dialog and adapter work
	 * stay in onPreExecute and onPostExecute, which run on the main thread.
	 */
	class VideoLoaderTask extends AsyncTask<Void, Void, Boolean> {

		@Override
		protected void onPreExecute() {

			progressDialog = new ProgressDialog(GallaryLis_tActivity.this);

			progressDialog.setMessage("Loading...");
			// Neither back nor an outside touch closes the dialog, so it stays until
			// onVideosLoaded dismisses it.
			progressDialog.setCancelable(false);
			progressDialog.setCanceledOnTouchOutside(false);

			progressDialog.show();

		}

		@Override
		protected Boolean doInBackground(Void... params) {

			loadVideos();

			// No status is reported: the result is always null, and onVideosLoaded does not read
			// it.
			return null;
		}

		@Override
		protected void onPostExecute(Boolean result) {

			onVideosLoaded(result);
		}

		protected void onVideosLoaded(Boolean result) {

			progressDialog.dismiss();

			// Built only after loading has finished, so the adapter receives the full list, ad
			// rows included.
			videoAdapter = new VideoAlbumAdapter(getApplicationContext(), videoList, imageLoader);

			listView.setAdapter(videoAdapter);
			listView.setOnItemClickListener(new ItemClickListener());

		}

		class ItemClickListener implements AdapterView.OnItemClickListener {

			@SuppressWarnings("deprecation")
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// Cleared first because loadBucketVideos only appends; otherwise videos from
				// albums opened earlier would remain.
				AppData.mediaList.clear();
				// The query runs on the main thread, so AppData.mediaList is filled before
				// startActivity is called.
				loadBucketVideos(videoList.get(position).getBucketName());
				Intent i=new Intent(getApplicationContext(),Ring_Photos_Activity.class);
				i.putExtra("AlubumName", videoList.get(position).getBucketName());
				startActivity(i);
			}
		}
	}

	/**
	 * Queries one row per bucket, ordered by each bucket's newest DATE_TAKEN, and turns each named
	 * bucket into a VideoAlbum with its video count, inserting ad rows after chosen albums. It
	 * runs on VideoLoaderTask's background thread.
	 */
	@SuppressWarnings("null")
	private void loadVideos() {

		String[] projection = new String[]{
	            MediaStore.Video.Media.BUCKET_ID,
	            MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
	            MediaStore.Video.Media.DATE_TAKEN,
	            MediaStore.Video.Media.DATA,
				MediaStore.Video.Media._ID
	        };
		mediaUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
		
		Log.v("uri6", ""+mediaUri);
		
		// the selection closes the WHERE clause so that rows are grouped by bucket
		  Cursor cursor = getContentResolver().query(
		            mediaUri,
		            projection,
		            "1) GROUP BY 1,(2",
		            null,
		            "MAX(" + MediaStore.Video.Media.DATE_TAKEN + ") DESC");
		  
		  // Positions are rebuilt on every load, so an earlier list leaves none behind.
		  GalleryHelper.adPositions.clear();
			
	    	// Example with 25 rows: the loop adds 0, 10, 20 and 30, then stops because 30 exceeds
	    	// 25. With 0 rows it adds nothing.
	    	int pointer=0;
	    	
	    	// one ad slot every 10 albums
	    	for(int i=0; i < cursor.getCount(); i++){
	    		
	    		GalleryHelper.adPositions.add(pointer);
	    		
	    		if(pointer>cursor.getCount())
	    			break;
	    			
	    		pointer=pointer+10;    		
	    	}
		// albumIndex counts named albums only, from 0. Rows with a null or empty bucket name
		// are skipped and do not advance it.
		int albumIndex = -1;
		// An empty cursor skips the loop and leaves videoList empty, so the list shows no rows.
		if(cursor.moveToFirst()){
			
			 String bucket;
	            String date;
	            String data;
	            int bucketIdIndex;
	            int bucketColumn = cursor.getColumnIndex(
	                    MediaStore.Video.Media.BUCKET_DISPLAY_NAME);
	        int dateColumn=cursor.getColumnIndex(
	                MediaStore.Video.Media.DATE_TAKEN);
	 
	        int pathColumn=cursor.getColumnIndex(
	                MediaStore.Video.Media.DATA);
	        
	        int idcolumn = cursor.getColumnIndex(
	        		MediaStore.Video.Media._ID);
	        
	        bucketIdIndex = cursor.getColumnIndex(
	                MediaStore.Video.Media.BUCKET_ID);
	 
	 
			do {
				
				bucket=cursor.getString(bucketColumn);	
				date=cursor.getString(dateColumn);	
				data=cursor.getString(pathColumn);
				// Item URI built from this row's _ID; only the album row receives it, and the ad
				// row below is given none.
				Uri videoUri = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
						Integer.toString(cursor.getInt(idcolumn)));
				
				long bucketId = cursor.getInt(bucketIdIndex);
				
				if (bucket != null && bucket.length() > 0) {
					VideoAlbum album = new VideoAlbum();
					album.setBucketId(bucketId);
					album.setBucketName(bucket);
					album.setDate(date);
					album.setPath(data);
					album.setUri(videoUri.toString()); 
					album.setAdItem(false);
					// countVideosInBucket runs a separate query on each call.
					album.setVideoCount(countVideosInBucket(bucket));
					
					countVideosInBucket(bucket);
					
					Log.d("contrd", ""+bucket);
					
					videoList.add(album);
					
					albumIndex++;
					
					// shouldShowAds is checked again for every album, while adPositions was built
					// once above.
					if (GalleryHelper.shouldShowAds(GallaryLis_tActivity.this)) {

				        // An ad row follows the album at albumIndex and copies its fields with adItem set.
				        // Example: album 0 is followed by an ad, and so is album 10.
				        if(GalleryHelper.adPositions.contains(albumIndex))
				        {
				            VideoAlbum adAlbum = new VideoAlbum();
				            adAlbum.setBucketId(bucketId);
				            adAlbum.setBucketName(bucket);
				            adAlbum.setDate(date);
				            adAlbum.setPath(data);
				            adAlbum.setVideoCount(countVideosInBucket(bucket));
				            adAlbum.setAdItem(true);

				            videoList.add(adAlbum);

				        }
				        
				        
		        }
					
				}
			} while (cursor.moveToNext());
		}
		cursor.close();

	}

	/**
	 * Counts the videos whose bucket display name equals bucketName, so folders sharing a display
	 * name are counted together. A failed query is caught and gives 0, including a null cursor
	 * through the resulting exception, as does a query that matches no rows.
	 */
	private int countVideosInBucket(String bucketName) {
	    int count = 0;

	    try {
	        ContentResolver res = getContentResolver();
	        Cursor cursor = res.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null,
	                MediaStore.Video.Media.BUCKET_DISPLAY_NAME + " = ?", new String[]{bucketName},
	                MediaStore.Video.Media.DATE_TAKEN + " DESC");

	        if (cursor.getCount() > 0) {
	            count = cursor.getCount();
	        }
	        cursor.close();
	    }
	    catch (Exception e) {
	        e.printStackTrace();
	    }

	    return count;
	}
	
	/**
	 * Appends every video in the named bucket, newest first, to AppData.mediaList. On an
	 * exception it logs and leaves the list as it was.
	 */
	private void loadBucketVideos(String bucketName) {

		  try {
	            ContentResolver res = getContentResolver();
	            Cursor cursor = res.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null,
	                    MediaStore.Video.Media.BUCKET_DISPLAY_NAME + " = ?", new String[]{bucketName},
	                    MediaStore.Video.Media.DATE_TAKEN + " DESC");

	            if (cursor.getCount() > 0) {
	            	AppData.mediaList.addAll(GalleryHelper.readMedia(cursor,MediaType.VIDEO));
	            	Log.d("cursorsize", ""+AppData.mediaList.size());
	            }
	            cursor.close();
	        }
	        catch (Exception e) {
	            e.printStackTrace();
	        }
	    }

	class BackClickListener implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			
			finish();
		}
		
	}

}
