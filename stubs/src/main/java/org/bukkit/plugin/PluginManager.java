/* Stand-in for the Bukkit server API: only the members this project calls, under their real names. */
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.List;
import java.util.Map.Entry;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

/** Calls each registered @EventHandler method whose parameter takes the event. */
public class PluginManager {

	private final List<Entry<Listener, Method>> handlers = new ArrayList<Entry<Listener, Method>>();

	/**
	 * Ignores the plugin argument and any priority, calling handlers in registration order,
	 * whereas Bukkit sorts handlers by EventHandler priority.
	 */
	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1
					&& Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
				handlers.add(new SimpleEntry<Listener, Method>(listener, method));
			}
		}
	}

	public void callEvent(Event event) {
		for (Entry<Listener, Method> handler : handlers) {
			Method method = handler.getValue();
			if (method.getParameterTypes()[0].isInstance(event)) {
				try {
					method.invoke(handler.getKey(), event);
				} catch (InvocationTargetException e) {
					// Bukkit logs a handler's exception and calls the next handler, but this stub
					// throws and stops.
					throw new RuntimeException("Could not pass " + event.getClass().getSimpleName(), e.getCause());
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
	}
}
