package com.ly.mp.component.helper;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * URL辅助方法
 */
public class UrlHelper {
    /**
     * URL解码
     * @param s
     * @return String
     */
    public static String urlDecode(String s){
        // This overload uses the platform default encoding, so results depend on the host.
        return URLDecoder.decode(s);
    }
    /**
     * URL解码
     * @param s
     * @param enc
     * @return String
     * @throws UnsupportedEncodingException
     */
    public static String urlDecode(String s, String enc) throws UnsupportedEncodingException{
        // enc must name a supported charset, or UnsupportedEncodingException is thrown.
        return URLDecoder.decode(s, enc);
    }

    /**
     * URL编码
     * @param s
     * @return String
     */
    public static String urlEncode(String s){
        // Uses the platform default encoding. Spaces become "+", for example "a b" becomes "a+b".
        return URLEncoder.encode(s);
    }
    /**
     * URL编码
     * @param s
     * @param enc
     * @return String
     * @throws UnsupportedEncodingException
     */
    public static String urlEncode(String s, String enc) throws UnsupportedEncodingException {
        return URLEncoder.encode(s,enc);
    }
}
