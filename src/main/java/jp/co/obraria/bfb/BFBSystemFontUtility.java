/*
 * Measures text and wraps it by pixel width with an anti-aliased Paint at the given text size. A
 * null string gives 0 or null.
 */
package jp.co.obraria.bfb;

import android.graphics.Color;
import android.graphics.Paint;

public class BFBSystemFontUtility {
	// GetWidth
	static public int GetWidth( String string, int fontSize )
	{
	       int ret = 0;
	        	        
	       if( string != null ) {
	    	   Paint mPaint = new Paint();
	           mPaint.setColor(Color.WHITE);
	           mPaint.setTextSize(fontSize);
	           mPaint.setAntiAlias(true);
	           
	           // The width is truncated toward zero.
	           ret = (int)mPaint.measureText(string);
	       }

	       return ret;
	}	
	
	// 改行のある文字列
	static public String SystemFontMakeLineString( String string, int fontSize, int width ) {
        if( string != null ) 
        {
        	Paint mPaint = new Paint();
        	mPaint.setColor(Color.WHITE);
        	mPaint.setTextSize(fontSize);
        	mPaint.setAntiAlias(true);
        	
        	int len = string.length();
        	int s   = 0;
	        
        	String  retstr = null;
	        StringBuffer stringBuffer = new StringBuffer();
        	
        	// Each line grows from s one character at a time until it measures wider than width,
        	// then drops back one character. A newline ends a line and stays in it. Example: at
        	// 4px per character and width 10, "abcd" gives "ab\ncd\n".
        	while (s < len) {
        		int pos;
        		for (pos = s; pos < len && string.charAt(pos) != '\n'; pos++) {
     	    	    int pix = (int)mPaint.measureText(string.substring(s, pos + 1));
        		    if (pix > width) {
        		    	pos--;
        	        	break;
        	        }
        		}
        	    
        	    if (pos >= len) {
        	    	pos = len - 1;
        	    }
        	    
        	    // A single character wider than width would leave pos at s-1; clamping it keeps at
        	    // least one character per line, so the loop always advances.
        	    if (pos < s) {
        	    	pos = s;
        	    }
	        	
        	    retstr = string.substring(s, pos + 1);
        	    stringBuffer.append(retstr);
        	    // Every line, including the last, ends with exactly one newline. An empty string
        	    // gives "".
        	    if (!retstr.endsWith("\n")) {
        	       stringBuffer.append("\n");
        	    }
        	    
        	    s = pos + 1;
	        }
        	
        	return stringBuffer.toString();
        }

        return null;
	}
}
