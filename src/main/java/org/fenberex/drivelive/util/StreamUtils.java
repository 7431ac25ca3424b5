/*
 * Reads a stream to the end and decodes it with the platform default charset. If the text contains
 * "gb2312" but not the lower-case "utf-8", the same bytes are decoded again as gb2312. Returns
 * null on an IOException. The stream is closed in every case.
 */
package org.fenberex.drivelive.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StreamUtils {

	public static String readStreamAsString(InputStream is) {  
        String result = null;  
        ByteArrayOutputStream baos = new ByteArrayOutputStream();  
        byte[] data = new byte[1024];  
        try {  
            int count = -1;  
            while((count = is.read(data,0,1024)) != -1)  
                baos.write(data, 0, count);  
              
            is.close();  
              
            data = baos.toByteArray();  
            baos.close();  
              
            result = new String(data);  
              
            if(!result.contains("utf-8") && result.contains("gb2312")) {  
                result = new String(data, "gb2312");  
            }  
        } catch (IOException e) {  
            e.printStackTrace();  
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }  
        return result;  
    } 
}
