/*
 * Converts between strings and gzip-compressed byte arrays entirely in memory, always encoding
 * text as UTF-8, so output of compress fed to decompress gives back the original string.
 */
package com.ly.mp.component.helper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.springframework.util.Assert;

public class GZipUtils {
	
	public static String decompress(byte[] gzipBuff) throws IOException{
        ByteArrayInputStream memstream = new ByteArrayInputStream(gzipBuff);
        // The gzip header is read here, so input that is not gzip fails with an IOException before
        // the copy loop starts.
        GZIPInputStream gzin = new GZIPInputStream(memstream);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        try{
               int size = 0;
               int _buffSize = 8192;
               byte[] _tempBuffer = new byte[_buffSize];
               while( ( size = gzin.read(_tempBuffer, 0, _buffSize) ) != -1 ){
                     baos.write(_tempBuffer, 0, size);
               }            
        }
        finally{
               baos.close();
               gzin.close();
               memstream.close();
        }
        // Closing a ByteArrayOutputStream has no effect, so its bytes are still readable after the
        // finally block.
        return new String(baos.toByteArray(),"UTF-8");
  }
	
	/**
     * @param gzipStr   string to compress, encoded as UTF-8
     * @return gzip compressed bytes
     * @throws IOException
     */
  public static byte[] compress(String gzipStr) throws IOException
  {
        // Spring's Assert rejects null with an IllegalArgumentException.
        Assert.notNull(gzipStr);
        ByteArrayInputStream memstream = new ByteArrayInputStream(gzipStr.getBytes("UTF-8"));
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        GZIPOutputStream  gzout = new GZIPOutputStream(baos);
        try{
               int _buffSize = 8192;
               byte[] _tempBuffer = new byte[_buffSize];
               int size = 0;
               while( ( size = memstream.read(_tempBuffer, 0, _buffSize) ) != -1 )
               {
                     gzout.write(_tempBuffer, 0, size);
               }
               gzout.flush();
        }finally{
               gzout.flush();
               baos.flush();
               baos.close();         
               // Closing the gzip stream writes the last compressed data and the gzip trailer into
               // baos; flush alone does not, so toByteArray must come after this close.
               gzout.close();
               memstream.close();
        }
        return baos.toByteArray();
  }
}
