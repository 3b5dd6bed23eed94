/*
 * Static device helpers: available memory reported in kilobytes, and switching whether an activity
 * keeps the screen on.
 */
package jp.co.obraria.bfb;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.view.WindowManager;

import com.unity3d.player.UnityPlayer;

public class BFBMemoryUtility {
	// 使用可能メモリ(KB)
	public static int GetFreeMemory() {
        Activity activity = UnityPlayer.currentActivity;
        ActivityManager am = (ActivityManager)activity.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo outInfo = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(outInfo);
        
        // 空きメモリー
        long memory = outInfo.availMem / 1024;
        
        // availMem is in bytes, so 2,147,483,648 bytes become 2,097,152 KB.
        return (int)memory;
	}
	
	// スリープ設定する
	static public void SetDeviceSleep(final Activity activity , final boolean flag )
	{
		//メインスレッド上で実行する
		activity.runOnUiThread(new Runnable() 
		{
			@Override public void run() 
			{
				//スリープにしない
				if (!flag) {
					// flag false keeps the screen on, and true clears the flag so the device may
					// sleep. Window flags are changed on the UI thread.
					activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
				}
				else
				{
					activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
				}
			}
		});
	}
	
		
}
