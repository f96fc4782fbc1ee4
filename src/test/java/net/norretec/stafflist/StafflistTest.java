/*
 * Drives the plugin compiled into target/classes through StandInServer by typing join and command
 * lines, as a player or the console would, then checks the chat output and the Staff list in the
 * plugin's config.yml. Each test gets a fresh server in its own temporary folder. All messages
 * collect in one buffer, so later assertions also see earlier text and often match with endsWith
 * or contains.
 */
package net.norretec.stafflist;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;

import org.bukkit.plugin.java.StandInServer;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class StafflistTest {
	private static final String REFUSED = "(!) You do not have permission for this command!\n";
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private final ByteArrayOutputStream output = new ByteArrayOutputStream();
	private StandInServer server;
	private Path config;

	@Before
	public void start() throws Exception {
		server = new StandInServer(folder.getRoot(), new PrintStream(output));
		server.load(new File("target/classes"));
		config = folder.getRoot().toPath().resolve("Stafflist/config.yml");
	}

	private String type(String... lines) {
		for (String line : lines) {
			server.type(line);
		}
		// Drops each section sign and the character after it, which is how the ChatColor stub
		// writes colours, so the expected strings hold plain text only.
		return output.toString().replaceAll("\u00a7.", "");
	}

	private void write(String staff) throws IOException {
		Files.write(config, ("Staff: [" + staff + "]\n").getBytes());
	}

	private String read() throws IOException {
		return new String(Files.readAllBytes(config));
	}

	@Test
	public void enableWritesTheBundledConfigAndKeepsAnEditedOne() throws Exception {
		assertEquals("Staff: []\n", read());
		write("A");
		// A second start reuses the same temporary folder, so enabling again must keep the edited
		// file rather than copy the bundled one over it.
		start();
		assertEquals("Staff: [A]\n", read());
	}

	@Test
	public void staffShowsTheListedPlayersWhoAreOnline() throws Exception {
		write("A, B, C");
		assertEquals("[A] Searching for online staff members...\n[A] A\n[A] B\n", type("join A", "join B", "A /staff", "/staff"));
	}

	@Test
	public void staffAddAndRemoveChangeTheListForStaffAdminOnly() throws Exception {
		assertEquals("[A] (!) Please specify a player\n[A] (!) Please specify a player\n[G] " + REFUSED + "[G] " + REFUSED,
				type("join A staff.admin", "A /staffadd", "A /staffremove", "join G staff.add", "G /staffadd B", "G /staffremove B"));
		// The repeated add of B must be kept and the removal must drop only one B, which leaves C
		// then B.
		type("A /staffadd B", "A /staffadd C", "A /staffadd B", "A /staffremove B");
		assertEquals("Staff: [C, B]\n", read());
	}

	@Test
	public void staffReloadTakesAHandEditIntoUse() throws Exception {
		type("join A staff.admin", "A /staff");
		write("A");
		assertTrue(type("A /staffreload", "A /staff").endsWith("[A] A\n"));
	}

	@Test
	public void staffHelpShowsTheMenuToStaffAdminOnly() {
		assertTrue(type("join A staff.admin", "A /staffhelp").contains("[A] /staff - Displays the online staff\n"));
		assertTrue(type("join G staff.help", "G /staffhelp").endsWith("[G] " + REFUSED));
	}
}
