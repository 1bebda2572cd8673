/* Stand-in for the Bukkit server API: only the members this project calls, under their real names. */
package org.bukkit.scoreboard;

/** One entry's score in an objective. */
public class Score {

	private final Objective objective;
	private final String entry;

	Score(Objective objective, String entry) {
		this.objective = objective;
		this.entry = entry;
	}

	public int getScore() {
		Integer score = objective.scores.get(entry);
		return score == null ? 0 : score;
	}

	public void setScore(int score) {
		objective.scores.put(entry, score);
	}
}
