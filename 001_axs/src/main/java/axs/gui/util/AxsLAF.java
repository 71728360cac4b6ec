/*
 * Lists selectable look-and-feel choices, each pairing a display label with the class name to
 * install through UIManager; nothing here checks whether a class is present on the classpath.
 */
package axs.gui.util;

import javax.swing.UIManager;

public enum AxsLAF {

	KUNSTSTOFF_LAF("Kunststoff", "com.incors.plaf.kunststoff.KunststoffLookAndFeel"),
	GTK_LAF("GTK", "com.sun.java.swing.plaf.gtk.GTKLookAndFeel"),
	NIMBUS_LAF("Nimbus", "javax.swing.plaf.nimbus.NimbusLookAndFeel"),
	WINDOWS_FIDELITY_LAF("Windows", "com.sun.java.swing.plaf.windows.WindowsLookAndFeel"),
	SKIN_LAF("Skin", "com.l2fprod.gui.plaf.skin.SkinLookAndFeel"),
	OFFICE_LAF("Office 2003", "org.fife.plaf.Office2003.Office2003LookAndFeel"),
	JGOODIES_WINDOWS_LAF("JGoodies Windows", "com.jgoodies.looks.windows.WindowsLookAndFeel"),
	JGOODIES_PLASTIC_LAF("JGoodies Plastic", "com.jgoodies.looks.plastic.PlasticLookAndFeel"),
	JGOODIES_PLASTIC3D_LAF("JGoodies Plastic 3D", "com.jgoodies.looks.plastic.Plastic3DLookAndFeel"),
	JGOODIES_PLASTICXP_LAF("JGoodies Plastic XP", "com.jgoodies.looks.plastic.PlasticXPLookAndFeel"),
	WINDOWS_CLASSIC_LAF("Windows Classic", "com.sun.java.swing.plaf.windows.WindowsClassicLookAndFeel"),
	/**
	 * Resolved when the enum is initialized, so this class name depends on the running JVM rather
	 * than on a fixed string.
	 */
	JAVA_CROSS_PLATFORM_LAF("Java", UIManager.getCrossPlatformLookAndFeelClassName()),
	LIQUID_LAF("Liquid", "com.birosoft.liquid.LiquidLookAndFeel"),
	BEAUTY_EYE_LAF("BeautyEye", "org.jb2011.lnf.beautyeye.BeautyEyeLookAndFeelCross"),
	/**
	 * Also resolved at enum initialization; where the platform has no native look and feel,
	 * UIManager returns the cross-platform name here too.
	 */
	JAVA_SYSTEM_LAF("System", UIManager.getSystemLookAndFeelClassName());

	/**
	 * Label shown to users, while className holds the fully qualified look-and-feel class.
	 */
	private final String label;
	private final String className;

	private AxsLAF(String label, String className) {
		this.label = label;
		this.className = className;
	}

	public String getLabel() {
		return label;
	}

	public String getClassName() {
		return className;
	}
}
