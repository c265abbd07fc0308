/*
 * A dialog closes out the host screen with an ad area, a message and two buttons. onCreate builds
 * the fixed layout and shows bundled default art. It also saves the host activity's requested
 * orientation and forces the SDK's orientation. bindAd then swaps in a campaign's first item,
 * either as HTML in a WebView or as a remote image scaled to the dialog width. The two buttons
 * only forward taps to listeners that the caller must set first. onDetachedFromWindow later
 * destroys the WebView and restores the saved orientation.
 */
package com.igaworks.displayad.part.ending.popup;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.SeltaVia.CKS.R;
import com.igaworks.displayad.common.ConfigManager;
import com.igaworks.displayad.common.SdkManager;
import com.igaworks.displayad.common.image.ImageLoadCallback;
import com.igaworks.displayad.common.image.ImageLoader;
import com.igaworks.displayad.common.model.Campaign;
import com.igaworks.displayad.common.network.AdRequest;
import com.igaworks.displayad.common.util.ActivityUtil;
import com.igaworks.displayad.common.util.CampaignUtil;
import com.igaworks.displayad.common.util.DisplayUtil;
import com.igaworks.displayad.common.util.FileUtil;
import com.igaworks.displayad.common.util.Logger;
import com.igaworks.displayad.common.util.StringUtil;

public class EndingPopupDialog extends Dialog {

	/**
	 * Side logo sizes, passed to DisplayUtil.setSize with both flags true. The logo is 33 wide
	 * when collapsed and 125 wide when expanded, and its height stays 31.
	 */
	private final int sideButtonHeight = 31;
	private final int sideButtonWidth = 33;
	private final int sideButtonExpandedWidth = 125;
	
	/**
	 * Holds the host activity's requested orientation, read in onCreate before the SDK orientation
	 * is forced, and written back after the dialog detaches.
	 */
	private int savedOrientation;
	
	/**
	 * Starts false and is never reset. The first tap on the side logo sets it, so every later tap
	 * opens the mail composer instead of expanding again.
	 */
	private boolean sideExpanded = false;
	
	/**
	 * Tablets get 600 wide by 400 high, which is why they show the landscape default art. Phones
	 * get 450 by 675 with portrait art.
	 */
	private int getDialogWidth(Context context){
		return (DisplayUtil.isTablet(context))?600:450;
	}
	
	private int getDialogHeight(Context context){
		return (DisplayUtil.isTablet(context))?400:675;
	}
	
	public EndingPopupDialog(Context context, int themeResId) {
		super(context, themeResId);
	}

	/**
	 * Every navigation inside the WebView becomes an ACTION_VIEW intent, so linked pages open
	 * outside the dialog. Returning true stops the WebView from loading the page itself, and any
	 * exception while starting the activity returns false so the WebView loads the page in place.
	 */
	private WebViewClient createWebViewClient(final Context context) {

		return new WebViewClient() {

			@TargetApi(Build.VERSION_CODES.LOLLIPOP) 
			@Override
			public boolean shouldOverrideUrlLoading(WebView view,
					WebResourceRequest request) {
				String url = "";
				try {
					// This overload is only called on Lollipop and later. The else branch reads
					// the WebView's current URL rather than the request.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
						url = request.getUrl().toString();
					} else {
						url = view.getUrl();
					}

					// A null URL is left for the WebView to handle, and no intent is built.
					if (url == null) {
						return false;
					}

					Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					context.startActivity(i);
					return true;

				} catch (Exception ex) {
					return false;
				}
			}
			
			@Override
			public boolean shouldOverrideUrlLoading(WebView view,
													String url) {
				try {
					
					// This follows the same rule as the request-based overload above, for systems
					// that call the String variant.
					if (url == null) {
						return false;
					}

					Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					context.startActivity(i);
					return true;

				} catch (Exception ex) {
					return false;
				}
			}
			
		};

	}
	
	
	/**
	 * A null or empty URL sends nothing. Otherwise the SDK tracker receives an IMPRESSION request
	 * for it. Only the image branch of bindAd calls this.
	 */
	private void trackImpression(Context context, String impressionUrl) {
		if(StringUtil.isEmpty(impressionUrl)){
			return;
		}
		SdkManager.getInstance().getTracker().track(context, AdRequest.RequestType.IMPRESSION, impressionUrl);
	}
	
	/**
	 * A maxWidth of 0 leaves the view's maximum width unchanged, and a null fontFace falls back to
	 * Typeface.DEFAULT with the given style. setSelected(true) is what lets MARQUEE ellipsizing
	 * scroll. fakeBold ORs its flag into the existing paint flags, so other flags survive.
	 */
	private void styleTextView(TextView textView, String initialText, int textSize, int maxWidth, int textColor, Typeface fontFace, int fontStyle, boolean singleLine, TextUtils.TruncateAt ellipsize, boolean fakeBold){
		textView.setText(initialText);
		DisplayUtil.setTextSize(textView, textSize, TypedValue.COMPLEX_UNIT_SP);
		if(maxWidth != 0){
			textView.setMaxWidth(maxWidth);
		}
		textView.setTextColor(textColor);
		if(fontFace == null){
			textView.setTypeface(Typeface.DEFAULT, fontStyle);
		} else {
			textView.setTypeface(fontFace, fontStyle);
		}
		textView.setSingleLine(singleLine);
		textView.setEllipsize(ellipsize);
		textView.setSelected(true);
		if(fakeBold){
			textView.setPaintFlags(textView.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
		}
	}
	
	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	private void setupWindow(){
		// A fresh LayoutParams replaces the window attributes wholesale. Only the dim-behind flag
		// at 0.7 and the defaults of a new LayoutParams remain.
		WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();

		layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		layoutParams.dimAmount = 0.7f;
		
		layoutParams.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;

		getWindow().setAttributes(layoutParams);
		
		// A transparent window background leaves only the layout's own views visible around the
		// dimmed area.
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);
	}

	/**
	 * Restores the same bundled art that onCreate shows and hides the WebView. If this runs before
	 * onCreate, findViewById returns null and the resulting exception is only logged.
	 */
	public void showDefaultImage(){
		//세로 - 450 X 675
		//가로 - 600 X 400
		try{
			int dialogWidth = getDialogWidth(getContext());
			int dialogHeight = getDialogHeight(getContext());
			
			WebView webView = findViewById(R.id.webView_content);
			webView.setVisibility(View.GONE);
			
			ImageView imageView = findViewById(R.id.imageView_content);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			DisplayUtil.setSize(imageView, dialogWidth, dialogHeight);
			
			if(DisplayUtil.isTablet(getContext())){
				imageView.setImageResource(R.mipmap.ending_landscape);
			} else {
				imageView.setImageResource(R.mipmap.ending_portrait);
			}
			
			imageView.setVisibility(View.VISIBLE);
		} catch(Exception ex){
			Logger.error(Thread.currentThread(), ex);
		}
	}
	
	
	/**
	 * Called without a null check when the finish button is tapped, so it must be set before the
	 * dialog is shown.
	 */
	private View.OnClickListener finishListener;
	public void setFinishListener(View.OnClickListener finishListener){
		this.finishListener = finishListener;
	}
	
	/**
	 * Uses only the first item of the campaign. A null or empty campaign returns early and leaves
	 * the default art in place. An item flagged as HTML goes to the WebView, and any other item is
	 * treated as an image ad. Any exception, such as a missing image list, is logged and leaves
	 * whatever views were already changed.
	 */
	public void bindAd(final Campaign campaign){
		
		try{
			if(campaign == null){
				return;
			}
			
			if(CampaignUtil.isEmpty(campaign)){
				return;
			}
			else if (campaign.getItems().get(0).isHtml())
			{
				FrameLayout frameLayout = findViewById(R.id.frameLayout_ad_container);
				frameLayout.setVisibility(View.VISIBLE);
				
				ImageView imageView = findViewById(R.id.imageView_content);
				imageView.setVisibility(View.GONE);
				
				final ProgressBar progressBar = findViewById(R.id.progressBar);
				// The spinner shows until the WebView reports its first progress.
				DisplayUtil.setSize(progressBar, 100.0F, 100.0F);
				progressBar.setVisibility(View.VISIBLE);
				
				WebView webView = findViewById(R.id.webView_content);
				webView.setVisibility(View.VISIBLE);
				
				// JavaScript is enabled for the HTML creative. Because that creative is loaded
				// from a file: URL, file-to-file and universal access are turned off where the API
				// exists.
				webView.getSettings().setJavaScriptEnabled(true);
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
					webView.getSettings().setAllowFileAccessFromFileURLs(false);
					webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
				}
				webView.setWebChromeClient(new WebChromeClient(){
					@Override
					public void onProgressChanged(WebView view, int newProgress) {
						super.onProgressChanged(view, newProgress);
						// Hides the spinner on the first progress report of any value, not only at
						// 100.
						progressBar.setVisibility(View.INVISIBLE);
					}
				});
				webView.setWebViewClient(createWebViewClient(getContext()));
				
				webView.setVerticalScrollBarEnabled(false);
				webView.setVerticalScrollbarOverlay(false);
				webView.setHorizontalScrollBarEnabled(false);
				webView.setHorizontalScrollbarOverlay(false);
								
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
					if(Logger.isDebug()){
						// Remote WebView debugging is switched on only when the SDK logger is in
						// debug mode.
						WebView.setWebContentsDebuggingEnabled(true);
					}
				}
				
				webView.setBackgroundColor(Color.BLACK);
				
				// Write the HTML into a private file and load it from there; load it inline if the file is missing
				String bodyHtml = campaign.getItems().get(0).getHtml();
				// Every bind overwrites the same fixed file name in the app's private files
				// directory.
				String tempFileName = "tempFile3.html";
				FileUtil.writeFile(getContext(), tempFileName, bodyHtml.getBytes(), FileUtil.WriteMode.MODE_PRIVATE);

				String filePath = getContext().getFilesDir().getPath() + "/" + tempFileName;
				String loadAddr = "";


				if (filePath.startsWith("/"))
					loadAddr = "file://" + filePath;
				else
					loadAddr = "file:///" + filePath;

				// If the file is not found after writing, the HTML is passed inline instead of by
				// URL.
				if (FileUtil.fileExists(filePath))
				{
				    Logger.info(Thread.currentThread(), "Ending web contents file load success");
					webView.loadUrl(loadAddr);
				}
				else
				{
				    Logger.info(Thread.currentThread(), "Ending web contents file load fail");
					
					// Above API 10 the charset travels inside the MIME type given to loadData.
					// Older systems use loadDataWithBaseURL with a null base URL.
					if(Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1)
						  webView.loadData(bodyHtml, "text/html; charset=UTF-8", null);
					else
						  webView.loadDataWithBaseURL(null, bodyHtml, "text/html", "charset=UTF-8", null);
				}
			}
			else
			{
				
				WebView webView = findViewById(R.id.webView_content);
				webView.setVisibility(View.GONE);
				
				// Only the first image of the first item is used. An empty image list throws here
				// and is caught and logged below.
				final String imageUrl = campaign.getItems().get(0).getImages().get(0).getUrl();
				
				int width = campaign.getItems().get(0).getImages().get(0).getWidth();
				int height = campaign.getItems().get(0).getImages().get(0).getHeight();
				
				int dialogWidth = getDialogWidth(getContext());
				
				// Scale the image to the dialog width, keeping its aspect ratio
				final int scaledWidth = dialogWidth;
				// The height keeps the image's aspect ratio at the dialog width, computed in
				// double and then truncated. For example, a 600 by 400 image on a phone gives 450
				// times 400 divided by 600, which is 300.
				final int scaledHeight = (int)((double)dialogWidth * height / width);
				
				final FrameLayout frameLayout = findViewById(R.id.frameLayout_ad_container);
				frameLayout.setVisibility(View.VISIBLE);
				
				final ImageView imageView = findViewById(R.id.imageView_content);
				imageView.setVisibility(View.VISIBLE);
				imageView.setScaleType(ImageView.ScaleType.FIT_XY);
				
				// The container and image are resized only when the bitmap arrives. Until then
				// they keep the full dialog size set in onCreate.
				ImageLoader.load(imageUrl, imageView, scaledWidth, scaledHeight, new ImageLoadCallback() {
					
					@Override
					public void onLoaded(Bitmap bitmap) {
						
						imageView.setImageBitmap(bitmap);
						DisplayUtil.setSize(frameLayout, scaledWidth, scaledHeight);
						DisplayUtil.setSize(imageView, scaledWidth, scaledHeight);
					}
					
				});
				
				// An empty click URL makes a tap do nothing. Otherwise the URL opens through
				// ACTION_VIEW.
				imageView.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						String	url = campaign.getItems().get(0).getClickUrl();
						if(StringUtil.isNotEmpty(url)){
							Intent intent = new Intent(Intent.ACTION_VIEW);
							intent.setData(Uri.parse(url));
							getContext().startActivity(intent);
						}
					}
				});
				
				// The impression is sent as soon as the load starts, not when the bitmap arrives.
				// HTML items send none here.
				final String impressionUrl = campaign.getItems().get(0).getImpressionUrl();
				trackImpression(getContext(), impressionUrl);
				
			}
			
		} catch(Exception ex){
			Logger.error(Thread.currentThread(), ex);
		}
		
		
		
	}
	
	/**
	 * Like finishListener, this is invoked unguarded by the cancel button, so it must be set
	 * before the dialog is shown.
	 */
	private View.OnClickListener cancelListener;
	public void setCancelListener(View.OnClickListener cancelListener){
		this.cancelListener = cancelListener;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Taps outside the dialog do not dismiss it. This call does not change the back key.
		setCanceledOnTouchOutside(false);
		
		setContentView(R.layout.dialog_ending_popup);

		// The current request is saved before it is overwritten, so onDetachedFromWindow can put
		// it back.
		savedOrientation = ActivityUtil.getActivity(getContext()).getRequestedOrientation();        
		ActivityUtil.setOrientation(ActivityUtil.getActivity(getContext()), SdkManager.getInstance().getOrientation());
		
		int dialogWidth = getDialogWidth(getContext());
		int dialogHeight = getDialogHeight(getContext());

		LinearLayout linearLayout = findViewById(R.id.linearLayout_container);
		// The outer container is fixed to the dialog width and wraps its content vertically.
		DisplayUtil.setSize(linearLayout, dialogWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
		
		FrameLayout frameLayout = findViewById(R.id.frameLayout_ad_container);
		DisplayUtil.setSize(frameLayout, dialogWidth, dialogHeight);
		
		WebView webView = findViewById(R.id.webView_content);
		webView.setVisibility(View.GONE);
		
		ImageView imageView = findViewById(R.id.imageView_content);
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		DisplayUtil.setSize(imageView, dialogWidth, dialogHeight);
		if(DisplayUtil.isTablet(getContext())){
			imageView.setImageResource(R.mipmap.ending_landscape);

		} else {
			imageView.setImageResource(R.mipmap.ending_portrait);

		}
		imageView.setVisibility(View.VISIBLE);

		final ImageView sideLogo = findViewById(R.id.imageView_side_logo);
		sideLogo.setScaleType(ImageView.ScaleType.FIT_XY);
		// The logo starts collapsed with the off image, and the click handler below enlarges it.
		DisplayUtil.setSize(sideLogo, sideButtonWidth, sideButtonHeight, true, true);
		sideLogo.setImageResource(R.mipmap.side_btn_off);
		sideLogo.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				try{
					// The first tap only expands the logo and switches its image. Later taps start
					// an ACTION_SENDTO mail intent whose body is the configured help text, and
					// failures are logged.
					if(!sideExpanded){
						sideExpanded = true;
						DisplayUtil.setSize(sideLogo, sideButtonExpandedWidth, sideButtonHeight, true, true);
						sideLogo.setImageResource(R.mipmap.side_btn_on);
					} else {
						Intent intent = new Intent(Intent.ACTION_SENDTO);
						intent.setType("text/plain");
						intent.putExtra(Intent.EXTRA_TEXT, ConfigManager.getInstance(getContext()).helpMailText);
						intent.setData(Uri.parse("mailto:help@support.example"));
						getContext().startActivity(intent);
					}
				} catch(Exception ex){
					Logger.error(Thread.currentThread(), ex);
				}
			}
		});
		
		ImageView upperShadow = findViewById(R.id.imageView_upper_shadow);
		DisplayUtil.setSize(upperShadow, 0.0F, 3.0F);
		upperShadow.setBackgroundColor(Color.parseColor("#36ffffff"));
		
		LinearLayout underContainer = findViewById(R.id.linearLayout_under_container);
		// The footer is as wide as the dialog and 146 high. Its flags differ from the side logo's
		// call.
		DisplayUtil.setSize(underContainer, dialogWidth, 146.0F, true, false);
		
		GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{0xffe9e9e9, 0xfff4f4f4});
		drawable.setShape(GradientDrawable.RECTANGLE);
		drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
	       underContainer.setBackground(drawable);
	    } else {
	       underContainer.setBackgroundDrawable(drawable);
	    }
		
		TextView endTagTextView = findViewById(R.id.textView_end_tag);
		DisplayUtil.setTextSize(endTagTextView, 28.0F);
		DisplayUtil.setPadding(endTagTextView, 12.0F, 8.0F, 12.0F, 0.0F, false, false);
		endTagTextView.setSelected(true);
		// styleTextView sets the text size again, to 26 in sp units, after the 28 set above. The
		// ending message stays on one line and scrolls as a marquee.
		styleTextView(endTagTextView, ConfigManager.getInstance(getContext()).endingMessage, 26, 0, Color.parseColor("#000000"), null, Typeface.NORMAL, true, TextUtils.TruncateAt.MARQUEE, false);
		
		LinearLayout selectedLinearLayout = findViewById(R.id.linearLayout_select_container);
		DisplayUtil.setPadding(selectedLinearLayout, 12.0F, 0.0F, 12.0F, 0.0F);
		
		TextView cancelTextView = findViewById(R.id.textView_cancel);
		// Each button is half the dialog width minus 18. On a phone that is 207 + 207, plus 6 + 6
		// of inner margin and 12 + 12 of padding, which comes to 450. On a tablet it is 282 each,
		// which comes to 600.
		DisplayUtil.setSize(cancelTextView, (dialogWidth / 2) - 18, 76.0F, false, false);
		DisplayUtil.setMargin(cancelTextView, 0.0F, 0.0F, 6.0F, 0.0F);
		styleTextView(cancelTextView, ConfigManager.getInstance(getContext()).cancelText, 30, 0, Color.parseColor("#000000"), null, Typeface.NORMAL, true, TextUtils.TruncateAt.END, true);
		
		TextView finishTextView = findViewById(R.id.textView_finish);
		DisplayUtil.setSize(finishTextView, (dialogWidth / 2) - 18, 76.0F, false, false);
		DisplayUtil.setMargin(finishTextView, 6.0F, 0.0F, 0.0F, 0.0F);
		styleTextView(finishTextView, ConfigManager.getInstance(getContext()).finishText, 30, 0, Color.parseColor("#000000"), null, Typeface.NORMAL, true, TextUtils.TruncateAt.END, true);

		// A single drawable instance serves as the background of both buttons.
		GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{0xffe9e9e9, 0xfff4f4f4});
		gradientDrawable.setShape(GradientDrawable.RECTANGLE);
		gradientDrawable.setStroke(2, Color.parseColor("#999494"));
		gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
		gradientDrawable.setCornerRadius(6);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			cancelTextView.setBackground(gradientDrawable);
			finishTextView.setBackground(gradientDrawable);
		} else {
			cancelTextView.setBackgroundDrawable(gradientDrawable);
			finishTextView.setBackgroundDrawable(gradientDrawable);
		}
		
		// A tap forwards directly to the caller's listener, which throws a NullPointerException if
		// none was set.
		cancelTextView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				cancelListener.onClick(v);
			}
		});
		
		finishTextView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finishListener.onClick(v);
			}
		});
		
		
		ImageView underShadow = findViewById(R.id.imageView_under_shadow);
		DisplayUtil.setSize(underShadow, 0.0F, 4.0F);
		underShadow.setBackgroundColor(Color.parseColor("#999494"));
		
		setupWindow();
	}
	
	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		
		// Cleanup is posted to the main looper, so it runs after the detach call has returned.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				try{
					WebView webView = findViewById(R.id.webView_content);
					// Loading a blank page first stops the ad content before the views are removed
					// and the WebView is destroyed.
					webView.loadUrl("about:blank");
					webView.clearDisappearingChildren();
					webView.removeAllViews();
					webView.destroy();
					
					// Puts back the orientation saved in onCreate.
					ActivityUtil.getActivity(getContext()).setRequestedOrientation(savedOrientation);
				} catch(Exception ex){
					Logger.error(Thread.currentThread(), ex);
				}
			}
		});
	}
	
}
