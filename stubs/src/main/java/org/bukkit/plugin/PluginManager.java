// Stand-in for the Bukkit API: hands each event to every @EventHandler whose parameter type it is an instance of.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
	final Map<Method, Listener> handlers = new LinkedHashMap<Method, Listener>();

	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class)) {
				handlers.put(method, listener);
			}
		}
	}

	/**
	 * Bukkit logs a handler's exception and carries on, but this stub rethrows the cause and
	 * stops, and it ignores priorities.
	 */
	public void callEvent(Event event) throws Exception {
		for (Map.Entry<Method, Listener> handler : handlers.entrySet()) {
			if (handler.getKey().getParameterTypes()[0].isInstance(event)) {
				try {
					handler.getKey().invoke(handler.getValue(), event);
				} catch (InvocationTargetException e) {
					throw (Exception) e.getCause();
				}
			}
		}
	}
}
