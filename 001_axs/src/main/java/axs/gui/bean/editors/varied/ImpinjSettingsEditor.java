/*
 * Composite editor for the settings of a field-device bean. addEditors registers spinners and
 * check boxes, each bound to a resource key and a property name, with ranges taken from the
 * constants below. Some fields appear only for certain typology codes, read through the three
 * private helpers. When the typology is not 56, 60 or 61, the editor is hidden and print shows the
 * localized notAvailable string instead of the value.
 */
package axs.gui.bean.editors.varied;

import axs.gui.bean.editors.button.CheckBoxEditor;
import axs.gui.bean.editors.composite.DefaultCompositeEditor;
import axs.gui.bean.editors.spinner.ImpinjPwrAntMinMaxFractionSpinnerEditor;
import axs.gui.bean.editors.spinner.MinMaxSpinnerEditor;
import axs.gui.managers.ResourceManager;
import axs.gui.util.GuiProperties;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.beans.ExtFieldDeviceBean;

public class ImpinjSettingsEditor extends DefaultCompositeEditor {

	private final static int MIN = 0;
	private final static int MAX_SHORT = 32000;
	private final static int MAX_BYTE = 87;
	private final static int MIN_RSSI = -75;
	private final static int MAX_RSSI = -50;
	private final static double MIN_PWRANT = 10;
	private final static double MAX_PWRANT = 31.5;
	/**
	 * Antenna power spinners run from 10 to 31.5 in 0.25 steps, so (31.5 − 10) / 0.25 = 86 steps
	 * above the minimum.
	 */
	private final static double STEP_PWRANT = 0.25;
	private final static short MAX_SENSITIVE_TIME = 120;

	public ImpinjSettingsEditor() {
		setToggled();
	}

	@Override
	protected void addEditors() {
		add(new MinMaxSpinnerEditor(MIN, MAX_SHORT), "FD.jimpinj.cleanupInterval",
				"cleanupInterval");
		add(new MinMaxSpinnerEditor(MIN, MAX_SHORT), "FD.jimpinj.cleanupTime1",
				"cleanupTime1");
		add(new MinMaxSpinnerEditor(MIN, MAX_SHORT), "FD.jimpinj.cleanupTime2",
				"cleanupTime2");
		add(new MinMaxSpinnerEditor(MIN, MAX_SHORT), "FD.jimpinj.cleanupTime3",
				"cleanupTime3");
		add(new MinMaxSpinnerEditor(MIN, MAX_SHORT), "FD.jimpinj.cleanupTime4",
				"cleanupTime4");

		add(new MinMaxSpinnerEditor(MIN_RSSI, MAX_RSSI), "FD.jimpinj.rssiMin",
				"rssiMin");

		add(new ImpinjPwrAntMinMaxFractionSpinnerEditor(MIN_PWRANT, MAX_PWRANT,
				STEP_PWRANT), "FD.jimpinj.pwrAnt1", "pwrAnt1");
		add(new ImpinjPwrAntMinMaxFractionSpinnerEditor(MIN_PWRANT, MAX_PWRANT,
				STEP_PWRANT), "FD.jimpinj.pwrAnt2", "pwrAnt2");
		add(new ImpinjPwrAntMinMaxFractionSpinnerEditor(MIN_PWRANT, MAX_PWRANT,
				STEP_PWRANT), "FD.jimpinj.pwrAnt3", "pwrAnt3");
		add(new ImpinjPwrAntMinMaxFractionSpinnerEditor(MIN_PWRANT, MAX_PWRANT,
				STEP_PWRANT), "FD.jimpinj.pwrAnt4", "pwrAnt4");

		// These two timeouts are added only for typology 60 or 56. With no bean the helper returns
		// true, so they are added then too.
		if (isImpinjMAorStd(getBean())) {
			add(new MinMaxSpinnerEditor(MIN, MAX_SHORT),
					"FD.jimpinj.noTransitTo", "noTransitTo");
			add(new MinMaxSpinnerEditor(MIN, MAX_SHORT), "FD.jimpinj.fotocTo",
					"fotocTo");
		}
		// wasteRead is offered only in debug mode, limited to 0–20.
		if (GuiProperties.isDebug()) {
			add(new MinMaxSpinnerEditor(MIN, 20), "FD.jimpinj.wasteRead",
					"wasteRead");
		}
		add(new MinMaxSpinnerEditor(1, 300), "FD.jimpinj.tagNRead", "tagNRead");

		add(new CheckBoxEditor(), "FD.jimpinj.antennaEn1", "antennaEn1");
		add(new CheckBoxEditor(), "FD.jimpinj.antennaEn2", "antennaEn2");
		add(new CheckBoxEditor(), "FD.jimpinj.antennaEn3", "antennaEn3");
		add(new CheckBoxEditor(), "FD.jimpinj.antennaEn4", "antennaEn4");

		// Entry and exit pin spinners (1–4) are added only for typology 60, or when no bean is
		// set.
		if (isImpinjMA(getBean())) {
			add(new MinMaxSpinnerEditor(1, 4), "FD.jimpinj.varcoPinEntry",
					"varcoPinEntry");
			add(new MinMaxSpinnerEditor(1, 4), "FD.jimpinj.varcoPinExit",
					"varcoPinExit");
		}
		add(new CheckBoxEditor(), "FD.jimpinj.sensitiveEnabled",
				"sensitiveEnabled");
		add(new MinMaxSpinnerEditor(0, MAX_SENSITIVE_TIME),
				"FD.jimpinj.sensitiveTime", "sensitiveTime");

		// Runs after all editors are added. Because a null bean counts as matching, the editor is
		// visible when no bean is set.
		this.setVisible(isImpinj(getBean()));
	}

	/**
	 * A null bean is treated as matching, as in the other two helpers. A non-null bean is cast to
	 * ExtFieldDeviceBean, so any other type throws ClassCastException.
	 */
	private boolean isImpinj(ExtCoreBean bean) {
		if (bean != null) {
			byte typology = ((ExtFieldDeviceBean) bean).getTypology();

			return (typology == 56
					|| typology == 60
					|| typology == 61);
		}
		return true;
	}

	private boolean isImpinjMA(ExtCoreBean bean) {
		if (bean != null) {
			return ((ExtFieldDeviceBean) bean).getTypology() == 60;
		}
		return true;
	}

	private boolean isImpinjMAorStd(ExtCoreBean bean) {
		if (bean != null) {
			byte typology = ((ExtFieldDeviceBean) bean).getTypology();

			return (typology == 60 || typology == 56);
		}
		return true;
	}

	/**
	 * Delegates to the composite's printing only for matching typologies, using the same
	 * null-counts-as-matching rule.
	 */
	@Override
	public String print(ExtCoreBean bean, Object value) {
		if (isImpinj(bean)) {
			return super.print(bean, value);
		}
		return ResourceManager.getString("notAvailable");
	}

}
