/*
 * Takes a minimum permanence in hours. A NumericTextField that starts at "0" is placed beside a
 * unit label, under a caption label. getMinHours converts the field text to an int.
 */
package axs.gui.search.panel.tiny;

import axs.gui.components.varied.NumericTextField;
import axs.gui.managers.ResourceManager;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.JLabel;

/**
 * Permite indicar la permanencia mínima en horas
 */
public class TimePermanenceTinyPanel extends TinyPanel{
	private static final long serialVersionUID = -8373559280481655289L;
	private NumericTextField minHours;

	public TimePermanenceTinyPanel(){
		this.setTitle("TinyPanel.permanence");
		
		JLabel lblMinPermanence = new JLabel(ResourceManager.getString("TinyPanel.minPermanence"));
		JLabel lblMinPermanenceUnit = new JLabel(ResourceManager.getString("TinyPanel.minPermanenceUnit"));
		minHours = new NumericTextField(3);
		// Starting at "0" means getMinHours reads 0 before the user types anything.
		minHours.setText("0");
		minHours.setPreferredSize(new Dimension(60, 25));

		getConstraints().gridx = 0;
		getConstraints().weightx = 2;
		getConstraints().weighty = 0;
		getConstraints().fill = GridBagConstraints.HORIZONTAL;
		getConstraints().gridwidth = GridBagConstraints.REMAINDER;
		getConstraints().gridheight = GridBagConstraints.RELATIVE;
		this.add(lblMinPermanence, getConstraints());

		// The same constraints object is reused, so gridx stays 0 while the weights and spans are
		// overwritten for the unit label.
		getConstraints().weightx = 0;
		getConstraints().weighty = 1;
		getConstraints().gridwidth = GridBagConstraints.RELATIVE;
		getConstraints().gridheight = GridBagConstraints.REMAINDER;
		this.add(lblMinPermanenceUnit, getConstraints());

		getConstraints().gridx = 1;
		getConstraints().weightx = 1;
		getConstraints().gridwidth = GridBagConstraints.REMAINDER;
		this.add(minHours, getConstraints());
	}
	
	public int getMinHours()	{
		// An empty field counts as 0. Other text goes to Integer.parseInt, so "12" gives 12, and
		// text that is not a valid int throws NumberFormatException.
		return this.minHours.getText().length() == 0 ? 0 : Integer.parseInt(this.minHours.getText());
	}

	@Override
	public void refresh(){}
}
