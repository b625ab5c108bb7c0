/*
 * Runs the connector in a separate JVM against an installation folder and checks its exit status
 * and printed board list; an empty folder must exit with one.
 */
package processing.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;

public class B4RConnectorTest {

	// starts the program as the README does, since main ends in System.exit
	private static int run(String appDir, File out) throws Exception {
		String java = System.getProperty("java.home") + "/bin/java";
		// The classpath is colon-separated, and stderr is merged into the output file, so any
		// error text also appears in the lines the tests read back.
		return new ProcessBuilder(java, "-cp", "target/classes:/usr/share/arduino/lib/*", "processing.app.B4RConnector", appDir)
				.redirectErrorStream(true).redirectOutput(out).start().waitFor();
	}

	@Test
	public void listsBoardsAndMenuOptions() throws Exception {
		File out = File.createTempFile("boards", ".txt");
		assertEquals(0, run("/usr/share/arduino", out));
		List<String> lines = Files.readAllLines(out.toPath(), StandardCharsets.UTF_8);
		assertTrue(lines.contains("*******************************************************"));
		assertTrue(lines.contains("Arduino UNO:arduino:avr:uno"));
		// Board lines give a display name, then package:arch:board, then any menu option.
		assertTrue(lines.contains("Arduino Nano:arduino:avr:nano:cpu=atmega328old"));
	}

	@Test
	public void folderWithoutInstallationExitsOne() throws Exception {
		File empty = Files.createTempDirectory("noarduino").toFile();
		assertEquals(1, run(empty.getPath(), File.createTempFile("boards", ".txt")));
	}
}
