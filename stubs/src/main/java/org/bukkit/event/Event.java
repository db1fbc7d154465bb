// Stand-in for the Bukkit API: something that happened, which a handler may cancel.
package org.bukkit.event;

public class Event {
	/**
	 * Every event here can be cancelled, while in Bukkit only Cancellable events can.
	 */
	boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
