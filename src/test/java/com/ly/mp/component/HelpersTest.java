/*
 * Exercises the static helpers and small entities without a Spring context. It covers a gzip round
 * trip, blob and byte decoding in several charsets, and the id and URL helpers. It also checks
 * PropertyHelper over the component properties file and the input rules of ProcParaEntity and
 * DataTable.
 */
package com.ly.mp.component;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;

import javax.sql.rowset.serial.SerialBlob;

import org.junit.Test;

import com.ly.mp.component.constant.Constant;
import com.ly.mp.component.entities.DataTable;
import com.ly.mp.component.entities.ProcParaEntity;
import com.ly.mp.component.entities.ResultMessage;
import com.ly.mp.component.helper.BlobConverter;
import com.ly.mp.component.helper.GZipUtils;
import com.ly.mp.component.helper.IDGenerateHelper;
import com.ly.mp.component.helper.PropertyHelper;
import com.ly.mp.component.helper.UrlHelper;

/** The small helpers and entities. */
public class HelpersTest {

	/**
	 * Mixes CJK, ASCII and an accented Latin letter, so every charset must handle multi-byte text.
	 */
	private static final String TEXT = "流程 workflow ü";

	@Test
	public void gzipRoundTrip() throws Exception {
		byte[] packed = GZipUtils.compress(TEXT);
		// 0x1f is the first byte of the gzip header, so the output is real gzip and not the raw
		// text.
		assertEquals(0x1f, packed[0] & 0xff);
		assertEquals(TEXT, GZipUtils.decompress(packed));
	}

	@Test
	public void blobAndBytesToText() throws Exception {
		assertEquals(TEXT, BlobConverter.convertBlob2StringUTF8(new SerialBlob(TEXT.getBytes(StandardCharsets.UTF_8))));
		// Java's UTF_16 encoder writes a byte order mark first, and the converter has to accept
		// it.
		assertEquals(TEXT, BlobConverter.convertBlob2StringUTF16(new SerialBlob(TEXT.getBytes(StandardCharsets.UTF_16))));
		assertEquals(TEXT, BlobConverter.convertBlob2StringFree(TEXT.getBytes("GBK"), "GBK"));
		assertArrayEquals(new byte[] { (byte) 0xC3, (byte) 0xA9 }, BlobConverter.convertString2BytesUTF8("é"));
	}

	@Test
	public void idsAndUrls() throws Exception {
		String simple = IDGenerateHelper.SimpleUUIDStringGenerate();
		assertTrue(simple, simple.matches("[0-9a-f]{32}"));
		assertNotEquals(simple, IDGenerateHelper.SimpleUUIDStringGenerate());
		String uuid = "123e4567-e89b-12d3-a456-426614174000";
		assertEquals(uuid, IDGenerateHelper.UUIDStringGenerate(uuid));
		// Form encoding turns the space into '+' and the Chinese character into its three UTF-8
		// bytes, each percent-escaped.
		assertEquals("a+b%E6%B5%81", UrlHelper.urlEncode("a b流", "UTF-8"));
		assertEquals("a b流", UrlHelper.urlDecode("a+b%E6%B5%81", "UTF-8"));
	}

	@Test
	public void propertyFiles() {
		PropertyHelper helper = new PropertyHelper();
		helper.load(Constant.COMPONENT_PROP_FILE);
		assertEquals(Constant.p.getProperty("oauthUrl"), helper.getProperty("oauthUrl"));
		// LoginAuthHelperTest takes the port for its token service from this URL.
		assertTrue(helper.getProperty("oauthUrl").startsWith("http://localhost:"));
		assertEquals("fallback", helper.getValue("missing", "fallback"));
		helper.setProperty("key", "value");
		assertEquals("value", helper.getValue("key", "fallback"));
		helper.removeProperty("key");
		assertNull(helper.getProperty("key"));
		// A failed load leaves the helper empty instead of keeping the entries from the earlier
		// load.
		helper.load("no-such-file.properties");
		assertNull(helper.getProperty("oauthUrl"));
	}

	@Test
	public void resultMessageProcParametersAndRecords() {
		assertEquals("{\"result\":\"1\",\"msg\":\"ok\"}", ResultMessage.getCommonResultMessage("1", "ok"));

		ProcParaEntity proc = new ProcParaEntity();
		// Keys and directions are trimmed, and directions match without regard to case, so "a\n"
		// with " IN " stores a=1. The later a=2 does not replace it, and "inout" lands in neither
		// map.
		proc.setRef("a\n", "1", " IN ");
		proc.setRef("a", "2", "in");
		proc.setRef("b", "3", "Out");
		proc.setRef("c", "4", "inout");
		assertEquals(Collections.singletonMap("a", "1"), proc.getInRef());
		assertEquals(Collections.singletonMap("b", "3"), proc.getOutRef());

		DataTable<String> table = new DataTable<>();
		table.setTable(Arrays.asList("x", "y"));
		// Zero makes getRecords fall back to the table size, here 2, while a non-zero count such
		// as 40 is kept as given.
		table.setRecords(0);
		assertEquals(2, table.getRecords());
		table.setRecords(40);
		assertEquals(40, table.getRecords());
	}
}
