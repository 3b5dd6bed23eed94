/*
 * Shows a camera preview and decodes barcodes from it with ZXing. The first surfaceChanged opens a
 * camera, preferring a back-facing one, starts the preview, sets PROCESS and starts a thread that
 * asks for autofocus once a second. Each successful focus requests one preview frame, and
 * onPreviewFrame decodes that frame over the area of the currently focused view. A decode stores
 * the text and format, sets SUCCESS and closes the camera. Cancel or a failed open sets CANCEL.
 * BFBBarcodeReader polls the getters, and CloseCamera hides the reader's views.
 */
package jp.co.obraria.bfb;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.hardware.Camera;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.unity3d.player.UnityPlayer;

import java.io.IOException;

/**
 * Built only from code with its owning reader, so it has no constructor for XML inflation.
 */
@SuppressLint( "ViewConstructor" )
public class BFBBarcodeReaderView
	extends
		SurfaceView
	implements
	    SurfaceHolder.Callback ,
	    Camera.PreviewCallback,
	    Camera.AutoFocusCallback,
	    Runnable,
	    View.OnClickListener
{
	/**
	 * IsProcess counts every state after PROCESS as finished, so the order must stay.
	 */
	private final static int BarCodeReader_Result_IDEL = 0;
	private final static int BarCodeReader_Result_PROCESS = 1;
	private final static int BarCodeReader_Result_SUCCESS = 2;
	private final static int BarCodeReader_Result_CANCEL = 3;
	/**
	 * Preview sizes outside 76,800 to 384,000 pixels are skipped when a preview size is chosen.
	 */
	private static final int MIN_PREVIEW_PIXCELS = 240 * 320;
	private static final int MAX_PREVIEW_PIXCELS = 800 * 480;
	/**
	 * Both points are set once, on the first open, and kept landscape; onPreviewFrame uses their
	 * ratio to map view bounds into the preview.
	 */
	private Point screenPoint;
	private Point previewPoint;
	//カメラ関係
	private Camera myCamera = null;
	private SurfaceHolder sholder = null;
	//初期化済み？
	private Boolean hasSurface = false;
	/**
	 * Makes screen and preview sizing happen only once per view.
	 */
	private Boolean initialized = false;

	//状態
	private int result = BarCodeReader_Result_IDEL;	//解析中に変更。カメラ解析中のみスレッドを動かす
	private String resultText = null;	//バーコードの場合、値を格納
	private String resultFormat = null;	//バーコードの場合、フォーマットを格納
	private Thread thread = null;
	private BFBBarcodeReader reader = null;

	public BFBBarcodeReaderView(Context context,BFBBarcodeReader reader)
	{
		super(context);

		//サーフェイスホルダ
		SurfaceHolder holder = getHolder();
		holder.addCallback(this);
		// Push buffers are what camera preview needs on older Android releases; newer ones set
		// this automatically.
		holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		this.reader = reader;
	}

	/**
	 * Clearing the field also ends run's loop. CloseCamera then releases the camera and hides the
	 * reader's views.
	 */
	private void Stop()
	{
		if( thread != null )
		{
			try{
				thread.stop();
			}
			catch( Exception e )
			{

			}
			thread = null;
		}
		CloseCamera();
	}

	/**
	 * Aspect ratios are compared by cross-multiplying, so no division is done. On a tie, the
	 * earlier size in the supported list wins, because the comparison is strict.
	 */
	private Point findPreviewPoint(Camera.Parameters parameters, Point screenPoint, boolean portrait) {
		Point previewPoint = null;
		int diffPixels = Integer.MAX_VALUE;

		// find a suitable preview size, with the smallest difference in
		// screen / preview pixels, within the desired pixel range
		for (Camera.Size supportedPreviewSize : parameters.getSupportedPreviewSizes()) {
			int pixels = supportedPreviewSize.width * supportedPreviewSize.height;
			if (pixels < MIN_PREVIEW_PIXCELS || pixels > MAX_PREVIEW_PIXCELS) {
				continue;
			}

			int supportedPreviewWidth;
			int supportedPreviewHeight;
			if (portrait) {
				supportedPreviewWidth = supportedPreviewSize.height;
				supportedPreviewHeight = supportedPreviewSize.width;
			} else {
				supportedPreviewWidth = supportedPreviewSize.width;
				supportedPreviewHeight = supportedPreviewSize.height;
			}

			// find best preview size (smallest pixel difference)
			int newDiff = Math.abs(screenPoint.x * supportedPreviewHeight - supportedPreviewWidth
					* screenPoint.y);
			// Example: for a 1280x720 screen, a 640x360 preview gives 1280*360 - 640*720 = 0 and
			// is taken at once, while 640x480 gives a difference of 153,600.
			if (newDiff == 0) {
				previewPoint = new Point(supportedPreviewWidth, supportedPreviewHeight);
				break;
			} else if (newDiff < diffPixels) {
				previewPoint = new Point(supportedPreviewWidth, supportedPreviewHeight);
				diffPixels = newDiff;
			}
		}

		// When no supported size falls within range, the camera's current preview size is used.
		if (previewPoint == null) {
			Camera.Size defaultSize = parameters.getPreviewSize();
			previewPoint = new Point(defaultSize.width, defaultSize.height);
		}

		return previewPoint;
	}
	private void initCamera(SurfaceHolder holder)
	{
		//カメラの初期化
		try{
			// A camera that fails to open ends the read as cancelled, so IsProcess reports 0;
			// surfaceChanged starts the preview only if a camera is held.
			openCamera( holder );
		}
		catch ( Exception e )
		{
			Stop();
			this.result = BarCodeReader_Result_CANCEL;
		}
	}

	/**
	 * The display size is swapped so that width is the larger side; for example, 720x1280 becomes
	 * 1280x720, which matches the landscape preview search.
	 */
	private void initFromCameraParameters(Camera myCamera) {
		Activity usingActivity = UnityPlayer.currentActivity;
		Camera.Parameters parameters = myCamera.getParameters();
		WindowManager manager = ((WindowManager) usingActivity.getApplication().getSystemService(Context.WINDOW_SERVICE));
		Display display = manager.getDefaultDisplay();
		int width = display.getWidth();
		int height = display.getHeight();

		if (width < height) {
			int temp = width;
			width = height;
			height = temp;
		}
		screenPoint = new Point(width, height);

		previewPoint = findPreviewPoint(parameters, screenPoint, false);
	}
	//カメラオープン
	private void openCamera(SurfaceHolder holder) throws IOException
	{
		// A camera that is still held, for example after surfaceDestroyed, is reused rather than
		// opened again.
		if ( myCamera == null )
		{
            int numberOfCameras = Camera.getNumberOfCameras();
			boolean found = false;
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();

			//リストを見る
            for (int i = 0; i < numberOfCameras; i++) {
                Camera.getCameraInfo(i, cameraInfo);

				//裏側を探す
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
					myCamera = Camera.open(i);
					if (myCamera == null) {
						throw new IOException();
					}
					found = true;
					break;
                }
            }
			//裏側のカメラがない場合、先頭のカメラを起動させる
			if( found == false )
			{
				if ( 0 < numberOfCameras )
				{
					myCamera = Camera.open(0);
					if (myCamera == null) {
						throw new IOException();
					}
				}
				else
				{
					Stop();
				}
			}
		}
		myCamera.setPreviewDisplay(holder);

		if (!initialized) {
			initialized = true;
			initFromCameraParameters(myCamera);
		}

		setCameraParameters(myCamera);
	}
	//カメラのパラメータ設定
	private void setCameraParameters(Camera camera)
	{
		Camera.Parameters parameters = camera.getParameters();
		parameters.setPreviewSize(previewPoint.x, previewPoint.y);

		// Focus areas are written back only when the camera supports at least one.
		if(parameters.getMaxNumFocusAreas() > 0){
			parameters.setFocusAreas(parameters.getFocusAreas());
		}
		camera.setParameters(parameters);
	}

	//カメラのフォーカス
	public synchronized void CameraAutoFocus()
	{
		if ( myCamera != null )
			myCamera.autoFocus(this);
	}
	//カメラのクローズ
	public synchronized void CloseCamera()
	{
		// This shares its lock with CameraAutoFocus, so the thread's focus request cannot
		// interleave with the release. The reader's views are hidden even when no camera is held.
		if ( myCamera != null )
		{
			myCamera.setPreviewCallback(null);
			myCamera.stopPreview();
			myCamera.release();
			myCamera = null;
		}
		if ( reader != null )
		{
			reader.SetVisibility( false );
		}
	}
	public String GetData() {
		return this.resultText;
	}
	public String GetTypeName() {
		return this.resultFormat;
	}

	public int IsProcess()
	{
		// Reports 1 while idle or processing (IDEL or PROCESS), and 0 after success or cancel.
		if( BarCodeReader_Result_PROCESS < this.result )
			return 0;
		return 1;
	}
	public int IsSuccess() {
		if( this.result == BarCodeReader_Result_SUCCESS )
			return 1;
		return 0;
	}
	/**
	 * Only CODE_128, EAN_8 and EAN_13 get their own names. UPC_A and UPC_E are reported as
	 * "EAN-13", and every other format leaves the name null.
	 */
	public void SetTypeName(BarcodeFormat format) {
		this.resultFormat = null;
		if ( format == BarcodeFormat.AZTEC )
		{}
		else if ( format == BarcodeFormat.CODABAR )
		{}
		else if ( format == BarcodeFormat.CODE_39 )
		{}
		else if ( format == BarcodeFormat.CODE_93 )
		{}
		else if ( format == BarcodeFormat.CODE_128 )
		{
			this.resultFormat = "CODE-128";
		}
		else if ( format == BarcodeFormat.DATA_MATRIX )
		{}
		else if ( format == BarcodeFormat.EAN_8 )
		{
			this.resultFormat = "EAN-8";
		}
		else if ( format == BarcodeFormat.EAN_13 )
		{
			this.resultFormat = "EAN-13";
		}
		else if ( format == BarcodeFormat.ITF )
		{}
		else if ( format == BarcodeFormat.MAXICODE )
		{}
		else if ( format == BarcodeFormat.PDF_417 )
		{}
		else if ( format == BarcodeFormat.QR_CODE )
		{}
		else if ( format == BarcodeFormat.RSS_14 )
		{}
		else if ( format == BarcodeFormat.RSS_EXPANDED )
		{}
		else if ( format == BarcodeFormat.UPC_A )
		{
			this.resultFormat = "EAN-13";
		}
		else if ( format == BarcodeFormat.UPC_E )
		{
			this.resultFormat = "EAN-13";
		}
		else if ( format == BarcodeFormat.UPC_EAN_EXTENSION )
		{}
	}
	//フォーカスコールバック
	@Override
	public void onAutoFocus(boolean success, Camera camera) {
		// A failed focus requests no frame; the thread's next tick tries again.
		if ( success )
		{
			camera.setOneShotPreviewCallback(this);
		}
	}

	@Override
	public void onClick(View arg0) {
		// Only a read in progress can be cancelled. Clicks while idle or after a success do
		// nothing.
		if ( this.result == BarCodeReader_Result_PROCESS )
		{
			this.Stop();
			this.result = BarCodeReader_Result_CANCEL;
		}
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		//バーコード読み込み部分
		View view =UnityPlayer.currentActivity.getCurrentFocus();
		// Maps the focused view's bounds from screen to preview coordinates with truncating
		// division. For example, left 100 on a 1280-wide screen with a 640-wide preview gives 50.
		// Both points are kept landscape, so in portrait the view's bounds are swapped to match.
		boolean portrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
		int left =  ((portrait ? view.getTop() : view.getLeft()) * previewPoint.x ) / screenPoint.x;
		int top  =  ((portrait ? view.getLeft() : view.getTop()) * previewPoint.y ) / screenPoint.y;
		int w    =  ((portrait ? view.getHeight() : view.getWidth()) * previewPoint.x ) / screenPoint.x;
		int h    =  ((portrait ? view.getWidth() : view.getHeight()) * previewPoint.y ) / screenPoint.y;
		PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data,
				previewPoint.x,
				previewPoint.y,
				left, top, w,h, false);
		BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
		MultiFormatReader multiFormatReader = new MultiFormatReader();
		try
		{
			// Frames that arrive after a success or cancel are ignored. When no barcode is found,
			// the exception is swallowed and the state stays PROCESS, so the next focus retries.
			if ( this.result == BarCodeReader_Result_PROCESS )
			{
			    Result res = multiFormatReader.decodeWithState(bitmap);
			    resultText = res.getText();
			    SetTypeName( res.getBarcodeFormat() );

			    this.result = BarCodeReader_Result_SUCCESS;
			    CloseCamera();
			}
		}
		catch ( Exception e )
		{
		}
		multiFormatReader.reset();

		//メモリ開放処理
		System.gc();
	};

	@Override
	public void run() {
		// Runs while the field holds this thread; Stop and surfaceDestroyed clear it, and a new
		// surface stores a new one.
		while( this.thread == Thread.currentThread() )
		{
			// With a one-second sleep per tick, focus is requested at most once a second.
			if ( this.result == BarCodeReader_Result_PROCESS )
			{
				CameraAutoFocus();
			}
			try
			{
				Thread.sleep( 1000 );
			}
			catch( Exception e )
			{
			}
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		// Runs on the first change after a create or destroy, using the holder saved by
		// surfaceCreated. A thread is started only if none is set.
		if ( this.hasSurface == false )
		{
			this.hasSurface = true;
			initCamera( this.sholder );
			if( this.thread == null )
			{
				this.thread = new Thread( this );
				this.thread.start();
			}
		}
		// Every change while a camera is held restarts the preview and puts the state back to
		// PROCESS.
		if ( this.myCamera != null )
		{
			this.myCamera.startPreview();
			//撮影中へ変更
			this.result = BarCodeReader_Result_PROCESS;
		}
	}
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		this.sholder = holder;
	}
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Stops the preview but keeps the camera open. The next surfaceChanged reopens the view
		// through openCamera, reusing that camera, and starts a new thread.
		if ( myCamera != null ) {
			myCamera.setPreviewCallback( null );
			myCamera.stopPreview();
		}
		this.hasSurface = false;
		this.thread = null;
	}
}
