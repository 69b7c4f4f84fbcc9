/*
 * Runs the plugin end to end by passing typed command lines through the stub server's main and
 * comparing the captured console output. Each run points the "plugins" property at this instance's
 * folder, swaps stdin and stdout, and registers Alice with vyoutube.use and Bob with no
 * permissions. A later run in the same test builds a fresh plugin that reads the config.yml an
 * earlier run left behind.
 */
package me.torveno.vyoutube;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Bukkit;
import org.junit.Test;

public class MainTest {
	/**
	 * JUnit makes a new instance per test, so each test gets its own folder and config.yml.
	 */
	private final String folder = "target/plugins" + System.nanoTime();

	private String run(String lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setProperty("plugins", folder);
		System.setIn(new ByteArrayInputStream(lines.getBytes()));
		System.setOut(new PrintStream(out, true, UTF_8));
		Bukkit.main(new String[] {"Alice:vyoutube.use", "Bob"});
		return out.toString(UTF_8);
	}

	@Test
	public void help() throws Exception {
		// Both commands together must yield exactly six prefixed help lines.
		assertTrue(run("Alice /youtube\nAlice /youtube set\n").matches("(\\[Alice] \u00a7c\\[YouTube] /youtube .*\n){6}"));
	}

	@Test
	public void setShowAndResetLink() throws Exception {
		String alice = "[Alice] \u00a7c[YouTube] ";
		assertEquals(alice + "You successfully set your YouTube link to http://youtube.com/user/AliceTube\n"
				+ alice + "Alice's YouTube link is http://youtube.com/user/AliceTube\n"
				+ alice + "You successfully reset your YouTube link.\n" + alice + "That player doesn't have a YouTube link.\n",
				run("Alice /youtube set AliceTube\n") + run("Alice /youtube aLiCe\nAlice /youtube reset\nAlice /youtube alice\n"));
	}

	@Test
	public void refusals() throws Exception {
		// The console gets plain unprefixed text, and two arguments make onCommand return false,
		// so the usage line is shown with <command> replaced.
		assertEquals("This is a player only command.\n[Bob] \u00a7c[YouTube] You do not have permission to execute this command :c\n"
				+ "[Alice] /youtube [player | set <youtubeUsername> | reset]\n",
				run("console /youtube\nBob /youtube\nAlice /youtube a b\n"));
	}
}
