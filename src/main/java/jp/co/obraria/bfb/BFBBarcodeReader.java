/*
 * Drives a camera barcode reader from Unity. Start and Reset post work to the UI thread of the
 * current Unity activity. A shared FrameLayout holds the camera view, a bottom bar and a Cancel
 * button over the main view. SetVisibility switches between the view that had focus when this
 * object was built and that layout. The getters pass on the view's results, and answer null or 0
 * when no reader view exists, so they can be polled before Start or after Reset.
 */
package jp.co.obraria.bfb;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.FrameLayout;

import com.unity3d.player.UnityPlayer;

public class BFBBarcodeReader {
	/**
	 * Static, so it is created and added to the activity content only on the first Start and is
	 * reused by every later instance. Reset empties it but leaves it attached.
	 */
	private static FrameLayout layout = null;
	private BFBBarcodeReaderView mBarcodeView;
	private View mainView = null;
	private boolean isVisible = false;
	public BFBBarcodeReader(){
		// Captured once, at construction. It is null if nothing has focus then, in which case
		// SetVisibility leaves the main view alone.
		mainView = UnityPlayer.currentActivity.getCurrentFocus();
	}


	// reset
	public void BarCodeReader_Reset() {
		//メインスレッド上で実行する
		Activity activity = UnityPlayer.currentActivity;
		activity.runOnUiThread(new Runnable() 
		{
			@Override public void run() 
			{
				if ( mBarcodeView != null )
				{
					// The views are hidden before the camera is released and the views are removed
					// from the shared layout.
					SetVisibility( false );
					mBarcodeView.CloseCamera();
					layout.removeAllViews();
					mBarcodeView = null;
				}
			}
		});
	}

	// start
	public void BarCodeReader_Start() {
		final Activity activity = UnityPlayer.currentActivity;
		activity.runOnUiThread(new Runnable() {
			@Override public void run() {
				// A previous view is reset first.
				BarCodeReader_Reset();
				mBarcodeView = new BFBBarcodeReaderView(activity,BFBBarcodeReader.this);
				mBarcodeView.setFocusable(true);
				mBarcodeView.setFocusableInTouchMode(true);
				if ( layout == null )
				{
					layout = new FrameLayout( activity );
					activity.addContentView(layout, new LayoutParams( LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
					layout.setFocusable( true );
					layout.setFocusableInTouchMode(true);
				}

				// カメラなど
				layout.addView( mBarcodeView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT , Gravity.CENTER ) );

				// ボタン領域作成
				View verBar = new View(activity);
				// キャンセルボタン配置
				Button cancelButton = new Button(activity);
				cancelButton.setText("Cancel");
				cancelButton.setOnClickListener( mBarcodeView );
				// Measuring with UNSPECIFIED gives the button's natural height, which sets the
				// bar's height so the bar sits behind the button.
				cancelButton.measure( View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED );

				// 配置
				layout.addView(verBar, new FrameLayout.LayoutParams( LayoutParams.MATCH_PARENT, cancelButton.getMeasuredHeight() , Gravity.BOTTOM));
				layout.addView(cancelButton, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,  LayoutParams.WRAP_CONTENT , Gravity.BOTTOM ));

				SetVisibility( true );
			}
		});
	}

	/**
	 * true hides the main view and shows the layout and the barcode view; false does the reverse.
	 * Each view left visible then requests focus, in that order, so when showing, the barcode view
	 * ends up focused.
	 */
	public void SetVisibility(boolean isVisible) {
		this.isVisible = isVisible;
		int mainVisibility = 0;
		int cameraVisibility = 0;
		if( this.isVisible ) {
			mainVisibility = View.GONE;
			cameraVisibility = View.VISIBLE;
		}
		else {
			mainVisibility = View.VISIBLE;
			cameraVisibility = View.GONE;
		}
		if( mainView != null )
		{
			mainView.setVisibility( mainVisibility );
			if ( mainView.getVisibility() == View.VISIBLE )
			{
				mainView.requestFocus();
			}
		}
		if ( layout != null )
		{
			layout.setVisibility( cameraVisibility );
			if ( layout.getVisibility() == View.VISIBLE )
			{
				layout.requestFocus();
			}
		}
		if ( mBarcodeView != null )
		{
			mBarcodeView.setVisibility( cameraVisibility );
			if ( mBarcodeView.getVisibility() == View.VISIBLE )
			{
				mBarcodeView.requestFocus();
			}
		}
	}
	public String BarCodeReader_GetData()
	{
		if( mBarcodeView != null ) return mBarcodeView.GetData();
		return null;
	}
	public String BarCodeReader_GetTypeName()
	{
		if( mBarcodeView != null ) return mBarcodeView.GetTypeName();
		return null;
	}
	public int BarCodeReader_IsSuccess()
	{
		if (mBarcodeView != null)return mBarcodeView.IsSuccess();
		return 0;
	}

	public int BarCodeReader_IsProcess()
	{
		if (mBarcodeView != null)return mBarcodeView.IsProcess();
		return 0;
	}
}
