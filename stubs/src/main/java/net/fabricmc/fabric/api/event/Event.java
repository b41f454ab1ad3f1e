// Stand-in for Fabric API.
package net.fabricmc.fabric.api.event;

import java.util.*;

/**
 * Has no invoker, unlike Fabric's Event.
 */
public record Event<T>(List<T> handlers) {
	public Event() { this(new ArrayList<>()); }
	public void register(T listener) { handlers.add(listener); }
}
