// Stand-in for the Bukkit API.
package org.bukkit;

public enum ChatColor {
	RED, GREEN, YELLOW, BOLD;

	@Override
	public String toString() {
		return "\u00a7" + "cael".charAt(ordinal());
	}
}
