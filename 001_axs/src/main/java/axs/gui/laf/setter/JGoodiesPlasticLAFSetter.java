/*
 * Holds the fixed, ordered list of Plastic theme names. The private constructor prevents
 * instances.
 */
package axs.gui.laf.setter;

public class JGoodiesPlasticLAFSetter {

	public static final String[] THEMES_NAMES = {
		"BrownSugar", "DarkStar", "DesertBlue", "DesertBluer", "DesertGreen", "DesertRed",
		"DesertYellow", "ExperienceBlue", "ExperienceGreen", "ExperienceRoyale", "LightGray", "Silver",
		"SkyBlue", "SkyBluer", "SkyGreen", "SkyKrupp", "SkyPink", "SkyYellow"
	};

	private JGoodiesPlasticLAFSetter() {
	}
}
