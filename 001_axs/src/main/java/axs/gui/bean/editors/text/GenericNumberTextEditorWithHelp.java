/*
 * Builds a number editor that shows a read-only help line above the inherited text field. The
 * constructor only stores a resource key. build() creates the help field and stacks both fields in
 * a vertical panel, and getComponentEditor() returns that panel. build() must therefore run before
 * the editor is fetched, or the result is null.
 */
package axs.gui.bean.editors.text;

import axs.gui.managers.ResourceManager;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;

/** Produce TextField extends from NumberTextEditor and add an Helping NON editable TextField
 * with the description of that TextField.
 * 
 *
 */
public class GenericNumberTextEditorWithHelp extends GenericNumberTextEditor
{
	/**
	 * Resource key, looked up through ResourceManager when build() runs.
	 */
	private String helpString;
	protected JPanel panel;
	protected JTextField help;

	public GenericNumberTextEditorWithHelp(String helpString)
	{
		super();
		this.helpString = helpString;
	}

	@Override
	public void build()
	{
		// The parent build runs first; the inherited textField is then resized and added to the
		// panel below.
		super.build();
		
		//generation help label panel
		help = new JTextField();
		help.setPreferredSize(new Dimension(300, 25));
		help.setDocument(new JTextFieldLimit(this, 128));
		help.setText(ResourceManager.getString(helpString));
		help.setEditable(false);
		
		Border border = BorderFactory.createLineBorder(Color.LIGHT_GRAY);
		help.setBorder(border);
		
		// BoxLayout stretches children up to their maximum size, so this cap keeps the field at
		// its preferred width and 25 pixels high.
		textField.setMaximumSize(new Dimension(getPreferredWidth(), 25));
		
		panel = new JPanel();
		
		panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
		// In a vertical BoxLayout both children need the same X alignment, otherwise they are
		// offset against each other.
		help.setAlignmentX(JComponent.LEFT_ALIGNMENT);
		textField.setAlignmentX(JComponent.LEFT_ALIGNMENT);
		panel.add(help);
		panel.add(textField);
		
	}

	@Override
	public JComponent getComponentEditor()
	{
		return panel;
	}

}
