/*
 * Spinner editor whose range, start value and optional suffix label come from the constructor
 * rather than fixed overrides.
 */
package axs.gui.bean.editors.spinner;

import axs.gui.swing.AxsLabel;
import axs.gui.swing.AxsSpinner;
import axs.util.StringUtils;

import java.awt.Dimension;

import javax.swing.Box;

/**
 * property editor basato sullo spinner AWT che permette di definire un valore di default
 * e le l'intervallo di valori ammesi
 *
 */
public class BuondedSpinnerWithDefaultEditor extends SpinnerEditor {

	private final int min;
	private final int max;
	private final int defvalue;

	public BuondedSpinnerWithDefaultEditor(int defvalue, int min, int max) {
		this(defvalue, min, max, null);
	}

	public BuondedSpinnerWithDefaultEditor(int defvalue, int min, int max, String label) {
		super(label);
		// An inverted range is rejected at construction. Equal min and max are allowed and yield a
		// single-value spinner.
		if (min > max) throw new IllegalArgumentException("min > max");
		this.min = min;
		this.max = max;
		this.defvalue = defvalue;
	}

	public int getMinValue() {
		return min;
	}

	public int getMaxValue() {
		return max;
	}
	
	@Override
	public void build() {
		super.build();

        // Assigned after super.build, so the spinner used is this one, built from defvalue, min,
        // max and a step of 1.
        spinner = new AxsSpinner(defvalue, getMinValue(), getMaxValue(), 1);
        spinner.setPreferredSize(new Dimension(60, 25));

        // Without a suffix the spinner is the whole component. Otherwise a horizontal box holds
        // the spinner, a 5-pixel gap and the suffix label.
        if (StringUtils.isEmptyString(suffix))
        	component = spinner;
        else {
			component = Box.createHorizontalBox();
        	component.add(spinner);
        	component.add(Box.createHorizontalStrut(5));
        	component.add(new AxsLabel(suffix));
        }
	}

}
