package com.ly.mp.component;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.Authority;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.ly.mp.component.helper.FtpHelper;

/** FtpHelper against a real FTP server on 127.0.0.1. */
public class FtpHelperTest {

	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	private FtpServer server;
	private int port;
	private File home;
	private File local;
	private byte[] content;

	@Before
	public void startServer() throws Exception {
		home = temp.newFolder("home");
		// A free port chosen by the system, released before the server binds it.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		FtpServerFactory serverFactory = new FtpServerFactory();
		ListenerFactory listener = new ListenerFactory();
		listener.setServerAddress("127.0.0.1");
		listener.setPort(port);
		serverFactory.addListener("default", listener.createListener());
		BaseUser user = new BaseUser();
		user.setName("mp");
		user.setPassword("secret");
		user.setHomeDirectory(home.getAbsolutePath());
		// Only mp gets WritePermission. reader, saved without authorities, can log in but cannot
		// store files.
		user.setAuthorities(Collections.<Authority>singletonList(new WritePermission()));
		serverFactory.getUserManager().save(user);
		BaseUser reader = new BaseUser();
		reader.setName("reader");
		reader.setPassword("secret");
		reader.setHomeDirectory(home.getAbsolutePath());
		serverFactory.getUserManager().save(reader);
		server = serverFactory.createServer();
		server.start();

		content = new byte[50000];
		for (int i = 0; i < content.length; i++) {
			// The repeating pattern (i*31+7), cut to a byte, gives 7, 38, 69 and so on, so a
			// shifted or truncated copy differs from the original.
			content[i] = (byte) (i * 31 + 7);
		}
		local = new File(temp.newFolder("local"), "report.bin");
		Files.write(local.toPath(), content);
	}

	@After
	public void stopServer() {
		// Stops the server after every test, so each test starts with a fresh server on a new
		// port.
		server.stop();
	}

	private FtpHelper helper() {
		// The arguments are host, port, remote folder, user and password. The folder does not
		// exist yet, and put creates it.
		return new FtpHelper("127.0.0.1", port, "/upload/2026/12/", "mp", "secret");
	}

	/**
	 * Maps a name in the remote folder to its file under the server's home folder.
	 */
	private File remote(String name) {
		return new File(home, "upload/2026/12/" + name);
	}

	@Test
	public void putCreatesThePathAndLandsUnderTheFilesOwnName() throws Exception {
		assertTrue(helper().put(local.getAbsolutePath()));
		assertArrayEquals(content, Files.readAllBytes(remote("report.bin").toPath()));
		// The temp name is gone once the upload has been renamed.
		assertFalse(remote(DigestUtils.md5Hex(content) + ".temp").exists());

		// Same size already there: nothing is sent again.
		byte[] other = new byte[content.length];
		// Same length, different bytes: if these bytes survive the second put, nothing was sent.
		Files.write(remote("report.bin").toPath(), other);
		assertTrue(helper().put(local.getAbsolutePath()));
		assertArrayEquals(other, Files.readAllBytes(remote("report.bin").toPath()));
	}

	@Test
	public void putCompletesAHalfSentTempUpload() throws Exception {
		File partial = remote(DigestUtils.md5Hex(content) + ".temp");
		partial.getParentFile().mkdirs();
		// 20000 of the 50000 bytes sit under the temp name; put sends the remaining 30000 and
		// renames the file.
		Files.write(partial.toPath(), Arrays.copyOf(content, 20000));
		assertTrue(helper().put(local.getAbsolutePath()));
		assertArrayEquals(content, Files.readAllBytes(remote("report.bin").toPath()));
		assertFalse(partial.exists());
	}

	@Test
	public void putCompletesAShorterFileOfTheSameNameAndTakesAPlainFileName() throws Exception {
		remote("").mkdirs();
		// A shorter file already under the final name is completed to the full 50000 bytes.
		Files.write(remote("report.bin").toPath(), Arrays.copyOf(content, 20000));
		assertTrue(helper().put(local.getAbsolutePath()));
		assertArrayEquals(content, Files.readAllBytes(remote("report.bin").toPath()));

		// A file in the working directory, its name made unique by the port, checks that a bare
		// name without a folder works.
		File plain = new File("ftp-plain-" + port + ".bin");
		try {
			Files.write(plain.toPath(), content);
			assertTrue(helper().put(plain.getName()));
			assertArrayEquals(content, Files.readAllBytes(remote(plain.getName()).toPath()));
		} finally {
			plain.delete();
		}
	}

	@Test
	public void putReportsAFailedUpload() throws Exception {
		// A local file that does not exist gives false.
		assertFalse(helper().put(new File(local.getParentFile(), "missing.bin").getAbsolutePath()));

		// The server cannot store the file: its temp name links into a folder that does not exist.
		File small = temp.newFile("small.txt");
		Files.write(small.toPath(), "small".getBytes("UTF-8"));
		remote("").mkdirs();
		// The temp name is a symbolic link into a missing folder, so the server cannot write to
		// it. put returns false, and no final file appears.
		Files.createSymbolicLink(remote(DigestUtils.md5Hex("small") + ".temp").toPath(), new File(temp.getRoot(), "gone/x").toPath());
		assertFalse(helper().put(small.getAbsolutePath()));
		assertFalse(remote("small.txt").exists());

		// A user who may not write.
		assertFalse(new FtpHelper("127.0.0.1", port, "/upload/2026/12/", "reader", "secret").put(local.getAbsolutePath()));
	}

	@Test
	public void getDownloadsResumesAndReportsMissingFiles() throws Exception {
		remote("").mkdirs();
		Files.write(remote("report.bin").toPath(), content);
		// Neither down nor load exists yet; get creates them.
		File folder = new File(temp.getRoot(), "down/load");

		// A null local name keeps the remote name, report.bin.
		assertTrue(helper().get("upload/2026/12/report.bin", folder.getPath(), null));
		assertArrayEquals(content, Files.readAllBytes(new File(folder, "report.bin").toPath()));

		File renamed = new File(folder, "copy.bin");
		// The first 12345 bytes of the file sit under the chosen name; get resumes and completes
		// it.
		Files.write(renamed.toPath(), Arrays.copyOf(content, 12345));
		assertTrue(helper().get("upload/2026/12/report.bin", folder.getPath(), "copy.bin"));
		assertArrayEquals(content, Files.readAllBytes(renamed.toPath()));

		// A missing remote file gives false.
		assertFalse(helper().get("upload/2026/12/missing.bin", folder.getPath(), null));
		// The server refuses to send a folder that lists as one entry.
		remote("folder/one.bin").mkdirs();
		// mkdirs above made one.bin itself a directory inside folder.
		assertFalse(helper().get("upload/2026/12/folder", folder.getPath(), null));
	}

	@Test
	public void getHashIsTheHexDigestOrThePathForAnEmptyFile() throws Exception {
		// The MD5 from getHash matches commons-codec's md5Hex of the same bytes.
		assertEquals(DigestUtils.md5Hex(content), helper().getHash(local.getAbsolutePath(), "MD5"));
		File empty = temp.newFile("empty.txt");
		// For an empty file, getHash returns the path it was given rather than a digest.
		assertEquals(empty.getPath(), helper().getHash(empty.getPath(), "MD5"));
	}
}
