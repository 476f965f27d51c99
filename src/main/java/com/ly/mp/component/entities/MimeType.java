package com.ly.mp.component.entities;

/**
 * 邮件附件类型
 *
 *
 */
public class MimeType {

	// 纯文本
	public static final String MIME_SIMPLE_TEXT = "MIME_SIMPLE_TEXT";
	// HTML，无附件
	public static final String MIME_HTML_WITHOUT_ATTACHED = "MIME_HTML_WITHOUT_ATTACHED";
	// 图片
	public static final String MIME_HTML_SINGLE_IMAGE = "MIME_HTML_SINGLE_IMAGE";
	// 普通附件
	public static final String MIME_ATTACHED_FILE = "MIME_ATTACHED_FILE";

}
