/* Stand-in for the Bukkit server API: only the members this project calls, under their real names. */
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class Scoreboard {

	private final List<Objective> objectives = new ArrayList<Objective>();

	public Objective registerNewObjective(String name, String criteria) {
		Objective objective = new Objective();
		objectives.add(objective);
		return objective;
	}

	public Objective getObjective(DisplaySlot slot) {
		for (Objective objective : objectives) {
			if (objective.getDisplaySlot() == slot) {
				return objective;
			}
		}
		return null;
	}

	/** Every entry that has a score in some objective. */
	public Set<String> getEntries() {
		Set<String> entries = new LinkedHashSet<String>();
		for (Objective objective : objectives) {
			entries.addAll(objective.scores.keySet());
		}
		return entries;
	}
}
