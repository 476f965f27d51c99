/*
 * Turns BLOB and byte data into strings and back. Byte-to-string decoding is delegated to
 * StringHelper.ByteToString, with UTF-8 or that method's own default encoding.
 */
package com.ly.mp.component.helper;

import java.io.ByteArrayInputStream;
import java.sql.Blob;

/**
 * BLOB字段转换辅助类
 * @see StringHelper
 */
public class BlobConverter {
	/**
	 * 按指定字符编码转换字节数组到String
	 */
	public static String convertBlob2StringFree(byte[] stream, String encoding){	
		return StringHelper.ByteToString(stream,encoding);
		 
	}
	
	/**
	 *  转换Blob到String
	 * @param data 流数据
	 * @throws Exception
	 */
	public static String convertBlob2StringUTF8(Blob data) throws Exception{
		// The cast requires the Blob's stream to be a ByteArrayInputStream; any other stream type
		// throws ClassCastException. For that class, available() gives the full remaining length,
		// so one read fills the array.
		ByteArrayInputStream stream = (ByteArrayInputStream)data.getBinaryStream();
		byte[] bytes = new byte[stream.available()];
		stream.read(bytes, 0, bytes.length);
		return StringHelper.ByteToString(bytes,"UTF-8");
		 
	}
	
	/**
	 *  转换Blob到String
	 * @param data 流数据
	 * @throws Exception
	 */
	public static String convertBlob2StringUTF16(Blob data) throws Exception{
		ByteArrayInputStream stream = (ByteArrayInputStream)data.getBinaryStream();
		byte[] bytes = new byte[stream.available()];
		stream.read(bytes, 0, bytes.length);
		// Calls the single-argument ByteToString, whose encoding is decided in StringHelper rather
		// than here.
		return StringHelper.ByteToString(bytes);
		 
	}
	
	
	/**
	 *  转换String到Bytes
	 * @param data 字符串数据
	 * @throws Exception
	 */
	public static byte[] convertString2BytesUTF8(String data) throws Exception{		 
		// A null argument throws NullPointerException.
		return data.getBytes("UTF-8");
	}
	
	
}
