package axs.gui.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class AxsInstallerTest {

	private File classes;
	private File home;
	private String oldHome;
	private final List<String> messages = new ArrayList<String>();

	@Before
	public void setUp() throws Exception {
		// The package files are written into the root of the test classes, where the installer
		// reads them.
		classes = new File(AxsInstallerTest.class.getResource("/").toURI());
		home = Files.createTempDirectory("axs-home").toFile();
		oldHome = System.getProperty("user.home");
		// user.home points at a temporary folder so installs never touch the real home; tearDown
		// restores the old value.
		System.setProperty("user.home", home.getAbsolutePath());
		// executable and packages name the testpkg files that makePackage creates.
		Settings.parseArgs(new String[] { "executable=testpkg", "packages=testpkg.zip" });
	}

	@After
	public void tearDown() {
		System.setProperty("user.home", oldHome);
		// The package files sit among the shared test classes, so they are removed after each
		// test.
		new File(classes, "testpkg.zip").delete();
		new File(classes, "testpkg.properties").delete();
		new File(classes, "testpkg.script").delete();
	}

	@Test
	public void installsOncePerVersionRunsTheScriptAndLaunches() throws Exception {
		File installDir = new File(home, "AXS/XAtlas/127_0_0_1");
		makePackage("1.0");

		assertEquals(Boolean.TRUE, install());
		assertTrue(new File(installDir, "testpkg/bin/testpkg.sh").isFile());
		assertEquals("data", read(new File(installDir, "testpkg/lib/data.txt")));
		assertTrue("script ran", new File(installDir, "script.done").isFile());
		assertFalse("the zip is removed", new File(installDir, "testpkg.zip").exists());
		assertFalse("the script is removed", new File(installDir, "testpkg.script").exists());
		assertEquals("launched", read(new File(installDir, "testpkg/launched.txt")));

		// The marker is deleted so the second run shows whether the script ran again.
		new File(installDir, "script.done").delete();
		assertEquals(Boolean.TRUE, install());
		// With the same version, 1.0, the package is skipped and the script is not run.
		assertTrue(messages.contains("Package testpkg.zip is updated, skip."));
		assertFalse("same version: no script", new File(installDir, "script.done").exists());

		// A new version in testpkg.properties makes the installer install again and run the
		// script.
		makePackage("1.1");
		install();
		assertTrue(messages.contains("Package testpkg.zip is to install."));
		assertTrue(new File(installDir, "script.done").isFile());
	}

	private Object install() {
		messages.clear();
		Log log = new Log() {
			public void setStatusMessage(String message) {
				// Leading dots are stripped so the messages compare exactly with the texts
				// asserted above.
				messages.add(message.replaceAll("^\\.*", ""));
			}

			public void setErrorMessage(Exception ex) {
				messages.add(ex.toString());
			}
		};
		Gui gui = new Gui() {
			// Progress calls are ignored; only the messages are checked.
			public void setMaxMainProgress(int max) {}
			public void setMaxProgress(int progress) {}
			public void setMainProgress(int progress) {}
			public void setProgress(int progress) {}
			public void resetMainProgress() {}
			public void resetProgress() {}
			public void close() {}
		};
		return new AxsInstaller(log, gui).construct();
	}

	private void makePackage(String version) throws IOException {
		ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(classes, "testpkg.zip")));
		zip.putNextEntry(new ZipEntry("testpkg/"));
		zip.putNextEntry(new ZipEntry("testpkg/bin/"));
		zip.putNextEntry(new ZipEntry("testpkg/lib/"));
		zip.putNextEntry(new ZipEntry("testpkg/bin/testpkg.sh"));
		// The path ../launched.txt lands in testpkg only when the launch runs in testpkg/bin, as
		// the assertion on testpkg/launched.txt expects.
		zip.write("#!/bin/sh\nprintf launched > ../launched.txt\n".getBytes("UTF-8"));
		zip.putNextEntry(new ZipEntry("testpkg/lib/data.txt"));
		zip.write("data".getBytes("UTF-8"));
		zip.close();
		// The version decides whether an installed package is skipped or installed again.
		write(new File(classes, "testpkg.properties"), "version=" + version + "\noverride=false\n");
		// touch writes into the working folder; the test looks for script.done in the install
		// folder.
		write(new File(classes, "testpkg.script"), "#!/bin/sh\ntouch script.done\n");
	}

	private static void write(File f, String text) throws IOException {
		FileWriter w = new FileWriter(f);
		w.write(text);
		w.close();
	}

	private static String read(File f) throws IOException {
		return new String(Files.readAllBytes(f.toPath()), "UTF-8");
	}
}
