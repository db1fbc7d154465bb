// Stand-in for the Bukkit API: colour codes.
package org.bukkit;

public class ChatColor {
	public static String stripColor(String text) {
		// This strips § with any following character, while Bukkit strips only valid colour codes.
		return text == null ? null : text.replaceAll("§.", "");
	}
}
