/*
 * Holds the fixed, ordered list of 46 skin theme names, ending with "default". The private
 * constructor prevents instances. Adding or reordering entries shifts the position of every name
 * after the change.
 */
package axs.gui.laf.setter;

public class SkinLAFSetter {

	public static final String[] THEMES_NAMES = {
		"aqua", "amarach", "architectBlue", "architectOlive", "b0sumi", "b0sumiErgo",
		"bbj", "beos", "blueMetal", "blueTurquesa", "cellshaded", "chaNinja-Blue",
		"coronaH", "cougar", "crystal2", "fatal_e", "gfx", "gorilla",
		"hmmXP", "iBar", "macos", "midnight", "mmMagra", "modern",
		"oliveGreenLunaXP", "opusLunaSilver", "opusOSBlue", "opusOSDeep", "opusOSOlive", "quickSilverR",
		"roueBlue", "roueBrown", "roueGreen", "royalInspirat", "silverLunaXP", "solunaR",
		"tiger", "tigerGraphite", "toxic", "underling", "whistler", "xplunablue",
		"xplunagreen", "xplunasilver", "zeroSky", "default"
	};

	private SkinLAFSetter() {
	}
}
